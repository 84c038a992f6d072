/*
 * An AppCompatActivity base for web pages that works with either an X5 WebView or a platform
 * WebView, chosen by the runtime type of the view under getWebViewId. onCreate calls
 * initPresenter, inflates the layout and sets up the toolbar. It then configures the WebView that
 * is present with JavaScript, DOM storage, default clients and the js2NativeBridge object, and
 * calls initView last. At most one of mX5WebView and mWebView is set, and each helper dispatches
 * to that one; onDestroy destroys it.
 */
package com.prironor.main.core.view.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prironor.main.core.R;

/**
 * 描述：网页页面基类，布局里可以是 X5 WebView（com.tencent.smtt.sdk.WebView）或系统 WebView，
 * 子类的 initLayout 与 getWebViewId 必须选同一种。JS 通过 "js2NativeBridge" 调用
 * initJs2NativeInterface 返回的对象。
 * 不继承 BaseActivity：子类有自己的私有 initEvent()，与 BaseActivity 的 initEvent 冲突。
 */
public abstract class BaseWebViewActivity extends AppCompatActivity {

    /**
     * Set only when the layout's view is an X5 WebView; otherwise mWebView holds the platform
     * view.
     */
    private com.tencent.smtt.sdk.WebView mX5WebView;
    private android.webkit.WebView mWebView;
    private TextView mToolbarTitle;

    protected abstract int initLayout();

    protected abstract int getWebViewId();

    protected abstract void initPresenter();

    protected abstract Object initJs2NativeInterface();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter 读取 Intent 并创建 JS 接口对象，须在挂接 WebView 之前
        initPresenter();
        setContentView(initLayout());
        initToolbar();

        // The id must name one of the two WebView types; any other view type fails the cast in the
        // else branch.
        View webView = findViewById(getWebViewId());
        if (webView instanceof com.tencent.smtt.sdk.WebView) {
            mX5WebView = (com.tencent.smtt.sdk.WebView) webView;
            com.tencent.smtt.sdk.WebSettings settings = mX5WebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            mX5WebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
            mX5WebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
            // Pages reach the returned object's exposed methods as js2NativeBridge; it is
            // registered before initView, so it already exists when a subclass loads its first
            // URL.
            mX5WebView.addJavascriptInterface(initJs2NativeInterface(), "js2NativeBridge");
        } else {
            mWebView = (android.webkit.WebView) webView;
            android.webkit.WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            mWebView.setWebViewClient(new android.webkit.WebViewClient());
            mWebView.setWebChromeClient(new android.webkit.WebChromeClient());
            mWebView.addJavascriptInterface(initJs2NativeInterface(), "js2NativeBridge");
        }
        // Runs after the WebView is configured, so subclasses can call loadUrl and setToolbarTitle
        // from it.
        initView();
    }

    private void initToolbar() {
        // The toolbar is optional; without R.id.toolbar, mToolbarTitle stays null and
        // setToolbarTitle does nothing.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            mToolbarTitle = findViewById(R.id.toolbar_titleTv);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The action bar title is cleared so that only the custom title TextView shows
                // text.
                actionBar.setTitle("");
            }
            // The navigation icon finishes the activity directly, bypassing the in-page back
            // navigation of onBackPressed.
            toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    protected void setToolbarTitle(String title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    public Context getContext() {
        return this;
    }

    public void loadUrl(String url) {
        if (mX5WebView != null) {
            mX5WebView.loadUrl(url);
        } else if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    public void reload() {
        if (mX5WebView != null) {
            mX5WebView.reload();
        } else if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * 取值同 WebSettings.LOAD_DEFAULT(-1)、LOAD_NO_CACHE(2) 等
     */
    protected void setCacheMode(int cacheMode) {
        if (mX5WebView != null) {
            mX5WebView.getSettings().setCacheMode(cacheMode);
        } else if (mWebView != null) {
            mWebView.getSettings().setCacheMode(cacheMode);
        }
    }

    /**
     * 清除网页的 HTTP 缓存（含磁盘缓存）
     */
    protected void clearWebViewCache() {
        if (mX5WebView != null) {
            mX5WebView.clearCache(true);
        } else if (mWebView != null) {
            mWebView.clearCache(true);
        }
    }

    /**
     * 清除网页存在本地的数据（localStorage、Web SQL 等）
     */
    protected void clearWebViewLocalCache() {
        if (mX5WebView != null) {
            // Uses the storage class that matches the active WebView type; when neither view is
            // set, platform storage is cleared.
            com.tencent.smtt.sdk.WebStorage.getInstance().deleteAllData();
        } else {
            android.webkit.WebStorage.getInstance().deleteAllData();
        }
    }

    /**
     * 网页要求切换软键盘："0" 收起，其他值为网页弹出软键盘。由 JS 线程调用，切回主线程执行
     */
    public void changeInputMethod(String type) {
        runOnUiThread(() -> {
            // Whichever WebView exists supplies the window token for hiding and is the focus
            // target for showing.
            View webView = mX5WebView != null ? mX5WebView : mWebView;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (webView == null || imm == null) {
                return;
            }
            if ("0".equals(type)) {
                imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
            } else {
                // Focus is requested first because showSoftInput works on the view that has input
                // focus.
                webView.requestFocus();
                imm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 返回键先在网页内后退，没有可后退的页面时关闭界面
     */
    @Override
    public void onBackPressed() {
        if (mX5WebView != null && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Each view is destroyed before super.onDestroy and then set to null, so the helper
        // methods do nothing afterwards.
        if (mX5WebView != null) {
            mX5WebView.destroy();
            mX5WebView = null;
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
