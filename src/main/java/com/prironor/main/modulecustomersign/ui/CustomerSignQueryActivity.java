/*
 * Collects sign-off search criteria from a form and hands them to CustomerSignOrderActivity, then
 * closes itself. The presenter is built with the shared ScanManager and the scan-finish receiver,
 * and is asked at once for "ForTransfer" dictionary data, which it returns through
 * setSignTransferSpn to fill the transfer spinner. An order number can be typed, filled from the
 * camera scanner started with request code 1001, or filled from a hardware scan broadcast.
 * Hardware scanning runs between onResume and onPause, and the presenter sees key events before
 * the superclass does. When an order number is present, the built query parameter carries none of
 * the other criteria.
 */
package com.prironor.main.modulecustomersign.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignQueryContract;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 客户签收查询页面
 */

@Route(path = "/customerSign/CustomerSignQueryActivity")
public class CustomerSignQueryActivity extends BaseActivity<CustomerSignQueryPresenter> implements CustomerSignQueryContract.View {

    private EditText mOrderNoEt, mConsigneeEt, mConsigneeMobileEt, mArriveDateEt;
    private AutoCompleteTextView mBillDeptNameAutv, mDiscDeptNameAutv;
    private ImageView mArriveDateSelectIv, mScanIv;
    private NiceSpinner mSignStatusSpn, mForTransferSpn;
    private Button mSearchBtn;

    /**
     * Shared with the presenter; mScanFinishReceiver reads each hardware scan result from this
     * same instance.
     */
    private ScanManager mScanManager;
    /**中转代码**/
    private String mOrderForTransferCode;

