/*
 * Shows the route events of one sub-order as a vertical list. The order bar number comes from the
 * launching intent and is sent to the presenter, which answers through the contract callback
 * showOrderDtlRouteList, and that callback fills the adapter.
 */
package com.prironor.main.moduleorder.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderSubunitRouteItemAdapter;
import com.prironor.main.moduleorder.contract.OrderDtlRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;
import com.prironor.main.moduleorder.presenter.OrderDtlRoutePresenter;

import java.util.List;

@Route(path = "/order/OrderDtlRouteActivity")
public class OrderDtlRouteActivity extends BaseActivity<OrderDtlRoutePresenter> implements OrderDtlRouteContract.View {

    private String mOrderBarNo;

    private OrderSubunitRouteItemAdapter mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDtlRoutePresenter(this);
        // Null when the launching intent has no orderBarNo extra; the value is passed unchanged to
        // the presenter in initView.
        mOrderBarNo = getIntent().getStringExtra("orderBarNo");
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_dtl_trace;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单路由");
        RecyclerView rvSubOrderRouteList = findViewById(R.id.orderDtlRoute_recyclerView);
        rvSubOrderRouteList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new OrderSubunitRouteItemAdapter(this);
        rvSubOrderRouteList.setAdapter(mAdapter);

        // The request is sent only after mAdapter is created, because the answer arrives in
        // showOrderDtlRouteList, which writes into the adapter.
        mPresenter.getOrderDtlRoute(mOrderBarNo);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void showOrderDtlRouteList(List<OrderMainRouteBean.EventRouteListBean> dataList) {
        // Hands the presenter's route events for mOrderBarNo to the adapter for display.
        mAdapter.setData(dataList);
    }
}
