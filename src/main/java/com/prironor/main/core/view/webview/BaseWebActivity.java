/*
 * An abstract BaseActivity base for pages that hold an X5 WebView. In initView, the subclass's
 * addWebView must assign mWebView. JavaScript is then enabled before initWebViewSettings runs, so
 * a subclass may change that setting, and the clients returned by the two factory methods are
 * installed. If mWebView stays null, setup and the per-view helpers are skipped.
 */
package com.prironor.main.core.view.webview;

import com.prironor.main.core.ui.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 描述：承载 X5 WebView 的页面基类。子类在 addWebView 中找到 mWebView、注册 JS 接口并加载页面，
 * 随后由这里套用子类给出的 WebSettings、WebViewClient 和 WebChromeClient
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebView mWebView;

    protected abstract void addWebView();

    public abstract void initWebViewSettings(WebSettings webSettings);

    public abstract WebViewClient initWebViewClient();

    public abstract WebChromeClient initWebChromeClient();

    @Override
    protected void initView() {
        addWebView();
        if (mWebView != null) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            initWebViewSettings(webSettings);
            mWebView.setWebViewClient(initWebViewClient());
            mWebView.setWebChromeClient(initWebChromeClient());
        }
    }

    @Override
    protected void initEvent() {
    }

    /**
     * WebSettings.LOAD_DEFAULT / LOAD_NO_CACHE ...
     */
    protected void setCacheMode(int cacheMode) {
        if (mWebView != null) {
            mWebView.getSettings().setCacheMode(cacheMode);
        }
    }

    /**
     * 清除网页的 HTTP 缓存（含磁盘缓存）
     */
    protected void clearWebViewCache() {
        if (mWebView != null) {
            // true also removes the cached files on disk, not just the memory cache.
            mWebView.clearCache(true);
        }
    }

    /**
     * 清除网页存在本地的数据（localStorage、Web SQL 等）
     */
    protected void clearWebViewLocalCache() {
        // Works on the shared X5 WebStorage instance, not on this page's view, and runs even when
        // mWebView is null.
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * 返回键先在网页内后退，没有可后退的页面时关闭界面
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
