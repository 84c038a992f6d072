/*
 * Read-only detail screen for one fees record, with a single audit button. The record arrives as a
 * Serializable extra keyed by FeesPaymentBean's class name and is read in initPresenter. initView
 * dereferences the record to fill its text views, so it must be set by then. Pressing audit sends
 * the record's chargeId through the presenter, and on success the screen returns RESULT_OK to its
 * caller and closes.
 */
package com.prironor.main.modulefeespayment.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulefeespayment.R;
import com.prironor.main.modulefeespayment.contract.FeesPaymentAuditContract;
import com.prironor.main.modulefeespayment.entity.bean.FeesPaymentBean;
import com.prironor.main.modulefeespayment.presenter.FeesPaymentAuditPresenter;

/**
 * 类描述： 日常费用审核
 */
public class FeesPaymentAuditActivity extends BaseActivity<FeesPaymentAuditPresenter> implements FeesPaymentAuditContract.View {


    private TextView mChargeTypeTv;
    private TextView mAuditStatusTv;
    private TextView mChargeAmountTv;
    private TextView mOwnerUserTv;
    private TextView mOwnerDeptNameTv;
    private TextView mAccountTv;
    private TextView mReceiptNoTv;
    private TextView mInvoiceNoTv;
    private TextView mChequeNotTv;
    private TextView mChargeContentTv;
    private TextView mApplyUserTv;
    private TextView mApplyDeptNameTv;
    private TextView mApplyDateTv;
    private Button mAuditBtn;

    private FeesPaymentBean mFeesPaymentBean;

    @Override
    protected void initPresenter() {
        mPresenter = new FeesPaymentAuditPresenter(this);
        // The key is the bean's fully qualified class name, so the launching screen must use the
        // same key. A missing extra leaves the field null.
        mFeesPaymentBean = (FeesPaymentBean) getIntent().getSerializableExtra(FeesPaymentBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_fees_payment_audit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("日常费用信息");
        mChargeTypeTv = findViewById(R.id.item_fees_payment_audit_charge_type_tv);
        mAuditStatusTv = findViewById(R.id.item_fees_payment_audit_audit_status_tv);
        mChargeAmountTv = findViewById(R.id.fees_payment_audit_charge_amount_tv);
        mOwnerUserTv = findViewById(R.id.fees_payment_audit_owner_user_tv);
        mOwnerDeptNameTv = findViewById(R.id.fees_payment_audit_owner_dept_tv);
        mAccountTv = findViewById(R.id.fees_payment_audit_account_tv);
        mReceiptNoTv = findViewById(R.id.fees_payment_audit_receipt_no_tv);
        mInvoiceNoTv = findViewById(R.id.fees_payment_audit_invoice_no_tv);
        mChequeNotTv = findViewById(R.id.fees_payment_audit_cheque_no_tv);
        mChargeContentTv = findViewById(R.id.fees_payment_audit_charge_content_tv);
        mApplyUserTv = findViewById(R.id.fees_payment_audit_apply_user_tv);
        mApplyDeptNameTv = findViewById(R.id.fees_payment_audit_apply_dept_tv);
        mApplyDateTv = findViewById(R.id.fees_payment_audit_apply_time_tv);
        mAuditBtn = findViewById(R.id.fees_payment_audit_audit_btn);
        mChargeTypeTv.setText(mFeesPaymentBean.getChargeTypeValue());
        // Only "1" counts as audited; any other value, including null, is shown as not audited.
        String auditStatus = "1".equals(mFeesPaymentBean.getAuditStatus()) ? "已审核" : "未审核";
        mAuditStatusTv.setText(auditStatus);
        // Amount and paid-type name are joined with two spaces; for example, 100 and Cash give
        // "100  Cash".
        String chargeAmount = mFeesPaymentBean.getChargeAmount() + "  " + mFeesPaymentBean.getPaidTypeValue();
        mChargeAmountTv.setText(chargeAmount);
        mOwnerUserTv.setText(mFeesPaymentBean.getOwnerUser());
        mOwnerDeptNameTv.setText(mFeesPaymentBean.getOwnerDeptName());
        // The four account level names are joined with dashes, the same format the add screen
        // shows.
        String accountStr = mFeesPaymentBean.getAccountCode1Name() + "-" + mFeesPaymentBean.getAccountCode2Name() + "-"
                + mFeesPaymentBean.getAccountCode3Name() + "-" + mFeesPaymentBean.getAccountCode4Name();
        mAccountTv.setText(accountStr);
        // The optional text fields pass through CommonUtil.judgmentTxtValue before they are
        // displayed.
        mReceiptNoTv.setText(CommonUtil.judgmentTxtValue(mFeesPaymentBean.getReceiptNo()));
        mInvoiceNoTv.setText(CommonUtil.judgmentTxtValue(mFeesPaymentBean.getInvoiceNo()));
        mChequeNotTv.setText(CommonUtil.judgmentTxtValue(mFeesPaymentBean.getChequeNo()));
        mChargeContentTv.setText(CommonUtil.judgmentTxtValue(mFeesPaymentBean.getChargeContent()));
        mApplyUserTv.setText(mFeesPaymentBean.getApplyUserName());
        mApplyDeptNameTv.setText(mFeesPaymentBean.getApplyDeptName());
        // applyTime is a Unix value, converted to a display string.
        mApplyDateTv.setText(DateUtil.formatUnixToString(mFeesPaymentBean.getApplyTime()));
    }


    @Override
    protected void initEvent() {
        mAuditBtn.setOnClickListener(view -> {
            // Only the chargeId of the record passed in is sent to the presenter.
            mPresenter.auditFeesPayment(mFeesPaymentBean.getChargeId());
        });
    }

    @Override
    public void auditFeesPaymentSuccess() {
        // An empty Intent with RESULT_OK tells the caller the audit went through; no data is
        // attached.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
