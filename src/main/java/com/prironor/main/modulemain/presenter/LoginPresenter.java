/*
 * Drives the login screen. It validates the account and password, then sends them with the device
 * location, device id and app version to the token login endpoint. On success it stores the token
 * and user, registers a push alias, opens the main menu and refreshes the print templates. The
 * constructor starts the location client, so a fix may already be there when tmsLogin runs. Of the
 * two other server calls, only the employee-info result is passed back to the view.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.LoginContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginContract.View mView;
    private Context mContext;

    public LoginPresenter(LoginContract.View view) {
        mView = view;
        mContext = mView.getContext();
        LocationUtil.initLocationClient(mContext);
    }

    @Override
    public void tmsLogin() {
        UserBean userBean = mView.getUserInput();
        if (!checkUserInput(userBean)) {
            return;
        }
        BdLocation mLocation;
        // Without a location fix the request still goes out, with latitude and longitude 0.0 and
        // placeholder city text, so login never waits on location.
        if (LocationUtil.isGetLocation()) {
            mLocation = LocationUtil.ismLocation();
        } else {
            mLocation = new BdLocation();
            mLocation.setLatitude(0.0);
            mLocation.setLongitude(0.0);
            mLocation.setCity("无");
            mLocation.setAddress("");
        }
        // onNext below dismisses this progress dialog on success.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在登陆...");
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .loginAndToken(userBean.getLoginCode(), userBean.getLoginPassword(), "Android",
                        mLocation.getLongitude(),
                        mLocation.getLatitude(),
                        mLocation.getCity(),"","",  MobileUtil.getIemiNo(mContext),MobileUtil.getLocalVersionCode(mContext))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        DialogUtil.dismissDialog();
                        // The token goes to the app's default shared preferences under the key
                        // "token"; apply() updates memory at once and writes to disk in the
                        // background.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(X.app()).edit();
                        editor.putString("token",response.getRows().getToken());
                        editor.apply();
                        //存用户
                        UserBean rows = response.getRows();
                        //极光推送——别名
                        JPushInterface.setAlias(mContext, 1000, rows.getEmpId());
                        // With save-password on, the typed password is copied into the user object
                        // returned by the server before it is stored. Otherwise clearPassword runs
                        // after saveUser, so it applies to the record just written.
                        if (userBean.isSavePassword()) {
                            rows.setLoginPassword(userBean.getLoginPassword());
                            rows.setSavePassword(true);
                            SharedPreferencesUser.getInstance().saveUser(X.app(), rows);
                        } else {
                            SharedPreferencesUser.getInstance().saveUser(X.app(), rows);
                            SharedPreferencesUser.getInstance().clearPassword(X.app());
                        }
                        // Navigation, the view config update and the print template refresh run
                        // only after the token and user have been stored.
                        ARouter.getInstance().build("/main/MainMenuActivity").navigation();
                        mView.updateConfig();
                        PrintTemplatePresenter printTemplatePresenter = new PrintTemplatePresenter();
                        printTemplatePresenter.updatePrintTemplateNew();
                    }
                }));
    }

    @Override
    public void selectCompanyLogo() {
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .checkUpDateVersion()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckUpdateBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateBean> response) {
                    }
                }));
    }

    @Override
    public void selectEmployeeLoginInfo() {
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .selectEmployeeLoginInfo()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<EmployeeLoginInfoBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<EmployeeLoginInfoBean> employeeLoginInfo) {
                        // The response's rows are handed to the view without any check.
                        mView.setEmployeeLoginInfoData(employeeLoginInfo.getRows());
                    }
                }));
    }

    private boolean checkUserInput(UserBean userBean) {
        // The account is checked before the password, so when both are empty only the account
        // prompt appears.
        if (TextUtils.isEmpty(userBean.getLoginCode())) {
            ToastUtil.showToast("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(userBean.getLoginPassword())) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        return true;
    }
}
