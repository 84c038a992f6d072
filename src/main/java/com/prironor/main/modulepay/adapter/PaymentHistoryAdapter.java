/*
 * Renders each payment record with a nested list of its orders that can be expanded and collapsed.
 * Each bind builds a fresh LinearLayoutManager, a local list and an OrderNumListAdapter over that
 * list; the toggle view's click handler rewrites the local list in place and notifies the nested
 * adapter. Records with more than two orders start collapsed to the first two with the toggle
 * shown; others show all orders and hide the toggle.
 */
package com.prironor.main.modulepay.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史支付Adapter
 */
public class PaymentHistoryAdapter extends BGARecyclerViewAdapter<PaymentOrderBean> {

    public PaymentHistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.history_payment_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.itemHistoryPay_detailsBtn);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, PaymentOrderBean bean) {
        helper.setText(R.id.itemHistoryPay_businessTypeBtn, bean.getBusinessTypeValue());
        helper.setText(R.id.itemHistoryPay_orderNumberTv, "订单号：" + bean.getTrxId());
        helper.setText(R.id.itemHistoryPay_paymentAmountTv, "总金额：¥" + bean.getPaymentAmount());
        helper.setText(R.id.itemHistoryPay_orderCountTv, "支付运单数：" + bean.getOrderCount());
        helper.setText(R.id.itemHistoryPay_paymentStatusTv, "支付状态：" + bean.getPaymentStatusValue());
        // Set for every record, then overwritten below with the count plus a suffix when the
        // toggle is shown.
        helper.setText(R.id.itemHistoryPay_tvOrderNum,String.valueOf(bean.getOrderCount()));

        RecyclerView recyclerView = helper.getView(R.id.itemHistoryPay_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final List<Order> orderLists = bean.getList();
        // The nested adapter keeps this reference, so clearing and refilling it in place lets the
        // click handler change the rows without building a new adapter.
        final List<Order> list = new ArrayList<>();

        // Example: a record with 5 orders shows orders 0 and 1; one with 2 orders shows both; a
        // null list leaves the nested list empty.
        if (orderLists != null && orderLists.size() > 2) {
            list.clear();
            list.add(orderLists.get(0));
            list.add(orderLists.get(1));
        } else {
            list.clear();
            if (orderLists != null) {
                list.addAll(orderLists);
            }
        }
        final OrderNumListAdapter adapter = new OrderNumListAdapter(mContext, list);
        recyclerView.setAdapter(adapter);

        if (orderLists != null && orderLists.size() > 2) {
            helper.setVisibility(R.id.itemHistoryPay_llShow, View.VISIBLE);
            helper.setImageResource(R.id.itemHistoryPay_IvShow, R.mipmap.ic_down);
            helper.setText(R.id.itemHistoryPay_tvOrderNum, bean.getOrderCount()+"单");
        } else {
            helper.setVisibility(R.id.itemHistoryPay_llShow, View.GONE);
        }

        // The handler captures this bind's list and adapter; setting a new listener on every bind
        // replaces the old one, so a reused row never toggles a previous record's list.
        helper.getView(R.id.itemHistoryPay_llShow).setOnClickListener(v -> {

            // Equal sizes mean the list is fully expanded, so a tap collapses it. Example with 5
            // orders: collapsed size 2 differs from 5, so the tap expands to all 5 and shows
            // ic_up; the next tap sees 5 equal 5, returns to two rows and shows ic_down.
            if (list.size() == orderLists.size()) {
                helper.setImageResource(R.id.itemHistoryPay_IvShow, R.mipmap.ic_down);

                if (orderLists != null && orderLists.size() > 2) {
                    list.clear();
                    list.add(orderLists.get(0));
                    list.add(orderLists.get(1));
                } else {
                    list.clear();
                    list.addAll(orderLists);
                }
            } else {
                helper.setImageResource(R.id.itemHistoryPay_IvShow, R.mipmap.ic_up);
                list.clear();
                list.addAll(orderLists);
            }
            adapter.notifyDataSetChanged();
        });
    }

}
