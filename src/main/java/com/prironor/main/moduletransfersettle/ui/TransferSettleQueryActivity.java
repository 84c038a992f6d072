/*
 * Collects search conditions for orders to sign after transfer. On confirm, it opens
 * TransferSettleOrderActivity with them as a QuerySignOrderParam and closes itself. initPresenter
 * calls getSignInStatus twice, with the keys "orderStatus" and "SigninType", and then
 * getTransferCarrierList. The set...Data callbacks fill the status, sign-type and carrier
 * spinners, each led by an "all" or "please choose" entry with an empty code. Spinner listeners
 * copy the chosen code or carrier id into fields that getSignOrderParam reads. Typing in the
 * department box asks the presenter for matching names, which arrive through setViewBillDeptName;
 * date boxes open a picker on click and clear on long click.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.contract.TransferSettleQueryContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean;
import com.prironor.main.moduletransfersettle.entity.param.QuerySignOrderParam;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleQueryPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/transferSettle/TransferSettleQueryActivity")
public class TransferSettleQueryActivity extends BaseActivity<TransferSettleQueryPresenter>
        implements TransferSettleQueryContract.View {

    /**
     * Set only by the spinner listeners. It is null until a first selection is reported and an
     * empty string for the placeholder entry.
     */
    private String mCarrierId;
    private String mOrderStatusCode;
    private String mSignTypeCode;

    private EditText mOrderNoEt;
    private EditText mRefOrderNoEt;
    private Spinner mCarrierSpn;
    private AutoCompleteTextView mPortDeptAutv;
    private EditText mShipperEt;
    private EditText mShipperMobileEt;
    private EditText mConsigneeEt;
    private EditText mConsigneeMobileEt;
    private Spinner mSignStatusSpn;
    private Spinner mSignTypeSpn;
    private EditText mTransferDateBgnEt;
    private EditText mTransferDateEndEt;
    private EditText mSignDateBgnEt;
    private EditText mSignDateEndEt;
    private Button mConfirmBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new TransferSettleQueryPresenter(this);
        mPresenter.getSignInStatus(0, "orderStatus");
        mPresenter.getSignInStatus(1, "SigninType");
        mPresenter.getTransferCarrierList(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString());
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("转货签收运单查询");
        mOrderNoEt = findViewById(R.id.transferSettleSignQuery_orderNo_et);
        mRefOrderNoEt = findViewById(R.id.transferSettleSignQuery_refOrderNo_et);
        mCarrierSpn = findViewById(R.id.transferSettleSignQuery_carrier_spn);
        mPortDeptAutv = findViewById(R.id.transferSettleSignQuery_portDept_autv);
        mShipperEt = findViewById(R.id.transferSettleSignQuery_shipper_et);
        mShipperMobileEt = findViewById(R.id.transferSettleSignQuery_shipperMobile_et);
        mConsigneeEt = findViewById(R.id.transferSettleSignQuery_consignee_et);
        mConsigneeMobileEt = findViewById(R.id.transferSettleSignQuery_consigneeMobile_et);
        mSignStatusSpn = findViewById(R.id.transferSettleSignQuery_signStatus_spn);
        mSignTypeSpn = findViewById(R.id.transferSettleSignQuery_signType_spn);
        mTransferDateBgnEt = findViewById(R.id.transferSettleSignQuery_transferDateBgn_et);
        mTransferDateEndEt = findViewById(R.id.transferSettleSignQuery_transferDateEnd_et);
        mSignDateBgnEt = findViewById(R.id.transferSettleSignQuery_signDateBgn_et);
        mSignDateEndEt = findViewById(R.id.transferSettleSignQuery_signDateEnd_et);
        mConfirmBtn = findViewById(R.id.transferSettleSignQuery_confirm_btn);

        mOrderNoEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mRefOrderNoEt.setRawInputType(InputType.TYPE_CLASS_NUMBER); // 数字键盘

        // Transfer dates default to today, so a query is limited to today's transfers unless the
        // boxes are cleared. TYPE_NULL keeps the soft keyboard away, so only the date dialog sets
        // the value.
        mTransferDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mTransferDateBgnEt.setInputType(InputType.TYPE_NULL);
        mTransferDateEndEt.setText(DateUtil.getCurrentDateStr());
        mTransferDateEndEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {


        // 转货日期起始
        mTransferDateBgnEt.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mTransferDateBgnEt));
        // 转货日期结束
        mTransferDateEndEt.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mTransferDateEndEt));
        // 签收日期起始
        mSignDateBgnEt.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mSignDateBgnEt));
        // 签收日期结束
        mSignDateEndEt.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mSignDateEndEt));

        // 转货日期起始清空
        mTransferDateBgnEt.setOnLongClickListener(view -> {
            // Clearing removes this bound from the query, since getSignOrderParam skips empty
            // dates. Returning true consumes the long click, so no click opens the picker.
            mTransferDateBgnEt.setText("");
            return true;
        });
        // 转货日期结束清空
        mTransferDateEndEt.setOnLongClickListener(view -> {
            mTransferDateEndEt.setText("");
            return true;
        });
        // 签收日期起始清空
        mSignDateBgnEt.setOnLongClickListener(view -> {
            mSignDateBgnEt.setText("");
            return true;
        });

        // 签收日期结束清空
        mSignDateEndEt.setOnLongClickListener(view -> {
            mSignDateEndEt.setText("");
            return true;
        });

        // finish runs right after startActivity, so going back from the results skips this form.
        mConfirmBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), TransferSettleOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(QuerySignOrderParam.class.getName(), getSignOrderParam());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        });

        mPortDeptAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 始发部门查询
                mPresenter.getDeptNameByQry(mPortDeptAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCarrierSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the selected item rather than using position. The placeholder added in
                // setTransferCarrierListData gives an empty carrierId.
                TransferCarrierBean bean = (TransferCarrierBean) mCarrierSpn.getSelectedItem();
                mCarrierId = bean.getCarrierId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSignStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean bean = (DictionaryBean) mSignStatusSpn.getSelectedItem();
                // The "all" entry carries an empty code, which is passed on as the status.
                mOrderStatusCode = bean.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSignTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean bean = (DictionaryBean) mSignTypeSpn.getSelectedItem();
                mSignTypeCode = bean.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        QuerySignOrderParam signOrderParam = new QuerySignOrderParam();
        // The query always starts at page 1 with 20 rows per page.
        signOrderParam.setPageNum(1);
        signOrderParam.setPageSize(20);
        signOrderParam.setOrderStatus(mOrderStatusCode);
        signOrderParam.setSigninType(mSignTypeCode);

        if (!TextUtils.isEmpty(mSignDateBgnEt.getText().toString())) {
            // A picked day D becomes "D 00:00:00:000" for the start and "D 23:59:59:999" for the
            // end, so both bounds cover the whole day. An empty box adds no bound.
            signOrderParam.setStartSigninTime(DateUtil.formatDateUnixFromString(mSignDateBgnEt.getText().toString() + " 00:00:00:000"));
        }
        if (!TextUtils.isEmpty(mSignDateEndEt.getText().toString())) {
            signOrderParam.setEndSigninTime(DateUtil.formatDateUnixFromString(mSignDateEndEt.getText().toString() + " 23:59:59:999"));
        }

        if (!TextUtils.isEmpty(mTransferDateBgnEt.getText().toString())) {
            signOrderParam.setStartTransTime(DateUtil.formatDateUnixFromString(mTransferDateBgnEt.getText().toString() + " 00:00:00:000"));
        }
        if (!TextUtils.isEmpty(mTransferDateEndEt.getText().toString())) {
            signOrderParam.setEndTransTime(DateUtil.formatDateUnixFromString(mTransferDateEndEt.getText().toString() + " 23:59:59:999"));
        }
        // Text boxes are passed as typed, empty strings included.
        signOrderParam.setShipper(mShipperEt.getText().toString());
        signOrderParam.setShipperMobile(mShipperMobileEt.getText().toString());
        signOrderParam.setConsignee(mConsigneeEt.getText().toString());
        signOrderParam.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
        signOrderParam.setCarrierId(mCarrierId);
        signOrderParam.setTransOrderNo(mRefOrderNoEt.getText().toString());
        // A typed department name is turned into an id through DepartmentAccess, and only when the
        // box is non-empty.
        if (!TextUtils.isEmpty(mPortDeptAutv.getText().toString())) {
            DepartmentAccess departmentAccess = new DepartmentAccess(getContext());
            signOrderParam.setBillDeptId(departmentAccess.queryByDeptName(mPortDeptAutv.getText().toString()).getDeptId());
        }
        signOrderParam.setOrderNo(mOrderNoEt.getText().toString());
        return signOrderParam;
    }

    @Override
    public void setViewBillDeptName(List<String> deptId) {
        mPortDeptAutv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, deptId));
        // Threshold 1 lets suggestions drop down after a single character.
        mPortDeptAutv.setThreshold(1);
    }

    @Override
    public void setSignInStatusSpnData(List<DictionaryBean> signInQueue) {
        List<DictionaryBean> dictionaryBeans = new ArrayList<>();
        DictionaryBean dictionaryAll = new DictionaryBean("", "全部");
        dictionaryBeans.add(dictionaryAll);
        for (int i = 0; i < signInQueue.size(); i++) {
            // Only entries with the codes "10808" and "10809" are kept, after the empty-code "all"
            // entry; every other status is dropped.
            if (signInQueue.get(i).getDictionaryCode().equals("10808")) {
                dictionaryBeans.add(signInQueue.get(i));
            } else if (signInQueue.get(i).getDictionaryCode().equals("10809")) {
                dictionaryBeans.add(signInQueue.get(i));
            }
        }
        SpinnerUtil.initObjectSpinnerAdapter(mSignStatusSpn, dictionaryBeans, this);
    }

    @Override
    public void setSignTransferSpnData(List<DictionaryBean> transferSignQueue) {
        // Reverse, append, reverse puts the new entry at the front: [A, B] becomes [B, A], then
        // [B, A, All], then [All, A, B]. The caller's list is changed in place.
        Collections.reverse(transferSignQueue);
        transferSignQueue.add(new DictionaryBean("", "全部"));
        Collections.reverse(transferSignQueue);
        SpinnerUtil.initObjectSpinnerAdapter(mSignTypeSpn, transferSignQueue, this);
    }

    @Override
    public void setTransferCarrierListData(List<TransferCarrierBean> transferCarrierBeans) {
        TransferCarrierBean carrierBean = new TransferCarrierBean();
        carrierBean.setCarrierName("请选择");
        carrierBean.setCarrierId("");
        // Inserted at index 0 of the caller's list, so the placeholder with an empty id is the
        // first item shown.
        transferCarrierBeans.add(0, carrierBean);
        SpinnerUtil.initObjectSpinnerAdapter(mCarrierSpn, transferCarrierBeans, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This handler treats request code 1001 as a scan and uses only a RESULT_OK result.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT_DATA");
                // 扫描后运单显示格式问题
                String orderStatus = BarcodeType.subOrderBarNo(result);
                mOrderNoEt.setText(orderStatus);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the dialogs, spinner adapters and DepartmentAccess
        // use as their context.
        return this;
    }

}
