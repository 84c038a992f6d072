/*
 * Hosts the web order page and links it to native code. initPresenter reads the intent extras.
 * addWebView registers OrderInputJs2NativeInterface as js2NativeBridge, then waits for
 * GetAppWebVersionUtil to report the page version before it picks a URL. onActivityResult sends
 * uploaded images and map choices back to the page by running JavaScript functions. The mode is
 * chosen from the extras in a fixed order: order number, then modify-apply parameter, then
 * pre-order id, then a blank entry form.
 */
package com.prironor.main.moduleorder.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.webview.BaseWebActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleorder.utils.GetAppWebVersionUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/order/OrderInputWebAcitivty")
public class OrderInputWebAcitivty extends BaseWebActivity {

    private OrderAddNewModiyfApplyParam mAddNewModiyfApplyParam;
    private OrderBean mOrderBean;
    private String mOrderNo;
    private String mMenuPression;
    private String mPreOrderIdIntent;

    /**
     * Gathers every file id returned by uploads during this screen's life; entries are only
     * appended.
     */
    private List<String> mUploadedFileId;

    /**
     * Same value as the bridge's REQUEST_CODE_CHOOSE; the two must stay equal for picked images to
     * be uploaded.
     */
    private static final int REQUEST_CODE_CHOOSE = 103;

    /**
     * Paths of the most recent image selection, later serialised inside the upload callback.
     */
    private List<String> mSelected;


    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mMenuPression = intent.getStringExtra("code");
            mOrderBean = (OrderBean) intent.getSerializableExtra(OrderBean.class.getName());
            if (mOrderBean != null) {
                // mOrderNo stays null without an OrderBean, so the version callbacks then skip the
                // order-modify mode.
                mOrderNo = mOrderBean.getOrderNo();
            }
            Log.i("", "---orderNo:" + mOrderNo);
            mAddNewModiyfApplyParam = intent.getParcelableExtra(OrderAddNewModiyfApplyParam.class.getName());
            mPreOrderIdIntent = intent.getStringExtra("preOrderId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_input_web_acitivty;
    }

