/*
 * Screen for adding, editing or auditing a record that compares a waybill's declared weight,
 * volume and freight with inspected values. The operate code passed in the intent picks the mode:
 * the add code leaves mWeightVolumeBean null, other codes read an existing record, and the audit
 * code locks the inspection inputs and shows the approve and reject buttons. An order number is
 * looked up through the presenter, and the returned OrderBean is kept both as the basis for the
 * freight scheme query and as a gate for submit. Form values are exposed through the getParam
 * methods, and the View callbacks fill fields, append uploaded image URLs or close the screen with
 * RESULT_OK.
 */
package com.prironor.main.moduleweightvolumemanager.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeApplyContract;
import com.prironor.main.moduleweightvolumemanager.entity.bean.FreightScheme;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.FreightSchemeParam;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeApplyParam;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeAuditParam;
import com.prironor.main.moduleweightvolumemanager.presenter.WeightVolumeApplyPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/weightVolumeManager/WeightVolumeApplyActivity")
public class WeightVolumeApplyActivity extends BaseActivity<WeightVolumeApplyPresenter> implements WeightVolumeApplyContract.View {
    private EditText mOrderNoEdt;
    private EditText mWeightEdt;
    private EditText mVolumeEdt;
    private EditText mAmountFreightEdt;
    private EditText mInspectionWeightEdt;
    private EditText mInspectionVolumeEdt;
    private EditText mAmountEdt;
    private EditText mPriceDifferenceEdt;
    private EditText mReason;
    private Button mSubmitBtn;


    // 页面：显示类型(来自传值)
    private String mOperate;
    //点击查询按钮，通过单号查询运单信息,记住这个运单
    private OrderBean mOrderBean;
    //修改、审核时传入的记录
    private WeightVolumeBean mWeightVolumeBean;

    /**
     * Images shown in the grid; both stored record URLs and newly uploaded URLs are appended here,
     * and the whole list is handed to the adapter again each time.
     */
    private List<ImageModel> mImageList;
    private RecyclerView mGoodsPhotoGrd;
    private ImageAdapter mImageAdapter;
    /**
     * Given to ImageAdapter and matched in onActivityResult to recognise the picker result.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * Upper limit of pictures set on the adapter; the grid also lays them out in 4 columns.
     */
    private static final int SELECT_MAX = 4;

    private ImageView mSearchIv;

    /**
     * Punish, reward and audit-remark inputs; this block is hidden in every mode except audit.
     */
    private LinearLayout mAuditInfoLa;
    private AutoCompleteTextView mPunishDeptAt;
    private EditText mPunishUserEt;
    private EditText mPunishAmountEt;
    private EditText mPunishRemarkEt;
    private AutoCompleteTextView mRewardDeptAt;
    private EditText mRewardUserEt;
    private EditText mRewardAmountEt;
    private EditText mRewardRemarkEt;
    private EditText mAuditRemarkEt;
    /**
     * Holds the approve and reject buttons and is made visible only in audit mode.
     */
    private LinearLayout mAuditLa;
    private Button mAuditBt;
    private Button mRejectBt;

