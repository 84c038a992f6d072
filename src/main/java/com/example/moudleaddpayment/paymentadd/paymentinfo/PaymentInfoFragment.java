/*
 * Collects payee and bank details for a payment record, starting blank for a new record or filled
 * from a CodPaymentHdr passed in the arguments when editing. On save it takes a PaymentAddParam
 * from a sticky RxBus event, or else from the order fragment's getParamData. It copies the form
 * values into that parameter and hands it to the presenter's add or edit method. The presenter
 * calls afterAddPaymentInfo on success, which finishes the host activity. One shared instance is
 * held in a static field and cleared when that instance is destroyed.
 */
package com.example.moudleaddpayment.paymentadd.paymentinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.PaymentAddParam;
import com.example.moudleaddpayment.paymentadd.ISwitchFrag;
import com.example.moudleaddpayment.paymentadd.PaymentAddActivity;
import com.example.moudleaddpayment.paymentadd.orderinfo.PaymentAddOrderFragment;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.RxBus;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import org.angmarch.views.NiceSpinner;

/**
 * 打/回款单信息录入
 */
public class PaymentInfoFragment extends BaseFragment<PaymentInfoPresenter> implements
        PaymentInfoContract.View,
        ISwitchFrag.fragBridge {

    /**
     * Holds the single instance handed out by getInstance, and with it every field value set
     * during earlier use.
     */
    private static PaymentInfoFragment mInstance;
    /**
     * Returns one shared instance, created on first call, so field values stay on that instance
     * between uses until it is destroyed.
     */
    public static PaymentInfoFragment getInstance() {
        if (mInstance == null) {
            mInstance = new PaymentInfoFragment();
        }
        return mInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points at this fragment, so destroying some
        // other instance leaves the current shared one in place.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * When non-null the page is in edit mode; it is read in initView from arguments stored under
     * the CodPaymentHdr class's full name.
     */
    CodPaymentHdr mCodPaymentHdr;
    private AppCompatEditText mPaymentNoEt;
    private AppCompatEditText mCustomerNoEt;
    private AppCompatEditText mSkNameEt;
    private AppCompatEditText mSkMobileEt;
    private AppCompatEditText mIdCardEt;
    private NiceSpinner mBankNameSpn;
    private AppCompatEditText mBankNumEt;
    private Button mPreviousBtn,mSaveBtn;
    /**
     * Dictionary code of the chosen bank, sent as bankName; it stays unset until the bank list
     * loads and either a match during edit prefill or a spinner selection assigns it.
     */
    private String mBankNameCode;
    private PaymentAddParam mIntentPaymentAddParam;
    private PaymentAddActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_info_fragment, container, false);
    }

    @Override
    protected void initPresenter() {
        // Placeholder only; loadFragment, sendData2Payment and each save click replace it.
        mIntentPaymentAddParam = new PaymentAddParam();
        mPresenter = new PaymentInfoPresenter(this);
    }

    @Override
    protected boolean initView(View root) {
        //接收传递过来的参数
        Bundle bundle = getArguments();
        if(bundle != null){
            mCodPaymentHdr = (CodPaymentHdr) bundle.getSerializable(CodPaymentHdr.class.getName());
        }
        mPaymentNoEt = root.findViewById(R.id.payment_info_paymentNo_et);
        mCustomerNoEt = root.findViewById(R.id.payment_info_customerNo_et);
        mSkNameEt = root.findViewById(R.id.payment_info_name_et);
        mSkMobileEt = root.findViewById(R.id.payment_info_mobile_et);
        mIdCardEt = root.findViewById(R.id.payment_info_idCard_et);
        mBankNameSpn = root.findViewById(R.id.payment_info_bankName_spn);
        mBankNumEt = root.findViewById(R.id.payment_info_bankAccount_et);
        mPreviousBtn = root.findViewById(R.id.payment_add_order_previous_btn);
        mSaveBtn = root.findViewById(R.id.payment_add_order_save_btn);
        return false;
    }

    @Override
    protected void initEventAndData() {
        //修改时，将已有打回款单的收款人信息回显到录入界面
        if(mCodPaymentHdr != null){
            // Edit mode relabels the save button and prefills every text field; judgmentTxtValue
            // is applied to each stored value first.
            mSaveBtn.setText("修改");
            mPaymentNoEt.setText(CommonUtil.judgmentTxtValue(mCodPaymentHdr.getPaymentNo()));
            mCustomerNoEt.setText(CommonUtil.judgmentTxtValue(mCodPaymentHdr.getContractNo()));
            mSkNameEt.setText(CommonUtil.judgmentTxtValue(mCodPaymentHdr.getContractName()));
            mSkMobileEt.setText(CommonUtil.judgmentTxtValue(mCodPaymentHdr.getContractMobile()));
            mIdCardEt.setText(CommonUtil.judgmentTxtValue(mCodPaymentHdr.getContractIdcard()));
            mBankNumEt.setText(CommonUtil.judgmentTxtValue(mCodPaymentHdr.getBankAccount()));
        }
        //获取银行名称
        DictionaryUtil.getDictionaryData("BankName", list -> {
            mBankNameSpn.attachDataSource(list);
            if(mCodPaymentHdr != null){
                //修改时回显银行名称
                for(DictionaryBean bean : list){
                    // Matches on the stored code but displays the dictionary name; if several
                    // entries share that code, the last one sets mBankNameCode.
                    if(bean.getDictionaryCode().equals(mCodPaymentHdr.getBankName())){
                        mBankNameSpn.setTextInternal(bean.getDictionaryName());
                        mBankNameCode = bean.getDictionaryCode();
                    }
                }
            }
        });
        mBankNameSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean dictionaryBean = (DictionaryBean) parent.getItemAtPosition(position);
                // A null item leaves the previously chosen bank code unchanged.
                if(dictionaryBean != null){
                    mBankNameCode = dictionaryBean.getDictionaryCode();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mPreviousBtn.setOnClickListener(onClickListener ->{
            mActivity = (PaymentAddActivity) getActivity();
            if(mActivity != null){
                // Moves the host to its first tab without saving anything from this form.
                mActivity.setTabIndex(0);
            }
        });

        mSaveBtn.setOnClickListener(onClickListener->{
            // Read again on every click, so any parameter delivered earlier by sendData2Payment or
            // loadFragment is replaced here.
            mIntentPaymentAddParam = RxBus.getInstance().getStickyEvent(PaymentAddParam.class);
            if(mIntentPaymentAddParam == null){
                //没有粘性事件时，从运单信息页获取参数
                mIntentPaymentAddParam = PaymentAddOrderFragment.getInstance().getParamData();
            }
            mIntentPaymentAddParam.setBankAccount(mBankNumEt.getText().toString());
            mIntentPaymentAddParam.setPaymentNumber(mPaymentNoEt.getText().toString());
            mIntentPaymentAddParam.setContractNo(mCustomerNoEt.getText().toString());
            mIntentPaymentAddParam.setContractMobile(mSkMobileEt.getText().toString());
            mIntentPaymentAddParam.setContractName(mSkNameEt.getText().toString());
            mIntentPaymentAddParam.setContractIdcard(mIdCardEt.getText().toString());
            mIntentPaymentAddParam.setBankName(mBankNameCode);
            // Every save uses these same fixed paymentType and module values, for both new and
            // edited records.
            mIntentPaymentAddParam.setPaymentType("17602");
            mIntentPaymentAddParam.setModule("codPayment");
            if(mCodPaymentHdr != null) {
                // Carries the existing record's id so the edit call targets that record.
                mIntentPaymentAddParam.setPaymentId(mCodPaymentHdr.getPaymentId());
                mPresenter.editCodPaymentHdr(mIntentPaymentAddParam);
            }else{
                mPresenter.addPaymentInfo(mIntentPaymentAddParam);
            }
        });
    }

    @Override
    protected void loadFragment() {
        // May return null; that is tolerated because the save click reads the event again and
        // falls back to the order fragment.
        mIntentPaymentAddParam = RxBus.getInstance().getStickyEvent(PaymentAddParam.class);
    }

    @Override
    public void sendData2Payment(PaymentAddParam mIntentPaymentAddParam) {
        // Receives the parameter pushed through the ISwitchFrag bridge, but the save click later
        // overwrites this field before using it.
        this.mIntentPaymentAddParam = mIntentPaymentAddParam;
    }

    @Override
    public void afterAddPaymentInfo() {
        // Called by the presenter after a successful add or edit; if the fragment is no longer
        // attached to an activity, nothing is finished.
        mActivity = (PaymentAddActivity) getActivity();
        if(mActivity != null){
            mActivity.finishThis();
        }
    }
}
