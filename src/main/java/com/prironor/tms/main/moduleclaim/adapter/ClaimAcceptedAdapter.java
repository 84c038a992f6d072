/*
 * Binds ClaimOrderBean rows into the claim_item_claim_accepted layout, showing order number,
 * status, accept time, type, amount, applicant and reason. Four operation buttons are shown or
 * hidden from menu permissions that are read once in the constructor and reused for every row.
 * Because of that, permission changes after construction do not reach an existing adapter. Taps on
 * the row and on each button are registered as item-child clicks, and whoever sets that listener
 * handles them.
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
 * <b>Description: 理赔受理适配器</b><br>
 */
public class ClaimAcceptedAdapter extends BGARecyclerViewAdapter<ClaimOrderBean> {

    /**
     * One cached permission flag per operation button, fixed for the adapter's lifetime.
     */
    private boolean mDuty;
    private boolean mPay;
    private boolean mFinish;
    private boolean mDealRecord;

    public ClaimAcceptedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_accepted);

        // Each flag is the permission check for the string form of one MenuPressionStatus entry,
        // using the inherited mContext after the super call.
        PermissionAccess access = new PermissionAccess(mContext);
        mDealRecord = access.hasPermissionByCode(MenuPressionStatus.CLAIM_DEAL_RECORD.toString());
        mDuty = access.hasPermissionByCode(MenuPressionStatus.CLAIM_DUTY.toString());
        mPay = access.hasPermissionByCode(MenuPressionStatus.CLAIM_PAY.toString());
        mFinish = access.hasPermissionByCode(MenuPressionStatus.CLAIM_FINISH.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClaimOrderBean model) {
        helper.setText(R.id.item_claim_accepted_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_claim_accepted_claimStatus_tv, model.getClaimStatusValue());
        // DateUtil treats the accept time as a Unix value, and the result follows a fixed label.
        helper.setText(R.id.item_claim_accepted_applyTime_tv, String.format("受理时间 %s", DateUtil.formatUnixToString(model.getAcceptTime())));
        helper.setText(R.id.item_claim_accepted_cliamType_tv, model.getClaimTypeValue());
        helper.setText(R.id.item_claim_accepted_applyAmount_tv, String.valueOf(model.getApplyAmount()));
        helper.setText(R.id.item_claim_accepted_applyUser_tv, model.getApplyUserName());
        // When the reason is a null reference, String.valueOf shows the text "null" rather than
        // failing; the amount goes through valueOf as well.
        helper.setText(R.id.item_claim_accepted_claimReason_tv, String.valueOf(model.getClaimReason()));

        // GONE rather than INVISIBLE, so a button without permission takes no space in the row.
        helper.setVisibility(R.id.item_claim_accepted_dealRecord_btn, mDealRecord ? View.VISIBLE:View.GONE);
        helper.setVisibility(R.id.item_claim_accepted_claimDuty_btn, mDuty ? View.VISIBLE:View.GONE);
        helper.setVisibility(R.id.item_claim_accepted_claimPay_btn, mPay ? View.VISIBLE:View.GONE);
        helper.setVisibility(R.id.item_claim_accepted_claimFinish_btn, mFinish ? View.VISIBLE:View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Ids are registered whatever the permissions, but a button set to GONE cannot be tapped,
        // so only permitted actions reach the listener.
        helper.setItemChildClickListener(R.id.item_claim_accepted_root_layout);
        helper.setItemChildClickListener(R.id.item_claim_accepted_dealRecord_btn);
        helper.setItemChildClickListener(R.id.item_claim_accepted_claimDuty_btn);
        helper.setItemChildClickListener(R.id.item_claim_accepted_claimPay_btn);
        helper.setItemChildClickListener(R.id.item_claim_accepted_claimFinish_btn);
    }
}
