/*
 * Binds each FeesPaymentBean to one row of the fees payment list and decides which row actions
 * appear. The audit and delete permission flags are read once in the constructor, then combined
 * per row with the record's audit status in fillData. setItemChildListener registers the two
 * action buttons so their taps reach the adapter's item-child click listener.
 */
package com.prironor.main.modulefeespayment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulefeespayment.R;
import com.prironor.main.modulefeespayment.entity.bean.FeesPaymentBean;

/**
 * 费用付款列表
 */
public class FeesPaymentListAdapter extends BGARecyclerViewAdapter<FeesPaymentBean> {
    /**
     * Result of the audit permission check, fixed for this adapter's lifetime, so a permission
     * change only shows once a new adapter is built.
     */
    private boolean audit;
    /**
     * Same as audit, for the delete permission; both are read before any row is bound.
     */
    private boolean delete;

    public FeesPaymentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_fees_payment_list);
        // Uses mContext, which the super call above fills from the RecyclerView, so this line must
        // stay after it.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        audit = permissionAccess.hasPermissionByCode("Z.05.07.03");
        delete = permissionAccess.hasPermissionByCode("Z.05.07.02");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FeesPaymentBean model) {
        helper.setText(R.id.item_fees_payment_list_charge_type_tv, model.getChargeTypeValue());
        // Only the exact string "1" shows as audited; "0", null or any other value shows as
        // unaudited.
        helper.setText(R.id.item_fees_payment_list_auditStatus_tv, "1".equals(model.getAuditStatus()) ? "已审核" : "未审核");
        // String.valueOf on the double, so an amount of 1500 shows as "1500.0".
        helper.setText(R.id.item_fees_payment_list_charge_amount_tv, String.valueOf(model.getChargeAmount()));
        helper.setText(R.id.item_fees_payment_list_charge_date_tv, DateUtil.formatUnixToString(model.getChargeDate()));
        helper.setText(R.id.item_fees_payment_list_paid_type_tv, model.getPaidTypeValue());
        //明细科目
        String accountCodeName = model.getAccountCode1Name() + "-" + model.getAccountCode2Name()+"-" + model.getAccountCode3Name()+"-" + model.getAccountCode4Name();
        // The four names are joined with "-" by plain concatenation, so a level without a name
        // appears as the text null, e.g. "A-B-null-null".
        helper.setText(R.id.item_fees_payment_account_name_tv, accountCodeName);

        helper.setText(R.id.item_fees_payment_receipt_no_tv, model.getReceiptNo());
        helper.setText(R.id.item_fees_payment_invoice_no_tv, model.getInvoiceNo());
        helper.setText(R.id.item_fees_payment_cheque_no_tv, model.getChequeNo());
        helper.setText(R.id.item_fees_payment_owner_user_tv, model.getOwnerUser());
        helper.setText(R.id.item_fees_payment_owner_dept_tv, model.getOwnerDeptName());
        helper.setText(R.id.item_fees_payment_charge_content_tv, model.getChargeContent());


        // Each button needs both its own permission and a status of exactly "0", so a null status
        // hides both buttons.
        if (audit && "0".equals(model.getAuditStatus())) {
            helper.setVisibility(R.id.item_fees_payment_list_audit_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_fees_payment_list_audit_btn, View.GONE);
        }
        if (delete && "0".equals(model.getAuditStatus())) {
            helper.setVisibility(R.id.item_fees_payment_list_delete_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_fees_payment_list_delete_btn, View.GONE);
        }
        // The operate layout depends on the status alone, so a pending row seen without either
        // permission still shows the layout with both buttons gone.
        helper.setVisibility(R.id.item_dept_payment_list_operate_layout, "0".equals(model.getAuditStatus()) ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Keeps the base class's child-listener setup before the two buttons are added.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_fees_payment_list_audit_btn);
        helper.setItemChildClickListener(R.id.item_fees_payment_list_delete_btn);
    }
}
