/*
 * Binds each pending payment order into a row showing its business type, order number, unpaid
 * amount, total amount and order count, plus a nested list of the order's entries. The nested list
 * starts collapsed to the first two entries and expands or collapses on tap. The cancel, detail
 * and pay buttons are registered as child click targets so the base adapter reports their clicks.
 * fillData rebuilds the nested list state on every bind, so a recycled row never keeps an earlier
 * order's expansion.
 */
package com.prironor.main.modulepay.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.ArrayList;
import java.util.List;

public class PendingPaymentAdapter extends BGARecyclerViewAdapter<PaymentOrderBean> {

    public PendingPaymentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.pending_payment_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Each id registered here has its clicks reported through the adapter's item child click
        // listener together with the row, so the screen tells cancel, detail and pay apart by view
        // id.
        helper.setItemChildClickListener(R.id.itemWaitPay_cancelBtn);
        helper.setItemChildClickListener(R.id.itemWaitPay_paymentDetailBtn);
        helper.setItemChildClickListener(R.id.itemWaitPay_paymentBtn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentOrderBean model) {
        helper.setText(R.id.itemWaitPay_businessTypeBtn, model.getBusinessTypeValue());
        helper.setText(R.id.itemWaitPay_orderNumberTv, "订单号：" + model.getTrxId());
        helper.setText(R.id.itemWaitPay_unpaidAmountTv, "¥" + model.getUnpaidAmount());
        helper.setText(R.id.itemWaitPay_paymentAmountTv, "总金额：¥" + model.getPaymentAmount());
        helper.setText(R.id.itemWaitPay_orderCountTv, "支付运单数：" + model.getOrderCount());
        // When the toggle row is shown, this plain count is overwritten below with the count
        // followed by 单.
        helper.setText(R.id.itemWaitPay_tvOrderNum, String.valueOf(model.getOrderCount()));
        RecyclerView recyclerView = helper.getView(R.id.itemWaitPay_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List list = model.getList();
        // A fresh list per bind holds what the nested adapter shows, and the toggle handler below
        // captures it, so each row's expand state lasts only as long as this binding.
        List data = new ArrayList<>();

        // More than two entries collapse to the first two, e.g. five entries show entries 0 and 1;
        // null shows nothing, and one or two entries show all of them.
        if (list != null && list.size() > 2) {
            data.clear();
            data.add(list.get(0));
            data.add(list.get(1));
        } else {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        OrderNumListAdapter adapter = new OrderNumListAdapter(mContext, data);
        recyclerView.setAdapter(adapter);


        // The toggle appears only when some entries are hidden, and it starts with the down arrow
        // for the collapsed state.
        if (list != null && list.size() > 2) {
            helper.setVisibility(R.id.itemWaitPay_llShow, View.VISIBLE);
            helper.setText(R.id.itemWaitPay_tvOrderNum, model.getOrderCount() + "单");
            helper.setImageResource(R.id.itemWaitPay_IvShow, R.mipmap.ic_down);
        } else {
            helper.setVisibility(R.id.itemWaitPay_llShow, View.GONE);
        }

        // Example with five entries: the first tap sees 2 of 5, expands to all five and shows the
        // up arrow; the second tap sees 5 of 5 and cuts back to two with the down arrow.
        helper.getView(R.id.itemWaitPay_llShow).setOnClickListener(v -> {
            // The expanded state is read from this row's own data.
            if (list != null && data.size() == list.size()) {//可以收起

                helper.setImageResource(R.id.itemWaitPay_IvShow, R.mipmap.ic_down);
                if (list != null && list.size() > 2) {
                    data.clear();
                    data.add(list.get(0));
                    data.add(list.get(1));
                } else {
                    data.clear();
                    data.addAll(list);
                }


            } else {//点击展开
                helper.setImageResource(R.id.itemWaitPay_IvShow, R.mipmap.ic_up);
                data.clear();
                data.addAll(list);
            }
            // data was changed in place, so without this call the nested list would keep drawing
            // the old entries.
            adapter.notifyDataSetChanged();

        });
    }
}
