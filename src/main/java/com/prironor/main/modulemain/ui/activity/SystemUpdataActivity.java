/*
 * Shows the local versions of department, truck and driver data and of the app, and lets each row
 * start a refresh or update check through UpdatePresenter. Tapping the toolbar title four times
 * quickly reveals two hidden rows. One opens the server address screen, and the other opens a
 * password dialog in front of the order and request URL screen. When the presenter returns update
 * info, showUpDateDialog compares version codes and offers to download the new APK.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SettingAccess;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.dialog.PasswordDialog;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.UpdatePresenter;

/**
 * 系统更新界面
 */

public class SystemUpdataActivity
        extends BaseActivity<UpdatePresenter>
        implements UpdateContract.View, View.OnClickListener {

    private SettingAccess mSettingAccess;
    private LinearLayout mBaseUrlUpdataLin;
    private LinearLayout mDeptNameUpdataLin;
    private TextView mDeptNameUpdataVersionTv;
    private LinearLayout mCarUpdataLin;
    private TextView mCarUpdataVersionTv;
    private LinearLayout mDriverUpdataLin;
    private TextView mDriverUpdataVersionTv;
    private LinearLayout mSystemUpdataLin;
    private TextView mSystemUpdataVersionTv;
    private LinearLayout mOrderAndRequestUrlUpdateLin;
    private PasswordDialog mDialog;
    /**
     * firstTime and pointCount track the title-tap sequence; a firstTime of 0 means no sequence
     * has started.
     */
    private long firstTime = 0;
    private int pointCount = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_system_updata;
    }

    @Override
    protected void initView() {
        setToolbarTitle("系统更新");
        mSettingAccess = new SettingAccess(this);
        mSystemUpdataLin = (LinearLayout) findViewById(R.id.main_updata_system_updata_version_lin);
        mSystemUpdataVersionTv = (TextView) findViewById(R.id.main_updata_system_updata_version_tv);
        mDeptNameUpdataLin = (LinearLayout) findViewById(R.id.main_updata_deptname_lin);
        mDeptNameUpdataVersionTv = (TextView) findViewById(R.id.main_updata_deptname_version_tv);
        mCarUpdataLin = (LinearLayout) findViewById(R.id.main_updata_car_lin);
        mCarUpdataVersionTv = (TextView) findViewById(R.id.main_updata_car_version_tv);
        mDriverUpdataLin = (LinearLayout) findViewById(R.id.main_updata_driver_lin);
        mDriverUpdataVersionTv = (TextView) findViewById(R.id.main_updata_driver_version_tv);
        mBaseUrlUpdataLin = (LinearLayout) findViewById(R.id.main_updata_baseUrl_lin);
        mOrderAndRequestUrlUpdateLin = (LinearLayout) findViewById(R.id.main_order_and_request_url_lin);
        // 版本展示
        mDeptNameUpdataVersionTv.setText("V" + mSettingAccess.getVersion("TA_DEPARTMENT"));
        mCarUpdataVersionTv.setText("V" + mSettingAccess.getVersion("TA_TRUCK"));
        mDriverUpdataVersionTv.setText("V" + mSettingAccess.getVersion("TA_DRIVER"));
        mSystemUpdataVersionTv.setText("V" + MobileUtil.getLocalVersionName(this));
        mDialog = new PasswordDialog(this);

    }

    @Override
    protected void initEvent() {
        // 点击事件监听
        mDeptNameUpdataLin.setOnClickListener(this);
        mCarUpdataLin.setOnClickListener(this);
        mDriverUpdataLin.setOnClickListener(this);
        mSystemUpdataLin.setOnClickListener(this);
        mBaseUrlUpdataLin.setOnClickListener(this);
        mOrderAndRequestUrlUpdateLin.setOnClickListener(this);
        // 多次点击title显示调试入口
        mToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long tempTime = System.currentTimeMillis();
                // A tap counts if it comes within 2000 ms of the last counted tap, or if it starts
                // a sequence. Taps at 0, 1.5, 3 and 4.2 s give counts 1 to 4: the third shows a
                // hint and the fourth reveals the rows. A gap of 2 s or more resets everything
                // without counting that tap.
                if (tempTime - firstTime < 2000 || firstTime == 0) {
                    pointCount++;
                    firstTime = tempTime;
                    if (pointCount == 3) {
                        ToastUtil.showToast("再点击一次启动调试模式！");
                    } else if (pointCount == 4) {
                        // The rows stay visible for the rest of this activity's life; the reset
                        // makes later taps start a new sequence.
                        mBaseUrlUpdataLin.setVisibility(View.VISIBLE);
                        mOrderAndRequestUrlUpdateLin.setVisibility(View.VISIBLE);
                        firstTime = 0;
                        pointCount = 0;
                    }
                } else {
                    firstTime = 0;
                    pointCount = 0;
                }
            }
        });
        //密码弹框事件处理
        mDialog.setOnDismissListener(password -> {
            // The password passed back when the dialog is dismissed is compared with a fixed
            // string; only an exact match opens OrderAndRequestUrlActivity.
            if ("PASSWORD_PLACEHOLDER".equals(password)) {
                Intent intent = new Intent();
                intent.setClass(this, OrderAndRequestUrlActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showToast("密码错误！");
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_updata_system_updata_version_lin) {
            // The app-version row only asks for update info; the result comes back through
            // showUpDateDialog.
            mPresenter.checkUpdateVersion();
        } else if (v.getId() == R.id.main_updata_deptname_lin) {
            mPresenter.updateDepartment(true);
        } else if (v.getId() == R.id.main_updata_car_lin) {
            mPresenter.updateTruck(true);
        } else if (v.getId() == R.id.main_updata_driver_lin) {
            mPresenter.updateDriver(true);
        } else if (v.getId() == R.id.main_updata_baseUrl_lin) {
            Intent intent = new Intent();
            intent.setClass(this, ConfigIpActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.main_order_and_request_url_lin) {
            mDialog.show();
        }
    }

    @Override
    public void showUpDateDialog(CheckUpdateBean updataBean) {
        // 查询失败时为空
        if (updataBean == null) {
            return;
        }
        // 比较与服务器的版本区别
        if ("-1".equals(MobileUtil.getLocalVersionCode(this))) {
            ToastUtil.showToast("获取本地版本号失败，清退出重新登陆！");
            return;
        }
        // Any difference in the version-code string offers the update dialog, not only a newer
        // server version.
        if (!MobileUtil.getLocalVersionCode(this).equals(updataBean.getVersionCode())) {
            new UpdataDialog(this, R.style.dialog,
                    updataBean.getRemark(),
                    updataBean.getVersionCode(),
                    false, (dialog, confirm) -> {
                if (confirm) {
                    dialog.dismiss();
                    // The download URL is the configured base address plus the APK path from the
                    // server; the download starts only on confirm.
                    String url = Config.baseIp + updataBean.getApkUrl();
                    UploadApkUtil.upLoadAPK(this, url);
                }
            }).show();
        } else {
            ToastUtil.showToast("当前已是最新版本!");
        }
    }
}
