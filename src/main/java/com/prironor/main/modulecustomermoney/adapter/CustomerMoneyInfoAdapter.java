/*
 * Binds each CustomerMoney record to one list row and decides which row action buttons appear. The
 * three permission flags are read once in the constructor from PermissionAccess, and fillData then
 * reads them on every bind, so a permission change is only seen by a new adapter. The audit,
 * delete and edit buttons are registered as child click targets, so taps on them reach the
 * adapter's item child click listener for the hosting screen to handle.
 */
package com.prironor.main.modulecustomermoney.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;

public class CustomerMoneyInfoAdapter extends BGARecyclerViewAdapter<CustomerMoney> {
    /**
     * Set once at construction; fillData reads these flags for every row it binds.
     */
    public boolean mDeletePermission;
    public boolean mEditPermission;
    public boolean mAuditPermission;

    public CustomerMoneyInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.customer_money_item_cusomer_money_info);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Each flag is looked up by its own permission code string in PermissionAccess.
        mDeletePermission = permissionAccess.hasPermissionByCode("Z.04.03.03");
        mEditPermission = permissionAccess.hasPermissionByCode("Z.04.03.04");
        mAuditPermission = permissionAccess.hasPermissionByCode("Z.04.03.05");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering these three ids routes their taps to the item child click listener rather
        // than to the row click.
        helper.setItemChildClickListener(R.id.item_customer_money_audit_btn);
        helper.setItemChildClickListener(R.id.item_customer_money_delete_btn);
        helper.setItemChildClickListener(R.id.item_customer_money_edit_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CustomerMoney model) {
        helper.setText(R.id.item_customer_money_contract_no_tv, model.getContractNo());
        helper.setText(R.id.item_customer_money_customer_name_tv, model.getCustomerName());
        helper.setText(R.id.item_customer_money_customer_mobile_tv, model.getCustomerMobile());
        // The two address parts are joined with no separator, so "A" and "B" give "AB"; a null
        // part becomes the text "null" through string concatenation.
        helper.setText(R.id.item_customer_money_customer_address_tv, model.getCustomerAddr() + model.getCustomerAddrDetails());
        // Only an auditType of exactly "1" shows 已审核 (audited); "0", null or any other value shows
        // 未审核.
        String auditStatus = "1".equals(model.getAuditType()) ? "已审核" : "未审核";
        helper.setText(R.id.item_customer_money_audit_status_tv, auditStatus);
        helper.setVisibility(R.id.item_customer_money_delete_btn, mDeletePermission ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_customer_money_edit_btn, mEditPermission ? View.VISIBLE : View.GONE);
        // The audit button shows only when auditType is exactly "0" and the user holds the audit
        // permission; a row with "1" or any other value hides it even with the permission.
        boolean hasAuditPermission = "0".equals(model.getAuditType()) && mAuditPermission;
        helper.setVisibility(R.id.item_customer_money_audit_btn, hasAuditPermission ? View.VISIBLE : View.GONE);
    }
}
