/*
 * Shows one dispatched order in detail and collects photos for it. The DispatchOrderBean passed in
 * the intent extras supplies the delivery and order ids. The presenter loads the full order with
 * them and calls back setViewDispatchOrder to fill the text views. Photos are picked after the
 * camera permission is granted, compressed with Luban on an io thread, and uploaded with
 * UploadUtil. The returned file ids build up in mUploadedFileId and the picked local paths in
 * mFilePaths, which feed the image grid. The upload button joins the ids with
 * CommonUtil.list2String and sends them to the presenter together with the two ids.
 */
package com.prironor.main.moduledispatch.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.DispatchOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.presenter.DispatchOrderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class DispatchOrderActivity extends BaseActivity<DispatchOrderPresenter> implements DispatchOrderContract.View {

    /**
     * File ids returned by successful uploads, added in upload order; the upload button sends
     * them.
     */
    private List<String> mUploadedFileId;
    private GridImageAdapter mGridImageAdapter;
    /**
     * Local paths shown by the grid and opened when a cell is clicked. They are added only after
     * an upload returns ids.
     */
    private List<String> mFilePaths;

    private TextView mOrderNoTv;
    private TextView mPrepayAmountTv;
    private TextView mBillDeptNameTv;
    private TextView mDiscDeptNameTv;
    private TextView mShipperTv;
    private TextView mShipperMobileTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeMobileTv;
    private TextView mItemDescTv;
    private TextView mItemPkgTv;
    private TextView mItemKgAndCbmTv;
    private TextView mAmountCodTv;
    private TextView mTotalFreightTv;
    private TextView mTotalAmountTfTv;
    private Button mUploadImageBtn;
    private Button mRefuseBtn;
    private Button mConfirmSigninBtn;

    private DispatchOrderBean mDispatchOrderIntent;

    private List<String> mSelected;

    /**
     * At most 9 photos; the picker is only offered the slots still free.
     */
    private final int SELECT_MAX = 9;
    private int REQUEST_CODE_CHOOSE = 101;

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mPresenter = new DispatchOrderPresenter(this);
        // The intent must carry the order bean under its class name as a Serializable extra, since
        // its ids are read in initView.
        mDispatchOrderIntent = (DispatchOrderBean) getIntent().getExtras().getSerializable(DispatchOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送运单详情");

        mOrderNoTv = (TextView) findViewById(R.id.discpatchOrder_orderNo_tv);

        mPrepayAmountTv = (TextView) findViewById(R.id.discpatchOrder_prepayAmount_tv);
        mBillDeptNameTv = (TextView) findViewById(R.id.renounceOrder_billDeptName_tv);
        mDiscDeptNameTv = (TextView) findViewById(R.id.renounceOrder_discDeptName_tv);
        mShipperTv = (TextView) findViewById(R.id.discpatchOrder_shipper_tv);
        mShipperMobileTv = (TextView) findViewById(R.id.discpatchOrder_shipperMobile_tv);
        mConsigneeTv = (TextView) findViewById(R.id.discpatchOrder_consignee_tv);
        mConsigneeMobileTv = (TextView) findViewById(R.id.discpatchOrder_consigneeMobile_tv);
        mItemDescTv = (TextView) findViewById(R.id.discpatchOrder_itemDesc_tv);
        mItemPkgTv = (TextView) findViewById(R.id.discpatchOrder_itemPkg_tv);
        mItemKgAndCbmTv = (TextView) findViewById(R.id.discpatchOrder_itemKgAndCbm_tv);
        mAmountCodTv = (TextView) findViewById(R.id.discpatchOrder_amountCod_tv);
        mTotalFreightTv = (TextView) findViewById(R.id.discpatchOrder_totalFreight_tv);
        mTotalAmountTfTv = (TextView) findViewById(R.id.discpatchOrder_totalAmountTf_tv);
        mUploadImageBtn = (Button) findViewById(R.id.discpatchOrder_uploadImage_btn);
        mRefuseBtn = (Button) findViewById(R.id.discpatchOrder_refuse_btn);
        mConfirmSigninBtn = (Button) findViewById(R.id.discpatchOrder_confirmSignin_btn);

        RecyclerView photoRcv = (RecyclerView) findViewById(R.id.discpatchOrder_photo_rcv);
        // The photo grid has 4 columns.
        photoRcv.setLayoutManager(new FullyGridLayoutManager(DispatchOrderActivity.this, 4, GridLayoutManager.VERTICAL, false));

        // Add-photo callback: it asks for the camera permission each time. When granted, it opens
        // the picker for SELECT_MAX minus the photos already shown, e.g. 3 shown allows 6 more.
        mGridImageAdapter = new GridImageAdapter(DispatchOrderActivity.this, () -> {
            RxPermissions rxPermissions = new RxPermissions(DispatchOrderActivity.this);
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            ImgChoice.choosePic(DispatchOrderActivity.this,
                                    SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });

        mGridImageAdapter.setOnItemClickListener((position, view) -> {
            // Guards an empty path list. The clicked position indexes mFilePaths, the same list
            // given to the adapter.
            if (mFilePaths.size() > 0) {
                String fileSelectPath = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(fileSelectPath));
            }
        });

        mGridImageAdapter.setSelectMax(SELECT_MAX);
        photoRcv.setAdapter(mGridImageAdapter);

        // The detail load starts after all views are found, because its callback writes into them.
        mPresenter.selectDispatchOrder(mDispatchOrderIntent.getDeliveryId(), mDispatchOrderIntent.getOrderId());
    }

    @Override
    protected void initEvent() {
        mUploadImageBtn.setOnClickListener(v -> {
            // Only the first selectMax ids are sent; for example, with 11 ids and a max of 9, the
            // first 9 are kept.
            if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
                mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
            }
            mPresenter.uploadImage(mDispatchOrderIntent.getDeliveryId(),
                    mDispatchOrderIntent.getOrderId(), CommonUtil.list2String(mUploadedFileId));
        });
    }

    @Override
    public void setViewDispatchOrder(DispatchOrderBean dispatchOrderBean) {

        // Every value is formatted with %s, so String.format shows a null value as the text
        // "null".
        mPrepayAmountTv.setText(String.format("应收:%s元", dispatchOrderBean.getPrepayAmount()));
        mOrderNoTv.setText(dispatchOrderBean.getOrderNo());
        mBillDeptNameTv.setText(dispatchOrderBean.getBillDeptName());
        mDiscDeptNameTv.setText(dispatchOrderBean.getDiscDeptName());
        mShipperTv.setText(dispatchOrderBean.getShipper());
        mShipperMobileTv.setText(dispatchOrderBean.getShipperMobile());
        mConsigneeTv.setText(dispatchOrderBean.getConsignee());
        mConsigneeMobileTv.setText(dispatchOrderBean.getConsigneeMobile());
        mItemDescTv.setText(dispatchOrderBean.getItemDesc());
        mItemPkgTv.setText(dispatchOrderBean.getItemPkgValue());
        // Weight and volume are shown with their units, e.g. 12.5 and 0.3 give "12.5Kg    0.3m³".
        mItemKgAndCbmTv.setText(String.format("%s%s    %s%s", dispatchOrderBean.getLoadedKgs(), "Kg", dispatchOrderBean.getLoadedCbm(), "m³"));
        mAmountCodTv.setText(String.format("%s%s", dispatchOrderBean.getAmountCod(), "¥"));
        mTotalFreightTv.setText(String.format("%s%s", dispatchOrderBean.getAmountFreight(), "¥"));
        mTotalAmountTfTv.setText(String.format("%s¥", dispatchOrderBean.getTotalAmountTf()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is handled.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            mSelected = selected;
            // Compression runs on an io thread, and its file list is handed back to the main
            // thread for the upload.
            compositeDisposable.add(Flowable.just(selected)
                    .observeOn(Schedulers.io())
                    .map(list ->
                            Luban.with(getContext())
                                    .setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list)
                                    .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        Log.e("Luban", throwable.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(imageList -> UploadUtil.postMultiFile(imageList, uploadedFileId -> {
                        // Ids and the picked paths are added only when the upload returned some
                        // ids.
                        if (uploadedFileId == null || uploadedFileId.size() == 0) {
                            ToastUtil.showToast("上传失败");
                            return;
                        }
                        mUploadedFileId.addAll(uploadedFileId);

                        for (String s : mUploadedFileId) {
                            LogUtils.i("---s:" + s);
                        }
                        // The originally picked paths are stored here, not the compressed files,
                        // so the grid and the file opener use the originals.
                        mFilePaths.addAll(selected);
                        // The grid is given the whole accumulated path list, not just this batch.
                        mGridImageAdapter.setList(mFilePaths);
                    })));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
