/*
 * Binds PaymentAssistantBean records into rows built by BGARecyclerViewAdapter, showing business
 * type, transaction amount, service fee, pay type and time. Each row has a reprint child view
 * registered for item-child clicks; it is hidden for POS payments and shown for every other pay
 * type.
 */
package com.prironor.main.modulepay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;

/**
 * 支付助手Adapter
 */
public class PaymentAssistantAdapter extends BGARecyclerViewAdapter<PaymentAssistantBean> {

    private boolean flag = false; //标志位默认关

    public PaymentAssistantAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.payment_assistant_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the child id routes taps on the reprint view to the base adapter's
        // item-child click listener.
        helper.setItemChildClickListener(R.id.paymentAssistant_patchPrint);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentAssistantBean model) {
        helper.setText(R.id.paymentAssistantItem_businessTypeTv,model.getBusinessTypeValue());
        helper.setText(R.id.paymentAssistantItem_transAmountTv,"¥"+model.getTransAmount());
        helper.setText(R.id.paymentAssistantItem_serviceFeeTv,"¥"+model.getServiceFee());
        helper.setText(R.id.paymentAssistantItem_payTypeTv,model.getPayTypeValue());
        helper.setText(R.id.paymentAssistantItem_transactionTimeTv, DateUtil.formatMillsOfDate(model.getTransactionTime()));
        // The test compares the displayed pay type text, so it matches only when the value is
        // exactly that string; both branches set visibility because row views are reused across
        // items.
        if (model.getPayTypeValue().equals("POS支付")) {
            helper.getView(R.id.paymentAssistant_patchPrint).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.paymentAssistant_patchPrint).setVisibility(View.VISIBLE);
        }
    }

}
