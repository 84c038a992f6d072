/*
 * Runs at launch: it requests runtime permissions, asks UpdatePresenter for the latest version,
 * and then either installs an update or moves on to LoginActivity. Denying permissions exits the
 * app. showUpDateDialog is the callback that chooses between a forced download, an optional update
 * dialog and going straight to login. Each path that reaches login goes through
 * startLoginActivity, which finishes the splash.
 */
package com.prironor.main.modulemain.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseNoActionBarActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.apk.Callback;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.SplashContract;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.SplashPresenter;
import com.prironor.main.modulemain.presenter.UpdatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends BaseNoActionBarActivity implements SplashContract.View, UpdateContract.View {
    private UpdateContract.Presenter mUpdatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the splash style applies before any view
        // is inflated.
        setTheme(R.style.splashAppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SplashPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_splash;
    }

    @Override
    protected void initView() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all seven permissions are granted. The subscription
        // is held in compositeDisposable with the base class's other subscriptions.
        compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mUpdatePresenter.checkUpdateVersion();
                    } else {
                        //未授权
                        ToastUtil.showToast("未授权");
                        exitApp();
                    }
                }));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press, not an auto-repeat, exits the app.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exitApp();
        }
        // Every back event, repeats included, is consumed, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showUpDateDialog(final CheckUpdateBean checkUpdateBean) {
        // Null update info sends the user to login after a one-second delay.
        if (checkUpdateBean != null) {
            //获取本地版本号失败
            if ("-1".equals(MobileUtil.getLocalVersionCode(this))){
                ToastUtil.showToast("获取本地版本号失败，清退出重新登陆！");
                new Handler().postDelayed(() -> startLoginActivity(),1000);
                return;
            }

            // Versions are compared as strings for equality, so any difference triggers an update.
            // Local 12 with server 13 does, and so would a server value lower than the local one.
            if (!MobileUtil.getLocalVersionCode(this).equals(checkUpdateBean.getVersionCode())) {
                final String apkPath = Config.baseIp + checkUpdateBean.getApkUrl();
                // An updateMust of "1" downloads the APK from baseIp plus apkUrl without asking;
                // only the error callback leads on to login.
                if ("1".equals(checkUpdateBean.getUpdateMust())) {//强制更新
                    UploadApkUtil.upLoadAPK(this, apkPath, new Callback() {
                        @Override
                        public void onError(String result) {
                            startLoginActivity();
                        }
                    });
                }else {
                    // For an optional update, confirm dismisses the dialog and downloads with no
                    // route to login; cancel dismisses it and opens login.
                    UpdataDialog dialog = new UpdataDialog(this, R.style.dialog, checkUpdateBean.getRemark(),  checkUpdateBean.getVersionCode(),false, (dialog1, confirm) -> {
                        if (confirm) {
                            dialog1.dismiss();
                            UploadApkUtil.upLoadAPK(this, apkPath);
                        } else {
                            dialog1.dismiss();
                            startLoginActivity();
                        }
                    });
                    dialog.show();
                }
            } else {
                ToastUtil.showToast("当前已是最新版本");
                // Login opens one second after the toast.
                new Handler().postDelayed(this::startLoginActivity, 1000);
            }
        } else {
            new Handler().postDelayed(this::startLoginActivity, 1000);
        }
    }

    private void startLoginActivity() {
        startActivity(new Intent(getBaseContext(), LoginActivity.class));
        // finish removes the splash, so pressing back from login cannot return to it.
        finish();
    }
}
