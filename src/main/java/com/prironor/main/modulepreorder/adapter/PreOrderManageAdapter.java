/*
 * Binds pre-orders to the manage row layout, showing shipper, goods and amounts, and offers
 * obsolete and extract actions gated by user permissions. Both permission flags are read once in
 * the constructor and then drive button visibility in each fillData call. The action row itself
 * appears only when the user holds either permission and the pre-order's status code is "22201".
 * setItemChildListener registers both buttons plus the shipper mobile and address texts, so taps
 * on those four views go to the adapter's item-child click listener.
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

public class PreOrderManageAdapter extends BGARecyclerViewAdapter<PreOrderBean> {
    /**
     * Fixed at construction from permission codes Z.01.14.07 and Z.01.14.03; neither is rechecked
     * while the adapter lives.
     */
    private boolean obsolete, extract;

    public PreOrderManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.preorder_item_preorder_manage);
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        obsolete = permissionAccess.hasPermissionByCode("Z.01.14.07");
        extract = permissionAccess.hasPermissionByCode("Z.01.14.03");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderBean model) {

        helper.setText(R.id.item_preOrder_manage_preOrderNo_tv, model.getPreOrderNo());
        helper.setText(R.id.item_preOrder_manage_preOrderStatus_tv, model.getPreOrderStatusValue());
        helper.setText(R.id.item_preOrder_manage_shipper_tv, model.getShipper());
        helper.setText(R.id.item_preOrder_manage_shipperMobile_tv,
                model.getShipperMobile());
        helper.setText(R.id.item_preOrder_manage_itemPkg_tv,
                CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        helper.setText(R.id.item_preOrder_manage_itemCbm_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_preOrder_manage_discDeptName_tv, model.getDiscDeptName());
        helper.setText(R.id.item_preOrder_manage_itemKgs_tv, model.getItemKgs()+ "kg");
        helper.setText(R.id.item_preOrder_manage_itemDesc_tv,
                CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_preOrder_manage_amountFreight_tv,
                String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.item_preOrder_manage_totalAmountXf_tv,
                String.valueOf(model.getTotalAmountXf()));
        helper.setText(R.id.item_preOrder_manage_shipper_address_tv,
                CommonUtil.judgmentTxtValue(model.getShipperAddr()));

        // Each flag sets its button both ways on every bind, since a recycled row may still hold
        // the state of the previous item.
        if (obsolete) {
            helper.setVisibility(R.id.item_preOrder_manage_obsolete_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_manage_obsolete_btn, View.GONE);
        }

        if (extract) {
            helper.setVisibility(R.id.item_preOrder_manage_extract_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_manage_extract_btn, View.GONE);
        }

        // Both tests must pass. With obsolete true, extract false and status "22201", the row
        // shows. The same user sees it hidden for any other status, and a user with neither
        // permission never sees it. The constant is compared first, so a null status just hides
        // the row.
        if ((obsolete || extract) && "22201".equals(model.getPreOrderStatus())) {
            helper.setVisibility(R.id.item_preOrder_manage_la, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_manage_la, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_preOrder_manage_obsolete_btn);
        helper.setItemChildClickListener(R.id.item_preOrder_manage_extract_btn);
        helper.setItemChildClickListener(R.id.item_preOrder_manage_shipperMobile_tv);
        helper.setItemChildClickListener(R.id.item_preOrder_manage_shipper_address_tv);
    }
}
