/*
 * Withdrawal application form, opened with the withdrawable maximum as the "MONEY" string extra.
 * initView shows that maximum and asks the presenter for the bank list. setBankInfo fills the
 * spinner and enables commit. On commit, checkParam validates the fields and the button is
 * disabled. The presenter then pulls the request from getPrePayWithdrawApplyParam and reports back
 * through finishActivity.
 */
package com.prironor.main.moduleprepay.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.contract.PrePayWithdrawApplyContract;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduleprepay.entity.param.PrePayWithdrawApplyParam;
import com.prironor.main.moduleprepay.presenter.PrePayWithdrawApplyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrePayWithdrawApplyActivity extends BaseActivity<PrePayWithdrawApplyPresenter> implements PrePayWithdrawApplyContract.View {

    private EditText mWithdrawApplyMoneyEt;
    private TextView mWithdrawInfoTv;
    private TextView mWithdrawApplyAllTv;
    private EditText mPayeeEt;
    private Spinner mBankNameSp;
    private EditText mBankAccountEt;
    private EditText mRemarkEt;
    private Button mCommitBt;

    /**
     * The maximum as received from the extra; it is shown, copied by the "all" shortcut and
     * compared against in checkParam.
     */
    private String mCanApplyMoney;
    /**
     * Bank display name to dictionary code; built in initBankNameSp so the spinner's selected name
     * can be turned back into the code that is submitted.
     */
    private Map<String, String> mBankInfo;

    @Override
    protected void initPresenter() {
        mPresenter = new PrePayWithdrawApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.pre_pay_activity_withdraw_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("提现申请");
        mWithdrawApplyMoneyEt = findViewById(R.id.pre_pay_apply_money_et);
        mWithdrawInfoTv = findViewById(R.id.pre_pay_apply_money_info_tv);
        mWithdrawApplyAllTv = findViewById(R.id.pre_pay_apply_money_all_tv);
        mPayeeEt = findViewById(R.id.pre_pay_apply_money_payee_et);
        mBankNameSp = findViewById(R.id.pre_pay_apply_money_bank_name_sp);
        mBankAccountEt = findViewById(R.id.pre_pay_apply_money_bank_account_et);
        mRemarkEt = findViewById(R.id.pre_pay_apply_money_remark_et);
        mCommitBt = findViewById(R.id.pre_pay_apply_money_commit_bt);
        // Kept off until setBankInfo receives a non-empty list and builds mBankInfo.
        mCommitBt.setEnabled(false);

        Intent intent = getIntent();
        mCanApplyMoney = intent.getStringExtra("MONEY");
        mWithdrawInfoTv.setText("当前可提现金额" + mCanApplyMoney + "元");
        mPresenter.getBankInfo();
    }

    @Override
    protected void initEvent() {
        // Fills the amount field with the full maximum string unchanged.
        mWithdrawApplyAllTv.setOnClickListener(view -> mWithdrawApplyMoneyEt.setText(mCanApplyMoney));

        mCommitBt.setOnClickListener(view -> {
            if (checkParam()) {
                // Disabled before the request to block double submission; finishActivity enables
                // it again only on failure.
                mCommitBt.setEnabled(false);
                mPresenter.withdrawApplyCommit();
            }
        });
    }

    @Override
    public void finishActivity(boolean isSucceed) {
        // On success the screen closes; the management screen's onResume then reloads balances and
        // list.
        if (isSucceed) {
            finish();
        } else {
            mCommitBt.setEnabled(true);
        }
    }

    @Override
    public PrePayWithdrawApplyParam getPrePayWithdrawApplyParam() {
        PrePayWithdrawApplyParam param = new PrePayWithdrawApplyParam();
        param.setLiquidationAmount(mWithdrawApplyMoneyEt.getText().toString().trim());
        param.setContractName(mPayeeEt.getText().toString().trim());
        // The spinner shows names; the request carries the matching dictionary code from
        // mBankInfo.
        param.setBankName(mBankInfo.get(mBankNameSp.getSelectedItem().toString()));
        param.setBankAccount(mBankAccountEt.getText().toString().trim());
        param.setApplyRemark(mRemarkEt.getText().toString().trim());
        return param;
    }

    @Override
    public void setBankInfo(List<DictionaryBean> list) {
        // A null or empty list leaves the spinner empty and commit disabled.
        if (list != null && list.size() > 0) {
            mCommitBt.setEnabled(true);
            initBankNameSp(list);
        }
    }

    private void initBankNameSp(List<DictionaryBean> bankInfoList) {
        List<String> bankNameList = new ArrayList<>();
        mBankInfo = new HashMap<>();
        for (int i = 0; i < bankInfoList.size(); i++) {
            DictionaryBean bankInfo = bankInfoList.get(i);
            bankNameList.add(bankInfo.getDictionaryName());
            // If two entries share a name, put keeps the later code for that name, while the
            // spinner still lists both.
            mBankInfo.put(bankInfo.getDictionaryName(), bankInfo.getDictionaryCode());
        }

        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, bankNameList);
        mBankNameSp.setAdapter(mAdapter);
    }

    private boolean checkParam() {
        // The checks run in order and stop at the first failure with a toast. The typed amount is
        // normalised by judgmentCostValue and compared as a double with the maximum, so input 120
        // against "100.5" fails here. The remark field is not checked.
        if (Double.valueOf(CommonUtil.judgmentCostValue(mWithdrawApplyMoneyEt.getText().toString().trim())) > Double.valueOf(mCanApplyMoney)) {
            ToastUtil.showToast("提现金额不允许大于最大提现金额");
            return false;
        }
        // Zero or negative amounts pass the maximum check above and are caught here.
        if (!CommonUtil.isAbove(mWithdrawApplyMoneyEt.getText().toString().trim())) {
            ToastUtil.showToast("提现金额必须大于0");
            return false;
        }
        if (TextUtils.isEmpty(mPayeeEt.getText().toString().trim())) {
            ToastUtil.showToast("收款人不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(mBankAccountEt.getText().toString().trim())) {
            ToastUtil.showToast("银行账号不能为空！");
            return false;
        }
        return true;
    }
}
