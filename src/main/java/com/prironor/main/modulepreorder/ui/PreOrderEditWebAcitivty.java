/*
 * Hosts the pre-order edit web page in a Tencent X5 WebView and feeds native results back into the
 * page's JavaScript. initPresenter reads the order id from the intent. addWebView registers the
 * js2NativeBridge object and loads the page only when that id is non-empty, so initPresenter must
 * run first. onActivityResult handles two results: images picked with Matisse under request 103
 * are compressed, uploaded and reported to uploadPhotoSuccess, and an address from request 1 is
 * escaped and passed to chooseMapSuccess. The page's alert() calls are shown as native dialogs.
 */
package com.prironor.main.modulepreorder.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.webview.BaseWebActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.PreOrderEditJs2NativeInterface;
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

public class PreOrderEditWebAcitivty extends BaseWebActivity {

    /**
     * The image picker must be started with this request code for onActivityResult to treat its
     * result as chosen photos. The map result uses the literal 1 instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 103;

    private String mPreOrderId;
    /**
     * Paths from the latest picker result, replaced on each pick.
     */
    List<String> mSelected;
    /**
     * Collects the file ids returned by every upload during this activity's life; this class only
     * ever adds to it.
     */
    private List<String> mUploadedFileId;


    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_edit_web_acitivty;
    }

    @Override
    protected void initPresenter() {
        // Must exist before any upload callback calls addAll on it.
        mUploadedFileId = new ArrayList<>();
        Intent intent = getIntent();
        // Without an intent, mPreOrderId stays null and addWebView loads nothing.
        if (intent != null) {
            mPreOrderId = intent.getStringExtra(PreOrderBean.class.getName());
        }
    }

    @Override
    protected void addWebView() {
        mWebView = findViewById(R.id.preOrderEdit_webView);
        PreOrderEditJs2NativeInterface mJs2NativeInterface = new PreOrderEditJs2NativeInterface(this);
        // Web-contents debugging is switched on only on KitKat or newer, and only when the app's
        // FLAG_DEBUGGABLE bit is set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Registered before loadUrl, so the bridge is already present when the page first loads
        // and scripts can reach it as js2NativeBridge.
        mWebView.addJavascriptInterface(mJs2NativeInterface,"js2NativeBridge");
        // With no order id, the toolbar title is not changed and no page is loaded.
        if (!TextUtils.isEmpty(mPreOrderId)) {
            setToolbarTitle("订单修改");
        // For an id of 42 this loads WEB_PREORDER_URL followed by ?preOrderId=42&terminal=Android.
        mWebView.loadUrl(Config.WEB_PREORDER_URL + "?preOrderId=" + mPreOrderId + "&terminal=Android");
        }
    }

    @Override
    public void initWebViewSettings(WebSettings webSettings) {
        // Enables the page's localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient();
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the page's alert() as a native dialog whose OK button confirms and dismisses it.
                AlertDialog.Builder b = new AlertDialog.Builder(PreOrderEditWebAcitivty.this.getContext());
                b.setTitle("Alert");
                b.setMessage(message);
                // The page's script stays blocked in alert() until result.confirm() runs. The
                // dialog is therefore non-cancelable, and OK is its only way out.
                b.setPositiveButton(android.R.string.ok, (dialogVal, which) -> {
                    result.confirm();
                    dialogVal.dismiss();
                });
                b.setCancelable(false);
                b.create().show();
                // Returning true tells the WebView the alert was handled here, so it does not show
                // its own dialog.
                return true;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker fails the RESULT_OK check, and data is checked because
        // obtainPathResult reads the chosen paths from it.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            mSelected = Matisse.obtainPathResult(data);
            // Picked images are compressed with Luban on the io thread and uploaded from the main
            // thread. If compression fails, the error is logged and shown as a toast and the
            // stream ends empty, so nothing is uploaded and the page is not called.
            compositeDisposable.add(Flowable.just(mSelected)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(PreOrderEditWebAcitivty.this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(t -> {
                        Log.e("Luban", t.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list,ids -> {
                        // A null or empty id list is ignored, so the page hears only about uploads
                        // that returned ids.
                        if(ids != null && ids.size() > 0){
                            mUploadedFileId.addAll(ids);
                            String pathStr = GsonUtil.GsonString(mSelected);
                            String filePathStr = GsonUtil.GsonString(ids);
                            // The page gets Config.baseIp and the JSON array of this batch's ids
                            // as two single-quoted strings. For example, ids a1 and b2 give
                            // uploadPhotoSuccess('<baseIp>','["a1","b2"]').
                            mWebView.loadUrl("javascript:uploadPhotoSuccess('"+ Config.baseIp+"','" + filePathStr+ "')");
                        }
                    })));


        }
        // Request code 1 carries the chosen map address and is checked separately from the image
        // branch.
        if(resultCode == RESULT_OK && requestCode == 1){
            if (data != null && data.getExtras() != null) {
                String detailedAddress = data.getExtras().getString("DetailedAddress");
                // escape so the address stays inside the JS string literal
                if (detailedAddress != null) {
                    detailedAddress = detailedAddress.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                }
                // The address O'Hare, a line break, then Gate, becomes
                // chooseMapSuccess('O\'Hare\nGate'). A null address is concatenated as the text
                // null.
                mWebView.loadUrl("javascript:chooseMapSuccess('" + detailedAddress+ "')");
            }
        }


    }

    /**
     * Returns the activity itself; the alert dialog builder uses it as its context.
     */
    public Context getContext() {
        return this;
    }

}
