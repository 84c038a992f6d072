/*
 * Collects search criteria for voided orders: shipper, shipper mobile, billing department and a
 * deletion date range. Typing in the department field asks the presenter for matching names from
 * the local department cache, and it answers through setViewBillDeptName. Confirm asks the
 * presenter to validate, which pulls getObsoleteOrderListParam and opens the result list. Both
 * date fields default to today and can only be changed through a date dialog.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;
import com.prironor.main.moduleorder.entity.param.ObsoleteOrderListParam;

import java.util.List;

@Route(path = "/order/ObsoleteOrderQueryActivity")
public class OrderObsoleteQueryActivity extends BaseActivity<OrderObsoleteQueryPresenter> implements OrderObsoleteQueryContract.View {

    private AutoCompleteTextView mBillDeptNameAutv;
    private EditText mShipperEt;
    private EditText mShipperMobileEt;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private Button mConfirmBtn;
    ObsoleteOrderListParam mObsoleteOrderListParam;

    @Override
    protected void initPresenter() {
        mObsoleteOrderListParam = new ObsoleteOrderListParam();
        mPresenter = new OrderObsoleteQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_obsolete_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("作废运单查询");
        mShipperEt = (EditText) findViewById(R.id.obsoleteOrder_shipper_et);
        mShipperMobileEt = (EditText) findViewById(R.id.obsoleteOrder_shipperMobile_et);
        mBillDeptNameAutv = (AutoCompleteTextView) findViewById(R.id.obsoleteOrder_billDeptName_autv);
        mOrderDateBgnEt = (EditText) findViewById(R.id.obsoleteOrder_orderDateBgn_et);
        mOrderDateEndEt = (EditText) findViewById(R.id.obsoleteOrder_orderDateEnd_et);
        mConfirmBtn = (Button) findViewById(R.id.obsoleteOrder_confirm_btn);
        // With no input type, the keyboard cannot edit the dates, so their text only comes from
        // the date dialog in the form that getObsoleteOrderListParam parses after appending a
        // time.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
    }

    @Override
    protected void initEvent() {
        //开单部门根据输入文字自动查询匹配选择
        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; the presenter ignores empty text and only updates the
                // dropdown when matches exist.
                mPresenter.getDeptNameByQry(mBillDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips rapid repeated taps so the list screen is not opened twice.
                if(ViewUtil.isFastClick()){
                    return;
                }
                mPresenter.checkObsoleteOrderListParam();
            }
        });
        //订单时间事件监听
        mOrderDateBgnEt.setOnClickListener(v -> {
            DialogUtil.showDateDialog(OrderObsoleteQueryActivity.this, mOrderDateBgnEt);
        });
        mOrderDateEndEt.setOnClickListener(v -> {
            DialogUtil.showDateDialog(OrderObsoleteQueryActivity.this, mOrderDateEndEt);
        });
    }

    @Override
    public ObsoleteOrderListParam getObsoleteOrderListParam() {
        ObsoleteOrderListParam mObsoleteOrderListParam = new ObsoleteOrderListParam();
        // The order number is always blank here, so the presenter's check always requires both
        // dates for this screen.
        mObsoleteOrderListParam.setOrderNo("");
        mObsoleteOrderListParam.setShipper(mShipperEt.getText().toString());
        mObsoleteOrderListParam.setShipperMobile(mShipperMobileEt.getText().toString());
        mObsoleteOrderListParam.setConsignee("");
        mObsoleteOrderListParam.setConsigneeMobile("");
        DepartmentAccess departmentAccess = new DepartmentAccess(getContext());
        // The typed name is resolved to a department id through the local department cache by
        // exact name.
        mObsoleteOrderListParam.setCreateDeptId(departmentAccess.queryByDeptName(mBillDeptNameAutv.getText().toString()).getDeptId());
        mObsoleteOrderListParam.setDiscDeptId("");
        // The start date is padded with the first millisecond of the day and the end date with the
        // last second, so picking the same day for both covers that whole day. Both are sent as
        // Unix time strings.
        mObsoleteOrderListParam.setDeleteTimeBen(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString()+" 00:00:00:000"));
        // An empty end date falls back to the current time, so the range runs up to now.
        if (TextUtils.isEmpty(mOrderDateEndEt.getText().toString())){
            mObsoleteOrderListParam.setDeleteTimeEnd(""+DateUtil.getCurrentTimeUnix());
        } else {
            mObsoleteOrderListParam.setDeleteTimeEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString()+" 23:59:59:000"));
        }
        return mObsoleteOrderListParam;
    }

    @Override
    public void setViewBillDeptName(List<String> billDeptNameList) {
        ArrayAdapter<String> startArrayAdapter = new ArrayAdapter<>(OrderObsoleteQueryActivity.this, android.R.layout.simple_dropdown_item_1line, billDeptNameList);
        mBillDeptNameAutv.setAdapter(startArrayAdapter);
        // A threshold of 1 shows suggestions after the first typed character.
        mBillDeptNameAutv.setThreshold(1);
    }

    /**
     * This screen only builds the query; results are shown by the list screen.
     */
    @Override
    public void showObsoleteOrderList(List<ObsoleteOrderBean> list, int total) {

    }
}
