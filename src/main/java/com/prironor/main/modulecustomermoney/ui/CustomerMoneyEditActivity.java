/*
 * Provides one form for adding or editing a customer money record. initPresenter chooses the mode:
 * the edit permission code in the intent supplies customerId, and otherwise the screen adds a new
 * record using the vest type extra. initView asks for the bank list and, in edit mode, for the
 * record itself. Both answers arrive asynchronously in showBankName and initCustomerMoneyInfo, and
 * each calls initBankName, so the stored bank is selected only once both have arrived, in either
 * order. Submitting reads the form through getCustomerMoney, and the location picker result fills
 * in the address and coordinates.
 */
package com.prironor.main.modulecustomermoney.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyEditContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.presenter.CustomerMoneyEditPresenter;

import java.util.List;

/**
 * 添加和修改客户资金
 */
public class CustomerMoneyEditActivity extends BaseActivity<CustomerMoneyEditPresenter> implements CustomerMoneyEditContract.View {

    private CustomerMoneyEditPresenter mPresenter;

    private EditText mCustomerNameEt;
    private EditText mCustomerMobileEt;
    private EditText mCustomerIdCarEt;
    private EditText mCustomerAddressEt;
    private ImageView mCustomerAddressIv;
    private EditText mCustomerAddressDetailsEt;
    private LinearLayout mCustomerAddressDetailsLa;
    private SwitchButton mDeliverySbt;
    private Spinner mBankNameSp;
    private EditText mBankAccountEt;
    private EditText mBankCarName;
    private EditText mRemarkEt;
    private Button mCommitBt;

    private String mCustomerVisitType;
    private String customerId;

    //防止初始化值时出现同步问题
    private boolean mSpinnerInit = false;
    /**
     * Holds the record loaded in edit mode. getCustomerMoney writes the form values into this
     * object directly, and an edit submit waits until it is non-null.
     */
    private CustomerMoney mCustomerMoney;

    @Override
    protected void initPresenter() {
        mPresenter = new CustomerMoneyEditPresenter(this);
        String pressionName = getIntent().getStringExtra(MenuPressionStatus.CustomerMoneyPression.class.getName());
        // Only the edit code reads an id. Otherwise customerId stays null, and every
        // TextUtils.isEmpty(customerId) check then treats the screen as add mode.
        if ("Z.04.03.04".equals(pressionName)) {
            customerId = getIntent().getStringExtra(CustomerMoney.class.getName());
        }
        // This extra is set only by the list's add button and is only used when building a new
        // record.
        mCustomerVisitType = getIntent().getStringExtra("CustomerVisitType");
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_money_activity_customer_money_edit;
    }

    @Override
    protected void initView() {
        String title = TextUtils.isEmpty(customerId) ?
                getContext().getResources().getString(R.string.customer_money_add_info) :
                getContext().getResources().getString(R.string.customer_money_edit_info);
        setToolbarTitle(title);
        mCustomerNameEt = findViewById(R.id.customer_money_add_name_et);
        mCustomerMobileEt = findViewById(R.id.customer_money_add_mobile_et);
        mCustomerIdCarEt = findViewById(R.id.customer_money_add_id_card_et);
        mCustomerAddressEt = findViewById(R.id.customer_money_add_address_et);
        mCustomerAddressIv = findViewById(R.id.customer_money_add_address_iv);
        mCustomerAddressDetailsEt = findViewById(R.id.customer_money_add_address_details_et);
        mCustomerAddressDetailsLa = findViewById(R.id.customer_money_add_address_details_la);
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(this);
        // The detailed-address row is shown only when the config parameter equals "1".
        boolean flag = "1".equals(configSystemAccess.query("showCustomerMoneyDetailsAddress").getParamValue());
        mCustomerAddressDetailsLa.setVisibility(flag ? View.VISIBLE : View.GONE);
        mDeliverySbt = findViewById(R.id.customer_money_delivery_sbt);
        mBankNameSp = findViewById(R.id.customer_money_add_bank_name_sp);
        mBankAccountEt = findViewById(R.id.customer_money_add_bank_account_et);
        mBankCarName = findViewById(R.id.customer_money_add_bank_car_name_et);
        mRemarkEt = findViewById(R.id.customer_money_add_remark_et);
        mCommitBt = findViewById(R.id.customer_money_edit_commit_btn);

        //请求数据
        mPresenter.getBankName();
        // The record is only fetched in edit mode. Add mode starts with a blank form.
        if (!TextUtils.isEmpty(customerId)) {
            mPresenter.getCustomerMoneyById(customerId);
        }
    }

