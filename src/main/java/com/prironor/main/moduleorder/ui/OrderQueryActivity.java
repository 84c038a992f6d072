/*
 * Collects waybill search criteria on a form and hands the search to OrderQueryPresenter, which
 * reads the criteria back through getOrderListParam when the search button calls
 * checkOrderListParam. initView fills in defaults: both record dates are set to today, and the
 * department and recorder fields take the logged-in user's values. Typing in the department box
 * asks the presenter for matching department names, which come back as dropdown suggestions
 * through setViewBillDeptName. A scan, allowed only after the camera permission is granted,
 * returns through onActivityResult with request code 1001 and fills the waybill number field.
 */
package com.prironor.main.moduleorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderQueryContract;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.presenter.OrderQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 运单查询模块
 */
@Route(path = "/order/OrderQueryActivity")
public class OrderQueryActivity extends BaseActivity<OrderQueryPresenter> implements OrderQueryContract.View {

    /**
     * Waybill number; a non-empty value here or in the reference number switches getOrderListParam
     * to a number-only search.
     */
    private EditText mOrderNoEt;//运单单号
    private EditText mOrderRefNoEt;//参考单号
    private EditText mShipperEt;//发货人
    private EditText mShipperMobileEt;//发货人电话
    private EditText mConsigneeEt;//收货人
    private EditText mConsigneeMobileEt;//收货电话
    private EditText mOrderInsUserEt;//录单人
    private EditText mOrderSalesEt;//提成业务员
    private AutoCompleteTextView mBillDeptNameAutv;//录单部门
    private EditText mOrderDateBgnEt;//录单开始日期
    private EditText mOrderDateEndEt;//录单结束日期
    private Button mSearchBtn;//查询按钮
    private ImageView mOrderScanIv;//扫描二维码

    @Override
    protected void initPresenter() {
        mPresenter = new OrderQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("运单查询");
        //输入框控件实例化
        mOrderNoEt = findViewById(R.id.order_orderNo_et);
        mOrderRefNoEt = findViewById(R.id.order_orderRefNo_et);
        mShipperEt = findViewById(R.id.order_shipper_et);
        mShipperMobileEt = findViewById(R.id.order_shipperMobile_et);
        mConsigneeEt = findViewById(R.id.order_consignee_et);
        mConsigneeMobileEt = findViewById(R.id.order_consigneeMobile_et);
        mOrderInsUserEt = findViewById(R.id.order_ins_user_et);
        mOrderSalesEt = findViewById(R.id.order_sales_et);
        mBillDeptNameAutv = findViewById(R.id.order_billDeptName_autv);
        mOrderDateBgnEt = findViewById(R.id.order_orderDateBgn_et);
        mOrderDateEndEt = findViewById(R.id.order_orderDateEnd_et);
        //查询按钮
        mSearchBtn = findViewById(R.id.order_search_btn);

        //设置录单开始日期的初始值
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be changed through
        // the date dialog that the click listener in initEvent opens.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        //设置录单结束日期的初始值
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        //扫描二维码控件
        mOrderScanIv = findViewById(R.id.order_scan_iv);

        //设置录单部门、录单人默认为当前登录部门、人员
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(getContext());
        mBillDeptNameAutv.setText(userBean.getDeptName());
        mOrderInsUserEt.setText(userBean.getEmpName());
    }

    @Override
    protected void initEvent() {
        //录单开始日期单击事件监听
        mOrderDateBgnEt.setOnClickListener(v -> {
            DialogUtil.showDateDialog(OrderQueryActivity.this, mOrderDateBgnEt);
        });
        //录单结束日期单击事件监听
        mOrderDateEndEt.setOnClickListener(v -> {
            DialogUtil.showDateDialog(OrderQueryActivity.this, mOrderDateEndEt);
        });
        //查询按钮点击监听
        mSearchBtn.setOnClickListener(v -> {
            // Taps that come within the fast-click window are dropped, so a double tap sends only
            // one query.
            if(ViewUtil.isFastClick()){
                return;
            }
            mPresenter.checkOrderListParam();
        });

        //扫描二维码单击事件
        mOrderScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // The scanner opens only after the camera permission request emits true; the
            // subscription is tracked in compositeDisposable alongside the activity's other
            // subscriptions.
            RxPermissions rxPermissions = new RxPermissions(this);
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            // 1001 is the request code that onActivityResult checks before it
                            // reads the scan result.
                            startActivityForResult(intent, 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        //录单部门查询信息监听
        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //查询录单部门控件
                mPresenter.getDeptNameByQry(mBillDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public OrderListParam getOrderListParam() {
        OrderListParam orderListParam = new OrderListParam();

        // A number search wins: when either the waybill number or the reference number is filled,
        // every other field is ignored and the date range is cleared, so the number is found
        // whenever it was recorded.
        if ((TextUtils.isEmpty(mOrderNoEt.getText().toString())) && (TextUtils.isEmpty(mOrderRefNoEt.getText().toString()))) {
            //若运单单号、参考单号没填则判断其他的字段
            //设置发货人信息
            orderListParam.setShipper(mShipperEt.getText().toString());
            orderListParam.setShipperMobile(mShipperMobileEt.getText().toString());
            //设置收货人信息
            orderListParam.setConsignee("");
            orderListParam.setConsigneeMobile("");
            //查询录单部门ID
            String deptId = new DepartmentAccess(getContext()).queryByDeptName(mBillDeptNameAutv.getText().toString())
                    .getDeptId();

            orderListParam.setBillDeptId(deptId);
            orderListParam.setOrderInsUser(mOrderInsUserEt.getText().toString().trim());
            orderListParam.setOrderSales(mOrderSalesEt.getText().toString().trim());
            orderListParam.setBillDeptId(deptId);
            orderListParam.setDiscDeptId("");
            //设置录单开始时间和结束时间
            orderListParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            orderListParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:000"));

            //设置收货人信息
            orderListParam.setConsignee(mConsigneeEt.getText().toString());
            orderListParam.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
        } else {
            //设置运单号，可填上参考单号
            orderListParam.setOrderNo(mOrderNoEt.getText().toString());
            orderListParam.setOrderRefNo(mOrderRefNoEt.getText().toString());
            //按单号查询时不限录单时间
            orderListParam.setOrderDateBgn("");
            orderListParam.setOrderDateEnd("");
        }

        return orderListParam;
    }

    @Override
    public void setViewBillDeptName(List<String> billDeptName) {
        // A threshold of 1 lets the dropdown appear after a single typed character; each new list
        // replaces the adapter.
        mBillDeptNameAutv.setAdapter(new FilterAdapter(this, android.R.layout.simple_list_item_1, billDeptName));
        mBillDeptNameAutv.setThreshold(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan started from this screen uses 1001; other request codes are handled by the
        // superclass alone.
        if (requestCode == 1001) {
            //处理扫描结果（在界面上显示）
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The scanner returns its text under the SCAN_RESULT_DATA extra; an empty or
                    // missing value leaves the current waybill number untouched.
                    String barcode = bundle.getString("SCAN_RESULT_DATA");
                    if (!StringUtils.isEmpty(barcode)) {
                        mOrderNoEt.setText(barcode.trim());
                    }
                }
            }
        }
    }

    /**
     * Returns the activity itself, so the presenter and DepartmentAccess get a context through the
     * View contract.
     */
    @Override
    public Context getContext() {
        return this;
    }

}
