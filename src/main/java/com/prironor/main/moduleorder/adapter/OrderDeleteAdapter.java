/*
 * Fills rows of order void-request records: order number, request status, requesting department,
 * user, time and reason, plus the reviewer, review time and remark. The constructor checks two
 * permission codes once and keeps the results. fillData combines those results with the status
 * string given at construction to choose which buttons and sections each row shows. The repeal and
 * audit buttons are registered as child click targets, so their taps reach the host's item-child
 * click listener.
 */
package com.prironor.main.moduleorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;

/**
 * 订单作废申请Adapter
 */
public class OrderDeleteAdapter extends BGARecyclerViewAdapter<DeleteOrderBean> {

    /**
     * The permission results are looked up once, when the adapter is built; a later permission
     * change is not seen until a new adapter is created.
     */
    private boolean mAudit, mRepeal;
    /**
     * A status string passed by the caller that applies to every row alike, unlike each bean's own
     * apply status.
     */
    private String mDeleteStatus;

    public OrderDeleteAdapter(RecyclerView recyclerView,
                              String deleteStatus) {
        super(recyclerView, R.layout.order_item_order_delete);
        mDeleteStatus = deleteStatus;

        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        mRepeal = permissionAccess.hasPermissionByCode("Z.01.01.17.02");
        mAudit = permissionAccess.hasPermissionByCode("Z.01.01.17.03");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeleteOrderBean model) {
        helper.setText(R.id.item_order_delete_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_order_delete_status_tv, model.getApplyStatusValue());
        helper.setText(R.id.item_order_delete_apply_dept_name_tv, model.getApplyDeptName());
        helper.setText(R.id.item_order_delete_apply_user_tv, model.getApplyUserName());
        // Apply and audit times go through formatUnixToString, and the audit fields are filled
        // even for rows whose audit section is hidden below.
        helper.setText(R.id.item_order_delete_apply_time_tv, DateUtil.formatUnixToString(model.getApplyTime()));
        helper.setText(R.id.item_order_delete_apply_reason_tv, model.getApplyReason());

        helper.setText(R.id.item_order_delete_audit_user_tv, model.getAuditUserName());
        helper.setText(R.id.item_order_delete_audit_time_tv, DateUtil.formatUnixToString(model.getAuditTime()));
        helper.setText(R.id.item_order_delete_audit_remark_tv, model.getAuditRemark());

        // Button visibility depends only on permission, while the sections that hold the buttons
        // depend on mDeleteStatus.
        helper.setVisibility(R.id.item_order_delete_audit_btn,
                mAudit ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_order_delete_repeal_btn,
                mRepeal ? View.VISIBLE : View.GONE);
        // The audit section is hidden when mDeleteStatus is "41901" or "41902" and shown for any
        // other value, including null, because equals is called on the literal.
        helper.setVisibility(R.id.item_order_delete_audit_la,
                "41901".equals(mDeleteStatus) ||
                        "41902".equals(mDeleteStatus) ? View.GONE : View.VISIBLE);
        // The operation section shows only for "41901", so with "41902" both sections are hidden.
        helper.setVisibility(R.id.item_order_delete_operation_la,
                "41901".equals(mDeleteStatus) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_order_delete_repeal_btn);
        helper.setItemChildClickListener(R.id.item_order_delete_audit_btn);
    }
}
