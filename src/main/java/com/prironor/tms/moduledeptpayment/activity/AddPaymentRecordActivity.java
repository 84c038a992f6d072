/*
 * Collects one payment record for an existing payment header and asks the presenter to save it.
 * The header id arrives as an intent extra keyed by the DeptPaymentBean class name. The channel
 * spinner is filled from the "PaidChannel" dictionary. addPaymentDeptRecordParam builds the record
 * from the inputs and the cached user when the save flow asks for it. finishThis returns RESULT_OK
 * to the screen that opened this one.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.PaidChannel;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.contract.AddPaymentRecordContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.presenter.AddPaymentRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class AddPaymentRecordActivity extends BaseActivity<AddPaymentRecordPresenter> implements AddPaymentRecordContract.View {

    private NiceSpinner mPaidChannelSpn;
    private EditText mPaidAmountEt;
    private EditText mPaidTimeEt;
    private ImageView mPaidTimeSelectIv;
    private EditText mRemarkEt;
    private Button mSaveBtn;
    private String mPaymentIdIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new AddPaymentRecordPresenter(this);
        // The header id is kept here so addPaymentDeptRecordParam can attach the new record to it;
        // it is null if the extra was not supplied.
        mPaymentIdIntent = getIntent().getStringExtra(DeptPaymentBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_payment_record;
    }

    @Override
    protected void initView() {
        setToolbarTitle("添加收款");
        mPaidChannelSpn = findViewById(R.id.addPaymentRecord_paidChannel_spn);
        mPaidAmountEt = findViewById(R.id.addPaymentRecord_paidAmount_et);
        mPaidTimeEt = findViewById(R.id.addPaymentRecord_paidTime_et);
        mPaidTimeSelectIv = findViewById(R.id.addPaymentRecord_paidTimeSelect_iv);
        mRemarkEt = findViewById(R.id.addPaymentRecord_remark_iv);
        mSaveBtn = findViewById(R.id.addPaymentRecord_save_btn);

        DictionaryUtil.getDictionaryData("PaidChannel",
                 new DictionaryUtil.GetDictionaryData() {
                     @Override
                     public void returnDictionaryData(List<DictionaryBean> paidChannelDict) {
                         // The spinner holds display names only. On save,
                         // PaidChannel.getPaidChannel maps the chosen name back to a channel.
                         List<String> paidChannelList = new ArrayList<>(paidChannelDict.size());
                         for (DictionaryBean paidChannel : paidChannelDict) {
                             paidChannelList.add(paidChannel.getDictionaryName());
                         }
                        mPaidChannelSpn.attachDataSource(paidChannelList);
                     }
                 });
    }

    @Override
    protected void initEvent() {
        mPaidTimeSelectIv.setOnClickListener( v -> DialogUtil.showDateDialog(AddPaymentRecordActivity.this, mPaidTimeEt));

        mSaveBtn.setOnClickListener( v -> mPresenter.addDeptPaymentRecord());
    }

    @Override
    public PaymentDeptRecordBean addPaymentDeptRecordParam() {
        PaymentDeptRecordBean paymentDeptRecordBean = new PaymentDeptRecordBean();
        paymentDeptRecordBean.setPaymentId(mPaymentIdIntent);
        // String.valueOf turns the selected spinner item into the name that is looked up. A null
        // selection becomes the text "null".
        paymentDeptRecordBean.setPaidChannel(PaidChannel.getPaidChannel(String.valueOf(mPaidChannelSpn.getSelectedItem())));
        paymentDeptRecordBean.setPaidAmount(CommonUtil.judgmentCostValue(mPaidAmountEt.getText().toString()));
        // The field holds only the date picked in the dialog, so " 00:00:00:000" is appended to
        // give the parser a full timestamp at the start of that day.
        paymentDeptRecordBean.setPaidTime(DateUtil.formatDateUnixFromString(mPaidTimeEt.getText().toString() + " 00:00:00:000"));
        paymentDeptRecordBean.setPaidRemark(mRemarkEt.getText().toString());
        // The paid and balance fields are not typed in. They come from the user cached in shared
        // preferences: login code, employee name and department.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        paymentDeptRecordBean.setPaidUser(userBean.getLoginCode());
        paymentDeptRecordBean.setBalanceUser(userBean.getEmpName());
        paymentDeptRecordBean.setBalanceDeptId(userBean.getDeptId());
        paymentDeptRecordBean.setBalanceDeptName(userBean.getDeptName());
        return paymentDeptRecordBean;
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
