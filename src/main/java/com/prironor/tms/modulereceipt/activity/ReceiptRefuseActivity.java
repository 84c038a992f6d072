/*
 * Asks for a reason for returning one receipt and hands it back as an activity result, without
 * sending anything itself. initPresenter reads the TransferDtlBean from the intent, and initView
 * shows its receipt order number. The confirm button builds an OrderReceiptForAuthParam from that
 * receipt's id and the typed reason.
 */
package com.prironor.tms.modulereceipt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.param.OrderReceiptForAuthParam;

/**
 * 回单退回: the reason for sending one receipt of the batch back; returns the parameters to
 * ReceiptAcceptScanActivity, which sends them (the batch id is added there).
 */
public class ReceiptRefuseActivity extends BaseActivity {

    private EditText mReasonEt;
    private Button mConfirmBtn;
    private TransferDtlBean mReceipt;

    @Override
    protected void initPresenter() {
        // The caller must put the bean under its class name as the extra key, because initView
        // reads mReceipt without a null check.
        mReceipt = (TransferDtlBean) getIntent().getSerializableExtra(TransferDtlBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_refuse;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单退回");
        ((TextView) findViewById(R.id.receipt_refuse_orderNo_tv)).setText(mReceipt.getReceiptOrderNo());
        mReasonEt = findViewById(R.id.receipt_refuse_reason_et);
        mConfirmBtn = findViewById(R.id.receipt_refuse_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(v -> {
            // Trimmed, so a reason made only of spaces counts as empty; the screen then stays open
            // and shows a toast.
            String reason = mReasonEt.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showToast("请输入退回原因");
                return;
            }
            OrderReceiptForAuthParam param = new OrderReceiptForAuthParam();
            // Only this one receipt's id is set here.
            param.setReceiptOrderIds(mReceipt.getReceiptOrderId());
            param.setReturnDesc(reason);
            // The param goes back under its class name as the key, so the caller must read it with
            // the same key; the screen closes only once the input is valid.
            setResult(RESULT_OK, new Intent().putExtra(OrderReceiptForAuthParam.class.getName(), param));
            finish();
        });
    }
}
