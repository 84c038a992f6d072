/*
 * Binds each ClaimOrderBean to a claim_item_claim_applied row, filling order number, status, apply
 * time, type, amount, applicant and reason. The operate layout is hidden on every bind, and only
 * the row root is registered for child clicks, so a tap on the row is the only event the list
 * reports.
 */
package com.prironor.tms.main.moduleclaim.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;

public class ClaimRejectedAdapter extends BGARecyclerViewAdapter<ClaimOrderBean> {
    public ClaimRejectedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_applied);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int adapterPosition, ClaimOrderBean model) {
        helper.setText(R.id.item_claim_applied_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_claim_applied_claimStatus_tv, model.getClaimStatusValue());
        // Shows the apply time after a literal Chinese label, where the accepted list shows the
        // accept time.
        helper.setText(R.id.item_claim_applied_applyTime_tv, String.format("申请时间 %s", DateUtil.formatUnixToString(model.getApplyTime())));
        helper.setText(R.id.item_claim_applied_cliamType_tv, model.getClaimTypeValue());
        helper.setText(R.id.item_claim_applied_applyAmount_tv, String.valueOf(model.getApplyAmount()));
        helper.setText(R.id.item_claim_applied_applyUser_tv, model.getApplyUserName());
        helper.setText(R.id.item_claim_applied_claimReason_tv, String.valueOf(model.getClaimReason()));
        // Hidden on every bind, so no action buttons appear on rows in this list.
        helper.setVisibility(R.id.item_claim_applied_operate_layout, View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root layout is the only registered id, which matches the hidden operate layout.
        helper.setItemChildClickListener(R.id.item_claim_applied_root_layout);
    }
}
