/*
 * Binds freight-cost applications to rows of item_transport_cost, showing truck, route, amounts,
 * kilometres and the apply and audit times. Three permission flags, read when the adapter is
 * built, show or hide the edit, delete and audit buttons. The audit status of each record decides
 * which rows appear. Taps on the row and on the three buttons go to the host's item-child
 * listener.
 */
package com.prironor.tms.main.moduletruckdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;

/**
 * 运费申请列表适配器
 */
public class TransportCostAdapter extends BGARecyclerViewAdapter<TransportCostBean> {
    // 编辑权限
    public boolean mEditPermission;
    // 删除权限
    public boolean mDeletePermission;
    // 审核权限
    public boolean mAuditPermission;

    /**
     * Permissions are read once here, so a change to the user's permissions takes effect only in a
     * new adapter.
     */
    public TransportCostAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_transport_cost);
        PermissionAccess access = new PermissionAccess(X.app());
        // 车辆运费删除权限
        this.mDeletePermission = access.hasPermissionByCode("Z.01.01.19.03");
        // 车辆运费编辑权限
        this.mEditPermission = access.hasPermissionByCode("Z.01.01.19.02");
        // 车辆运费审核权限
        this.mAuditPermission = access.hasPermissionByCode("Z.01.01.19.04");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root layout is registered too, so a tap anywhere on the row reaches the listener as
        // well as taps on the buttons.
        helper.setItemChildClickListener(R.id.item_transport_cost_root_la);
        helper.setItemChildClickListener(R.id.item_transport_cost_edit_btn);
        helper.setItemChildClickListener(R.id.item_transport_cost_delete_btn);
        helper.setItemChildClickListener(R.id.item_transport_cost_audit_btn);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, TransportCostBean model) {
        helper.setText(R.id.item_transport_cost_truck_code_tv, CommonUtil.judgmentTxtValue(model.getTruckCode()));
        // Status "1" shows 已审核; any other value, null included, shows 已申请.
        helper.setText(R.id.item_transport_cost_audit_status_tv, "1".equals(model.getAuditStatus()) ? "已审核" : "已申请");
        helper.setText(R.id.item_transport_cost_total_amount_tv, String.valueOf(model.getTotalAmount()));
        // Both times are Unix values formatted by DateUtil, and the audit time is set even when
        // its row is hidden below.
        helper.setText(R.id.item_transport_cost_apply_time_tv, DateUtil.formatUnixToString(model.getInsTime()));
        helper.setText(R.id.item_transport_cost_audit_time_tv, DateUtil.formatUnixToString(model.getAuditTime()));
        // Each end of the route goes through CommonUtil.judgmentTxtValue before being joined with
        // an arrow.
        helper.setText(R.id.item_transport_cost_line_tv, CommonUtil.judgmentTxtValue(model.getBillPlace()) + "→" + CommonUtil.judgmentTxtValue(model.getDiscPlace()));
        helper.setText(R.id.item_transport_cost_total_kilometer_tv, String.valueOf(model.getTotalKilometer()));
        // The four extra amounts are shown as String.valueOf gives them, with no formatting.
        helper.setText(R.id.item_transport_cost_amount_ots1_tv, String.valueOf(model.getAmountOts1()));
        helper.setText(R.id.item_transport_cost_amount_ots2_tv, String.valueOf(model.getAmountOts2()));
        helper.setText(R.id.item_transport_cost_amount_ots3_tv, String.valueOf(model.getAmountOts3()));
        helper.setText(R.id.item_transport_cost_amount_ots4_tv, String.valueOf(model.getAmountOts4()));
        // 审核时间
        helper.setVisibility(R.id.item_transport_cost_audit_time_la, "1".equals(model.getAuditStatus()) ? View.VISIBLE : View.GONE);
        // 编辑，删除，审核
        helper.setVisibility(R.id.item_transport_cost_operation_la, "0".equals(model.getAuditStatus()) ? View.VISIBLE : View.GONE);
        // These flags act inside the operation row, so a button shows only when the status is "0"
        // and the user holds that permission.
        helper.setVisibility(R.id.item_transport_cost_delete_btn, mDeletePermission ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_transport_cost_edit_btn, mEditPermission ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_transport_cost_audit_btn, mAuditPermission ? View.VISIBLE : View.GONE);
    }
}