    @Override
    protected void initPresenter() {
        // Created before the presenter because the presenter is given this instance; the receiver
        // field is a field initializer, so it already exists by the time it is passed.
        mScanManager = new ScanManager();
        mPresenter = new CustomerSignQueryPresenter(this, mScanManager, mScanFinishReceiver);
        mPresenter.getForTransfer("ForTransfer");
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收查询");
        mOrderNoEt = findViewById(R.id.customerSignQuery_orderNo_et);
        mScanIv = findViewById(R.id.customerSignQuery_scan_iv);
        mConsigneeEt = findViewById(R.id.customerSignQuery_consignee_et);
        mConsigneeMobileEt = findViewById(R.id.customerSignQuery_consigneeMobile_et);
        mBillDeptNameAutv = findViewById(R.id.customerSignQuery_billDeptName_autv);
        mDiscDeptNameAutv = findViewById(R.id.customerSignQuery_discDeptName_autv);
        mSignStatusSpn = findViewById(R.id.customerSignQuery_signStatus_spn);
        mForTransferSpn = findViewById(R.id.customerSignQuery_forTransfer_spn);
        mArriveDateEt = findViewById(R.id.customerSignQuery_arriveDate_et);
        mArriveDateSelectIv = findViewById(R.id.customerSignQuery_arriveDateSelect_iv);
        mSearchBtn = findViewById(R.id.customerSignQuery_search_btn);
        // TYPE_NULL stops the soft keyboard from opening for the arrival date, so the date is set
        // through the dialog that mArriveDateSelectIv opens.
        mArriveDateEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {

        mArriveDateSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDateDialog(getContext(), mArriveDateEt);
            }
        });

        // The built parameter goes into the Bundle under QuerySignOrderParam's class name, and the
        // status is added separately under OrderStatus's class name. The status is sent even when
        // an order number makes the parameter skip it. finish() then removes this page from the
        // back stack.
        mSearchBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CustomerSignOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(QuerySignOrderParam.class.getName(), getSignOrderParam());
            intent.putExtras(bundle);
            intent.putExtra(OrderStatus.class.getName(),
                    OrderStatus.status(String.valueOf(mSignStatusSpn.getSelectedItem())));
            startActivity(intent);
            finish();
        });

        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke calls the department lookup again and passes the field itself to
                // AccessUtil.
                AccessUtil.getDeptNameByQry(getBaseContext(), mBillDeptNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same per-keystroke department lookup as above, but for the discharge department
                // field.
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscDeptNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mForTransferSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because setSignTransferSpn attaches a List<DictionaryBean>.
                // mOrderForTransferCode stays null until this listener fires.
                DictionaryBean dictionaryBean = (DictionaryBean) mForTransferSpn.getSelectedItem();
                mOrderForTransferCode = dictionaryBean.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mScanIv.setOnClickListener(v -> {
            // Throttles repeated taps so they do not stack permission requests or scanner
            // launches.
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(CustomerSignQueryActivity.this);
            // The subscription goes into compositeDisposable so it is released along with the
            // activity's other subscriptions. The scanner opens only when CAMERA is granted, and
            // 1001 must match the check in onActivityResult.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
    }

    /**
     * Always asks for page 1 with 20 rows. A non-empty order number sets only orderNo. Otherwise
     * consignee and mobile are copied even when empty. Department names are turned into ids
     * through DepartmentAccess.queryByDeptName, but only for non-empty fields.
     */
    private QuerySignOrderParam getSignOrderParam() {
        QuerySignOrderParam querySignOrderParam = new QuerySignOrderParam();
        querySignOrderParam.setPageNum(1);
        querySignOrderParam.setPageSize(20);
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
            querySignOrderParam.setOrderNo(mOrderNoEt.getText().toString());
        } else {
            querySignOrderParam.setConsignee(mConsigneeEt.getText().toString());
            querySignOrderParam.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
            if (!TextUtils.isEmpty(mBillDeptNameAutv.getText().toString())) {
                querySignOrderParam.setBillDeptId(new DepartmentAccess(getContext())
                        .queryByDeptName(mBillDeptNameAutv.getText().toString()).getDeptId());
            }
            if (!TextUtils.isEmpty(mDiscDeptNameAutv.getText().toString())) {
                querySignOrderParam.setDiscDeptId(new DepartmentAccess(getContext())
                        .queryByDeptName(mDiscDeptNameAutv.getText().toString()).getDeptId());
            }
            // The same day text D gives both bounds, "D 00:00:00:000" and "D 23:59:59:000", so the
            // range covers that whole calendar day.
            querySignOrderParam.setStartArriveTime(DateUtil.formatDateUnixFromString(
                    mArriveDateEt.getText().toString() + " 00:00:00:000"));
            querySignOrderParam.setEndArriveTime(DateUtil.formatDateUnixFromString(
                    mArriveDateEt.getText().toString() + " 23:59:59:000"));
            querySignOrderParam.setOrderStatus(
                    OrderStatus.status(String.valueOf(mSignStatusSpn.getSelectedItem())));
            // This is null if no transfer item has been selected yet.
            querySignOrderParam.setForTransfer(mOrderForTransferCode);
        }

        return querySignOrderParam;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera result for request 1001 with RESULT_OK is handled. The raw
        // "SCAN_RESULT_DATA" string goes through BarcodeType.subOrderBarNo before it fills the
        // order number.
        if (requestCode == 1001 && resultCode==RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT_DATA");
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
            }
        }
    }

    /**
     * Runs when the presenter's scanner reports a finished hardware scan. BarcodeType.barcodeType
     * picks the case: 1 and 2 fill the order number the same way a camera scan does, 3 and 4 are
     * dropped without a message, and any other value shows a toast.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive within the fast-click window are dropped.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String result = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (barcodeType) {
                case 1:
                case 2:
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
                    break;
                case 3:
                case 4:
                    // 这两类条码不作处理
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // startScan here and endScan in onPause pair up, so hardware scanning is active only while
        // this page is in the foreground.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the presenter consumes, returning true, never reaches the superclass handler.
        boolean flag = mPresenter.onKeyDown(keyCode, event);
        if (flag) {
            return flag;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; the presenter, dialogs and DepartmentAccess all use it as
        // their Context.
        return this;
    }

    @Override
    public void setSignTransferSpn(List<DictionaryBean> spnData) {
        // Called back by the presenter with the data requested by getForTransfer("ForTransfer") in
        // initPresenter.
        mForTransferSpn.attachDataSource(spnData);
    }
}
