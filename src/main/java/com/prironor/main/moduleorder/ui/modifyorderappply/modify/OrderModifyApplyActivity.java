/*
 * Collects a change request for one waybill: the number (typed or scanned), a fee, a reason, a
 * lock flag and up to five photos. Photos chosen after a camera permission request are compressed
 * with Luban on an IO thread and then uploaded. Their returned ids are kept alongside the local
 * paths that the grid previews. The next button fills an OrderAddNewModiyfApplyParam, stores it as
 * JSON in PreManager under the class name, hands it to OrderInputWebViewActivity and closes this
 * screen. Hardware scanning runs between onResume and onPause, with results delivered through
 * mScanFinishReceiver. The camera scanner answers through onActivityResult with request code 1001.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.modify;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.PreManager;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * ARouter path that other modules use to open this screen.
 */
@Route(path = "/order/OrderModifyApplyActivity")
public class OrderModifyApplyActivity extends BaseActivity {

    private EditText mOrderNoEt;
    private ImageView mOrderNoScanIv;
    private EditText mModifyOrderFeeEt;
    private Button mNextBtn;
    private EditText mOrderModifyReasonEt;
    private Switch mOrderLockSwitch;
    private RecyclerView mPhotoGridView;
    // 选择的图片
    private List<String> selectList;
    // 已经上传的文件ID列表
    private List<String> mUploadedFileId;
    // 已经选择的文件路径列表
    private List<String> mFilePaths;
    /**
     * Grid adapter that shows mFilePaths and reports how many photos are shown, through getSize,
     * against the select limit.
     */
    GridImageAdapter mGridImageAdapter;
    /**
     * Request code for the image chooser; the camera scanner uses the literal 1001 instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Caps how many photos can be chosen, and is also passed to the adapter, whose getSelectMax
     * later trims the uploaded ids.
     */
    private final int SELECT_MAX = 5;
    OrderAddNewModiyfApplyParam mOrderAddNewModiyfApplyParam;

    /**
     * Creates the shared id and path lists and the request object. It also wires the scan
     * presenter to mScanManager and to the receiver that reads scan results.
     */
    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mOrderAddNewModiyfApplyParam = new OrderAddNewModiyfApplyParam();
        mScanManager = new ScanManager();
        mPresenter = new BaseScanPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_modify_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单申请");
        mOrderNoEt = findViewById(R.id.order_modify_apply_orderNo_et);
        mOrderNoScanIv = findViewById(R.id.order_modify_apply_scan_iv);
        mModifyOrderFeeEt = findViewById(R.id.order_modify_apply_modifyFee_et);
        mOrderLockSwitch = findViewById(R.id.order_modify_apply_lockOrder_switch);
        mOrderModifyReasonEt = findViewById(R.id.order_modify_apply_reason_et);
        mPhotoGridView = findViewById(R.id.photo_gridView);
        mNextBtn = findViewById(R.id.order_modify_apply_next_btn);
        // Four photo cells per row, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        // Callback for the adapter's add cell. After the CAMERA permission is granted it opens the
        // chooser for the remaining slots. For example, with getSize returning 2, it asks for 5 -
        // 2 = 3 more photos.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions permissions = new RxPermissions(this);
            // The permission subscription goes into compositeDisposable with the other
            // subscriptions of this screen.
            compositeDisposable.add(permissions.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            ImgChoice.choosePic(this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Positions map straight onto mFilePaths because that same list is what setList gives
            // the adapter.
            if (mFilePaths.size() > 0) {
                String path = mFilePaths.get(position);
                //预览文件
                FileOpenUtil.openFile(this, new File(path));
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mPhotoGridView.setAdapter(mGridImageAdapter);
    }


    @Override
    protected void initEvent() {
        mOrderNoScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), ScanActivity.class);
            // The literal 1001 must match the scanner branch in onActivityResult.
            startActivityForResult(intent, 1001);
        });
        mNextBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Only the waybill number is required; the fee and the reason may go through as empty
            // strings.
            if (TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
                ToastUtil.showToast("请输入运单号");
                return;
            }
            mOrderAddNewModiyfApplyParam.setAmountGpf(mModifyOrderFeeEt.getText().toString());
            mOrderAddNewModiyfApplyParam.setApplyReason(mOrderModifyReasonEt.getText().toString());
            // The lock switch is sent as the string "1" when checked and "0" otherwise.
            mOrderAddNewModiyfApplyParam.setIsLocked(mOrderLockSwitch.isChecked() ? "1" : "0");
            mOrderAddNewModiyfApplyParam.setOrderNo(mOrderNoEt.getText().toString());
            // The order is identified only by its number at this step; orderId and orderHdr are
            // cleared.
            mOrderAddNewModiyfApplyParam.setOrderId(null);

            // Trims the ids to the adapter's select limit. For example, 7 ids with a limit of 5
            // keep the first 5.
            if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
                mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
            }
            // The ids are sent as one string joined by CommonUtil.list2String.
            mOrderAddNewModiyfApplyParam.setApplyImgUrl(CommonUtil.list2String(mUploadedFileId));
            mOrderAddNewModiyfApplyParam.setOrderHdr(null);

            // 保存
            PreManager.instance().saveString(OrderAddNewModiyfApplyParam.class.getName(),
                    GsonUtil.GsonString(mOrderAddNewModiyfApplyParam));

            // The same request object is passed as an extra to the web view and also kept in
            // PreManager, so the next screen can read it either way.
            Intent intent = new Intent();
            intent.setClass(this, OrderInputWebViewActivity.class);
            intent.putExtra(OrderAddNewModiyfApplyParam.class.getName(), mOrderAddNewModiyfApplyParam);
            startActivity(intent);
            // Closes this screen, so going back from the web view does not return to this form.
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (data != null) {
                // Overwritten on every pick; the upload callback reads this field, so it adds the
                // paths of the latest pick.
                selectList = Matisse.obtainPathResult(data);
                // Compression runs on an IO thread and the upload starts on the main thread. A
                // compression error is logged and turned into an empty stream, so nothing is
                // uploaded for that pick.
                compositeDisposable.add(Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> UploadUtil.postMultiFile(files, fileId -> {
                            // Ids and the picked paths are added only when the upload returns ids,
                            // so the preview grid shows only photos that go with the apply.
                            if (fileId != null && fileId.size() > 0) {
                                mUploadedFileId.addAll(fileId);
                                mFilePaths.addAll(selectList);
                            } else {
                                ToastUtil.showToast("图片上传失败");
                            }
                            // The grid is refreshed even when the upload fails, so it keeps
                            // showing only the photos uploaded so far.
                            mGridImageAdapter.setList(mFilePaths);
                        })));

            }
        } else if (requestCode == 1001) {
            // A cancelled scan leaves the waybill field unchanged.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("SCAN_RESULT_DATA");
                    //扫描结果赋值运单号
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    // A camera scan goes through BarcodeType.subOrderBarNo before it fills the
                    // field, the same as a hardware scan in the receiver.
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
                }
            }
        }

    }

    /**
     * Fires when the hardware scanner finishes and copies its result into the waybill field.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fast-click guard drops a broadcast that follows the previous one too closely.
            if (ViewUtil.isFastClick()) {
                return;
            }

            final String barcode = mScanManager.getScanResult();
            mOrderNoEt.setText(BarcodeType.subOrderBarNo(barcode));

        }
    };
    private BaseScanPresenter mPresenter;
    private ScanManager mScanManager;

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active only while the screen is in the foreground; onPause ends it.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }
}
