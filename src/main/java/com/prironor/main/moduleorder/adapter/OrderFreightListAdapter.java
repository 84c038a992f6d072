/*
 * Fills rows of freight-change requests with the order number, request status, old and new values
 * of three allocation amounts, weight, volume and reason. Three permission codes are checked once
 * in the constructor, and they decide which of the back-out, edit and audit buttons appear. The
 * operation area that holds these buttons is shown only when the row's apply status is "66201".
 * All three buttons are registered as child click targets, so taps reach the host's item-child
 * click listener, which tells them apart by view id.
 */
package com.prironor.main.moduleorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;

/**
 * 修改运费Adapter
 */

public class OrderFreightListAdapter extends BGARecyclerViewAdapter<OrderFreightBean> {
    /**
     * One flag per action button, each fixed at construction from a permission code and not
     * refreshed afterwards.
     */
    private boolean audit,cancel,edit;

    public OrderFreightListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_freight_list);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // cancel drives the back-out button, edit drives the edit button and audit drives the
        // audit button.
        cancel = permissionAccess.hasPermissionByCode("Z.01.01.18.03");
        edit = permissionAccess.hasPermissionByCode("Z.01.01.18.02");
        audit = permissionAccess.hasPermissionByCode("Z.01.01.18.04");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderFreightBean model) {
        helper.setText(R.id.item_order_freight_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_order_freight_apply_type_tv, model.getApplyStatusValue());
        // Each old amount sits beside its new amount, and both pass through formartNum so the pair
        // shows in the same number format.
        helper.setText(R.id.item_order_freight_amount_alloc1_old_tv, CommonUtil.formartNum(model.getAmountAlloc1Old()));
        helper.setText(R.id.item_order_freight_amount_alloc1_tv, CommonUtil.formartNum(model.getAmountAlloc1()));
        helper.setText(R.id.item_order_freight_amount_alloc2_old_tv, CommonUtil.formartNum(model.getAmountAlloc2Old()));
        helper.setText(R.id.item_order_freight_amount_alloc2_tv, CommonUtil.formartNum(model.getAmountAlloc2()));
        helper.setText(R.id.item_order_freight_amount_alloc3_old_tv, CommonUtil.formartNum(model.getAmountAlloc3Old()));
        helper.setText(R.id.item_order_freight_amount_alloc3_tv, CommonUtil.formartNum(model.getAmountAlloc3()));
        helper.setText(R.id.item_order_freight_item_kgs_tv, CommonUtil.formartNum(model.getItemKgs()));
        helper.setText(R.id.item_order_freight_item_cbm_tv, CommonUtil.formartNum(model.getItemCbm()));
        helper.setText(R.id.item_order_freight_apply_reason_tv, model.getApplyReason());

        // This check runs per row, using the bean's own status; calling equals on "66201" also
        // makes a null status hide the area.
        helper.setVisibility(R.id.item_order_freight_operate_la,
                "66201".equals(model.getApplyStatus()) ? View.VISIBLE : View.GONE);

        // Button visibility is set on every bind even when the area is hidden, so a recycled row
        // shows the right buttons when its area is shown again.
        helper.setVisibility(R.id.item_order_freight_back_out_bt,
                this.cancel ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_order_freight_edit_bt,
                this.edit ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_order_freight_audit_bt,
                this.audit ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_order_freight_back_out_bt);
        helper.setItemChildClickListener(R.id.item_order_freight_edit_bt);
        helper.setItemChildClickListener(R.id.item_order_freight_audit_bt);
    }
}
