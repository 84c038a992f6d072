/*
 * Binds unconfirmed pre-orders to the shared unconfirmed row layout, with an optional select
 * checkbox and permission-gated update and commit buttons. The caller's select flag and two
 * permission lookups are fixed in the constructor and applied on every fillData call.
 * setItemChildListener registers the update and commit buttons for clicks and the checkbox for
 * checked changes, so row actions reach the adapter's item-child listeners.
 */
package com.prironor.main.modulepreorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

public class PreOrderUnconfirmAdapter extends BGARecyclerViewAdapter<PreOrderBean> {
    /**
     * select comes from the caller, while update and extract come from permission codes Z.01.14.01
     * and Z.01.14.02 and are not rechecked later. extract decides the commit button, not an
     * extract button.
     */
    private boolean update, select, extract;

    public PreOrderUnconfirmAdapter(RecyclerView recyclerView, boolean select) {
        super(recyclerView, R.layout.preorder_item_preorder_unconfirm);
        this.select = select;
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        update = permissionAccess.hasPermissionByCode("Z.01.14.01");
        extract = permissionAccess.hasPermissionByCode("Z.01.14.02");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderBean model) {
        // 是否选中
        helper.setChecked(R.id.item_preOrder_unconfirm_select_cbx, model.isSelect());
        helper.setText(R.id.item_preOrder_unconfirm_preOrderNo_tv, model.getPreOrderNo());
        helper.setText(R.id.item_preOrder_unconfirm_preOrderStatus_tv, model.getPreOrderStatusValue());
        // The text is the shipper, one space, then the mobile, and both are passed through
        // CommonUtil.judgmentTxtValue first.
        helper.setText(R.id.item_preOrder_unconfirm_shipperAndMobile_tv,
                CommonUtil.judgmentTxtValue(model.getShipper()) + " "
                        + CommonUtil.judgmentTxtValue(model.getShipperMobile()));
        helper.setText(R.id.item_preOrder_unconfirm_itemPkg_tv,
                CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        helper.setText(R.id.item_preOrder_unconfirm_itemCbm_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_preOrder_unconfirm_discDeptName_tv, model.getDiscDeptName());
        helper.setText(R.id.item_preOrder_unconfirm_itemKgs_tv, model.getItemKgs()+ "kg");
        helper.setText(R.id.item_preOrder_unconfirm_itemDesc_tv,
                CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_preOrder_unconfirm_amountFreight_tv,
                String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.item_preOrder_unconfirm_totalAmountXf_tv,
                String.valueOf(model.getTotalAmountXf()));

        // Every toggle below writes both states, because holders are reused across rows.
        if (select) {
            helper.setVisibility(R.id.item_preOrder_unconfirm_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_unconfirm_select_cbx, View.GONE);
        }

        if (update) {
            helper.setVisibility(R.id.item_preOrder_unconfirm_update_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_unconfirm_update_btn, View.GONE);
        }

        if (extract) {
            helper.setVisibility(R.id.item_preOrder_unconfirm_commit_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_unconfirm_commit_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_preOrder_unconfirm_update_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_preOrder_unconfirm_select_cbx);
        helper.setItemChildClickListener(R.id.item_preOrder_unconfirm_commit_btn);
    }
}
