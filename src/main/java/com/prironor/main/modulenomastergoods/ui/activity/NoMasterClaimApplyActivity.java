/*
 * Shows one reported ownerless-goods record and collects a claim made of a waybill number, a
 * barcode number and a reason. The waybill number is checked through the presenter. showCheckOrder
 * then stores the returned order id together with the number that started the check.
 * getClaimApplyParam builds the submit parameters from the input fields, attaching that order id
 * only while the field still holds the checked number. The submit callback showClaimApply closes
 * the screen.
 */
package com.prironor.main.modulenomastergoods.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.adapter.NoMasterGoodsPicAdapter;
import com.prironor.main.modulenomastergoods.contract.ClaimApplyContract;
import com.prironor.main.modulenomastergoods.entity.CheckOrderBean;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.param.ClaimApplyParam;
import com.prironor.main.modulenomastergoods.presenter.ClaimApplyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 申请认领界面
 */
public class NoMasterClaimApplyActivity extends BaseActivity<ClaimApplyPresenter> implements ClaimApplyContract.View {

    private TextView mOrderNoTv;//订单号
    private TextView mOrderStatusTv;//订单状态
    private TextView mGoodsNameTv;//货物名称
    private TextView mGoodsNumTv;//件数
    private TextView mGoodsKgsTv;//体积重量
    private TextView mGoodsDateTv;//上报时间
    private TextView mGoodsReasonTv;//上报原因
    private RecyclerView mGoodsPicRecy;//上报照片容器
    private EditText mOrderNoEdt;//运单号
    private EditText mOrderBarNoEdt;//条码号
    private EditText mReportReasonEdt;//认领原因
    private Button mClainApplyBtn;//申请按钮
    private NoMasterGoodsBean mNoMasterGoodsBean;//无主货物实体类
    /**
     * Order id returned by the last finished check. It belongs to mCheckedOrderNo and to no other
     * number.
     */
    private String mOrderId;
    private String mCheckingOrderNo;//正在验证的运单号
    private String mCheckedOrderNo;//mOrderId 对应的运单号
    /**
     * Set when the submit button started the check, so that the returning check also submits. It
     * is cleared after that submit, or when a blur starts a fresh check.
     */
    private boolean mSubmitAfterCheck;//验证通过后提交

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.nomaster_activity_claim_apply;
    }

    @Override
    protected void initView() {
        mNoMasterGoodsBean = (NoMasterGoodsBean) getIntent().getExtras().getSerializable(NoMasterGoodsBean.class.getName());
        mToolbarTitle.setText("申请认领");
        mOrderNoTv = findViewById(R.id.nomaster_layout_orderNo_tv);
        mOrderStatusTv = findViewById(R.id.nomaster_layout_orderStatus_tv);
        mGoodsNameTv = findViewById(R.id.nomaster_layout_goodsName_tv);
        mGoodsNumTv = findViewById(R.id.nomaster_layout_num_tv);
        mGoodsKgsTv = findViewById(R.id.nomaster_layout_cbmAndKgs_tv);
        mGoodsDateTv = findViewById(R.id.nomaster_layout_reportDate_tv);
        mGoodsReasonTv = findViewById(R.id.nomaster_layout_reportReason_tv);
        mGoodsPicRecy = findViewById(R.id.nomaster_layout_pic_recy);
        mOrderNoEdt = findViewById(R.id.nomaster_claim_apply_orderNo_edt);
        mOrderBarNoEdt = findViewById(R.id.nomaster_claim_apply_orderBarNo_edt);
        mReportReasonEdt = findViewById(R.id.nomaster_claim_apply_reason_edt);
        mClainApplyBtn = findViewById(R.id.nomaster_claim_apply_btn);

        mOrderNoTv.setText(mNoMasterGoodsBean.getUnownerNo());
        // Fixed label. The details screen opens this screen for the states it labels 已上报 and 已撤销.
        mOrderStatusTv.setText("已上报");
        mGoodsNameTv.setText(mNoMasterGoodsBean.getItemDesc());
        mGoodsNumTv.setText(mNoMasterGoodsBean.getItemQty() + mNoMasterGoodsBean.getItemPkgValue());
        mGoodsKgsTv.setText(mNoMasterGoodsBean.getItemKgs() + "Kg           " + mNoMasterGoodsBean.getItemCbm() + "m³");
        mGoodsDateTv.setText(DateUtil.formatUnixToString(String.valueOf(mNoMasterGoodsBean.getReportTime())));
        mGoodsReasonTv.setText(mNoMasterGoodsBean.getReportDesc());
        mGoodsPicRecy.setLayoutManager(new GridLayoutManager(this, 4));
        NoMasterGoodsPicAdapter adapter = new NoMasterGoodsPicAdapter(mGoodsPicRecy);
        // Photo URLs are comma separated, and each piece becomes one cell of the four-column grid.
        String[] picArray = mNoMasterGoodsBean.getReportImgUrl().substring(0, mNoMasterGoodsBean.getReportImgUrl().length()).split(",");
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < picArray.length; i++) {
            picList.add(picArray[i]);
        }
        adapter.setData(picList);
        mGoodsPicRecy.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        // The waybill number is checked when the field loses focus and is not empty, and again on
        // submit if it has not been checked yet. A successful check fills mOrderId through showCheckOrder,
        // which then goes on with a submit that started the check.
        mOrderNoEdt.setOnFocusChangeListener((v, hasFocus) -> {
            //验证订单号
            if (!hasFocus && !TextUtils.isEmpty(mOrderNoEdt.getText().toString())) {
                mCheckingOrderNo = mOrderNoEdt.getText().toString();
                // A check started by blur never submits, and it cancels a submit still waiting
                // from an earlier tap.
                mSubmitAfterCheck = false;
                mPresenter.checkOrderNo();
            }
        });
        mClainApplyBtn.setOnClickListener((v -> {
            String orderNo = mOrderNoEdt.getText().toString();
            // An empty field, or one equal to the number already checked, submits at once.
            // Example: "A1" was checked on blur, then the user changes it to "B2" and taps submit.
            // "B2" differs, so a check runs with mSubmitAfterCheck set and the submit waits for
            // showCheckOrder.
            if (!TextUtils.isEmpty(orderNo) && !orderNo.equals(mCheckedOrderNo)) {
                mCheckingOrderNo = orderNo;
                mSubmitAfterCheck = true;
                mPresenter.checkOrderNo();
                // Return here so that the submit is left to showCheckOrder once the check answers.
                return;
            }
            mPresenter.submitClaimApply();
        }));
    }

    @Override
    public ClaimApplyParam getClaimApplyParam() {
        ClaimApplyParam param = new ClaimApplyParam();
        param.setUnownerId(mNoMasterGoodsBean.getUnownerId());
        param.setApplyReason(mReportReasonEdt.getText().toString());
        param.setOrderNo(mOrderNoEdt.getText().toString());
        param.setOrderBarNo(mOrderBarNoEdt.getText().toString());
        // Null until a check of the number now in the field has returned.
        param.setOrderId(mOrderNoEdt.getText().toString().equals(mCheckedOrderNo) ? mOrderId : null);
        return param;
    }

    @Override
    public void showClaimApply() {
        // Contract callback for the claim submission. It ends this screen.
        finishThis();
    }

    @Override
    public String getOrderNo() {
        // Reads the field at call time, so it can differ from mCheckingOrderNo if the user types
        // after a check starts.
        return mOrderNoEdt.getText().toString();
    }

    @Override
    public void showCheckOrder(CheckOrderBean bean) {
        // The id is paired with the number that started this check, not with whatever the field
        // holds now.
        mOrderId = bean.getOrderId();
        mCheckedOrderNo = mCheckingOrderNo;
        // Submits only if a tap started the check and the field still shows the checked number.
        // After further edits the user has to tap again.
        if (mSubmitAfterCheck && mCheckedOrderNo.equals(mOrderNoEdt.getText().toString())) {
            mSubmitAfterCheck = false;
            mPresenter.submitClaimApply();
        }
    }
}
