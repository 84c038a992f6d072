/*
 * Binds ClaimOrderBean rows into claim_item_claim_applied, filling the time slot with the apply
 * time. The cancel, update and audit buttons are gated on menu permissions read once in the
 * constructor. The cancelled-claims adapter reuses this same layout and hides its operation area
 * instead. The row root and each button are registered as item-child clicks for the list's
 * listener.
 */
package com.prironor.tms.main.moduleclaim.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;

/**
 * <b>Description: 理赔申请适配器</b><br>
 */
public class ClaimAppliedAdapter extends BGARecyclerViewAdapter<ClaimOrderBean> {

    /**
     * Permission flags fixed at construction; each one sets one button's visibility on every row.
     */
    private boolean mCancelApply;
    private boolean mUpdate;
    private boolean mAudit;

    public ClaimAppliedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_applied);
        PermissionAccess access = new PermissionAccess(mContext);
        mCancelApply = access.hasPermissionByCode(MenuPressionStatus.CLAIM_CANCEL.toString());
        mUpdate = access.hasPermissionByCode(MenuPressionStatus.CLAIM_UPDATE.toString());
        mAudit = access.hasPermissionByCode(MenuPressionStatus.CLAIM_AUDIT.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClaimOrderBean model) {
        helper.setText(R.id.item_claim_applied_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_claim_applied_claimStatus_tv, model.getClaimStatusValue());
        // The apply time is formatted from a Unix value; the accepted adapter puts the accept time
        // in the matching slot of its own layout.
        helper.setText(R.id.item_claim_applied_applyTime_tv, String.format("申请时间 %s", DateUtil.formatUnixToString(model.getApplyTime())));
        helper.setText(R.id.item_claim_applied_cliamType_tv, model.getClaimTypeValue());
        helper.setText(R.id.item_claim_applied_applyAmount_tv, String.valueOf(model.getApplyAmount()));
        helper.setText(R.id.item_claim_applied_applyUser_tv, model.getApplyUserName());
        helper.setText(R.id.item_claim_applied_claimReason_tv, String.valueOf(model.getClaimReason()));
        // Hidden buttons use GONE so that the remaining ones close up in the row.
        helper.setVisibility(R.id.item_claim_applied_cancelApply_btn, mCancelApply ? View.VISIBLE:View.GONE);
        helper.setVisibility(R.id.item_claim_applied_updateApply_btn, mUpdate ? View.VISIBLE:View.GONE);
        helper.setVisibility(R.id.item_claim_applied_auditApply_btn, mAudit ? View.VISIBLE:View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registration order has no effect; each id routes taps to the same item-child click
        // listener.
        helper.setItemChildClickListener(R.id.item_claim_applied_cancelApply_btn);
        helper.setItemChildClickListener(R.id.item_claim_applied_updateApply_btn);
        helper.setItemChildClickListener(R.id.item_claim_applied_root_layout);
        helper.setItemChildClickListener(R.id.item_claim_applied_auditApply_btn);
    }
}
