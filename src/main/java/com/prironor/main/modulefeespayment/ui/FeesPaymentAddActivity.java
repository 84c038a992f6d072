/*
 * Form screen for entering a new fees record. initView finds the widgets, fills owner user and
 * department from the cached user, and loads the level-4 account, paid-type and charge-type
 * spinners through AccessUtil. It also sets the charge date to today. initEvent wires a department
 * lookup on typing, an account-hierarchy request whenever a level-4 account is picked, a date
 * picker and the save button. On save the presenter calls back getFeesPaymentAddParam, which reads
 * every widget into a FeesPaymentAddParam. setAccountCodeSelect stores the hierarchy returned by
 * the presenter for use in that param.
 */
package com.prironor.main.modulefeespayment.ui;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulefeespayment.R;
import com.prironor.main.modulefeespayment.contract.FeesPaymentAddContract;
import com.prironor.main.modulefeespayment.entity.bean.AccountCodeSelect;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentAddParam;
import com.prironor.main.modulefeespayment.presenter.FeesPaymentAddPresenter;

import org.angmarch.views.NiceSpinner;

/**
 * 类描述： 新增日常费用
 */
public class FeesPaymentAddActivity extends BaseActivity<FeesPaymentAddPresenter> implements FeesPaymentAddContract.View {

    private AutoEditTextView mOwnerUserAet;
    private AutoEditTextView mOwnerDeptNameAet;
    private NiceSpinner mPaidTypesSp;
    private NiceSpinner mChargeTypesSp;
    private EditText mChargeDateEt;
    private TextView mAboveAccountTv;
    private AutoEditTextView mChargeAmountAet;
    private AutoEditTextView mReceiptNoAet;
    private AutoEditTextView mInvoiceNoAet;
    private AutoEditTextView mChequeNotAet;
    private AutoEditTextView mChargeContentAet;
    private Button mSaveBtn;
    private NiceSpinner mAccountCode4sSp;
    private NiceSpinner mAuditStatusSp;
    private ImageView mChargeDateSelectIv;

    /**
     * Holds the latest hierarchy for the chosen level-4 account. It stays null until the first
     * lookup returns, and while it is null the four account codes are not set in the param.
     */
    private AccountCodeSelect mAccountCodeSelect;

