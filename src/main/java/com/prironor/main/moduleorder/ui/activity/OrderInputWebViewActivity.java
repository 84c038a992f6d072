/*
 * Hosts the order web page in a WebView and connects it to the native footer: the totals, the next
 * button and the save buttons. initPresenter reads the order bean, the edit-apply parameter and
 * the pre-order id from the intent, and creates the JS bridge. initView binds the footer and sets
 * button visibility from permissions. It then asks for the remote web version and builds the page
 * URL for one of four modes. Button clicks go into the page through the bridge, and
 * onActivityResult turns picked images, picked locations and scan results into javascript: calls
 * back into the page.
 */
package com.prironor.main.moduleorder.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleorder.utils.GetAppWebVersionUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * WebView
 */

@Route(path = "/order/OrderInputWebViewActivity")
public class OrderInputWebViewActivity extends BaseWebViewActivity {

    private TextView mTotalAmountTv;
    private TextView mTotalAmountXfTv;
    private Button mNextBt;
    private Button mSaveBt;
    private Button mSavePrintBt;

    private String mMenuPression;
    private String mOrderNo;
    private String mPreOrderIdIntent;
    private OrderBean mOrderBean;
    /**
     * Starts true and is the only gate on next clicks; the button itself stays clickable even when
     * its background shows it disabled.
     */
    private boolean isNext =true;//下一步按钮是否可用
    /**
     * Replaced on each image-pick result and serialized before each upload callback builds its
     * page call.
     */
    private List<String> mSelected;//拍照回显List
    /**
     * Only results with this request code go through the compress-and-upload chain in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 103;
    /**
     * Only grows: each non-empty upload response appends its ids, and nothing in this class
     * removes them.
     */
    private List<String> mUploadedFileId;
    /**
     * Holds the compress/upload subscriptions so that onDestroy can cut them off.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Non-null selects the edit-apply page mode, and is also the isEdit flag passed to both save
     * actions.
     */
    private OrderAddNewModiyfApplyParam mAddNewModiyfApplyParam;
    /**
     * The same instance is handed to the WebView, given the page-mode type and driven by the
     * footer buttons.
     */
    private BaseJs2NativeInterface mJs2NativeInterface;

    @Override
    protected int initLayout() {
        // getWebViewId tests the same initX5() condition, so the view id it returns belongs to
        // whichever layout was inflated here.
        return MobileUtil.initX5() ? R.layout.order_activity_order_input_web_acitivty : R.layout.order_activity_order_input_web_view_acitivty;
    }

    @Override
    protected int getWebViewId() {
        return MobileUtil.initX5() ? R.id.webView : R.id.order_input_web_view;
    }

