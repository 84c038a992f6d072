/*
 * Shows pre-orders in the unconfirmed row layout but trims it to a read-only list whose one action
 * is the extract button. The permission check runs once in the constructor, and fillData reuses
 * its result for every row, so a permission change only shows after a new adapter is built.
 * setItemChildListener registers just the extract button, so it is the only child view whose
 * clicks reach the adapter's item-child click listener.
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

public class PreOrderExtractAdapter extends BGARecyclerViewAdapter<PreOrderBean> {
    /**
     * Set once from the user's permission for code Z.01.14.03; true shows the extract button on
     * every row.
     */
    private boolean extract;

    public PreOrderExtractAdapter(RecyclerView recyclerView, boolean select) {
        super(recyclerView, R.layout.preorder_item_preorder_unconfirm);
        // mContext comes from the base adapter and is read here after the super constructor has
        // run.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        extract = permissionAccess.hasPermissionByCode("Z.01.14.03");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderBean model) {
        // 是否选中
        helper.setChecked(R.id.item_preOrder_unconfirm_select_cbx, model.isSelect());
        helper.setText(R.id.item_preOrder_unconfirm_preOrderNo_tv, model.getPreOrderNo());
        helper.setText(R.id.item_preOrder_unconfirm_preOrderStatus_tv, model.getPreOrderStatusValue());
        // Shipper and mobile are joined by one space. A null part shows as nothing.
        helper.setText(R.id.item_preOrder_unconfirm_shipperAndMobile_tv,
                CommonUtil.judgmentTxtValue(model.getShipper()) + " "
                        + CommonUtil.judgmentTxtValue(model.getShipperMobile()));
        helper.setText(R.id.item_preOrder_unconfirm_itemPkg_tv,
                CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        helper.setText(R.id.item_preOrder_unconfirm_itemCbm_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_preOrder_unconfirm_discDeptName_tv, model.getDiscDeptName());
        helper.setText(R.id.item_preOrder_unconfirm_itemKgs_tv, model.getItemKgs()+"kg");
        helper.setText(R.id.item_preOrder_unconfirm_itemDesc_tv,
                CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_preOrder_unconfirm_amountFreight_tv,
                String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.item_preOrder_unconfirm_totalAmountXf_tv,
                String.valueOf(model.getTotalAmountXf()));

        // The layout is shared with the unconfirmed list, so its select checkbox and its update
        // and commit buttons are hidden on each bind. Setting them every time keeps a recycled row
        // from showing them.
        helper.setVisibility(R.id.item_preOrder_unconfirm_select_cbx, View.GONE);
        helper.setVisibility(R.id.item_preOrder_unconfirm_update_btn, View.GONE);
        helper.setVisibility(R.id.item_preOrder_unconfirm_commit_btn, View.GONE);
        helper.setVisibility(R.id.item_preOrder_unconfirm_extract_btn, extract?View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_preOrder_unconfirm_extract_btn);
    }
}
