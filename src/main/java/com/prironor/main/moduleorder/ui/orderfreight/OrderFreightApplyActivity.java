/*
 * Drives one screen that files, edits or audits a change to an order's first and second segment
 * freight, with the mode chosen by an operation string passed in the intent. initPresenter reads
 * that string and, outside apply mode, the existing application; initView then locks the order
 * number and asks the presenter for both the order and the application. The presenter pushes
 * results back through showOrderInfo and showOrderFreightInfo, and pulls form contents through the
 * two param getters when submitting. Photos picked in a gallery are compressed, uploaded and
 * appended to the image list shown in the grid.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightApplyParam;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 功    能：运费变更
 */
public class OrderFreightApplyActivity extends BaseActivity<OrderFreightApplyPresenter> implements OrderFreightApplyContract.View {

    private EditText mOrderNoEt;

    private Button mQueryBt;

    private TextView mDiscDeptNameTv;

    private TextView mDestDeptNameTv;

    private TextView mItemDescInfoTv;

    private TextView mAmountFreightInfoTv;

    private TextView mAmountAlloc1Tv;

    private EditText mItemKgsEdt;
    private EditText mItemCbmEdt;

    private TextView mAmountAlloc2Tv;

    private TextView mAmountAlloc3Tv;

    private EditText mReason;

    private RecyclerView mPhotoRv;
    private ImageAdapter mImageAdapter;
    private List<String> selectList;
    /**
     * Filled both from the application's stored URLs and from newly uploaded paths, each prefixed
     * with Config.baseIp; nothing here clears it, so entries only accumulate and the whole list is
     * handed to the adapter on every change.
     */
    private List<ImageModel> mImageList;//存储需要上传的图片

    /**
     * Handed to ImageAdapter and matched in onActivityResult; only results carrying this code are
     * processed there.
     */
    private int REQUEST_CODE_CHOOSE = 101;

    private final int SELECT_MAX = 4;

    private LinearLayout mAuditInfoLa;
    private TextView mAmountAlloc1OldTv;
    private TextView mAmountFreightFac1Tv;
    private EditText mAmountAlloc1NewEt;

    private TextView mAmountAlloc2OldTv;
    private TextView mAmountAlloc2NewTv;

    private TextView mAmountAlloc3OldTv;
    private EditText mAmountAlloc3NewEt;
    /**
     * Holds the fact freight that the second-segment new amount is derived from in the text
     * watchers.
     */
    private TextView mAmountFreightFac2Tv;
    private EditText mAmountFineEt;
    private EditText mPriceDifferEt;
    private EditText mAuditRemarkEt;


    /**
     * Operation string from the intent: the toolbar titles map "Z.01.01.18.01" to apply,
     * "Z.01.01.18.02" to modify and anything else to audit, while only "Z.01.01.18.04" switches
     * the layout to audit.
     */
    private String mOperate;
    private Button mCommitBtn;

    /**
     * Left null in apply mode; when set, it locks the order number, makes commit edit instead of
     * add, and supplies the applyId for edit, audit and reject.
     */
    private OrderFreightBean mOrderFreightBean;
    /**
     * Set only by showOrderInfo; commit refuses to proceed while it is null because
     * getOrderFreightApplyParam reads its id and number.
     */
    private OrderBean mOrderBean;

    private LinearLayout mAuditLa;
    private Button mAuditBt, mRejectBt;

