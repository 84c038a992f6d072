/*
 * Binds each weight/volume check record to a RecyclerView row, filling text fields with the order
 * number, audit label, apply type and the declared versus actual weight, volume and freight
 * figures. The user's cancel, edit and audit permissions are read once in the constructor and kept
 * in three flags, which then decide for every row which action buttons appear. The action row
 * shows only for records in one check status. The three buttons are registered as item-child click
 * targets so that taps reach the adapter's child click listener.
 */
package com.prironor.main.moduleweightvolumemanager.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;

/**
 * 申请列表适配器
 */
public class WeightVolumeListAdapter extends BGARecyclerViewAdapter<WeightVolumeBean> {

    /**
     * Permission flags are captured at construction and never re-read, so a permission change only
     * shows once a new adapter is built.
     */
    private boolean mPermissionCancel;
    private boolean mPermissionEdit;
    private boolean mPermissionAudit;

    public WeightVolumeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_weight_volume_list);
        PermissionAccess mPermissionAccess = new PermissionAccess(X.app());
        mPermissionCancel = mPermissionAccess.hasPermissionByCode("Z.01.30.03");
        mPermissionEdit = mPermissionAccess.hasPermissionByCode("Z.01.30.02");
        mPermissionAudit = mPermissionAccess.hasPermissionByCode("Z.01.30.04");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WeightVolumeBean weightVolumeBean) {
        helper.setText(R.id.item_weight_volume_orderNo_tv,weightVolumeBean.getOrderNo());
        // Audit status is compared with the string "1". That value gives the audited label, and
        // any other value, null included, gives the not-audited label.
        helper.setText(R.id.item_weight_volume_audit_status_tv,String.valueOf(1).equals(weightVolumeBean.getAuditStatus())?"已审核":"未审核");
        helper.setText(R.id.item_weight_volume_apply_type_tv,weightVolumeBean.getCheckStatusValue());
        helper.setText(R.id.item_weight_volume_total_kge_tv,String.valueOf(weightVolumeBean.getTotalKgs()));
        helper.setText(R.id.item_weight_volume_total_kge_fact_tv,String.valueOf(weightVolumeBean.getTotalKgsFact()));
        helper.setText(R.id.item_weight_volume_total_cbm_tv,String.valueOf(weightVolumeBean.getTotalCbm()));
        helper.setText(R.id.item_weight_volume_total_cbm_fact_tv,String.valueOf(weightVolumeBean.getTotalCbmFact()));
        helper.setText(R.id.item_weight_volume_amount_freight_tv,String.valueOf(weightVolumeBean.getAmountFreight()));
        helper.setText(R.id.item_weight_volume_amount_freight_fact_tv,String.valueOf(weightVolumeBean.getAmountFreightFact()));
        helper.setText(R.id.item_weight_volume_amount_freight_differ_tv,String.valueOf(weightVolumeBean.getAmountFreightDiffer()));

        // The whole action layout is hidden unless the check status equals this code. The button
        // rules below only matter while that layout is visible, and each button shows only when
        // its permission flag is set.
        helper.setVisibility(R.id.item_weight_volume_operate_la, "66701".equals(weightVolumeBean.getCheckStatus()) ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_weight_volume_back_out_bt, mPermissionCancel ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_weight_volume_edit_bt, mPermissionEdit ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_weight_volume_audit_bt, mPermissionAudit ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_weight_volume_back_out_bt);
        helper.setItemChildClickListener(R.id.item_weight_volume_edit_bt);
        helper.setItemChildClickListener(R.id.item_weight_volume_audit_bt);
    }

}
