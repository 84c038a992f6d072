/*
 * Lists finished claims in the accepted-claims layout, with the same fields as the accepted list,
 * including the accept time. It hides the operation area, so no permission flags are read. Only
 * the row root is registered for item-child clicks.
 */
package com.prironor.tms.main.moduleclaim.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;

/**
 * <b>Description: 理赔结案适配器</b><br>
 */
public class ClaimFinishedAdapter extends BGARecyclerViewAdapter<ClaimOrderBean> {

    public ClaimFinishedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_accepted);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClaimOrderBean model) {
        helper.setText(R.id.item_claim_accepted_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_claim_accepted_claimStatus_tv, model.getClaimStatusValue());
        // The time slot shows the accept time under the same label the accepted list uses.
        helper.setText(R.id.item_claim_accepted_applyTime_tv, String.format("受理时间 %s", DateUtil.formatUnixToString(model.getAcceptTime())));
        helper.setText(R.id.item_claim_accepted_cliamType_tv, model.getClaimTypeValue());
        helper.setText(R.id.item_claim_accepted_applyAmount_tv, String.valueOf(model.getApplyAmount()));
        helper.setText(R.id.item_claim_accepted_applyUser_tv, model.getApplyUserName());
        helper.setText(R.id.item_claim_accepted_claimReason_tv, String.valueOf(model.getClaimReason()));

        // Hiding the operation container removes all four action buttons together, where the
        // accepted adapter toggles them one by one.
        helper.setVisibility(R.id.item_claim_accepted_operate_layout, View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_claim_accepted_root_layout);
    }
}
