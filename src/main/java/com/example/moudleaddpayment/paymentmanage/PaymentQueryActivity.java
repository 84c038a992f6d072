/*
 * Collects search filters for the payment header list and returns them to PaymentManageActivity as
 * a SelectCodPaymentHdrListParam. Spinner listeners write bank name, audit status and payment
 * status into the param as soon as a choice is made. Contract number, name and the date range are
 * read only when the query button is pressed. The bank and payment-status spinners are filled from
 * DictionaryUtil data, and dates come from a date picker because typing is turned off. Pressing
 * query sets the result, posts the same param as a sticky RxBus event, and calls finishThis.
 */
package com.example.moudleaddpayment.paymentmanage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.RxBus;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.Calendar;

public class PaymentQueryActivity extends BaseActivity {
    private EditText mCustomerNoEt;
    private EditText mSkNameEt;
    private Spinner mBankNameSpn;
    private Spinner mAuditStatusSpn;
    private Spinner mPaidStatusSpn;
    private EditText mBeginDateEt,mEndDateEt;
    private Button mQueryBtn;
    /**
     * Built fresh each time this screen is created, so filters the user leaves untouched stay at
     * the param's defaults.
     */
    SelectCodPaymentHdrListParam mSelectCodPaymentHdrListParam;
    @Override
    protected int initLayout() {
        return R.layout.payment_query_activity;
    }

    @Override
    protected void initPresenter() {
        mSelectCodPaymentHdrListParam = new SelectCodPaymentHdrListParam();
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("转账单查询");
        mCustomerNoEt = findViewById(R.id.payment_query_customerNo_et);
        mSkNameEt = findViewById(R.id.payment_query_name_et);
        mBankNameSpn = findViewById(R.id.payment_query_bankName_spn);
        mAuditStatusSpn = findViewById(R.id.payment_query_auditStatus_spn);
        mPaidStatusSpn = findViewById(R.id.payment_query_paidstatus_spn);
        mBeginDateEt = findViewById(R.id.payment_query_beginTime_et);
        mEndDateEt = findViewById(R.id.payment_query_startTime_et);
        mQueryBtn = findViewById(R.id.payment_query_search_btn);

        // Both dates start as today; a long press clears a field so that bound is not sent.
        mBeginDateEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL stops the soft keyboard from editing the text, so a date comes only from
        // setDateTime or is cleared by a long press.
        mBeginDateEt.setInputType(InputType.TYPE_NULL);
        mEndDateEt.setText(DateUtil.getCurrentDateStr());
        mEndDateEt.setInputType(InputType.TYPE_NULL);
    }
    /**
     * Holds the code chosen in the audit status spinner, which is then passed to setAuditStatus.
     */
    private String paidStatus;
    @Override
    protected void initEvent() {
        // Each spinner's adapter is set when its dictionary data arrives; the selection listeners
        // below read every item as a DictionaryBean.
        DictionaryUtil.getDictionaryData("BankName", dictionaryList -> {
            SpinnerUtil.initObjectSpinnerAdapter(mBankNameSpn,dictionaryList,getContext());
        });
        DictionaryUtil.getDictionaryData("CodPaymentStatus", dictionaryList -> {
            SpinnerUtil.initObjectSpinnerAdapter(mPaidStatusSpn,dictionaryList,this);
        });
        mBeginDateEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mBeginDateEt.setText("");
                return true;
            }
        });
        mBeginDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ViewUtil.isFastClick flags is skipped and opens no picker.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                setDateTime(PaymentQueryActivity.this,mBeginDateEt);
            }
        });
        mEndDateEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mEndDateEt.setText("");
                return true;
            }
        });
        mEndDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                setDateTime(PaymentQueryActivity.this,mEndDateEt);
            }
        });
        mBankNameSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean object = (DictionaryBean)parent.getItemAtPosition(position);
                // Stores the dictionary code of the chosen bank as the bank name filter.
                mSelectCodPaymentHdrListParam.setBankName(object.getDictionaryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAuditStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the filter with an empty string, and positions 1 and 2 send
                // "1" and "2"; any later position keeps the previous value.
                if (position == 0){
                    paidStatus = "";
                } else if (position == 1){
                    paidStatus = "1";
                }else if (position == 2){
                    paidStatus = "2";
                }
                mSelectCodPaymentHdrListParam.setAuditStatus(paidStatus);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mPaidStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean object = (DictionaryBean)parent.getItemAtPosition(position);
                // Stores the dictionary code of the chosen item as the payment status.
                mSelectCodPaymentHdrListParam.setPaymentStatus(object.getDictionaryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mQueryBtn.setOnClickListener(v -> {
            // An empty field sets no begin time, so the param's field keeps its earlier value.
            if (!StringUtils.isEmpty(mBeginDateEt.getText().toString())) {
                // Appending 00:00:00 to the start date and 23:59:59 to the end date makes the
                // range cover both whole days before DateUtil.formatDateReport converts them.
                String beginTime = DateUtil.formatDateReport(mBeginDateEt.getText().toString() + " 00:00:00");
                mSelectCodPaymentHdrListParam.setPaymentTimeBegin(beginTime);
            }
            if (!StringUtils.isEmpty(mEndDateEt.getText().toString())) {
                String endTime = DateUtil.formatDateReport(mEndDateEt.getText().toString() + " 23:59:59");
                mSelectCodPaymentHdrListParam.setPaymentTimeEnd(endTime);

            }
            // Contract number and name are sent exactly as typed, empty strings included.
            mSelectCodPaymentHdrListParam.setContractNo(mCustomerNoEt.getText().toString());
            mSelectCodPaymentHdrListParam.setContractName(mSkNameEt.getText().toString());
            mSelectCodPaymentHdrListParam.setPaymentType("17602");
            Intent intent = new Intent();
            intent.setClass(this, PaymentManageActivity.class);
            // The key is the param's class name, which PaymentManageActivity reads back in
            // onActivityResult; a result is set only here, so leaving by back press does not
            // change the list filter.
            intent.putExtra(SelectCodPaymentHdrListParam.class.getName(), mSelectCodPaymentHdrListParam);
            setResult(Activity.RESULT_OK, intent);
            RxBus.getInstance().postSticky(mSelectCodPaymentHdrListParam);
            finishThis();
        });


    }
    /**
     * Opens a date picker that starts at today and writes the chosen date as year-month-day,
     * padding month and day to two digits.
     */
    private void setDateTime(Context context, EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            String month;
            String day;
            // The picker's month is zero-based, so it is shifted up by one; month index 2 becomes
            // 3 and is padded to "03", and day 7 becomes "07".
            ++monthOfYear;
            if (monthOfYear < 10) {
                month = "0" + monthOfYear;
            } else {
                month = String.valueOf(monthOfYear);
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = String.valueOf(dayOfMonth);
            }
            editText.setText(year + "-" + month + "-" + day);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }
}
