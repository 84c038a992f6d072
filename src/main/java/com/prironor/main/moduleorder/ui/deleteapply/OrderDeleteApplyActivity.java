/*
 * Lets a user look up a waybill by typed or scanned number, see its details, attach compressed and
 * uploaded photos, and submit a delete request through the presenter. Typing at least
 * Config.ORDER_NO_LENGTH characters, or leaving the number field, asks the presenter for the
 * order. The presenter answers through showOrderInfo, which stores the order in mApplyOrder. The
 * apply button submits only while that stored order's number still matches the field, and
 * getOrderDeleteApplyParam builds the request from the order, the reason and the adapter's
 * uploaded image URLs. Numbers come from the camera scan screen via onActivityResult or from
 * ScanManager via mScanFinishReceiver, with scanning started and ended through the presenter in
 * onResume and onPause.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyParam;
import com.prironor.main.moduleorder.presenter.DeleteOrderApplyPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class OrderDeleteApplyActivity extends BaseActivity<DeleteOrderApplyPresenter> implements OrderDeleteApplyContract.View {

    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private TextView mOrderDateTv, mBillDeptNameTv, mShipperInfoTv, mItemDescInfoTv, mAmountCodTv;
    private EditText mApplyReasonTv;
    private RecyclerView mPhotoRcv;
    private Button mApplyBtn;

    /**
     * Last order returned through showOrderInfo, null until a lookup succeeds; it is not cleared
     * when the number field changes, which is why the apply button compares numbers before
     * submitting.
     */
    private OrderDetailsBean mApplyOrder;

    private ScanManager mScanManager;

    private ImageAdapter mImageAdapter;
    /**
     * Holds every uploaded image across picker rounds; each upload appends to it and hands the
     * whole list to the adapter again.
     */
    private List<ImageModel> mImageList = new ArrayList<>();
    /**
     * Request code given to ImageAdapter and matched in onActivityResult to recognise the
     * picked-image result.
     */
    private int REQUEST_CODE_CHOOSE = 101;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it already exists here; the presenter
        // gets the same ScanManager instance the receiver later reads results from.
        mPresenter = new DeleteOrderApplyPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单删除申请");
        mOrderNoEt = findViewById(R.id.order_delete_apply_orderNo_et);
        mScanIv = findViewById(R.id.order_delete_apply_scan_iv);
        mOrderDateTv = findViewById(R.id.order_delete_apply_order_date_tv);
        mBillDeptNameTv = findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        mShipperInfoTv = findViewById(R.id.order_delete_shipper_info_tv);
        mItemDescInfoTv = findViewById(R.id.order_delete_order_info_tv);
        mAmountCodTv = findViewById(R.id.order_delete_amount_cod_tv);
        mApplyReasonTv = findViewById(R.id.order_delete_apply_applyReason_et);
        mPhotoRcv = findViewById(R.id.order_delete_apply_photo_rcv);
        mApplyBtn = findViewById(R.id.order_delete_apply_apply_btn);
        // Photos show in a four-column vertical grid, and the adapter is given the same request
        // code that onActivityResult checks.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mPhotoRcv.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setAllowEdit(true);
        mPhotoRcv.setAdapter(mImageAdapter);
    }

    @Override
    protected void initEvent() {
        RxPermissions rxPermissions = new RxPermissions(this);
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Camera permission is requested on every tap, and only a grant opens the scan screen
            // with request code 1001, which onActivityResult handles; the subscription is kept in
            // compositeDisposable.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted){
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        }else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mApplyBtn.setOnClickListener(v -> {
            // Submitting needs a looked-up order whose number equals the trimmed field text, so
            // editing the number after a lookup blocks submission until a new lookup succeeds.
            if (mApplyOrder != null && mApplyOrder.getOrderNo().equals(mOrderNoEt.getText().toString().trim())) {
                mPresenter.applyOrderDeleteApply();
            }else {
                ToastUtil.showToast("请先获取运单信息！");
            }
        });
        mOrderNoEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Looks up once the trimmed text reaches Config.ORDER_NO_LENGTH and again on each
                // later change while it stays that long, so every extra keystroke sends another
                // lookup.
                if (mOrderNoEt.getText().toString().trim().length() >= Config.ORDER_NO_LENGTH) {
                    mPresenter.selectOrderHdrByOrderNo(mOrderNoEt.getText().toString().trim());
                }
            }
        });
        // Losing focus looks up whatever is typed with no length check, so short or empty numbers
        // are sent too.
        mOrderNoEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mPresenter.selectOrderHdrByOrderNo(mOrderNoEt.getText().toString().trim());
            }
        });
    }

    @Override
    public void showOrderInfo(OrderDetailsBean orderHeader) {
        // Stored before the views are filled so the apply button can compare numbers; the item
        // line joins description, quantity and package value, e.g. "Books", 3 and "box" give
        // "Books   3box".
        mApplyOrder = orderHeader;
        mOrderDateTv.setText(DateUtil.formatUnixToString(orderHeader.getOrderDate()));
        mBillDeptNameTv.setText(orderHeader.getBillDeptName());
        mShipperInfoTv.setText(String.format("%s   %s", orderHeader.getShipper(), orderHeader.getShipperMobile()));
        mItemDescInfoTv.setText(String.format("%s   %s%s", orderHeader.getItemDesc(), orderHeader.getItemQty(), orderHeader.getItemPkgValue()));
        mAmountCodTv.setText(orderHeader.getAmountCod() + "");
    }

    @Override
    public OrderDeleteApplyParam getOrderDeleteApplyParam() {
        // Needs mApplyOrder to be set, which the apply button checks before calling the presenter;
        // the adapter's uploaded URLs are joined into one string by CommonUtil.list2String.
        OrderDeleteApplyParam applyParam = new OrderDeleteApplyParam();
        applyParam.setOrderNo(mApplyOrder.getOrderNo());
        applyParam.setOrderId(mApplyOrder.getOrderId());
        applyParam.setModule("orderDeleteApply");
        applyParam.setApplyImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        applyParam.setApplyReason(mApplyReasonTv.getText().toString().trim());
        return applyParam;
    }

    /**
     * Drops broadcasts arriving in quick succession via ViewUtil.isFastClick, then passes the scan
     * result through BarcodeType.subOrderBarNo into the field, and setting the text fires the text
     * watcher lookup.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String orderNo = mScanManager.getScanResult();
            mOrderNoEt.setText(BarcodeType.subOrderBarNo(orderNo));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Compression runs on the io scheduler and the upload starts on the main thread; a
            // compression error is logged and replaced by an empty stream, so that batch is not
            // uploaded and no message is shown.
            if (data != null) {
                // compress the picked images, upload them and show the returned paths
                compositeDisposable.add(Flowable.just(Matisse.obtainPathResult(data))
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(getContext())
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(t -> Log.e("Luban", t.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> UploadUtil.postMultiFile(files, uriPaths -> {
                            // Each returned path is prefixed with Config.baseIp, so path p shows
                            // as Config.baseIp + p; a null or empty result leaves the grid
                            // unchanged.
                            if (uriPaths != null && uriPaths.size() > 0) {
                                for (String uriPath : uriPaths) {
                                    mImageList.add(new ImageModel(1003, Config.baseIp + uriPath));
                                }
                                mImageAdapter.setNewData(mImageList);
                            }
                        })));
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //显示扫描到的内容
                String scanCode = bundle.getString("SCAN_RESULT_DATA");
                // A non-empty value is trimmed and passed through BarcodeType.subOrderBarNo into
                // the field, which triggers the text watcher lookup.
                if (!StringUtils.isEmpty(scanCode)) {
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(scanCode.trim()));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endScan in onPause, so scanning is active only between resume and pause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }
}