    @Override
    protected void initPresenter() {
        // initView and the button handlers read the fields set below, so they rely on this having
        // run first.
        mUploadedFileId = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mMenuPression = intent.getStringExtra("code");

            mOrderBean = (OrderBean) intent.getSerializableExtra(OrderBean.class.getName());
            // mOrderNo stays null without an order bean, which sends initView to the new-entry
            // permission codes and to the non-edit page modes.
            if(mOrderBean != null){
                mOrderNo = mOrderBean.getOrderNo();
            }
            Log.i("","---orderNo:"+mOrderNo);

            // Unlike OrderBean, which is read as Serializable, this extra is read as a Parcelable;
            // both are keyed by class name.
            mAddNewModiyfApplyParam = intent.getParcelableExtra(OrderAddNewModiyfApplyParam.class.getName());
            mPreOrderIdIntent = intent.getStringExtra("preOrderId");
        }
        mJs2NativeInterface = new BaseJs2NativeInterface(this);
    }

    @Override
    protected Object initJs2NativeInterface() {
        return mJs2NativeInterface;
    }

    @Override
    protected void initView() {

        mTotalAmountTv = findViewById(R.id.order_input_la_total_amount_tv);
        mTotalAmountXfTv = findViewById(R.id.order_input_la_total_amount_xf_tv);
        mNextBt = findViewById(R.id.order_input_la_next_bt);
        mSaveBt = findViewById(R.id.order_input_la_save_bt);
        mSavePrintBt = findViewById(R.id.order_input_la_save_and_print_bt);


        // An existing order number checks one pair of permission codes for save and
        // save-and-print, and a new entry checks the other pair; edit-apply mode overrides this
        // later in the version callback.
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        if (!TextUtils.isEmpty(mOrderNo)) {
            mSaveBt.setVisibility(permissionAccess.hasPermissionByCode("Z.01.01.04.01") ? View.VISIBLE : View.GONE);
            mSavePrintBt.setVisibility(permissionAccess.hasPermissionByCode("Z.01.01.04.02") ? View.VISIBLE : View.GONE);
        }else {
            mSaveBt.setVisibility(permissionAccess.hasPermissionByCode("Z.01.01.01.01") ? View.VISIBLE : View.GONE);
            mSavePrintBt.setVisibility(permissionAccess.hasPermissionByCode("Z.01.01.01.02") ? View.VISIBLE : View.GONE);
        }

        initEvent();

        // When the remote version differs from Config.WEB_ORDER_VERSION, the global is updated,
        // both WebView caches are cleared and setCacheMode(2) is used; otherwise setCacheMode(-1)
        // is used. The modes are then tried in order: order number, edit-apply, pre-order id, new
        // entry. An intent carrying both an order bean and a preOrderId therefore opens the modify
        // page.
        GetAppWebVersionUtil.getAppWebVersion("appWebVersion", new GetAppWebVersionUtil.GetAppWebVersionData() {
            @Override
            public void returnAppWebVersion(AppWebVersionBean appWebVersionBean) {
                if (!Config.WEB_ORDER_VERSION.equals(appWebVersionBean.getParamValue())) {
                    Config.WEB_ORDER_VERSION = appWebVersionBean.getParamValue();
                    clearWebViewCache();
                    clearWebViewLocalCache();
                    setCacheMode(2);
                } else {
                    setCacheMode(-1);
                }
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    mJs2NativeInterface.setType("运单修改");
                    // mOrderBean is non-null here because mOrderNo is only set from it. For order
                    // A1 with status S and version 3, this loads
                    // WEB_ORDER_URL?orderNo=A1&terminal=Android&orderStatus=S&version=3.
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android"+ "&orderStatus=" + mOrderBean.getOrderStatus() + "&version=" + Config.WEB_ORDER_VERSION);
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    mSaveBt.setText("提交申请");
                    // Replaces the earlier visibility with a single permission check, relabels the
                    // save button and hides save-and-print; this branch sets no bridge type.
                    mSaveBt.setVisibility(permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_EDIT_APPLY_SAVE.toString()) ? View.VISIBLE : View.GONE);
                    mSavePrintBt.setVisibility(View.GONE);
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply" + "&version=" + Config.WEB_ORDER_VERSION);
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    mJs2NativeInterface.setType("订单提取");
                    // Unlike the other modes, this URL carries no version parameter.
                    loadUrl(String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                    LogUtils.i("preorder:" + String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                }else {
                    setToolbarTitle("运单录入");
                    loadUrl(Config.WEB_ORDER_URL + "?terminal=Android" + "&version=" + Config.WEB_ORDER_VERSION);
                    if (!Config.WEB_ORDER_VERSION.equals(appWebVersionBean.getParamValue())) {
                        reload();
                    }
                }
            }

            @Override
            public void onError() {
                // Same four modes in the same order of precedence, but the URLs have no version
                // parameter, and neither the cache mode nor Config.WEB_ORDER_VERSION is touched.
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    mJs2NativeInterface.setType("运单修改");
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android"+ "&orderStatus=" + mOrderBean.getOrderStatus());
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    mSaveBt.setText("提交申请");
                    mSaveBt.setVisibility(permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_EDIT_APPLY_SAVE.toString()) ? View.VISIBLE : View.GONE);
                    mSavePrintBt.setVisibility(View.GONE);
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply");
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)){
                    setToolbarTitle("订单提取");
                    mJs2NativeInterface.setType("订单提取");
                    loadUrl(String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                }else {
                    setToolbarTitle("运单录入");
                    loadUrl(Config.WEB_ORDER_URL + "?terminal=Android");
                }
            }

        });
    }

    private void initEvent() {
        // Next is forwarded only while isNext is true. Both save buttons call saveClick; the first
        // argument is true only for save-and-print, and isEdit is true only in edit-apply mode.
        mNextBt.setOnClickListener(v -> {
            if (isNext) {
                mJs2NativeInterface.nextClick();
            }
        });
        mSaveBt.setOnClickListener(v -> {
            boolean isEdit = mAddNewModiyfApplyParam != null;
            mJs2NativeInterface.saveClick(false, isEdit);
        });
        mSavePrintBt.setOnClickListener(v -> {
            boolean isEdit = mAddNewModiyfApplyParam != null;
            mJs2NativeInterface.saveClick(true, isEdit);
        });
    }


    public void setAmountInfo(String amount, String amountXf) {

        // A null or empty value leaves the previous text in place, so a total cannot be blanked
        // through this method.
        if (!TextUtils.isEmpty(amount)) {
            mTotalAmountTv.setText(amount);
        }
        if (!TextUtils.isEmpty(amountXf)) {
            mTotalAmountXfTv.setText(amountXf);
        }
    }

    public void setNextBtEnable(boolean nextEnable) {
        // Returns early when the state is unchanged, so the background is swapped only on a real
        // transition.
        if (nextEnable == isNext) {
            return;
        }
        isNext = nextEnable;
        mNextBt.setBackground((isNext ? getResources().getDrawable(R.drawable.base_btn_corners_red) : getResources().getDrawable(R.drawable.base_btn_enable_false)));

    }

    /**
     * 转义放入JS单引号字符串中的内容
     */
    private static String escapeJs(String value) {
        // Null is returned as null, and String.format then writes it into the script as the text
        // null.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the ones added for quotes are not doubled again: a'b\c
        // becomes a\'b\\c, whereas escaping quotes first would give a\\'b\\c and end the JS string
        // early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse.obtainPathResult gives the picked file paths, which Luban compresses into
        // FileOpenUtil.getLubanPath() on the IO scheduler.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            mSelected = Matisse.obtainPathResult(data);

            //在IO线程压缩图片，回到主线程上传
            mDisposables.add(Flowable.just(mSelected).observeOn(Schedulers.io())
                    .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // On a compression failure this logs and toasts, then onErrorResumeNext
                        // completes the stream empty, so no upload runs and the subscriber gets no
                        // error.
                        Log.e("Luban", throwable.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(io.reactivex.Flowable.empty())//异常后返回一个空的Flowable
                    .subscribe(files -> UploadUtil.postMultiFile(files, response -> {
                        // Only a non-empty id list reaches the page; an empty or null response is
                        // silently dropped.
                        if (response != null && response.size() > 0) {
                            //给WebView 传参数
                            mUploadedFileId.addAll(response);//回显的上传图片唯一标识id
                            String mSelectedS = GsonUtil.GsonString(mSelected);//回显的上传图片List
                            String mUploadedFileIdS = GsonUtil.GsonString(response);//回显的上传图片List

                            String url = "javascript:uploadPhotoSuccess('%s','%s')";

                            // The page gets Config.baseIp and the serialized ids from this upload
                            // only, not the accumulated mUploadedFileId. For ids a and b, the call
                            // is uploadPhotoSuccess('<baseIp>', serialized [a, b]).
                            String url1 = String.format(url, Config.baseIp, mUploadedFileIdS);
                            LogUtils.i(url1);

                            loadUrl(url1);//调用JS中的方法
                        }
                    })));
        }
        // Request code 1: the extras give longitude, latitude and address, and they are passed to
        // chooseMapSuccess in the order address, latitude, longitude.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            String longitude = bundle.getString("longitude");
            String latitude = bundle.getString("latitude");
            String address = bundle.getString("address");
            String url = "javascript:chooseMapSuccess('%s','%s','%s')";

            loadUrl(String.format(url, escapeJs(address), escapeJs(latitude), escapeJs(longitude)));//调用JS中的方法
        }

        // Request code 2 adds deptId, deptName and isPtInPoly, giving six escaped arguments in the
        // order address, latitude, longitude, deptId, deptName, isPtInPoly.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            String longitude = bundle.getString("longitude");
            String latitude = bundle.getString("latitude");
            String address = bundle.getString("address");
            String deptId = bundle.getString("deptId");
            String deptName = bundle.getString("deptName");
            String isPtInPoly = bundle.getString("isPtInPoly");
            String url = "javascript:chooseMapSuccessDisc('%s','%s','%s','%s','%s','%s')";
            LogUtils.i(String.format("选择收货地址 latitude=%s,longitude=%s,address=%s,deptId=%s,deptName=%s", latitude, longitude, address, deptId, deptName));

            loadUrl(String.format(url, escapeJs(address), escapeJs(latitude), escapeJs(longitude), escapeJs(deptId), escapeJs(deptName), escapeJs(isPtInPoly)));//调用JS方法
        }

        // Request code 1001 passes the SCAN_RESULT_DATA string to queryPreOrderByPreOrderId; a
        // result without extras is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String barCode = bundle.getString("SCAN_RESULT_DATA");//获得扫码结果
                String script = "javascript:queryPreOrderByPreOrderId('%s')";

                loadUrl(String.format(script, escapeJs(barCode)));//调用JS中的方法
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending compress/upload callbacks from calling loadUrl on a
        // destroyed activity; after super, the activity is handed to the leak watcher.
        mDisposables.dispose();
        super.onDestroy();
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
