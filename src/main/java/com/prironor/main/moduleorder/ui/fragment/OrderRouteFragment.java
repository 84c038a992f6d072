/*
 * Shows a waybill's routing. The order number comes in through the fragment arguments and is
 * exposed by getOrderNo; initView asks the presenter for the route, and the result is delivered to
 * showOrderRoute, which stores it and builds the list adapter. Tapping a child row toggles an
 * inline list of that sub-order's route events, fetched again on each expand. The add button opens
 * OrderAddRouteActivity only once a route has arrived, since it needs the order id and item count
 * from mRouteInfo.
 */
package com.prironor.main.moduleorder.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderAllRouteAdapter;
import com.prironor.main.moduleorder.adapter.OrderSubunitRouteItemAdapter;
import com.prironor.main.moduleorder.contract.OrderRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;
import com.prironor.main.moduleorder.presenter.OrderRoutePresenter;
import com.prironor.main.moduleorder.ui.activity.OrderAddRouteActivity;

/**
 * 订单-单号 - 路由：主单路由，点子单展开子单路由；添加运单路由
 */
public class OrderRouteFragment extends BaseFragment<OrderRoutePresenter> implements OrderRouteContract.View {

    private RecyclerView mRouteRv;
    private String mOrderNo;
    /**
     * Stays null until showOrderRoute runs, and the add button checks it before reading the
     * header.
     */
    private OrderMainRouteBean mRouteInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment_order_route, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderRoutePresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Keyed by OrderBean's class name. With no arguments, mOrderNo stays null, yet the
            // route is still requested.
            mOrderNo = bundle.getString(OrderBean.class.getName());
        }
        mRouteRv = view.findViewById(R.id.order_route_recy);
        mRouteRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs after the layout manager is set, so even an immediate reply finds mRouteRv ready
        // for its adapter.
        mPresenter.getOrderRoute();
        return true;
    }

    @Override
    protected void initEventAndData() {
        getView().findViewById(R.id.order_route_add_btn).setOnClickListener(v -> {
            // Ignores taps until the route has loaded, because the extras below come from
            // mRouteInfo's header.
            if (mRouteInfo == null) {
                return;
            }
            Intent intent = new Intent(getContext(), OrderAddRouteActivity.class);
            intent.putExtra("flag", "1");
            intent.putExtra("orderNo", mOrderNo);
            intent.putExtra("orderId", mRouteInfo.getOrderHdr().getOrderId());
            // Every extra is put as a string, including the item count, which String.valueOf
            // converts.
            intent.putExtra("orderCount", String.valueOf(mRouteInfo.getOrderHdr().getItemQty()));
            startActivity(intent);
        });
    }

    @Override
    protected void loadFragment() {
    }

    @Override
    public void showOrderRoute(OrderMainRouteBean routeInfo) {
        mRouteInfo = routeInfo;
        OrderAllRouteAdapter adapter = new OrderAllRouteAdapter(getContext(), routeInfo);
        adapter.setOnItemClickListener((view, position, type) -> {
            // Only child rows go on; any other row type returns at once. A child's data index is
            // its position minus the rows ahead of it (itemCount minus data size). For example, 8
            // rows with 5 children put position 4 at index 1.
            if (type != OrderAllRouteAdapter.TYPE_CHILD) {
                return;
            }
            // 子单在主单路由之后
            OrderMainRouteBean.OrderDtlListBean child = adapter.getData().get(position - (adapter.getItemCount() - adapter.getData().size()));
            // view is the tapped row, so each child row has its own nested list.
            RecyclerView childRv = view.findViewById(R.id.order_subunit_route_recy);
            // A visible list means the row is expanded, so hiding it collapses the row without a
            // new request.
            if (childRv.getVisibility() == View.VISIBLE) {
                childRv.setVisibility(View.GONE);
                return;
            }
            // Each expand fetches the route again by barcode, and the list appears only when the
            // callback runs.
            GetChildOrderRouteUtil.childOrderRouteResponse(child.getOrderBarNo(), eventRouteList -> {
                // The adapter's orderSubunitRouteItemAdapter field is replaced on every expand, so
                // it points at the most recently opened child.
                adapter.orderSubunitRouteItemAdapter = new OrderSubunitRouteItemAdapter(getContext(), eventRouteList);
                childRv.setLayoutManager(new LinearLayoutManager(getContext()));
                childRv.setAdapter(adapter.orderSubunitRouteItemAdapter);
                childRv.setVisibility(View.VISIBLE);
            });
        });
        // A fresh adapter is set on every call, replacing any earlier one together with its
        // expanded rows.
        mRouteRv.setAdapter(adapter);
    }

    @Override
    public String getOrderNo() {
        // Returns the number from the arguments, or null when none were given.
        return mOrderNo;
    }
}