    @Override
    protected void initEvent() {
        mCommitBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // With no id a new record is added. In edit mode a tap before the record has loaded
            // does nothing.
            if (TextUtils.isEmpty(customerId)) {
                mPresenter.addCustomerMoney();
            } else if (mCustomerMoney != null) {
                mPresenter.editCustomerMoney();
            }
        });

        mBankNameSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner is filled with DictionaryBean items by showBankName, and the chosen
                // item's code is kept for getCustomerMoney.
                DictionaryBean dictionary = (DictionaryBean) parent.getSelectedItem();
                mBankNameCode = dictionary.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mCustomerAddressIv.setOnClickListener(v -> {
            // Request code 1 is the value onActivityResult checks for.
            ARouter.getInstance().build("/map/LocationActivity")
                    .navigation(this, 1);
        });
    }

    @Override
    public CustomerMoney getCustomerMoney() {
        // Edit mode reuses the loaded object, so fields the form does not show (such as its id and
        // audit state) keep their values.
        CustomerMoney customerMoney = TextUtils.isEmpty(customerId) ? new CustomerMoney() : mCustomerMoney;
        if (TextUtils.isEmpty(customerId)) {
            // Vest type and coordinates are set only on new records. For an edit, onActivityResult
            // writes the coordinates into mCustomerMoney directly.
            customerMoney.setCustomerVestType(mCustomerVisitType);
            customerMoney.setxLong(xLong);
            customerMoney.setyLati(yLati);
        }
        customerMoney.setCustomerName(mCustomerNameEt.getText().toString());
        customerMoney.setCustomerMobile(mCustomerMobileEt.getText().toString());
        customerMoney.setShipperIdcard(mCustomerIdCarEt.getText().toString());
        customerMoney.setCustomerAddr(mCustomerAddressEt.getText().toString());
        customerMoney.setCustomerAddrDetails(mCustomerAddressDetailsEt.getText().toString());
        // The switch is stored as "1" when on and "0" when off.
        customerMoney.setForDelivery(mDeliverySbt.isChecked() ? "1" : "0");
        String bankAccount = mBankAccountEt.getText().toString();
        customerMoney.setBankAccount(bankAccount);
        // The bank code is only written when an account is entered. A blank account leaves
        // bankName unset on a new record and unchanged on an edited one.
        if (!TextUtils.isEmpty(bankAccount)) {
            customerMoney.setBankName(mBankNameCode);
        }
        customerMoney.setContractName(mBankCarName.getText().toString());
        customerMoney.setCustomerRemark(mRemarkEt.getText().toString());
        return customerMoney;
    }

    @Override
    public void initCustomerMoneyInfo(CustomerMoney customerMoney) {
        if (customerMoney != null) {
            // The record is stored for later use by getCustomerMoney and initBankName.
            this.mCustomerMoney = customerMoney;
        }
        mCustomerNameEt.setText(customerMoney.getCustomerName());
        mCustomerMobileEt.setText(customerMoney.getCustomerMobile());
        mCustomerIdCarEt.setText(customerMoney.getShipperIdcard());
        mCustomerAddressEt.setText(customerMoney.getCustomerAddr());
        mCustomerAddressDetailsEt.setText(customerMoney.getCustomerAddrDetails());
        // Only the exact value "1" turns the delivery switch on.
        mDeliverySbt.setChecked("1".equals(customerMoney.getForDelivery()));
        mBankAccountEt.setText(customerMoney.getBankAccount());
        mBankCarName.setText(customerMoney.getContractName());
        mRemarkEt.setText(customerMoney.getCustomerRemark());
        // This does nothing if the bank list has not arrived yet. showBankName then calls it
        // again.
        initBankName();
    }

    @Override
    public void showBankName(List<DictionaryBean> list) {
        SpinnerUtil.initObjectSpinnerAdapter(mBankNameSp, list, this);
        // The flag is set after the adapter is filled, so a record that arrived first can now have
        // its bank selected.
        mSpinnerInit = true;
        initBankName();
    }

    private void initBankName() {
        // Selection needs both the filled spinner and a loaded record, and whichever arrives
        // second triggers it.
        if (!mSpinnerInit) return;
        if (mCustomerMoney == null) return;
        String value = mCustomerMoney.getBankNameValue();
        if (!TextUtils.isEmpty(value)) {
            // The spinner is matched on the bank's stored display value, not its code.
            SpinnerUtil.setSpinnerItemSelectedByValue(mBankNameSp, mCustomerMoney.getBankNameValue());
        }
    }

    /**
     * Coordinates start as empty strings, so a new record saved without picking a location sends
     * "". mBankNameCode stays null until the spinner reports a selection.
     */
    private String xLong = "", yLati = "", mBankNameCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 1 that carry extras are used. Anything else leaves
        // the form unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    yLati = bundle.getString("latitude");
                    xLong = bundle.getString("longitude");
                    // An edited record is updated here because getCustomerMoney copies xLong and
                    // yLati only into new records.
                    if (mCustomerMoney != null) {
                        mCustomerMoney.setyLati(yLati);
                        mCustomerMoney.setxLong(xLong);
                    }
                    String address = bundle.getString("address");
                    mCustomerAddressEt.setText(address);
                }
            }
        }
    }
}
