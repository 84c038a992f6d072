/*
 * Collects payment details for one claim and offers two actions: saving the payment and finishing
 * the claim. The claim comes from the fragment arguments, and its id goes into both the saved
 * request and the finish call. saveClaimPay is called with no arguments, and getClaimPayParam is
 * the contract method that exposes the form as a SaveAllOrderClaimParam. When finishThis is
 * called, the host activity ends with RESULT_OK.
 */
package com.prironor.tms.main.moduleclaim.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.contract.ClaimPayContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SaveAllOrderClaimParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimPayPresenter;

public class ClaimPayFragment extends BaseFragment<ClaimPayPresenter> implements ClaimPayContract.View {

    private EditText mPaidUserEt;
    private EditText mPaidAmountEt;
    private EditText mPaidTimeEt;
    private EditText mPayeePicEt;
    private EditText mPayeeMobileEt;
    private EditText mPayeeIdCardEt;
    private EditText mBankNameEt;
    private EditText mBankAccountEt;
    private EditText mPayeeRemarkEt;

    private Button mSaveBtn;
    private Button mClaimFinishBtn;

    /**
     * Claim from the arguments. Without them it stays null, and both getClaimPayParam and the
     * finish button then throw NullPointerException on getClaimId().
     */
    private ClaimOrderBean mClaimOrderBeanIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.claim_fragment_claim_pay, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimPayPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mPaidUserEt = view.findViewById(R.id.claimPay_paidUser_et);
        mPaidAmountEt = view.findViewById(R.id.claimPay_paidAmount_et);
        mPaidTimeEt = view.findViewById(R.id.claimPay_paidTime_et);
        mPayeePicEt = view.findViewById(R.id.claimPay_payeePic_et);
        mPayeeMobileEt = view.findViewById(R.id.claimPay_payeeMobile_et);
        mPayeeIdCardEt = view.findViewById(R.id.claimPay_payeeIdCard_et);
        mBankNameEt = view.findViewById(R.id.claimPay_bankName_et);
        mBankAccountEt = view.findViewById(R.id.claimPay_bankAccount_et);
        mPayeeRemarkEt = view.findViewById(R.id.claimPay_payeeRemark_et);

        mSaveBtn = view.findViewById(R.id.claimPay_save_btn);
        mClaimFinishBtn = view.findViewById(R.id.claimPay_claimFinish_btn);
        return true;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mClaimOrderBeanIntent = (ClaimOrderBean) bundle.getSerializable(ClaimOrderBean.class.getName());
        }

        // The paid-time field starts at the current date and holds a date only. The date dialog
        // writes its pick back into this same field, and getClaimPayParam adds the time of day
        // later.
        mPaidTimeEt.setText(DateUtil.getCurrentDateStr());
        mPaidTimeEt.setOnClickListener(view -> {
            DialogUtil.showDateDialog(getActivity(), mPaidTimeEt);
        });

        mSaveBtn.setOnClickListener(view -> {
            mPresenter.saveClaimPay();
        });

        mClaimFinishBtn.setOnClickListener(view -> {
            mPresenter.finishClaim(mClaimOrderBeanIntent.getClaimId());
        });
    }

    /**
     * Nothing is fetched, so the form starts blank except for the paid date.
     */
    @Override
    protected void loadFragment() {

    }

    @Override
    public SaveAllOrderClaimParam getClaimPayParam() {
        SaveAllOrderClaimParam param = new SaveAllOrderClaimParam();
        UserBean user = SharedPreferencesUser.getInstance().getUser(getActivity());
        param.setClaimId(mClaimOrderBeanIntent.getClaimId());
        param.setTenantId(user.getTenantId());
        param.setCompanyId(user.getCompanyId());
        param.setOrderClaimDeals("[]");
        param.setOrderClaimDutys("[]");

        param.setPaidUser(mPaidUserEt.getText().toString());
        param.setPaidAmount(CommonUtil.judgmentCostValue(mPaidAmountEt.getText().toString()));
        // Joins the field's date, a space and the current time of day into one string and converts
        // it to a Unix timestamp. The date therefore comes from the form and the time from the
        // moment the request is built.
        param.setPaidTime(DateUtil.formatDateUnixFromString(mPaidTimeEt.getText().toString() + " " + DateUtil.getCurrentTimeStr()));
        param.setPaidRemark(mPayeeRemarkEt.getText().toString());
        param.setPayeePic(mPayeePicEt.getText().toString());
        param.setPayeeMobile(mPayeeMobileEt.getText().toString());
        param.setPayeeIdcard(mPayeeIdCardEt.getText().toString());
        param.setPayeeBankName(mBankNameEt.getText().toString());
        param.setPayeeBankAccount(mBankAccountEt.getText().toString());
        return param;
    }

    @Override
    public void finishThis() {
        super.finishThis();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
