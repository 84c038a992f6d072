/*
 * Hosts the main screen after login: four fragments in a paging container, driven by a bottom
 * navigation bar, with the status bar made transparent so content draws under it. initPresenter
 * registers a push alias from the stored user's login code, and initView finds the views and
 * applies full screen. initEvent then builds the pager and attaches the navigation listener, whose
 * item ids map to page indexes in the same order as the fragment list. Back must be pressed twice
 * within two seconds to leave.
 */
package com.prironor.main.modulemain.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.core.adapter.ViewPagerAdapterForFg;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.NoScrollViewPager;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.home.MainHomeFragment;
import com.prironor.main.modulemain.ui.home.UserFragment;
import com.prironor.main.modulereport.ui.fragment.ReportFragment;
import com.prironor.main.modulereport.ui.fragment.ReportSecondFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainMenuActivity")
public class MainMenuActivity extends BaseActivity {
    @Override
    protected void initPresenter() {
        // The alias is the login code of the user saved at login; the number 1001 is passed to
        // JPush unchanged.
        JPushInterface.setAlias(getApplicationContext(), 1001,
                SharedPreferencesUser.getInstance().getUser(getContext()).getLoginCode());
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_main_menu;
    }

    @Override
    protected void initView() {
        // mImmersionBar comes from the base class and may be null; when present it is reset and
        // reapplied before fullScreen sets the window flags directly.
        if (mImmersionBar != null) {
            mImmersionBar.reset()
                    .init();
        }
        fullScreen(this);
        mNavigation = findViewById(R.id.navigation);
        mViewPager = findViewById(R.id.main_tab_container);
    }

    @Override
    protected void initEvent() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainHomeFragment());
        fragmentList.add(new ReportFragment());
        fragmentList.add(new ReportSecondFragment());
        fragmentList.add(new UserFragment());
        ViewPagerAdapterForFg pagerAdapterForFg = new ViewPagerAdapterForFg(getSupportFragmentManager(), fragmentList);
        // A limit of 4 covers all four pages, so no fragment is destroyed when moving between
        // tabs; the cost is that every fragment stays alive.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(pagerAdapterForFg);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private void fullScreen(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上版本：
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // From Lollipop on, LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout extend
                // under the status bar. The status bar color only takes effect once
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                //需要设置这个 flag 才能设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4到5.0
                 /*透明状态栏*/
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // The translucent status flag is ORed into the existing flags so other window
                // flags stay set; below KitKat nothing changes.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    private NoScrollViewPager mViewPager;
    private BottomNavigationView mNavigation;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Indexes 0 to 3 must match the order of fragmentList in initEvent; reordering either
            // side opens the wrong page. Returning true marks the tapped item as selected.
            if (item.getItemId() == R.id.main_navigation_home) {
                mViewPager.setCurrentItem(0);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_anaysis) {
                mViewPager.setCurrentItem(1);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_report) {
                mViewPager.setCurrentItem(2);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_personal) {
                mViewPager.setCurrentItem(3);
                return true;
            }
            // Unknown ids return false, so the bar keeps its previous selection and the page does
            // not move.
            return false;
        }
    };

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
        // Same two-second rule as the login screen: the first release only shows a toast and
        // consumes the key, and a release within 2000 ms of it calls exitApp.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > MAX_DOUBLE_BACK_DURATION) {
                ToastUtil.showToast("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {  // 两次按键小于2秒时，退出应用
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
