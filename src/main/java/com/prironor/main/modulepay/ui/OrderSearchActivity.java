/*
 * Collects search criteria for waybills awaiting pickup and hands them to DeliveryReceiptActivity.
 * The two date fields are not focusable, so tapping them opens a date dialog instead of the
 * keyboard. The search button builds a QuerySignOrderParam from all fields and passes it as a
 * Serializable extra keyed by the class name. It then starts the result screen and finishes this
 * one. When an order number is filled in, the date range is left out of the query.
 */
package com.prironor.main.modulepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;

@Route(path = "/pay/OrderSearchActivity")
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText mOrderNoEdtTxt;
    private EditText mConsigneeEdtTxt;
    private EditText mConsigneeMobileEdtTxt;
    private EditText mBeginEdtTxt;
    private EditText mEndEdtTxt;

    @Override
    protected int initLayout() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initView() {
        setToolbarTitle("查询待提货运单");
        this.mOrderNoEdtTxt = findViewById(R.id.orderSearch_orderNoEdtTxt);
        this.mConsigneeEdtTxt = findViewById(R.id.orderSearch_consigneeEdtTxt);
        this.mConsigneeMobileEdtTxt = findViewById(R.id.orderSearch_consigneeMobileEdtTxt);
        this.mBeginEdtTxt = findViewById(R.id.orderSearch_beginDateEdtTxt);
        this.mEndEdtTxt = findViewById(R.id.orderSearch_endDateEdtTxt);

        findViewById(R.id.orderSearch_searchBtn).setOnClickListener(this);
        this.mBeginEdtTxt.setOnClickListener(this);
        this.mEndEdtTxt.setOnClickListener(this);

        // With focus off, the soft keyboard never opens for these fields, so the dates can only be
        // set through the dialog that the click handler opens.
        this.mBeginEdtTxt.setFocusable(false);
        this.mEndEdtTxt.setFocusable(false);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.orderSearch_searchBtn) {
            Bundle bundle = new Bundle();
            // The receiving screen has to read the extra under this same key, which is
            // QuerySignOrderParam's class name.
            bundle.putSerializable(QuerySignOrderParam.class.getName(), this.getSearchData());
            Intent intent = new Intent(OrderSearchActivity.this,
                    DeliveryReceiptActivity.class).putExtras(bundle);
            startActivity(intent);
            // Finishing removes the form from the back stack, so going back from the results does
            // not return to it.
            finish();
        } else if (id == R.id.orderSearch_beginDateEdtTxt) {
            //开始时间
            DialogUtil.showDateDialog(OrderSearchActivity.this,
                    this.mBeginEdtTxt);
        } else if (id == R.id.orderSearch_endDateEdtTxt) {
            //结束时间
            DialogUtil.showDateDialog(OrderSearchActivity.this,
                    this.mEndEdtTxt);
        }
    }

    public QuerySignOrderParam getSearchData() {
        QuerySignOrderParam param = new QuerySignOrderParam();
        //设置分页数据
        param.setPageNum(1);
        // Every search starts at page 1 with 20 rows per page.
        param.setPageSize(20);
        //单号查询
        if (!TextUtils.isEmpty(this.mOrderNoEdtTxt.getText().toString())) {
            param.setOrderNo(this.mOrderNoEdtTxt.getText().toString());
        } else {
            param.setConsignee(mConsigneeEdtTxt.getText().toString());
            param.setConsigneeMobile(mConsigneeMobileEdtTxt.getText().toString());
            // The begin date is padded to the first millisecond of its day and the end date to the
            // last. A range from day D to day D therefore covers all of D. A blank date field
            // leaves that bound unset.
            if (!StringUtils.isEmpty(this.mBeginEdtTxt.getText().toString())) {
                param.setStartArriveTime(DateUtil.formatDateUnixFromString(
                        this.mBeginEdtTxt.getText().toString() + " " + "00:00:00:000"));
            }
            if (!StringUtils.isEmpty(this.mEndEdtTxt.getText().toString())) {
                param.setEndArriveTime(DateUtil.formatDateUnixFromString(
                        this.mEndEdtTxt.getText().toString() + " " + "23:59:59:999"));
            }
        }
        // Consignee and phone are set again after the branch, so they are also sent with an
        // order-number search, as empty strings when those fields are blank.
        param.setConsignee(mConsigneeEdtTxt.getText().toString());
        param.setConsigneeMobile(mConsigneeMobileEdtTxt.getText().toString());
        return param;
    }
}
