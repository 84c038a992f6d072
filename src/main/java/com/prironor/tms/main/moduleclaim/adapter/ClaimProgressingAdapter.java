/*
 * Binds each ClaimOrderBean to a claim_item_claim_accepted row, filling order number, status,
 * accept time, type, amount, applicant and reason. Four permission checks run once in the
 * constructor and are cached in flags. fillData reads those flags on every bind to show or hide
 * the four action buttons. setItemChildListener registers the row root and the same four buttons,
 * so taps on them are reported through the adapter's item-child click callback.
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

public class ClaimProgressingAdapter extends BGARecyclerViewAdapter<ClaimOrderBean> {

    /**
     * Set only in the constructor and never refreshed, so a permission change shows only in an
     * adapter created after it.
     */
    private boolean mDealRecord;
    private boolean mDuty;
    private boolean mPay;
    private boolean mFinish;

    public ClaimProgressingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_accepted);
        // Permissions are looked up once here rather than per row, so binding a row needs no
        // permission lookup.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        mDealRecord = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_DEAL_RECORD.toString());
        mDuty = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_DUTY.toString());
        mPay = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_PAY.toString());
        mFinish = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_FINISH.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int adapterPosition, ClaimOrderBean model) {
        helper.setText(R.id.item_claim_accepted_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_claim_accepted_claimStatus_tv, model.getClaimStatusValue());
        // This list shows the accept time, not the apply time, after a literal Chinese label.
        helper.setText(R.id.item_claim_accepted_applyTime_tv, String.format("受理时间 %s", DateUtil.formatUnixToString(model.getAcceptTime())));
        helper.setText(R.id.item_claim_accepted_cliamType_tv, model.getClaimTypeValue());
        helper.setText(R.id.item_claim_accepted_applyAmount_tv, String.valueOf(model.getApplyAmount()));
        helper.setText(R.id.item_claim_accepted_applyUser_tv, model.getApplyUserName());
        helper.setText(R.id.item_claim_accepted_claimReason_tv, String.valueOf(model.getClaimReason()));

        // GONE rather than INVISIBLE, so a button the user has no permission for takes no space in
        // the row.
        helper.setVisibility(R.id.item_claim_accepted_dealRecord_btn, mDealRecord ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_claim_accepted_claimDuty_btn, mDuty ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_claim_accepted_claimPay_btn, mPay ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_claim_accepted_claimFinish_btn, mFinish ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only ids registered here report taps to the item-child click listener, so a button added
        // to the layout also needs its id added here.
        helper.setItemChildClickListener(R.id.item_claim_accepted_root_layout);
        helper.setItemChildClickListener(R.id.item_claim_accepted_dealRecord_btn);
        helper.setItemChildClickListener(R.id.item_claim_accepted_claimDuty_btn);
        helper.setItemChildClickListener(R.id.item_claim_accepted_claimPay_btn);
        helper.setItemChildClickListener(R.id.item_claim_accepted_claimFinish_btn);
    }
}