    @Override
    protected void initPresenter() {
        mPresenter = new FeesPaymentAddPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_fees_payment_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增日常费用");
        mOwnerUserAet = findViewById(R.id.fees_payment_add_owner_user_aet);
        mOwnerDeptNameAet = findViewById(R.id.fees_payment_add_owner_dept_name_aet);
        // The owner name and department start from the user cached by SharedPreferencesUser;
        // nothing here disables those fields.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);

        mOwnerUserAet.setText(userBean.getEmpName());
        mOwnerDeptNameAet.setText(userBean.getDeptName());
        mPaidTypesSp = findViewById(R.id.fees_payment_add_paid_type_spn);
        mChargeTypesSp = findViewById(R.id.fees_payment_add_charge_type_spn);
        mChargeDateEt = findViewById(R.id.fees_payment_add_charge_date_et);
        mChargeDateSelectIv = findViewById(R.id.fees_payment_add_charge_date_iv);
        mAboveAccountTv = findViewById(R.id.fees_payment_add_above_account_tv);
        mAccountCode4sSp = findViewById(R.id.fees_payment_add_account_code4_spn);
        mChargeAmountAet = findViewById(R.id.fees_payment_add_charge_amount_aet);
        mAuditStatusSp = findViewById(R.id.fees_payment_add_audit_status_spn);
        // Audit status is shown but cannot be changed, so getFeesPaymentAddParam reads whatever
        // item the spinner starts on.
        mAuditStatusSp.setEnabled(false);

        mReceiptNoAet = findViewById(R.id.fees_payment_add_receipt_no_aet);
        mInvoiceNoAet = findViewById(R.id.fees_payment_add_invoice_no_aet);
        mChequeNotAet = findViewById(R.id.fees_payment_add_cheque_no_aet);
        mChargeContentAet = findViewById(R.id.fees_payment_add_charge_content_aet);
        mSaveBtn = findViewById(R.id.fees_payment_add_save_btn);

        // The spinners are filled using level "4" and the dictionary type codes PaidType and
        // ChargeType. The same keys are used again when the selected names are turned back into
        // codes.
        AccessUtil.selectAccountNameByTypeLevel(this, "4", mAccountCode4sSp);
        AccessUtil.selectDictionaryNameByTypeCode(this, "PaidType", mPaidTypesSp);
        AccessUtil.selectDictionaryNameByTypeCode(this, "ChargeType", mChargeTypesSp);
        mChargeDateEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL keeps the soft keyboard away from the date field, so the date starts as
        // today's string and is changed through the picker icon.
        mChargeDateEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mOwnerDeptNameAet.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change in the department field calls getDeptNameByQry with that
                // field.
                AccessUtil.getDeptNameByQry(getContext(), mOwnerDeptNameAet);
            }
        });
        mAccountCode4sSp.setOnItemSelectedListener(new OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected display name is mapped back to its level-4 code before the
                // presenter fetches that code's parent accounts. An empty code makes the presenter
                // skip the request.
                mPresenter.selectParentAccountBookAllByAccountCode(AccessUtil.getAccountCodeByName("4", mAccountCode4sSp.getSelectedItem().toString()));
            }
        });

        mChargeDateSelectIv.setOnClickListener(view -> {
            // The date dialog is given the date field as its target.
            DialogUtil.showDateDialog(getContext(), mChargeDateEt);
        });

        mSaveBtn.setOnClickListener(view -> {
            // Save does no checks of its own; the presenter reads the form back through
            // getFeesPaymentAddParam.
            mPresenter.addFeesPayment();
        });
    }

    @Override
    public FeesPaymentAddParam getFeesPaymentAddParam() {
        FeesPaymentAddParam feesPaymentAddParam = new FeesPaymentAddParam();
        // Text fields are trimmed. Spinner names are turned back into codes with the same type
        // keys that were used to fill the spinners.
        feesPaymentAddParam.setOwnerUser(mOwnerUserAet.getText().toString().trim());
        feesPaymentAddParam.setOwnerDeptName(mOwnerDeptNameAet.getText().toString().trim());
        // The department id is looked up from the name currently in the field.
        feesPaymentAddParam.setOwnerDeptId(AccessUtil.getDeptIdByName(mOwnerDeptNameAet));
        feesPaymentAddParam.setPaidType(AccessUtil.getDictionaryCodeByName(this, mPaidTypesSp.getSelectedItem().toString(), "PaidType"));
        feesPaymentAddParam.setChargeType(AccessUtil.getDictionaryCodeByName(this, mChargeTypesSp.getSelectedItem().toString(), "ChargeType"));
        // Appending " 00:00:00:000" turns the day string into a midnight timestamp before it is
        // converted to a Unix value; a field holding D becomes "D 00:00:00:000".
        feesPaymentAddParam.setChargeDate(DateUtil.formatDateUnixFromString(mChargeDateEt.getText().toString() + " 00:00:00:000"));

        // Without a looked-up hierarchy, the four account codes keep the param's defaults.
        if (mAccountCodeSelect != null) {
            feesPaymentAddParam.setAccountCode1(mAccountCodeSelect.getLevel1().getAccountCode());
            feesPaymentAddParam.setAccountCode2(mAccountCodeSelect.getLevel2().getAccountCode());
            feesPaymentAddParam.setAccountCode3(mAccountCodeSelect.getLevel3().getAccountCode());
            feesPaymentAddParam.setAccountCode4(mAccountCodeSelect.getLevel4().getAccountCode());
        }
        feesPaymentAddParam.setChargeAmount(mChargeAmountAet.getText().toString().trim());
        // The audit label is mapped to a status code: 全部 gives "", 未审核 gives "0" and 已审核 gives
        // "1". Any other label also leaves "".
        String auditStatus = mAuditStatusSp.getSelectedItem().toString();
        String sAuditStatus = "";
        if ("全部".equals(auditStatus)){
            sAuditStatus = "";
        }else if ("未审核".equals(auditStatus)){
            sAuditStatus = "0";
        }else if ("已审核".equals(auditStatus)){
            sAuditStatus = "1";
        }
        feesPaymentAddParam.setAuditStatus(sAuditStatus);
        feesPaymentAddParam.setReceiptNo(mReceiptNoAet.getText().toString().trim());
        feesPaymentAddParam.setInvoiceNo(mInvoiceNoAet.getText().toString().trim());
        feesPaymentAddParam.setChequeNo(mChequeNotAet.getText().toString().trim());
        feesPaymentAddParam.setChargeContent(mChargeContentAet.getText().toString().trim());
        return feesPaymentAddParam;
    }

    @Override
    public void setAccountCodeSelect(AccountCodeSelect accountCodeSelect) {
        // The hierarchy is stored for the next save, and its four level names are shown joined by
        // dashes, for example A-B-C-D. All four levels are dereferenced, so each one is expected
        // to be present.
        this.mAccountCodeSelect = accountCodeSelect;
        mAboveAccountTv.setText(accountCodeSelect.getLevel1().getAccountName() + "-" + accountCodeSelect.getLevel2().getAccountName() + "-"
                + accountCodeSelect.getLevel3().getAccountName() + "-" + accountCodeSelect.getLevel4().getAccountName());
    }
}
