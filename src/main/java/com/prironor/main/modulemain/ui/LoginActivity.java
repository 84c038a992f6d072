/*
 * Drives the login screen: it restores saved credentials and the scan option into the form, hands
 * the login button to LoginPresenter, and supplies the form contents and follow-up hooks that the
 * presenters call back through the two View contracts. initPresenter creates both presenters and
 * starts the Bluetooth print manager before any view exists. The double back press exit unbinds
 * that print service again. updateConfig fans out a series of refresh requests, and
 * setEmployeeLoginInfoData folds the returned department into the stored user.
 */
package com.prironor.main.modulemain.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseNoActionBarActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.file.X5FileUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.SharedPreferencesZhScan;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.LoginContract;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.LoginPresenter;
import com.prironor.main.modulemain.presenter.UpdatePresenter;
import com.prironor.main.moduleprint.bluemanage.BluePrintManger;

@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseNoActionBarActivity<LoginPresenter> implements LoginContract.View, UpdateContract.View {
    private CheckBox mLoginRememberPwdCbx, mZHScanCbx;
    private EditText mLoginAccountTv, mLoginPwdTv;
    private Button mLoginBtn;
    /**
     * Second presenter, used only for the refresh calls in updateConfig; login itself goes through
     * mPresenter.
     */
    private UpdateContract.Presenter mUpdatePresenter;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);
        // The print manager is initialised and its task service bound once per activity creation;
        // the matching unbind happens only on the double back press exit in onKeyUp.
        BluePrintManger.init(getApplication());
        BluePrintManger.bindPrintTaskService();
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_login;
    }

    @Override
    protected void initView() {
        mLoginAccountTv = findViewById(R.id.login_account_edit);
        mLoginPwdTv = findViewById(R.id.login_pwd_edit);
        mLoginRememberPwdCbx = findViewById(R.id.login_remember_pwd_cbx);
        mZHScanCbx = findViewById(R.id.login_zh_scan_cbx);
        mLoginBtn = findViewById(R.id.login_btn);

        TextView version = findViewById(R.id.login_vrsion_tv);
        version.setText(String.format("版本号:V%s", MobileUtil.getLocalVersionName(getContext())));

        // The form is pre-filled only when a stored user exists and chose to save the password;
        // otherwise the fields keep their layout defaults.
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        if (user != null && user.isSavePassword()) {
            mLoginAccountTv.setText(user.getLoginCode());
            mLoginPwdTv.setText(user.getLoginPassword());
            mLoginRememberPwdCbx.setChecked(user.isSavePassword());
        }

        // The scan option lives in its own preference store, separate from the user record, and is
        // written back on every login click.
        boolean zhScan = SharedPreferencesZhScan.getInstance().getZhSca(X.app());
        mZHScanCbx.setChecked(zhScan);

    }

    @Override
    protected void initEvent() {
        mLoginBtn.setOnClickListener(v -> {
            mPresenter.tmsLogin();

            // This is saved on every click after the login call is issued, whatever the login
            // result.
            SharedPreferencesZhScan.getInstance().saveZhScan(X.app(), mZHScanCbx.isChecked());
        });
    }

    @Override
    public UserBean getUserInput() {
        // Builds a new UserBean from the form on each call, adding the device code from
        // MobileUtil, and saves it before returning, so the remember flag checked by initView on
        // the next start matches this input.
        UserBean userBean = new UserBean();
        userBean.setLoginCode(mLoginAccountTv.getText().toString());
        userBean.setLoginPassword(mLoginPwdTv.getText().toString());
        userBean.setSavePassword(mLoginRememberPwdCbx.isChecked());
        userBean.setMachineCode(MobileUtil.getIemiNo(this));
        SharedPreferencesUser.getInstance().saveUser(X.app(), userBean);
        return userBean;
    }

    @Override
    public void updateConfig() {
        // Issues the employee info query and nine refresh requests one after another; the false
        // arguments are passed through as they are.
        mPresenter.selectEmployeeLoginInfo();
        mUpdatePresenter.updateConfigSystem();
        mUpdatePresenter.updateDepartment(false);
        mUpdatePresenter.updateDriver(false);
        mUpdatePresenter.updateTruck(false);
        mUpdatePresenter.updateDictionary();
        mUpdatePresenter.updateUser();
        mUpdatePresenter.updateAccountBook();
        mUpdatePresenter.updateOrganizeFrameworkBook();
        mUpdatePresenter.selectAllGovernorArea();
    }

    @Override
    public void setEmployeeLoginInfoData(EmployeeLoginInfoBean bean) {
        // Reloads the stored user rather than reading the form, replaces only the department with
        // its Gson JSON string, and saves the whole record back so the other fields are kept.
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        user.setDepartment(GsonUtil.GsonString(bean.getDepartment()));
        SharedPreferencesUser.getInstance().saveUser(X.app(), user);
    }

    @Override
    public void showUpDateDialog(CheckUpdateBean checkUpdateBean) {

    }

    // 退出时间
    private long firstTime = 0;

    /**
     * 两次点击按钮之间的间隔，目前为2000ms
     */
    private static final int MAX_DOUBLE_BACK_DURATION = 2000;

    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With firstTime 0, a first release at 10000 ms gives 10000 > 2000, so a toast is shown,
        // firstTime becomes 10000 and the key is consumed. A second release at 11500 ms gives
        // 1500, so the app exits. A gap of exactly 2000 ms also exits, because the test is
        // strictly greater.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > MAX_DOUBLE_BACK_DURATION) {
                ToastUtil.showToast("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {  // 两次按键小于2秒时，退出应用
                // Releases the binding made in initPresenter before exitApp.
                BluePrintManger.unBindTaskService();
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 检测X5文件夹
     */
    private void cleanX5Cache() {
        if (X5FileUtils.exitX5FileDir(this)) {
            DialogUtil.createSecondDialog(this, "当前应用存在无用缓存\r\n请点击确认手动清除\r\n清除缓存后请重新打开应用", "确定", "取消", new DialogCallback() {
                @Override
                public void confirmClick(Dialog dialog) {
                    X5FileUtils.cleanX5Cache(LoginActivity.this.getContext());
                    dialog.dismiss();
                }

                @Override
                public void cancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }
}
