/*
 * Adds a route event to a waybill or to one of its sub-orders and submits it through
 * OrderAddRoutePresenter. The intent's flag picks the mode: "1" targets the waybill and hides the
 * sub-order row, while "2" targets a sub-order and shows a spinner of generated sub-order numbers.
 * Choosing in the spinner rewrites mOrderNo, and the switch sets the public flag. Save asks the
 * presenter, which reads the values back through getOrderAddRouteParam.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderAddRouteContract;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;
import com.prironor.main.moduleorder.presenter.OrderAddRoutePresenter;
import com.prironor.main.moduleorder.utils.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：添加运单路由<br>
 */
public class OrderAddRouteActivity extends BaseActivity<OrderAddRoutePresenter> implements OrderAddRouteContract.View {
    private RelativeLayout mOrderAddRouteRel;//子单号
    private Spinner mOrderAddRouteSubuntiSpin;//子单号
    /**
     * The same list the spinner adapter shows, kept so a selected position maps back to its
     * sub-order number; index 0 is the prompt.
     */
    private List<String> mList;
    private TextView mOrderAddRouteOrderNoTv;//运单号
    private EditText mOrderAddRouteContentEdt;//路由信息
    private SwitchButton mOrderAddRouteSwich;//客户是否能看
    private Button mOrderAddRouteSaveBtn;//保存
    /**
     * Flag values that the caller sends in the flag extra.
     */
    private String ORDER = "1";
    private String SUBUNIT = "2";
    private String mFlag;//运单还是子单
    private String mOrderNo;//运单号
    private String mItemQty;//子单个数标记
    /**
     * "1" means public and "0" means hidden; it starts as "1" and then follows the switch.
     */
    private String isPublic = "1";//运单路由是否公开
    private String mOrderId;//运单唯一id

    @Override
    protected void initPresenter() {
        mPresenter = new OrderAddRoutePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_add_routte;
    }

    @Override
    protected void initView() {
        //上个页面传递过来的数据
        mFlag = getIntent().getStringExtra("flag");
        mOrderNo = getIntent().getStringExtra("orderNo");
        mItemQty = getIntent().getStringExtra("orderCount");
        mOrderId = getIntent().getStringExtra("orderId");
        //实例化布局中的控件
        mOrderAddRouteOrderNoTv = findViewById(R.id.order_add_route_orderNo_tv);
        mOrderAddRouteRel = findViewById(R.id.order_add_route_subunit_rel);
        mOrderAddRouteSubuntiSpin = findViewById(R.id.order_add_route_subunit_spin);
        mOrderAddRouteSwich = findViewById(R.id.order_add_route_ispublic_swich);
        mOrderAddRouteContentEdt = findViewById(R.id.order_add_route_content_edt);
        mOrderAddRouteSaveBtn = findViewById(R.id.order_add_route_save_btn);
        if (ORDER.equals(mFlag)) {
            //是运单
            mToolbarTitle.setText(R.string.order_route_add_order_route);
            mOrderAddRouteRel.setVisibility(View.GONE);
        } else if (SUBUNIT.equals(mFlag)) {
            //是子单
            mToolbarTitle.setText(R.string.order_route_add_subunit_route);
            mOrderAddRouteRel.setVisibility(View.VISIBLE);
        }
        mOrderAddRouteOrderNoTv.setText(mOrderNo);
        // getSubunitOrderNo reads mOrderNo and mItemQty, so it has to run after the intent extras
        // above are read.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getSubunitOrderNo());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mOrderAddRouteSubuntiSpin.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        mOrderAddRouteSwich.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isPublic = "1";
                } else {
                    isPublic = "0";
                }
            }
        });
        //子单号spinner点击监听
        mOrderAddRouteSubuntiSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the hidden spinner of a waybill route leaves the waybill number in place
                if (!SUBUNIT.equals(mFlag)) {
                    return;
                }
                if (position == 0) {
                    // Position 0 is the prompt entry, so choosing it clears the number instead of
                    // sending the prompt text.
                    mOrderNo = "";
                } else {
                    mOrderNo = mList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //保存点击监听
        mOrderAddRouteSaveBtn.setOnClickListener(v -> {
            mPresenter.addOrderRoure();
        });
    }

    /**
     * Builds the prompt plus one number per sub-order by appending a zero-padded three-digit index
     * to the waybill number; mItemQty must be an integer string.
     */
    private List<String> getSubunitOrderNo() {
        List<String> dataList = new ArrayList<>();
        dataList.add("请选择子单");
        for (int i = 1; i <= Integer.valueOf(mItemQty); i++) {
            // The concatenation is textual: for waybill "A1", i of 5 gives "A1005", i of 12 gives
            // "A1012" and i of 120 gives "A1120".
            if (i >= 10 && i < 100) {
                dataList.add(mOrderNo + 0 + i);
            } else if (i >= 100) {
                dataList.add(mOrderNo + i);
            } else {
                dataList.add(mOrderNo + 0 + 0 + i);
            }
        }
        mList = dataList;
        return dataList;
    }

    @Override
    public void showOrderAddRoute() {
        ToastUtil.showToast("添加成功");
    }

    @Override
    public OrderAddRouteParam getOrderAddRouteParam() {
        OrderAddRouteParam orderAddRouteParam = new OrderAddRouteParam();
        // The event number is the waybill number or the selected sub-order number, or it is empty
        // when sub-order mode is left on the prompt.
        orderAddRouteParam.setEventNo(mOrderNo);
        orderAddRouteParam.setEventLog(mOrderAddRouteContentEdt.getText().toString());
        // The event time is the current Unix time, sent as a string.
        orderAddRouteParam.setEventNode(String.valueOf(DateUtil.getCurrentTimeUnix()));
        orderAddRouteParam.setAllowPublic(isPublic);
        orderAddRouteParam.setEventId(mOrderId);
        return orderAddRouteParam;
    }
}