    /**
     * Reads the mode here so that mOperate and mOrderFreightBean are ready when initView picks the
     * title, the layout and the initial loads. Both extras are keyed by simple class names.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new OrderFreightApplyPresenter(this);
        mOperate = getIntent().getStringExtra(MenuPressionStatus.OrderFreight.class.getSimpleName());
        if (!"Z.01.01.18.01".equals(mOperate)){
            mOrderFreightBean = (OrderFreightBean) getIntent().getSerializableExtra(OrderFreightBean.class.getSimpleName());
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_freight_apply;
    }

    @Override
    protected void initView() {

        setToolbarTitle("Z.01.01.18.01".equals(mOperate) ? "一二段运费变更申请"
                : ("Z.01.01.18.02".equals(mOperate)) ? "一二段运费变更修改" : "一二段运费变更审核");

        mOrderNoEt = findViewById(R.id.order_freight_apply_order_no_edt);
        mQueryBt = findViewById(R.id.order_freight_apply_query_bt);
        mDiscDeptNameTv = findViewById(R.id.order_freight_apply_disc_dept_tv);
        mDestDeptNameTv = findViewById(R.id.order_freight_apply_dest_dept_tv);
        mItemDescInfoTv = findViewById(R.id.order_freight_apply_item_info_tv);
        mAmountFreightInfoTv = findViewById(R.id.order_freight_apply_freight_info_tv);
        mAmountAlloc1Tv = findViewById(R.id.order_freight_apply_amount_alloc1_tv);
        mAmountAlloc2Tv = findViewById(R.id.order_freight_apply_amount_alloc2_tv);
        mAmountAlloc3Tv = findViewById(R.id.order_freight_apply_amount_alloc3_tv);
        mItemKgsEdt = findViewById(R.id.order_freight_apply_item_kgs_tv);
        mItemCbmEdt = findViewById(R.id.order_freight_apply_item_cbm_tv);
        mReason = findViewById(R.id.order_freight_apply_apply_reason_tv);
        mCommitBtn = findViewById(R.id.order_freight_apply_commit_btn);
        mAuditInfoLa = findViewById(R.id.order_freight_apply_audit_info_la);
        mAmountAlloc1OldTv = findViewById(R.id.order_freight_apply_audit_amount_alloc1_old_tv);
        mAmountAlloc2OldTv = findViewById(R.id.order_freight_apply_audit_amount_alloc2_old_tv);
        mAmountAlloc3OldTv = findViewById(R.id.order_freight_apply_audit_amount_alloc3_old_tv);
        mAmountFreightFac1Tv = findViewById(R.id.order_freight_apply_audit_amount_freightFac1_tv);
        mAmountAlloc1NewEt = findViewById(R.id.order_freight_apply_audit_amount_alloc1_et);
        mAmountAlloc2NewTv = findViewById(R.id.order_freight_apply_audit_amount_alloc2_tv);
        mAmountAlloc3NewEt = findViewById(R.id.order_freight_apply_audit_amount_alloc3_et);
        mAmountFreightFac2Tv = findViewById(R.id.order_freight_apply_audit_amount_freightFac2_tv);
        mAmountFineEt = findViewById(R.id.order_freight_apply_audit_amount_fine_et);
        mPriceDifferEt = findViewById(R.id.order_freight_apply_audit_price_differ_et);
        mAuditRemarkEt = findViewById(R.id.weight_volume_manager_audit_remark_at);
        mAuditLa = findViewById(R.id.order_freight_apply_audit_la);
        mAuditBt = findViewById(R.id.order_freight_apply_audit_bt);
        mRejectBt = findViewById(R.id.order_freight_apply_reject_bt);


        // The adapter must exist before the audit branch below calls setAllowEdit(false) on it.
        initImageUpView();
        // Audit mode freezes the applicant's inputs and replaces the commit button with audit and
        // reject; the other modes hide the audit amount block instead.
        if ("Z.01.01.18.04".equals(mOperate)){
            //审核
            mItemKgsEdt.setEnabled(false);
            mItemCbmEdt.setEnabled(false);
            mReason.setEnabled(false);
            mImageAdapter.setAllowEdit(false);
            mCommitBtn.setVisibility(View.GONE);
            mAuditLa.setVisibility(View.VISIBLE);
        }else {
            mAuditInfoLa.setVisibility(View.GONE);
        }

        // With an existing application the order is fixed, so the number field and query button
        // are disabled and both the order and the application are requested at once; the results
        // arrive through showOrderInfo and showOrderFreightInfo.
        if (mOrderFreightBean != null){
            mOrderNoEt.setEnabled(false);
            mQueryBt.setEnabled(false);
            mOrderNoEt.setText(mOrderFreightBean.getOrderNo());
            mPresenter.selectOrderInfo(mOrderFreightBean.getOrderNo());
            mPresenter.selectOrderFreightApplyByApplyId(mOrderFreightBean.getApplyId());
        }

    }

    /**
     * Sets up a four-column photo grid; the adapter starts editable with at most SELECT_MAX
     * images, and audit mode turns editing off afterwards.
     */
    private void initImageUpView(){
        mImageList = new ArrayList<>();
        mPhotoRv = findViewById(R.id.order_freight_apply_grid_rv);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoRv.setLayoutManager(manager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mPhotoRv.setAdapter(mImageAdapter);
    }

    @Override
    protected void initEvent() {
        // Each query uses the trimmed number and, on success, replaces mOrderBean with the newly
        // loaded order.
        mQueryBt.setOnClickListener(view -> mPresenter.selectOrderInfo(mOrderNoEt.getText().toString().trim()));

        mCommitBtn.setOnClickListener(view -> {
            if (mOrderBean == null){
                ToastUtil.showToast("请先查询运单信息！");
                return;
            }
            if (mOrderFreightBean == null){
                mPresenter.addOrderFreightApply();
            }else {
                mPresenter.editOrderFreightApply();
            }
        });

        // The reject button is shown only in audit mode, where initPresenter has already read the
        // application from the intent.
        mRejectBt.setOnClickListener(view -> mPresenter.rejectOrderFreightApply(mOrderFreightBean.getApplyId()));


        mAuditBt.setOnClickListener(view -> mPresenter.auditOrderFreightApply());

        // Keeps the second-segment new amount derived: whenever the first-segment entry changes,
        // BigDecimalUtils.sub receives the fact freight, the new first and the new third amounts,
        // each passed through CommonUtil.judgmentCostValue, and its result becomes the new second
        // amount. If sub subtracts the later values from the first, a fact freight of 100 with 30
        // and 20 gives 50.
        mAmountAlloc1NewEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAmountAlloc2NewTv.setText(BigDecimalUtils.sub(CommonUtil.judgmentCostValue(mAmountFreightFac2Tv.getText().toString().trim()),
                        CommonUtil.judgmentCostValue(mAmountAlloc1NewEt.getText().toString().trim()),
                        CommonUtil.judgmentCostValue(mAmountAlloc3NewEt.getText().toString().trim())));
            }
        });

        // Same recomputation for the third-segment entry, so editing either input refreshes the
        // second amount.
        mAmountAlloc3NewEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAmountAlloc2NewTv.setText(BigDecimalUtils.sub(CommonUtil.judgmentCostValue(mAmountFreightFac2Tv.getText().toString().trim()),
                        CommonUtil.judgmentCostValue(mAmountAlloc1NewEt.getText().toString().trim()),
                        CommonUtil.judgmentCostValue(mAmountAlloc3NewEt.getText().toString().trim())));

            }
        });
    }

    /**
     * Stores the order for later submission and fills the summary lines with departments, item
     * description, quantity, weight, volume, freight and the three current segment amounts.
     */
    @Override
    public void showOrderInfo(OrderBean mOrderBean) {
        this.mOrderBean = mOrderBean;
        mDiscDeptNameTv.setText(mOrderBean.getDiscDeptName());
        mDestDeptNameTv.setText(CommonUtil.judgmentTxtValue(mOrderBean.getDestDeptName()));
        mItemDescInfoTv.setText(String.format("%s  %s件  %skg  %sm³", mOrderBean.getItemDesc(), mOrderBean.getItemQty(), CommonUtil.formartNum(mOrderBean.getItemKgs()), CommonUtil.formartNum(mOrderBean.getItemCbm())));
        mAmountFreightInfoTv.setText(String.format("%s元  %s", CommonUtil.formartNum(mOrderBean.getAmountFreight()), mOrderBean.getAmountFreightPtValue()));
        mAmountAlloc1Tv.setText(String.format("一段运费 %s", CommonUtil.formartNum(mOrderBean.getAmountAlloc1())));
        mAmountAlloc2Tv.setText(String.format("二段运费 %s", CommonUtil.formartNum(mOrderBean.getAmountAlloc2())));
        mAmountAlloc3Tv.setText(String.format("分拨 %s", CommonUtil.formartNum(mOrderBean.getAmountAlloc3())));

        // In apply mode weight and volume start at the order's current values; otherwise the
        // application supplies them. Whatever is left in them is submitted as the requested change.
        if (mOrderFreightBean == null) {
            mItemCbmEdt.setText(CommonUtil.formartNum(mOrderBean.getItemCbm()));
            mItemKgsEdt.setText(CommonUtil.formartNum(mOrderBean.getItemKgs()));
        }

    }

    /**
     * Fills the same summary from the application, then overwrites weight, volume and reason with
     * the applied values, so edit and audit show what was requested rather than the order's
     * current figures.
     */
    @Override
    public void showOrderFreightInfo(OrderFreightBean mOrderFreightBean) {
        mDiscDeptNameTv.setText(mOrderFreightBean.getDiscDeptName());
        mDestDeptNameTv.setText(CommonUtil.judgmentTxtValue(mOrderFreightBean.getDestDeptName()));
        mItemDescInfoTv.setText(String.format("%s  %s件  %skg  %sm³", mOrderFreightBean.getItemDesc(), mOrderFreightBean.getItemQty(), CommonUtil.formartNum(mOrderFreightBean.getItemKgs()), CommonUtil.formartNum(mOrderFreightBean.getItemCbm())));
        mAmountFreightInfoTv.setText(String.format("%s元  %s", CommonUtil.formartNum(mOrderFreightBean.getAmountFreight()), mOrderFreightBean.getAmountFreightPtValue()));
        mAmountAlloc1Tv.setText(String.format("一段运费 %s", CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc1())));
        mAmountAlloc2Tv.setText(String.format("二段运费 %s", CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc2())));
        mAmountAlloc3Tv.setText(String.format("分拨 %s", CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc3())));

        mItemCbmEdt.setText(CommonUtil.formartNum(mOrderFreightBean.getItemCbm()));
        mItemKgsEdt.setText(CommonUtil.formartNum(mOrderFreightBean.getItemKgs()));
        mReason.setText(mOrderFreightBean.getApplyReason());

        // Stored image URLs form one comma-separated string; each part is prefixed with
        // Config.baseIp, so "a.jpg,b.jpg" adds two entries. The grid's layout manager is replaced
        // by a plain four-column GridLayoutManager here.
        if (!StringUtils.isEmpty(mOrderFreightBean.getApplyImgUrl())){
            mPhotoRv.setLayoutManager(new GridLayoutManager(this, 4));
            for (String imgUrl : mOrderFreightBean.getApplyImgUrl().split(",")){
                mImageList.add(new ImageModel(1003, (Config.baseIp + imgUrl)));
            }
            mImageAdapter.setNewData(mImageList);
        }

        // In audit mode both fact freight views show the same amount, and the new first and third
        // fields start at the old values.
        if ("Z.01.01.18.04".equals(mOperate)){

            mAmountAlloc1OldTv.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc1Old()));
            mAmountAlloc2OldTv.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc2Old()));
            mAmountAlloc3OldTv.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc3Old()));

            mAmountFreightFac1Tv.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountFreightFact()));
            mAmountFreightFac2Tv.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountFreightFact()));


            // This old second amount is only a placeholder: once initEvent has registered the
            // watchers, setting the first and third fields below fires them and replaces it. The
            // first recomputation still sees the third field's previous text, so only the one
            // after the third field is set determines the final value.
            mAmountAlloc2NewTv.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc2Old()));
            mAmountAlloc1NewEt.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc1Old()));
            mAmountAlloc3NewEt.setText(CommonUtil.formartNum(mOrderFreightBean.getAmountAlloc3Old()));
        }
    }


    /**
     * Depends on mOrderBean being set, which the commit handler checks; applyId is included only
     * when editing, and weight, volume and reason come trimmed from the form. Photo URLs are the
     * adapter's upload list joined by CommonUtil.list2String.
     */
    @Override
    public OrderFreightApplyParam getOrderFreightApplyParam() {
        OrderFreightApplyParam param = new OrderFreightApplyParam();
        if (mOrderFreightBean != null){
            param.setApplyId(mOrderFreightBean.getApplyId());
        }
        param.setOrderId(mOrderBean.getOrderId());
        param.setOrderNo(mOrderBean.getOrderNo());
        param.setItemCbm(mItemCbmEdt.getText().toString().trim());
        param.setItemKgs(mItemKgsEdt.getText().toString().trim());
        param.setApplyReason(mReason.getText().toString().trim());
        param.setApplyImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        return param;
    }

    /**
     * Takes the second amount from the derived text view rather than an input, so it carries
     * whatever the watchers last computed; fine, price difference and remark are sent as typed,
     * trimmed and possibly empty.
     */
    @Override
    public OrderFreightAuditParam getOrderFreightAuditParam() {
        OrderFreightAuditParam param = new OrderFreightAuditParam();
        param.setApplyId(mOrderFreightBean.getApplyId());
        param.setAmountAlloc1(mAmountAlloc1NewEt.getText().toString().trim());
        param.setAmountAlloc2(mAmountAlloc2NewTv.getText().toString().trim());
        param.setAmountAlloc3(mAmountAlloc3NewEt.getText().toString().trim());
        param.setAmountFine(mAmountFineEt.getText().toString().trim());
        param.setPriceDiffer(mPriceDifferEt.getText().toString().trim());
        param.setAuditRemark(mAuditRemarkEt.getText().toString().trim());
        return param;
    }

    /**
     * Shows the server message, returns RESULT_OK to the launching screen and closes this one.
     */
    @Override
    public void commitSuccess(String msg) {
        ToastUtil.showToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request with an OK result and data is handled; other results get only
        // the superclass call above.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            // 图片、视频、音频选择结果回调
            selectList = Matisse.obtainPathResult(data);
            // Luban compresses the picked files on the io scheduler into
            // FileOpenUtil.getLubanPath(); a failure is logged and the stream completes empty, so
            // nothing from that pick is uploaded. The compressed files go to
            // UploadUtil.postMultiFile from the main thread, and the subscription is held in
            // compositeDisposable.
            compositeDisposable.add(Flowable.just(selectList)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> Log.e("Luban", e.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list, list1 -> {
                        // A null or empty upload result leaves the grid unchanged; otherwise each
                        // returned path gets Config.baseIp and the whole accumulated list is
                        // pushed back into the adapter.
                        if (list1 != null && list1.size() > 0) {
                            for (String filePath : list1) {
                                mImageList.add(new ImageModel(1003, (Config.baseIp + filePath)));
                            }
                            mImageAdapter.setNewData(mImageList);
                        }
                    })));
        }
    }
}
