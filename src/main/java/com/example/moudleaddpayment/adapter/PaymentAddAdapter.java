/*
 * Binds each AmountCodAudit to one row of the payment_add_item_order_info layout, showing its
 * order number and five amounts. It also makes the row's delete view clickable so the owning
 * screen can react to removal taps.
 */
package com.example.moudleaddpayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.prironor.main.core.util.CommonUtil;

public class PaymentAddAdapter extends BGARecyclerViewAdapter<AmountCodAudit> {
    public PaymentAddAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.payment_add_item_order_info);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AmountCodAudit model) {
        helper.setText(R.id.item_payment_add_orderNo_tv, model.getOrderNo());
        // Each Double becomes text by appending an empty string, so a null amount reaches
        // judgmentCostValue as the text "null".
        helper.setText(R.id.item_payment_add_amountCod_tv, CommonUtil.judgmentCostValue(model.getAmountCod()+""));
        helper.setText(R.id.item_payment_add_amountSxf_tv, CommonUtil.judgmentCostValue(model.getAmountCodStuff()+""));
        helper.setText(R.id.item_payment_add_amountCodFreight_tv, CommonUtil.judgmentCostValue(model.getAmountCodFreight()+""));
        helper.setText(R.id.item_payment_add_realPaidAmount_tv, CommonUtil.judgmentCostValue(model.getAmountCodFact()+""));
        helper.setText(R.id.item_payment_add_kfAmount_tv, CommonUtil.judgmentCostValue(model.getTotalAmountKf()+""));

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the delete view is registered; taps on it go to whatever item-child click listener
        // the owner sets on this adapter.
        helper.setItemChildClickListener(R.id.item_payment_add_delete_tv);

    }


}
