/*
 * Collects a waybill number and a reason for abandoning goods, and keeps the confirm button
 * enabled only while both fields hold text. A click asks the presenter to submit. The presenter
 * receives this activity in its constructor and can read the form through getRenounceApplyParam,
 * which builds a new parameter object from the current field text on every call. On finishing, the
 * activity reports Constants.FINISH to its caller.
 */
package com.prironor.tms.main.modulerenounce.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.contract.RenounceApplyContract;
import com.prironor.tms.main.modulerenounce.entity.param.RenounceApplyParam;
import com.prironor.tms.main.modulerenounce.presenter.RenounceApplyPresenter;

/**
 * 弃货申请
 */
public class RenounceApplyActivity extends BaseActivity<RenounceApplyPresenter> implements RenounceApplyContract.View, TextWatcher {

    private EditText mOrderNoEt;
    private EditText mApplyReasonEt;
    private Button mApplyConfirmBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.renounce_activity_renounce_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("弃货申请");

        mOrderNoEt = findViewById(R.id.renounceApply_orderNo_et);//运单号
        mApplyReasonEt = findViewById(R.id.renounceApply_applyReason_et);//弃货原因
        mApplyConfirmBtn = findViewById(R.id.renounceApply_applyConfirm_btn);//确认按钮
    }

    @Override
    protected void initEvent() {
        mOrderNoEt.addTextChangedListener(this);
        mApplyReasonEt.addTextChangedListener(this);

        //确认按钮
        mApplyConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps that ViewUtil treats as a rapid repeat, so one intended tap does not
                // submit the application twice.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.renounceApply();
            }
        });
    }

    /**
     * @return 申请数据
     */
    @Override
    public RenounceApplyParam getRenounceApplyParam() {
        // Reads the fields at call time rather than caching them, so later edits are reflected; an
        // empty field yields an empty string.
        RenounceApplyParam renounceApplyParam = new RenounceApplyParam();
        renounceApplyParam.setOrderNo(mOrderNoEt.getText().toString());
        renounceApplyParam.setApplyReason(mApplyReasonEt.getText().toString());
        return renounceApplyParam;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Runs for edits in either field, since both register this activity as their watcher, and
     * re-checks both fields each time; e.g. clearing the reason after typing a waybill number
     * disables the button again.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //设置按钮状态
        if (TextUtils.isEmpty(mOrderNoEt.getText().toString()) || TextUtils.isEmpty(mApplyReasonEt.getText().toString())) {
            mApplyConfirmBtn.setEnabled(false);
        }else {
            mApplyConfirmBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void finishThis() {
        // The result is set before delegating to super so it is in place when the activity
        // finishes and returns to its caller.
        setResult(Constants.FINISH);
        super.finishThis();
    }
}
