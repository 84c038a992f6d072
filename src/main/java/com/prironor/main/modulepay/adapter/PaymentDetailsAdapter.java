/*
 * Binds Payment records into rows showing an order number, amount, pay type, time and a status
 * icon. The number shown is the payment order number, or the business order number when that is
 * empty; the icon is chosen from the payment status text.
 */
package com.prironor.main.modulepay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Payment;

/**
 * 支付详情Adapter
 */
public class PaymentDetailsAdapter extends BGARecyclerViewAdapter<Payment> {

    public PaymentDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.payment_details_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Payment model) {
        // Example: an empty payment order number with business order number "B1" shows "B1"; any
        // non-empty payment order number is shown instead.
        if (StringUtils.isEmpty(model.getPaymentOrderNumber())) {
            helper.setText(R.id.paymentDetailsItem_paymentOrderNoTv, model.getBusinessOrderNumber());
        } else {
            helper.setText(R.id.paymentDetailsItem_paymentOrderNoTv, model.getPaymentOrderNumber());
        }
        helper.setText(R.id.paymentDetailsItem_transAmountTv, "付款金额:¥" + model.getTransAmount());
        helper.setText(R.id.paymentDetailsItem_payTypeTv, "付款方式:" + model.getPayTypeValue());
        helper.setText(R.id.paymentDetailsItem_transTimeTv, "付款时间:" + DateUtil.formatMillsOfDate(model.getTransactionTime()));
        // A non-empty status other than "已支付" or "支付失败" shows the in-progress icon. An empty
        // status hides the status view.
        if (!StringUtils.isEmpty(model.getPaymentStatusValue())) {
            if (model.getPaymentStatusValue().equals("已支付")) {
                // Every branch sets visibility again because a reused row may have been made
                // invisible for an earlier item with no status.
                helper.setVisibility(R.id.paymentDetailsItem_payStatusTv, View.VISIBLE);
                helper.setImageResource(R.id.paymentDetailsItem_payStatusTv, R.mipmap.status_success);
            } else if (model.getPaymentStatusValue().equals("支付失败")) {
                helper.setVisibility(R.id.paymentDetailsItem_payStatusTv, View.VISIBLE);
                helper.setImageResource(R.id.paymentDetailsItem_payStatusTv, R.mipmap.status_failed);
            } else {
                helper.setVisibility(R.id.paymentDetailsItem_payStatusTv, View.VISIBLE);
                helper.setImageResource(R.id.paymentDetailsItem_payStatusTv, R.mipmap.status_payment_ongoing);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a status
            // keep the same layout.
            helper.setVisibility(R.id.paymentDetailsItem_payStatusTv, View.INVISIBLE);
        }
    }
}