    @Override
    protected void addWebView() {

        mWebView = findViewById(R.id.webView);
        OrderInputJs2NativeInterface orderInputJs2NativeInterface = new OrderInputJs2NativeInterface(OrderInputWebAcitivty.this);
        // Remote debugging of web content is turned on only for debuggable builds on KitKat or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The page calls native methods under the name js2NativeBridge; the bridge holds this
        // activity so it can finish it and start pickers whose results return here.
        mWebView.addJavascriptInterface(orderInputJs2NativeInterface, "js2NativeBridge");
        String paramCode = "appWebVersion";
        // No URL is loaded until the version lookup answers through either returnAppWebVersion or
        // onError.
        GetAppWebVersionUtil.getAppWebVersion(paramCode, new GetAppWebVersionUtil.GetAppWebVersionData() {
            @Override
            public void returnAppWebVersion(AppWebVersionBean appWebVersionBean) {
                // A new server version is stored in Config.WEB_ORDER_VERSION, the web caches are
                // cleared and loading bypasses the cache; an unchanged version keeps default
                // caching. Example: stored 1.0 and server 1.1 give LOAD_NO_CACHE and version=1.1
                // in the URL.
                if (!Config.WEB_ORDER_VERSION.equals(appWebVersionBean.getParamValue())) {
                    Config.WEB_ORDER_VERSION = appWebVersionBean.getParamValue();
                    clearWebViewCache();
                    clearWebViewLocalCache();
                    setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    setCacheMode(WebSettings.LOAD_DEFAULT);
                }
                // mOrderBean is non-null whenever mOrderNo is non-empty, because mOrderNo is only
                // read from it.
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    mWebView.loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android" + "&orderStatus=" + mOrderBean.getOrderStatus() + "&version=" + Config.WEB_ORDER_VERSION);
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    mWebView.loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply" + "&version=" + Config.WEB_ORDER_VERSION);
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    // Marks the bridge so that print(String, int) closes this screen after
                    // printing.
                    orderInputJs2NativeInterface.setType("订单提取");
                    // Unlike the other three modes, the pre-order URL carries no version
                    // parameter.
                    mWebView.loadUrl(String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                    LogUtils.i("preorder:" + String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                } else {
                    setToolbarTitle("运单录入");
                    mWebView.loadUrl(Config.WEB_ORDER_URL + "?terminal=Android" + "&version=" + Config.WEB_ORDER_VERSION);
                    if (!Config.WEB_ORDER_VERSION.equals(appWebVersionBean.getParamValue())) {
                        mWebView.reload();
                    }
                }

            }

            @Override
            public void onError() {
                // When the lookup fails, the same four modes are used, but no URL carries a
                // version and the cache mode is left unchanged.
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    mWebView.loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android" + "&orderStatus=" + mOrderBean.getOrderStatus());
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    mWebView.loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply");
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    orderInputJs2NativeInterface.setType("订单提取");
                    mWebView.loadUrl(String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                } else {
                    setToolbarTitle("运单录入");
                    mWebView.loadUrl(Config.WEB_ORDER_URL + "?terminal=Android");
                }
            }
        });

    }

    @Override
    public void initWebViewSettings(WebSettings webSettings) {
        // Turns on DOM storage for the page; the debugging check matches the one in addWebView.
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient();
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {

            // JavaScript alerts appear as a native dialog that cannot be cancelled; returning true
            // marks the alert as handled, and result.confirm() on OK lets the page's script
            // continue.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderInputWebAcitivty.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        (dialog, which) -> {
                            dialog.dismiss();
                            result.confirm();
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

        };
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so that backslashes added for quotes and line breaks are
        // not doubled, e.g. it's becomes it\'s. Null is returned as null, which String.format then
        // writes as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the image picker, started by the bridge's choosePic, are compressed
        // and uploaded.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                mSelected = Matisse.obtainPathResult(data);
                // Compression runs on the io scheduler and the upload starts on the main thread; a
                // compression error shows a toast and ends the stream empty, so nothing is
                // uploaded.
                compositeDisposable.add(Flowable.just(mSelected)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> UploadUtil.postMultiFile(files, strings -> {
                            // An upload that returns no ids leaves the page uncalled.
                            if (strings != null && strings.size() > 0) {
                                mUploadedFileId.addAll(strings);
                                String originJson = GsonUtil.GsonString(mSelected);
                                String fileIdListJson = GsonUtil.GsonString(strings);
                                // The page gets the base address and a JSON array of the new file
                                // ids, e.g. uploadPhotoSuccess('<baseIp>','["id1","id2"]').
                                String jsFunctionStr = String.format("javascript:uploadPhotoSuccess('%s','%s')", Config.baseIp, fileIdListJson);
                                LogUtils.i(jsFunctionStr);
                                // onDestroy sets mWebView to null, so this check covers an upload
                                // that finishes after the screen is gone.
                                if (mWebView != null) {
                                    mWebView.loadUrl(jsFunctionStr);
                                }
                            }
                        })));
            }
        }

        //选择地图返回
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                String latitude = bundle.getString("latitude");
                String longitude = bundle.getString("longitude");
                String address = bundle.getString("address");

                // Each value is escaped so that quotes or line breaks in an address cannot end the
                // single-quoted JavaScript arguments early.
                mWebView.loadUrl(String.format("javascript:chooseMapSuccess('%s','%s','%s')", escapeJs(address), escapeJs(latitude), escapeJs(longitude)));
            }
        }

        //选择地图返回
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                String latitude = bundle.getString("latitude");
                String longitude = bundle.getString("longitude");
                String address = bundle.getString("address");
                String deptId = bundle.getString("deptId");
                String deptName = bundle.getString("deptName");
                String isPtInPoly = bundle.getString("isPtInPoly");
                LogUtils.i(String.format("选择收货地址 latitude=%s,longitude=%s,address=%s,deptId=%s,deptName=%s", latitude, longitude, address, deptId, deptName));
                mWebView.loadUrl(String.format("javascript:chooseMapSuccessDisc('%s','%s','%s','%s','%s','%s')", escapeJs(address), escapeJs(latitude), escapeJs(longitude), escapeJs(deptId), escapeJs(deptName), escapeJs(isPtInPoly)));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy, then set to null, which the
        // upload callback checks.
        if (mWebView != null) {
            mWebView.clearFormData();
            mWebView.removeAllViews();
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        // Hands the destroyed activity to the RefWatcher from BaseApplication.
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
