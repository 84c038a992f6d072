/*
 * Base activity that wires a presenter, layout, toolbar and status bar through template methods.
 * It tracks itself in the application's activity list and owns a CompositeDisposable that is
 * released on destroy. onCreate fixes the order: subclasses create mPresenter in initPresenter,
 * the view is attached, the layout from initLayout is set, and the toolbar is looked up before
 * initView and initEvent run. It also opens a configured app on chosen key releases and supplies
 * AutoSize scaling by device model.
 */
package com.prironor.main.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.R;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.util.ActivityLeakSolution;
import com.prironor.main.core.util.CleanLeakUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.OpenAppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView,
        CustomAdapt {
    /**
     * Set by subclasses in initPresenter; it may stay null, and every use is null-checked.
     */
    public T mPresenter; // 业务层 P

    private BaseApplication mBaseApplication;
    protected Toolbar mToolbar;
    /**
     * tool bar title terminal logo
     */
    protected TextView mToolbarTitle;
    /**
     * tool bar option terminal
     */
    protected TextView mToolbarOptionTv;

    protected ImageView mToolbarOptionIv;

    /**
     * Disposed in onDestroy; after that, anything added to it is disposed at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (mPresenter != null)
            mPresenter.attachView(this);

        getWindow().setBackgroundDrawable(null);
        // 进入界面时隐藏软键盘
        if (Build.VERSION.SDK_INT >= 3) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // The layout must be set before getToolbar, since findViewById finds nothing earlier.
        setContentView(initLayout());

        if (isInitActionBar()) {
            initStatusBar(R.color.color_navigation);
        }
        // 初始化 toolbar
        getToolbar();
        // 初始化控件
        initView();
        // 初始化事件
        initEvent();

        // 放入管理队列
        mBaseApplication = (BaseApplication) getApplication();
        // Paired with removeActivity in onDestroy; mBaseApplication is assigned only here.
        mBaseApplication.addActivity(this);
    }





    /**
     * 沉浸式状态栏
     *
     * @param colorId 颜色id
     */
    protected void initStatusBar(@ColorRes int colorId) {
        // Only acts on API 19 and 20; on other versions mImmersionBar stays null and onDestroy
        // skips its cleanup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(colorId)
                    .init();
        }
    }

    /**
     * 初始化 toolbar
     */
    public void getToolbar() {
        // Runs at most once per activity: after the first successful lookup, later calls do
        // nothing. If the layout has no R.id.toolbar view, the title and option fields stay null
        // and their setters become no-ops.
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
            if (null != mToolbar) {
                Drawable upArrow = mToolbar.getNavigationIcon();
                if (upArrow != null) {
                    // SRC_IN tints the navigation icon's shape white.
                    upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
                //标题栏
                mToolbarTitle = findViewById(R.id.toolbar_titleTv);
                // 标题栏操作项
                mToolbarOptionTv = findViewById(R.id.toolbar_optionTv);
                mToolbarOptionIv = findViewById(R.id.toolbar_optionIv);
                setSupportActionBar(mToolbar);
                initActionBar();
                navigationListener();
            }
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A blank title keeps the action bar from showing text of its own; setToolbarTitle
            // writes into mToolbarTitle instead.
            actionBar.setTitle("");
        }
    }

    /**
     * 设置 toolbar 的返回主标题
     */
    protected void setToolbarTitle(String title) {
        if (null != mToolbarTitle) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * 设置 toolbar 的操作项文字
     */
    protected void setToolbarOptionTv(String text) {
        if (null != mToolbarOptionTv) {
            mToolbarOptionTv.setText(text);
        }
    }

    /**
     * toolbar 返回监听
     */
    protected void navigationListener() {
        if (null != mToolbar) {
            mToolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    protected void navigationListener(boolean visible) {
        if (null != mToolbar) {
            if (visible) {
                navigationListener();
            } else {
                // The empty listener keeps the hidden back icon from closing the activity when
                // tapped.
                mToolbar.setNavigationOnClickListener(view -> {

                });
            }

        }
    }

    protected void setBackIconVisible(boolean visible) {
        if (null != mToolbar) {
            Drawable upArrow = mToolbar.getNavigationIcon();
            if (upArrow != null) {
                if (visible) {
                    upArrow.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    upArrow.setAlpha(255);
                } else {
                    upArrow.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    // Alpha 0 hides the icon, but it still occupies its place and receives taps,
                    // which the listener set by navigationListener(false) ignores.
                    upArrow.setAlpha(0);
                }

            }
        }
        navigationListener(visible);
    }

    /**
     * 初始化 Presenter ,在 onCreate() 中会调用 mPresenter.attachView(this) 绑定 View
     */
    protected abstract void initPresenter();

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 是否存在 actionbar
     *
     * @return true:存在 false:不能存在;默认存在
     */
    public boolean isInitActionBar() {
        return true;
    }

    /**
     * 按键抬起时，若按键在配置的 keyCode 列表中，则打开配置的应用
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Config.keyCode is a comma-separated list compared as text. With "139,140", keyCode 140
        // matches; with "139, 140", the piece " 140" never equals "140".
        if (!TextUtils.isEmpty(Config.packageName)
                && !TextUtils.isEmpty(Config.keyCode)
                && Arrays.asList(Config.keyCode.split(",")).contains(String.valueOf(keyCode))) {
            OpenAppUtils.openAppByPackageName(getBaseContext(), Config.packageName);
        }
        // Super always runs, so the key release is still handled normally after the app is
        // launched.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishThis() {
        finish();
    }

    /**
     * 隐藏键盘
     *
     * @param view 键盘焦点布局
     */
    protected void hideKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏输入法
        }
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        compositeDisposable.dispose();
        if ( mImmersionBar != null ) {
            mImmersionBar.destroy();  //在BaseActivity里销毁
            mImmersionBar = null;
        }
        ActivityLeakSolution.fixInputMethodManagerLeak(this);
        super.onDestroy();
        // Removes the entry added at the end of onCreate.
        mBaseApplication.removeActivity(this);
        DialogUtil.dismissDialog();
        //监测Activity是否内存泄漏
        BaseApplication.getRefWatcher(getContext()).watch(this);
        CleanLeakUtil.fixInputMethodManagerLeak(this);
    }

    protected void exitApp() {
        mBaseApplication.appExit();
    }

    @Override
    public boolean isBaseOnWidth() {
        String mobile = MobileUtil.getMobileModel();
        // The listed model names get height-based scaling. N5, n5 and N5S must match exactly, so a
        // model named N5S Pro falls through to the later checks.
        if (mobile.contains("thimfone")
                || "N5".equals(mobile) || "n5".equals(mobile) || "N5S".equals(mobile)) {
            return false;
        } else if (mobile.contains("simphone")) {
            return false;
        }
        // Remaining devices scale by width unless MobileUtil reports a pad.
        return !MobileUtil.isPad(getContext());
    }

    @Override
    public float getSizeInDp() {
        String mobile = MobileUtil.getMobileModel();
        // Worked example: model N5S gives 540 dp with height-based scaling; a pad that matches no
        // name gives 540; any other model gives 0.
        if (mobile.contains("thimfone")
                || "N5".equals(mobile) || "n5".equals(mobile) || "N5S".equals(mobile)) {
            return 540;
        } else if (mobile.contains("simphone")) {
            return 520f;
        } else if (MobileUtil.isPad(getContext())) {
            return 540f;
        }
        return 0;
    }
}
