/*
 * Builds the rows of a RecyclerView list of return requests. Each row shows the request number,
 * status text, return department, order number, formatted apply time and reason. Its operation
 * buttons depend on the status code and on three permissions that are read once when the adapter
 * is built. The buttons and the row root report taps as item-child clicks, so the screen that owns
 * the adapter decides what each tap does.
 */
package com.prironor.tms.main.modulerenounce.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

public class RenounceOrderAdapter extends BGARecyclerViewAdapter<RenounceOrderBean> {

    /**
     * Permission flags are fixed at construction, so a permission change only shows in a newly
     * built adapter.
     */
    private boolean audit, cancelApply, print;

    public RenounceOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.renounce_item_renounce_order);

        // This uses the inherited mContext after the superclass constructor has run. Each of the
        // three codes gates one button below.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        cancelApply = permissionAccess.hasPermissionByCode("Z.01.16.02");
        audit = permissionAccess.hasPermissionByCode("Z.01.16.03");
        print = permissionAccess.hasPermissionByCode("Z.01.16.05");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RenounceOrderBean model) {

        helper.setText(R.id.item_renounce_order_renounceNo_tv, model.getRenounceNo());
        helper.setText(R.id.item_renounce_order_orderStatus_tv, model.getRenounceStatusValue());
        helper.setText(R.id.item_renounce_order_returnDeptName_tv, model.getReturnDeptName());
        helper.setText(R.id.item_renounce_order_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_renounce_order_applyTime_tv, DateUtil.formatUnixToString(model.getApplyTime()));
        helper.setText(R.id.item_renounce_order_applyReason_tv, model.getApplyReason());

        //渲染审批状态
        if (model.getRenounceStatus() != null) {
            // Four status codes are handled. The first shows cancel and audit, each if permitted;
            // the second shows only print, if permitted; the last two hide the whole operation
            // area. A null or unlisted status makes no visibility call.
            switch (model.getRenounceStatus()) {
                case "18701":
                    helper.setVisibility(R.id.item_renounce_order_operate_layout, View.VISIBLE);
                    // Print is set GONE explicitly because a recycled row may have shown it for
                    // another status.
                    helper.setVisibility(R.id.item_renounce_order_print_btn, View.GONE);
                    helper.setVisibility(R.id.item_renounce_order_cancelApply_btn, cancelApply ? View.VISIBLE : View.GONE);
                    helper.setVisibility(R.id.item_renounce_order_audit_btn, audit ? View.VISIBLE : View.GONE);
                    break;
                case "18704":
                    helper.setVisibility(R.id.item_renounce_order_operate_layout, View.VISIBLE);
                    helper.setVisibility(R.id.item_renounce_order_cancelApply_btn, View.GONE);
                    helper.setVisibility(R.id.item_renounce_order_audit_btn, View.GONE);
                    helper.setVisibility(R.id.item_renounce_order_print_btn, print ? View.VISIBLE : View.GONE);
                    break;
                case "18703":
                    helper.setVisibility(R.id.item_renounce_order_operate_layout, View.GONE);
                    break;
                case "18702":
                    helper.setVisibility(R.id.item_renounce_order_operate_layout, View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only registered ids report clicks, so a new button in the row layout must be added here
        // too. Hidden buttons cannot be tapped, so the visibility rules in fillData also gate
        // these actions.
        helper.setItemChildClickListener(R.id.item_renounce_order_cancelApply_btn);
        helper.setItemChildClickListener(R.id.item_renounce_order_audit_btn);
        helper.setItemChildClickListener(R.id.item_renounce_order_print_btn);
        helper.setItemChildClickListener(R.id.item_renounce_order_root_layout);
    }

}
