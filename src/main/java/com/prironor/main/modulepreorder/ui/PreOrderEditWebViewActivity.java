/*
 * Serves the same pre-order edit page on BaseWebViewActivity. Both the layout and the WebView id
 * are chosen by MobileUtil.initX5(), and the bridge object is a
 * BasePreOrderEditJs2NativeInterface. initPresenter reads the order id, and initView loads the
 * page only when that id is non-empty. onActivityResult compresses and uploads picked images and
 * reports them to uploadPhotoSuccess, or escapes a chosen address for chooseMapSuccess, using the
 * base class's loadUrl. Upload subscriptions are kept in mDisposables and disposed in onDestroy.
 */
package com.prironor.main.modulepreorder.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.BasePreOrderEditJs2NativeInterface;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class PreOrderEditWebViewActivity extends BaseWebViewActivity {

    /**
     * The picker must be started with this code for its result to be handled as images; the map
     * result uses 1.
     */
    private static final int REQUEST_CODE_CHOOSE = 103;

    private String mPreOrderId;
    List<String> mSelected;
    private List<String> mUploadedFileId;
    /**
     * Holds the compress-and-upload subscriptions so onDestroy can dispose them. Anything added
     * after dispose is disposed at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    protected int initLayout() {
        // initLayout and getWebViewId both branch on initX5(), so the two calls must agree or the
        // id will not match a view in the inflated layout.
        if(MobileUtil.initX5()){
            return R.layout.preorder_activity_pre_order_edit_web_acitivty;
        }else {
            return R.layout.preorder_activity_pre_order_edit_web_view_activity;
        }
    }

    @Override
    protected int getWebViewId() {

        if(MobileUtil.initX5()){
            return R.id.preOrderEdit_webView;
        }else {
            return R.id.preOrderEdit_web_view;
        }

    }

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mPreOrderId = intent.getStringExtra(PreOrderBean.class.getName());
        }
    }

    @Override
    protected Object initJs2NativeInterface() {
        // The bridge gets this activity, which it can use for context and callbacks.
        return  new BasePreOrderEditJs2NativeInterface(this);
    }

    @Override
    protected void initView() {
        // With no order id, the title is left as it is and nothing is loaded.
        if (!TextUtils.isEmpty(mPreOrderId)) {
            setToolbarTitle("订单修改");
            // For id 42 this loads WEB_PREORDER_URL followed by ?preOrderId=42&terminal=Android.
            loadUrl(Config.WEB_PREORDER_URL + "?preOrderId=" + mPreOrderId + "&terminal=Android");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker fails the RESULT_OK check; data is needed for obtainPathResult.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            mSelected = Matisse.obtainPathResult(data);
            // Luban compresses on the io thread, then upload runs from the main thread. A
            // compression error is logged, shown as a toast and ends the stream empty, so nothing
            // is uploaded.
            mDisposables.add(Flowable.just(mSelected)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(t -> {
                        Log.e("Luban", t.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list,ids -> {
                        // A null or empty id list means the page is not told anything.
                        if(ids != null && ids.size() > 0){
                            mUploadedFileId.addAll(ids);
                            String pathStr = GsonUtil.GsonString(mSelected);
                            String filePathStr = GsonUtil.GsonString(ids);
                            // Only this batch's ids are sent, as a JSON array string next to
                            // Config.baseIp, while mUploadedFileId keeps every batch.
                            loadUrl("javascript:uploadPhotoSuccess('"+ Config.baseIp+"','" + filePathStr+ "')");
                        }
                    })));


        }
        // Request code 1 is the map address result, handled independently of the image branch.
        if(resultCode == RESULT_OK && requestCode == 1){
            if (data != null && data.getExtras() != null) {
                String detailedAddress = data.getExtras().getString("DetailedAddress");
                // escape so the address stays inside the JS string literal
                if (detailedAddress != null) {
                    detailedAddress = detailedAddress.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                }
                // After escaping, O'Hare becomes 'O\'Hare' inside the call. A null address arrives
                // as the text null.
                loadUrl("javascript:chooseMapSuccess('" + detailedAddress+ "')");
            }
        }


    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so a compression still in progress does not go on to
        // start an upload after teardown.
        mDisposables.dispose();
        super.onDestroy();
    }
}
