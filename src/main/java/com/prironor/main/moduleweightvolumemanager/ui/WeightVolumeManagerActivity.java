/*
 * Screen for recording a weight and volume check against an order. The search icon fills in the
 * order's suggested weight, volume and freight. Photos are picked after the camera permission is
 * granted, compressed with Luban on an io thread, and uploaded. The returned ids are kept in
 * mUploadedFileId, and the local paths in mFilePaths. Submit builds the param from the order
 * number, inspected weight and volume, reason and joined ids, and the presenter posts it. After
 * the response, the form and both photo lists are cleared.
 */
package com.prironor.main.moduleweightvolumemanager.ui;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeManagerContract;
import com.prironor.main.moduleweightvolumemanager.entity.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.WeightVolumeManagerParam;
import com.prironor.main.moduleweightvolumemanager.presenter.WeightVolumeManagerPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class WeightVolumeManagerActivity extends BaseActivity<WeightVolumeManagerPresenter>
        implements WeightVolumeManagerContract.View {
    private EditText mOrderNoEdt;//运单号
    private EditText mWeightEdt;//建议重量
    private EditText mVolumeEdt;//建议体积
    private EditText mAmountFreightEdt;//运费
    private EditText mInspectionWeightEdt;//检查重量
    private EditText mInspectionVolumeEdt;//检查体积
    private EditText mAmountEdt;//检查运费
    private EditText mPriceDifferenceEdt;//差额
    private EditText mReason;//原因
    private Button mSubmitBtn;//提交
    private ImageView mSearchIv;//搜索运单号

    /**
     * Local paths of uploaded photos, in grid order; the item click looks up a path here by
     * position.
     */
    private List<String> mFilePaths;
    /**
     * Server ids returned by uploads, joined by CommonUtil.list2String into imgPath on submit;
     * cleared together with the paths.
     */
    private List<String> mUploadedFileId;
    private RecyclerView mGoodsPhotoGrd;
    GridImageAdapter mGridImageAdapter;
    List<String> mSelected;
    /**
     * Matched in onActivityResult to tell a picker result from other results.
     */
    private int REQUEST_CODE_CHOOSE = 101;//图片选择
    /**
     * Cap on photos; the picker is only asked for the slots that are still free.
     */
    private final int SELECT_MAX = 4;//最多图片

    @Override
    protected void initPresenter() {
        mFilePaths = new ArrayList<>();
        mUploadedFileId = new ArrayList<>();
        mPresenter = new WeightVolumeManagerPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.weightvolumemanager_activity_add;
    }

    @Override
    protected void initView() {
        mOrderNoEdt = findViewById(R.id.weight_volume_manager_order_no_edt);
        mWeightEdt = findViewById(R.id.weight_volume_manager_weight_edt);
        mVolumeEdt = findViewById(R.id.weight_volume_manager_volume_edt);
        mAmountFreightEdt = findViewById(R.id.weight_volume_manager_amount_freight_edt);
        mInspectionWeightEdt = findViewById(R.id.weight_volume_manager_inspection_weight_edt);
        mInspectionVolumeEdt = findViewById(R.id.weight_volume_manager_inspection_volume_edt);
        mAmountEdt = findViewById(R.id.weight_volume_manager_inspection_amount_edt);
        mPriceDifferenceEdt = findViewById(R.id.weight_volume_manager_price_difference_edt);
        mReason = findViewById(R.id.weight_volume_manager_reason_edt);
        mGoodsPhotoGrd = findViewById(R.id.photo_gridView);
        mSubmitBtn = findViewById(R.id.weight_volume_manager_btn);
        mSearchIv = findViewById(R.id.weight_volume_manager_search_iv);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mGoodsPhotoGrd.setLayoutManager(manager);
        // Tapping the adapter's add entry first requests the camera permission; the picker opens
        // only if it is granted, otherwise a toast is shown.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions rxPermissions = new RxPermissions(WeightVolumeManagerActivity.this);
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // Asks for the free slots only: with three photos shown, 4 - 3 = 1
                            // more can be chosen.
                            ImgChoice.choosePic(this, SELECT_MAX - mGridImageAdapter.getSize(),
                                    REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Opens the tapped photo's local file; nothing happens while no photo has been
            // uploaded.
            if (mFilePaths.size() > 0) {
                String fileStr = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(fileStr));
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mGoodsPhotoGrd.setAdapter(mGridImageAdapter);
    }

    @Override
    protected void initEvent() {
        // Both buttons only delegate; the presenter reads the fields back through getParam and
        // getOrderNo.
        mSubmitBtn.setOnClickListener(v -> mPresenter.add());
        mSearchIv.setOnClickListener(v -> mPresenter.selectOrderInfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK and non-null data are handled; anything else is
        // ignored.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> selected = Matisse.obtainPathResult(data);
                mSelected = selected;
                // Compress the chosen images off the main thread, then upload them
                compositeDisposable.add(Flowable.just(selected)
                        .observeOn(Schedulers.io())
                        .map(paths -> Luban.with(WeightVolumeManagerActivity.this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(paths)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            // A compression error is logged and toasted, then replaced by an empty
                            // Flowable, so nothing is uploaded and the stream ends without
                            // reaching the subscriber.
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(list -> UploadUtil.postMultiFile(list, strings -> {
                            // Ids and the local paths below are added only when the upload
                            // returns some ids.
                            if (strings == null || strings.size() == 0) {
                                ToastUtil.showToast("上传失败");
                                return;
                            }
                            // Ids and paths are appended, so several picks accumulate until
                            // clearContent empties both lists.
                            mUploadedFileId.addAll(strings);
                            // Stores the picked paths rather than Luban's compressed copies, so
                            // tapping a thumbnail opens the file as it was picked.
                            mFilePaths.addAll(selected);
                            Log.e("TAG", "" + mFilePaths.toString());
                            // Hands the accumulated list to the adapter so the grid shows every
                            // uploaded photo.
                            mGridImageAdapter.setList(mFilePaths);
                        })));
            }
        }

    }

    @Override
    public WeightVolumeManagerParam getParam() {
        // Builds a fresh param on each call from the order number, inspected weight and volume,
        // reason and joined upload ids; the suggested values, freight, inspected amount and
        // difference fields are not read.
        WeightVolumeManagerParam param = new WeightVolumeManagerParam();
        param.setOrderNo(mOrderNoEdt.getText().toString());
        param.setTotalCbmFact(mInspectionVolumeEdt.getText().toString());
        param.setTotalKgsFact(mInspectionWeightEdt.getText().toString());
        param.setRemark(mReason.getText().toString());
        param.setImgPath(CommonUtil.list2String(mUploadedFileId));

        return param;
    }

    @Override
    public void showOrderInfo(OrderBean orderBean) {
        // Fills only the suggested weight, volume and freight fields; the inspected fields are
        // left for the user to enter.
        mWeightEdt.setText(orderBean.getItemKgs());
        mVolumeEdt.setText(orderBean.getItemCbm());
        mAmountFreightEdt.setText(orderBean.getAmountFreight());
    }

    @Override
    public String getOrderNo() {
        return mOrderNoEdt.getText().toString();
    }

    @Override
    public void toastSuccess() {
        ToastUtil.showToast("提交成功");
    }

    @Override
    public void clearContent() {
        mOrderNoEdt.setText("");
        mAmountFreightEdt.setText("");
        mAmountEdt.setText("");
        mVolumeEdt.setText("");
        mWeightEdt.setText("");

        mInspectionVolumeEdt.setText("");
        mInspectionWeightEdt.setText("");
        mPriceDifferenceEdt.setText("");
        mFilePaths.clear();
        mUploadedFileId.clear();
        if (mGridImageAdapter != null) {
            mGridImageAdapter.notifyDataSetChanged();
        }
        mReason.setText("");
    }
}
