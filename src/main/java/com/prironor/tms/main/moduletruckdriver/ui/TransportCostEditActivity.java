/*
 * Shows a form for adding or editing a transport cost record, and collects the form back into a
 * TransportCostBean for the presenter to submit. The launching intent decides the mode: edit mode
 * fills the form from a bean passed in, and add mode starts from an empty bean. The begin and end
 * kilometre fields keep the total mileage field updated as the user types. Photos are picked,
 * compressed and uploaded in onActivityResult, and the returned file ids are added to the shared
 * image list. That list feeds the grid adapter, whose upload URLs are written back into the bean
 * on submit.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.contract.TransportCostEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;
import com.prironor.tms.main.moduletruckdriver.presenter.TransportCodeEditPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * <pre>
 *     desc   : 运输成本新增/修改
 * </pre>
 */
public class TransportCostEditActivity extends BaseActivity<TransportCodeEditPresenter>
        implements TransportCostEditContract.View {
    /**
     * 是否修改
     */
    private boolean isEdit;

    /**
     * 提单地点
     */
    private EditText mBillPlaceEt;
    /**
     * 目的地
     */
    private EditText mDiscPlaceEt;
    private EditText mAmountOts1Et;
    private EditText mAmountOts2Et;
    private EditText mAmountOts3Et;
    private EditText mAmountOts4Et;
    /**
     * 开始公里数
     */
    private EditText mBgnKilometerEt;
    /**
     * 结束公里数
     */
    private EditText mEndKilometerEt;
    /**
     * 备注
     */
    private EditText mRemarkEt;
    /**
     * 新增/修改
     */
    private Button mOperateBtn;
    /**
     * 图片选择
     */
    private RecyclerView mPhotoRcv;
    /**
     * The same code is given to ImageAdapter and checked in onActivityResult, so both sides must
     * keep this value for picked photos to be handled.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * 图片数据适配器
     */
    private ImageAdapter mImageAdapter;
    /**
     * Backs the photo grid. Both the prefill in showTransportCost and the upload callback append
     * to it, and then hand the whole list back to the adapter.
     */
    private List<ImageModel> mImageList = new ArrayList<>();
    /**
     * 总里程
     */
    private EditText mTotalKilometerEt;
    /**
     * 车牌号
     */
    private AutoEditTextView mTruckCodeEt;
    /**
     * 运输成本对象
     */
    private TransportCostBean mTransportCost;

    @Override
    protected void initPresenter() {
        // isEdit is true only when the TransportCost extra equals this exact code; a missing extra
        // makes getStringExtra return null, so the screen opens in add mode. initView and
        // initEvent read isEdit, so it must be set first.
        mPresenter = new TransportCodeEditPresenter(this);

        isEdit = "Z.01.01.19.02".equals(getIntent().getStringExtra(MenuPressionStatus.TransportCost.class.getName()));
        if (isEdit){
            // In edit mode this serialized bean is the object that getTransportCostBean later
            // updates in place, so fields not on the form travel back unchanged.
            mTransportCost = (TransportCostBean) getIntent().getSerializableExtra(TransportCostBean.class.getName());
        }else {
            mTransportCost = new TransportCostBean();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_transport_cost_edit;
    }

    @Override
    protected void initView() {
        setToolbarTitle(isEdit ? "运输成本修改":"新增运输成本");

        mTruckCodeEt = (AutoEditTextView) findViewById(R.id.transport_cost_edit_truck_et);
        mBillPlaceEt = (EditText) findViewById(R.id.transport_cost_edit_bill_place_et);
        mDiscPlaceEt = (EditText) findViewById(R.id.transport_cost_edit_disc_place_et);
        mTotalKilometerEt = (EditText) findViewById(R.id.transport_cost_edit_total_kilometer_et);
        mAmountOts1Et = (EditText) findViewById(R.id.transport_cost_edit_amount_ots1_et);
        mAmountOts2Et = (EditText) findViewById(R.id.transport_cost_edit_amount_ots2_et);
        mAmountOts3Et = (EditText) findViewById(R.id.transport_cost_edit_amount_ots3_et);
        mAmountOts4Et = (EditText) findViewById(R.id.transport_cost_edit_amount_ots4_et);
        mBgnKilometerEt = (EditText) findViewById(R.id.transport_cost_edit_bgn_kilometer_et);
        mEndKilometerEt = (EditText) findViewById(R.id.transport_cost_edit_end_kilometer_et);
        mRemarkEt = (EditText) findViewById(R.id.transport_cost_edit_remark_et);
        mOperateBtn = (Button) findViewById(R.id.transport_cost_edit_operate_btn);
        mOperateBtn.setText(isEdit ? "修改":"新增");
        //图片展示
        mPhotoRcv = (RecyclerView) findViewById(R.id.transport_cost_edit_photo_rcv);
        // Four columns of photo thumbnails; editing is turned on so images can be added.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        mPhotoRcv.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setAllowEdit(true);
        mPhotoRcv.setAdapter(mImageAdapter);

        if (isEdit){
            // Runs only after mImageAdapter is created, because showTransportCost pushes the saved
            // images into it.
            showTransportCost();
        }
        mTruckCodeEt.requestFocus();
    }

    @Override
    protected void initEvent() {

        mTruckCodeEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change to the plate text asks AccessUtil for matching truck codes to offer
                // in the auto-complete field.
                AccessUtil.getTruckCodeByQry(TransportCostEditActivity.this.getContext(), mTruckCodeEt);
            }
        });

        mBgnKilometerEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A change to either kilometre field recomputes the total.
                editTotalKilometer();
            }
        });

        mEndKilometerEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                editTotalKilometer();
            }
        });

        mOperateBtn.setOnClickListener(v->{
            // The same button either updates the record or creates it. getTransportCostBean is the
            // View method that builds the bean from the form.
            if (isEdit){
                mPresenter.editTransportCost();
            }else {
                mPresenter.addTransportCost();
            }
        });
    }

    /**
     * 显示运输成本对象
     */
    public void showTransportCost(){
        mTruckCodeEt.setText(CommonUtil.judgmentTxtValue(mTransportCost.getTruckCode()));
        mBillPlaceEt.setText(CommonUtil.judgmentTxtValue(mTransportCost.getBillPlace()));
        mDiscPlaceEt.setText(CommonUtil.judgmentTxtValue(mTransportCost.getDiscPlace()));
        // Numeric fields are shown through String.valueOf, so a stored value of 12.5 appears as
        // "12.5".
        mTotalKilometerEt.setText(String.valueOf(mTransportCost.getTotalKilometer()));
        mAmountOts1Et.setText(String.valueOf(mTransportCost.getAmountOts1()));
        mAmountOts2Et.setText(String.valueOf(mTransportCost.getAmountOts2()));
        mAmountOts3Et.setText(String.valueOf(mTransportCost.getAmountOts3()));
        mAmountOts4Et.setText(String.valueOf(mTransportCost.getAmountOts4()));
        mBgnKilometerEt.setText(String.valueOf(mTransportCost.getBeginKilometer()));
        mEndKilometerEt.setText(String.valueOf(mTransportCost.getEndKilometer()));
        mRemarkEt.setText(CommonUtil.judgmentTxtValue(mTransportCost.getRemark()));

        // imgUrl holds comma-separated paths. For example, "a.jpg,b.jpg" gives two ImageModel
        // entries, each with Config.baseIp put in front of the path. When imgUrl is empty, no
        // images are added.
        if (!StringUtils.isEmpty(mTransportCost.getImgUrl())){
            String[] imgs = mTransportCost.getImgUrl().split(",");
            for(String url : imgs){
                mImageList.add(new ImageModel(1003, Config.baseIp + url));
            }
            mImageAdapter.setNewData(mImageList);
        }
    }

    @Override
    public TransportCostBean getTransportCostBean() {
        // Writes the form into the existing mTransportCost rather than into a new bean, so an
        // edited record keeps the fields it arrived with.
        mTransportCost.setTruckCode(mTruckCodeEt.getText().toString());
        mTransportCost.setBillPlace(mBillPlaceEt.getText().toString());
        mTransportCost.setDiscPlace(mDiscPlaceEt.getText().toString());
        mTransportCost.setRemark(mRemarkEt.getText().toString());

        // Each numeric field is trimmed and passed through judgmentCostValue before
        // Double.valueOf. Double.valueOf throws NumberFormatException on text it cannot parse, so
        // the value it receives must be numeric.
        mTransportCost.setBeginKilometer(Double.valueOf(CommonUtil.judgmentCostValue(mBgnKilometerEt.getText().toString().trim())));
        mTransportCost.setEndKilometer(Double.valueOf(CommonUtil.judgmentCostValue(mEndKilometerEt.getText().toString().trim())));
        // The total is read from its own field, not recomputed, so a hand-edited total is what
        // gets saved.
        mTransportCost.setTotalKilometer(Double.valueOf(CommonUtil.judgmentCostValue(mTotalKilometerEt.getText().toString().trim())));
        mTransportCost.setAmountOts1(Double.valueOf(CommonUtil.judgmentCostValue(mAmountOts1Et.getText().toString().trim())));
        mTransportCost.setAmountOts2(Double.valueOf(CommonUtil.judgmentCostValue(mAmountOts2Et.getText().toString().trim())));
        mTransportCost.setAmountOts3(Double.valueOf(CommonUtil.judgmentCostValue(mAmountOts3Et.getText().toString().trim())));
        mTransportCost.setAmountOts4(Double.valueOf(CommonUtil.judgmentCostValue(mAmountOts4Et.getText().toString().trim())));

        // The adapter's upload URLs are joined by list2String into the single imgUrl string.
        mTransportCost.setImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        return mTransportCost;
    }

    /**
     * 根据起止公里数计算总里程
     */
    private void editTotalKilometer(){
        // End minus begin; for example, begin 100 and end 350.5 give 250.5, shown as "250.5".
        double totalKilometer = Double.valueOf(CommonUtil.judgmentCostValue(mEndKilometerEt.getText().toString().trim())) -
                Double.valueOf(CommonUtil.judgmentCostValue(mBgnKilometerEt.getText().toString().trim()));
        // A negative result (end 50, begin 100) leaves the total field as it was, so an unfinished
        // entry does not overwrite it.
        if (totalKilometer >= 0){
            mTotalKilometerEt.setText(String.valueOf(totalKilometer));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful result from the photo chooser that carries data; other results
        // are ignored after the superclass call.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null){
            // Compression runs on the io scheduler and the upload starts back on the main thread.
            // A compression error is logged and toasted, and nothing is uploaded.
            compositeDisposable.add(Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(getContext())
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // onErrorResumeNext below turns the failure into an empty stream, so
                        // subscribe's upload is skipped.
                        Log.e("Luban", throwable.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list, fileIds -> {
                                // A null or empty id list changes nothing. Otherwise each id gets
                                // the Config.baseIp prefix, is appended after any existing images,
                                // and the whole list is pushed to the adapter again.
                                if (fileIds != null && fileIds.size() > 0) {
                                    for (String fileId : fileIds) {
                                        mImageList.add(new ImageModel(1003, Config.baseIp + fileId));
                                    }
                                    mImageAdapter.setNewData(mImageList);
                                }
                            }
                    )));
        }
    }
}