    @Override
    protected void initPresenter() {
        mPresenter = new WeightVolumeApplyPresenter(this);
        // The mode code is read from the extra keyed by the simple class name of
        // MenuPressionStatus.WeightVolume.
        mOperate = getIntent().getStringExtra(MenuPressionStatus.WeightVolume.class.getSimpleName());
        // Only non-add modes read a record; in add mode mWeightVolumeBean stays null, which later
        // makes submit call add instead of edit.
        if (!"Z.01.30.01".equals(mOperate)) {
            mWeightVolumeBean = (WeightVolumeBean) getIntent().getSerializableExtra(WeightVolumeBean.class.getSimpleName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_weight_volume_add;
    }

    @Override
    protected void initView() {
        // The add code gives the add title, the edit code the edit title, and any other code falls
        // through to the audit title.
        setToolbarTitle("Z.01.30.01".equals(mOperate) ? "偷重偷方新增" :
                "Z.01.30.02".equals(mOperate) ? "偷重偷方修改" : "偷重偷方审核");
        mOrderNoEdt = findViewById(R.id.weight_volume_manager_order_no_edt);
        mWeightEdt = findViewById(R.id.weight_volume_manager_weight_edt);
        mVolumeEdt = findViewById(R.id.weight_volume_manager_volume_edt);
        mAmountFreightEdt = findViewById(R.id.weight_volume_manager_amount_freight_edt);
        mInspectionWeightEdt = findViewById(R.id.weight_volume_manager_inspection_weight_edt);
        mInspectionVolumeEdt = findViewById(R.id.weight_volume_manager_inspection_volume_edt);
        mAmountEdt = findViewById(R.id.weight_volume_manager_inspection_amount_edt);
        mPriceDifferenceEdt = findViewById(R.id.weight_volume_manager_price_difference_edt);
        mReason = findViewById(R.id.weight_volume_manager_reason_edt);
        mSubmitBtn = findViewById(R.id.weight_volume_manager_btn);
        mSearchIv = findViewById(R.id.weight_volume_manager_search_iv);

        mAuditInfoLa = findViewById(R.id.weight_volume_manager_audit_info_la);
        mPunishDeptAt = findViewById(R.id.weight_volume_manager_punish_dept_at);
        mPunishUserEt = findViewById(R.id.weight_volume_manager_punish_user_et);
        mPunishAmountEt = findViewById(R.id.weight_volume_manager_punish_amount_et);
        mPunishRemarkEt = findViewById(R.id.weight_volume_manager_punish_remark_et);

        mRewardDeptAt = findViewById(R.id.weight_volume_manager_reward_dept_at);
        mRewardUserEt = findViewById(R.id.weight_volume_manager_reward_user_at);
        mRewardAmountEt = findViewById(R.id.weight_volume_manager_reward_amount_at);
        mRewardRemarkEt = findViewById(R.id.weight_volume_manager_reward_remark_at);

        mAuditRemarkEt = findViewById(R.id.weight_volume_manager_audit_remark_at);

        mAuditLa = findViewById(R.id.weight_volume_manager_audit_la);
        mAuditBt = findViewById(R.id.weight_volume_manager_audit_bt);
        mRejectBt = findViewById(R.id.weight_volume_manager_reject_bt);
        // Must run before the audit block below, which calls setAllowEdit on mImageAdapter.
        initImageUpView();

        // With an existing record the order number is fixed: the field and search icon are
        // disabled, and both the order and the stored check are requested so the form can be
        // filled by showOrderInfo and showWeightVolumeBean.
        if (null != mWeightVolumeBean) {
            mOrderNoEdt.setEnabled(false);
            mSearchIv.setEnabled(false);
            mOrderNoEdt.setText(mWeightVolumeBean.getOrderNo());
            mPresenter.selectOrderInfo(mWeightVolumeBean.getOrderNo());
            mPresenter.selectWeightVolumeCheckById(mWeightVolumeBean.getCheckId());
        }

        // Audit mode makes the inspected values, reason and images read-only and swaps the submit
        // button for approve and reject; other modes hide the punish and reward inputs.
        if ("Z.01.30.04".equals(mOperate)) {
            mInspectionVolumeEdt.setEnabled(false);
            mInspectionWeightEdt.setEnabled(false);
            mReason.setEnabled(false);
            mImageAdapter.setAllowEdit(false);
            mSubmitBtn.setVisibility(View.GONE);
            mAuditLa.setVisibility(View.VISIBLE);
        } else {
            mAuditInfoLa.setVisibility(View.GONE);
        }

    }

    /**
     * 添加、编辑图片选择控件
     */
    private void initImageUpView() {
        mImageList = new ArrayList<>();
        mGoodsPhotoGrd = findViewById(R.id.weight_volume_manager_gridView);
        // Four columns; showWeightVolumeBean replaces this manager with a plain GridLayoutManager
        // when stored images are loaded.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mGoodsPhotoGrd.setLayoutManager(manager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mGoodsPhotoGrd.setAdapter(mImageAdapter);
    }

    @Override
    protected void initEvent() {
        // Each edit of the department text calls AccessUtil.getDeptNameByQry with the same view;
        // getWeightVolumeAuditParam later resolves the id from this view's text via
        // getDeptIdByName.
        mPunishDeptAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getContext(), mPunishDeptAt);
            }
        });

        mRewardDeptAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getContext(), mRewardDeptAt);
            }
        });

        // The search icon queries on every tap, even when the number has not changed.
        mSearchIv.setOnClickListener(view -> mPresenter.selectOrderInfo(mOrderNoEdt.getText().toString().trim()));
        // Leaving the order field queries only when no order is held or the typed number differs
        // from the held one, for example held 123 and typed 123 sends no request.
        mOrderNoEdt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String orderNo = mOrderNoEdt.getText().toString().trim();
                if (mOrderBean == null || !mOrderBean.getOrderNo().equals(orderNo)) {
                    mPresenter.selectOrderInfo(orderNo);
                }
            }
        });
        // Leaving either inspection field asks for a new freight scheme based on the current
        // inspected weight and volume.
        mInspectionWeightEdt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus)
                queryFreightScheme();
        });
        mInspectionVolumeEdt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus)
                queryFreightScheme();
        });
        mSubmitBtn.setOnClickListener(view -> {
            // Submit requires the held order to match the typed number, so changing the number
            // after a lookup blocks submit until it is queried again.
            if (mOrderBean == null || !mOrderBean.getOrderNo().equals(mOrderNoEdt.getText().toString().trim())) {
                ToastUtil.showToast("请先查询运单信息！");
                return;
            }
            // A null record means add mode; otherwise the existing check is edited.
            if (mWeightVolumeBean == null) {
                mPresenter.add();
            } else {
                mPresenter.editWeightVolumeCheck();
            }
        });

        // Reject passes the record's check id directly, while audit is called without arguments.
        mRejectBt.setOnClickListener(view -> mPresenter.rejectWeightVolumeCheck(mWeightVolumeBean.getCheckId()));
        mAuditBt.setOnClickListener(view -> mPresenter.auditWeightVolumeCheck());
    }

    private void queryFreightScheme() {
        // Guard needed because getFreightSchemeParam and setFreightScheme both read mOrderBean;
        // without a looked-up order no query is sent.
        if (mOrderBean == null)
            return;
        mPresenter.queryFreightScheme();
    }

    @Override
    public WeightVolumeApplyParam getParam() {
        WeightVolumeApplyParam param = new WeightVolumeApplyParam();
        // The check id is set only for an existing record, so in add mode it is left unset.
        if (null != mWeightVolumeBean)
            param.setCheckId(mWeightVolumeBean.getCheckId());
        param.setOrderNo(mOrderNoEdt.getText().toString().trim());
        param.setTotalCbmFact(mInspectionVolumeEdt.getText().toString().trim());
        param.setTotalKgsFact(mInspectionWeightEdt.getText().toString().trim());
        param.setAmountFreightFact(mAmountEdt.getText().toString().trim());
        param.setAmountFreightDiffer(mPriceDifferenceEdt.getText().toString().trim());
        // The remark is the only value here that is not trimmed.
        param.setRemark(mReason.getText().toString());
        // Uploaded URLs from the adapter are joined into one string by CommonUtil.list2String;
        // showWeightVolumeBean splits stored paths on commas.
        param.setImgPath(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        return param;
    }

    @Override
    public FreightSchemeParam getFreightSchemeParam() {
        FreightSchemeParam param = new FreightSchemeParam();
        // Routing, contract, service type and item count come from the looked-up order, while cbm
        // and kgs come from the inspected inputs, so the scheme is priced on the measured goods.
        param.setBillDeptId(mOrderBean.getBillDeptId());
        param.setDiscDeptId(mOrderBean.getDiscDeptId());
        param.setDestDeptId(mOrderBean.getDestDeptId());
        param.setContractNo(mOrderBean.getContractNo());
        param.setServiceType(mOrderBean.getServiceType());
        param.setItemQty(mOrderBean.getItemQty());
        param.setItemCbm(mInspectionVolumeEdt.getText().toString().trim());
        param.setItemKgs(mInspectionWeightEdt.getText().toString().trim());
        return param;
    }

    @Override
    public WeightVolumeAuditParam getWeightVolumeAuditParam() {
        WeightVolumeAuditParam param = new WeightVolumeAuditParam();
        param.setCheckId(mWeightVolumeBean.getCheckId());
        // Punish and reward company ids are the fixed value 0047, not user input.
        param.setPunishCompanyId("0047");
        param.setPunishDeptName(mPunishDeptAt.getText().toString().trim());
        // Department ids are resolved from the autocomplete view by AccessUtil.getDeptIdByName.
        param.setPunishDeptId(AccessUtil.getDeptIdByName(mPunishDeptAt));
        param.setPunishUser(mPunishUserEt.getText().toString().trim());
        param.setPunishAmount(mPunishAmountEt.getText().toString().trim());
        param.setPunishRemark(mPunishRemarkEt.getText().toString().trim());

        param.setRewardCompanyId("0047");
        param.setRewardDeptName(mRewardDeptAt.getText().toString().trim());
        param.setRewardDeptId(AccessUtil.getDeptIdByName(mRewardDeptAt));
        param.setRewardUser(mRewardUserEt.getText().toString().trim());
        param.setRewardAmount(mRewardAmountEt.getText().toString().trim());
        param.setRewardRemark(mRewardRemarkEt.getText().toString().trim());

        param.setAuditRemark(mAuditRemarkEt.getText().toString().trim());
        return param;
    }

    @Override
    public void showOrderInfo(OrderBean orderBean) {
        // Kept for the submit check, the focus comparison and freight queries; only weight, volume
        // and formatted freight are displayed.
        mOrderBean = orderBean;
        mWeightEdt.setText(orderBean.getItemKgs());
        mVolumeEdt.setText(orderBean.getItemCbm());
        mAmountFreightEdt.setText(CommonUtil.formartNum(orderBean.getAmountFreight()));
    }

    @Override
    public void setFreightScheme(FreightScheme freightScheme) {
        // The inspected amount shows the scheme's low value, while the difference is
        // BigDecimalUtils.sub of the scheme's discount freight and the order's declared freight,
        // both formatted by CommonUtil.formartNum.
        mAmountEdt.setText(CommonUtil.formartNum(freightScheme.getFreightSchemeLow()));
        mPriceDifferenceEdt.setText(CommonUtil.formartNum(BigDecimalUtils.sub(freightScheme.getDiscountFreight(), mOrderBean.getAmountFreight())));
    }

    @Override
    public void showWeightVolumeBean(WeightVolumeBean weightVolumeBean) {
        mInspectionVolumeEdt.setText(CommonUtil.formartNum(weightVolumeBean.getTotalCbmFact()));
        mInspectionWeightEdt.setText(CommonUtil.formartNum(weightVolumeBean.getTotalKgsFact()));
        mAmountEdt.setText(CommonUtil.formartNum(weightVolumeBean.getAmountFreightFact()));
        mPriceDifferenceEdt.setText(CommonUtil.formartNum(weightVolumeBean.getAmountFreightDiffer()));
        mReason.setText(weightVolumeBean.getRemark());
        // Stored paths are comma-separated; each is prefixed with Config.baseIp and appended to
        // mImageList before the adapter is refreshed, so "a.jpg,b.jpg" yields two images.
        if (!StringUtils.isEmpty(weightVolumeBean.getImgPath())) {
            mGoodsPhotoGrd.setLayoutManager(new GridLayoutManager(this, 4));
            for (String url : weightVolumeBean.getImgPath().split(",")) {
                mImageList.add(new ImageModel(1003, Config.baseIp + url));
            }
            mImageAdapter.setNewData(mImageList);
        }

        // Only audit mode fills the reward department and user; the department name is looked up
        // from the stored id.
        if ("Z.01.30.04".equals(mOperate)) {
            mRewardDeptAt.setText(AccessUtil.getDeptNameById(weightVolumeBean.getRewardDeptId()));
            mRewardUserEt.setText(weightVolumeBean.getRewardUser());
        }
    }

    @Override
    public void toastSuccess() {
        ToastUtil.showToast("提交成功");
    }

    @Override
    public void clearContent() {
        // Returns RESULT_OK to the caller and closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    private List<String> selectList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for REQUEST_CODE_CHOOSE that carry data are handled; a cancelled
        // pick is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            selectList = Matisse.obtainPathResult(data);
            // Luban compression runs on the io scheduler and its result moves to the main thread;
            // a compression error is logged and the stream ends empty, so nothing is uploaded.
            Flowable.just(selectList)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    //压缩后上传
                    .subscribe(list -> UploadUtil.postMultiFile(list, list1 -> {
                        // Uploaded URLs are appended after any existing images, so repeated picks
                        // accumulate; a null or empty result leaves the grid unchanged.
                        if (list1 != null && list1.size() > 0) {
                            for (String url : list1)
                                mImageList.add(new ImageModel(1003, Config.baseIp + url));
                            mImageAdapter.setNewData(mImageList);
                        }
                    }));
        }
    }

}
