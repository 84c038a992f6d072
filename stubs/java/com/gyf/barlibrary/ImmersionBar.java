package com.gyf.barlibrary;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry here serves. Written from
 * its callers (core.ui.BaseActivity, MainMenuActivity, PreviewPhotoActivity), which use it on API
 * 19 and 20 only: init() makes the status bar translucent and lays a view of the chosen colour
 * under it, and lets the content view fit the system windows; reset() clears both choices.
 */
public class ImmersionBar {

    private static final String TAG_STATUS_BAR = "ImmersionBar.statusBar";

    private final Activity mActivity;
    private boolean mFitsSystemWindows;
    private int mStatusBarColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        mFitsSystemWindows = fitsSystemWindows;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int colorId) {
        mStatusBarColor = colorId;
        return this;
    }

    public ImmersionBar reset() {
        mFitsSystemWindows = false;
        mStatusBarColor = 0;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBar = decorView.findViewWithTag(TAG_STATUS_BAR);
        if (mStatusBarColor != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (statusBar == null) {
                statusBar = new View(mActivity);
                statusBar.setTag(TAG_STATUS_BAR);
                decorView.addView(statusBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(), Gravity.TOP));
            }
            statusBar.setBackgroundColor(ContextCompat.getColor(mActivity, mStatusBarColor));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (statusBar != null) {
                decorView.removeView(statusBar);
            }
        }
        ViewGroup content = decorView.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }

    /**
     * Holds nothing outside this object, so there is nothing to release.
     */
    public void destroy() {
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
