/*
 * Binds each CustomerBean to one row of the customer list layout and decides which action buttons
 * that row shows. The constructor reads three permission flags once. convert runs for each bound
 * row: it copies the bean's display values into the row's text views, registers child clicks on
 * the audit, update and delete buttons and on the row root so the owning screen can handle them
 * through the adapter's child-click listener, and hides the buttons the user has no right to use.
 */
package com.prironor.tms.modulecustomer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulecustomer.R;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {

    /**
     * These flags are filled only in the constructor, so a change in permissions shows up only in
     * a newly created adapter.
     */
    private boolean audit = false;
    private boolean update = false;
    private boolean delete = false;

    public CustomerListAdapter() {
        super(R.layout.item_customer_list);
        PermissionAccess access = new PermissionAccess(X.app());
        audit = access.hasPermissionByCode("Z.04.04.04");
        update = access.hasPermissionByCode("Z.04.04.02");
        delete = access.hasPermissionByCode("Z.04.04.03");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        helper.setText(R.id.item_customer_list_customerName_tv, item.getCustomerName());
        helper.setText(R.id.item_customer_list_auditStatus_tv, item.getAuditStatusValue());
        helper.setText(R.id.item_customer_list_customerNo_tv, item.getCustomerNo());
        helper.setText(R.id.item_customer_list_customerType_tv, item.getCustomerTypeValue());
        helper.setText(R.id.item_customer_list_customerMobile_tv, item.getCustomerMobile());
        helper.setText(R.id.item_customer_list_customerIdcard_tv, item.getCustomerIdcard());
        helper.setText(R.id.item_customer_list_customerAddr_tv, item.getCustomerAddr());
        helper.setText(R.id.item_customer_list_bankName_tv, item.getBankNameValue());
        helper.setText(R.id.item_customer_list_bankAccount_tv, item.getBankAccount());
        helper.addOnClickListener(R.id.item_customer_list_audit_btn);
        helper.addOnClickListener(R.id.item_customer_list_update_btn);
        helper.addOnClickListener(R.id.item_customer_list_delete_btn);
        helper.addOnClickListener(R.id.item_customer_list_root_layout);

        // setGone shows the view when its flag is true and sets it GONE otherwise. The audit
        // button also needs the item's audit status to equal the literal code, so a user with
        // audit permission still sees no audit button on a row with any other status.
        helper.setGone(R.id.item_customer_list_audit_btn, audit && "19601".equals(item.getAuditStatus()));
        helper.setGone(R.id.item_customer_list_update_btn, update);
        helper.setGone(R.id.item_customer_list_delete_btn, delete);

    }
}
