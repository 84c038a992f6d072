/*
 * Lists revoked claims in the claim_item_claim_applied layout that the applied list also uses. It
 * fills the time slot with the revoke time and hides the whole operation area, so no permission
 * checks are needed. Only the row root is registered for item-child clicks, so a tap on the row is
 * the one action it reports.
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
 * <b>Description: 理赔撤销适配器</b><br>
 */
public class ClaimCanceledAdapter extends BGARecyclerViewAdapter<ClaimOrderBean> {

    public ClaimCanceledAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_applied);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClaimOrderBean model) {
        helper.setText(R.id.item_claim_applied_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_claim_applied_claimStatus_tv, model.getClaimStatusValue());
        // The view with the applyTime id is reused to show the revoke time under its own label.
        helper.setText(R.id.item_claim_applied_applyTime_tv, String.format("撤销时间 %s", DateUtil.formatUnixToString(model.getRevokeTime())));
        helper.setText(R.id.item_claim_applied_cliamType_tv, model.getClaimTypeValue());
        helper.setText(R.id.item_claim_applied_applyAmount_tv, String.valueOf(model.getApplyAmount()));
        helper.setText(R.id.item_claim_applied_applyUser_tv, model.getApplyUserName());
        helper.setText(R.id.item_claim_applied_claimReason_tv, String.valueOf(model.getClaimReason()));

        // Hiding the container removes every action button of the shared layout at once; none of
        // them is registered for clicks below either.
        helper.setVisibility(R.id.item_claim_applied_operate_layout, View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_claim_applied_root_layout);
    }
}
