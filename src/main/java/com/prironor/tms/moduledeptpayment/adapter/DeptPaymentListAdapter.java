/*
 * Renders department payment application rows and decides, per row, which of four action buttons
 * appear. The constructor reads four permission codes once into boolean fields. fillData combines
 * each flag with the row's audit status string, which is shown as audited for "1" and not audited
 * otherwise. Clicks on the four buttons go through the base adapter's item-child click listener,
 * so the host screen can tell which action and which row were hit.
 */
package com.prironor.tms.moduledeptpayment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;

/**
 * 部门付款申请列表
 */
public class DeptPaymentListAdapter extends BGARecyclerViewAdapter<DeptPaymentBean> {

    /**
     * These flags are set only in the constructor, so a permission change is not seen until a new
     * adapter is built.
     */
    private boolean audit;
    private boolean cancelAudit;
    private boolean addPayment;
    private boolean delete;
    public DeptPaymentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dept_payment_list);
        PermissionAccess access = new PermissionAccess(mContext);
        audit = access.hasPermissionByCode("Z.05.06.01");
        cancelAudit = access.hasPermissionByCode("Z.05.06.02");
        addPayment = access.hasPermissionByCode("Z.05.06.03");
        delete = access.hasPermissionByCode("Z.05.06.05");
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeptPaymentBean model) {
        helper.setText(R.id.item_dept_payment_list_paidDeptName_tv, model.getPaidDeptName());
        // Any status other than "1", including an unexpected value, is labelled as not audited.
        helper.setText(R.id.item_dept_payment_list_auditStatus_tv, model.getIsAudit().equals("1") ? "已审核" : "未审核");
        // balanceTime is formatted through DateUtil as a unix time value, the same as paidTime in
        // the record adapter.
        helper.setText(R.id.item_dept_payment_list_paidTime_tv, DateUtil.formatUnixToStringDate(model.getBalanceTime()));
        helper.setText(R.id.item_dept_payment_list_totalIncome_tv, String.valueOf(model.getTotalIncome()));
        helper.setText(R.id.item_dept_payment_list_totalPaid_tv, String.valueOf(model.getTotalPaid()));
        helper.setText(R.id.item_dept_payment_list_totalAmount_tv, String.valueOf(model.getTotalAmount()));
        helper.setText(R.id.item_dept_payment_list_paidAmount_tv, String.valueOf(model.getPaidAmount()));
        helper.setText(R.id.item_dept_payment_list_remainAmount_tv, String.valueOf(model.getRemainAmount()));
        // Audit, add payment and delete need status "0" plus their permission; cancel audit needs
        // status "1". A status that is neither hides all four. Example: with all four permissions
        // and status "1", only cancel audit shows.
        if (audit && model.getIsAudit().equals("0")){
            helper.setVisibility(R.id.item_dept_payment_list_audit_btn, View.VISIBLE);
        }else {
            // Each branch sets the visibility explicitly, both shown and gone, because rows are
            // recycled; setting only VISIBLE would leave a stale button on a reused row.
            helper.setVisibility(R.id.item_dept_payment_list_audit_btn, View.GONE);
        }
        if (cancelAudit && model.getIsAudit().equals("1")){
            helper.setVisibility(R.id.item_dept_payment_list_cancelAudit_btn, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dept_payment_list_cancelAudit_btn, View.GONE);
        }
        if (addPayment && model.getIsAudit().equals("0")){
            helper.setVisibility(R.id.item_dept_payment_list_addPayment_btn, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dept_payment_list_addPayment_btn, View.GONE);
        }
        if (delete && model.getIsAudit().equals("0")){
            helper.setVisibility(R.id.item_dept_payment_list_delete_btn, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dept_payment_list_delete_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering each button id lets a single item-child click handler tell the four actions
        // apart by view id.
        helper.setItemChildClickListener(R.id.item_dept_payment_list_audit_btn);
        helper.setItemChildClickListener(R.id.item_dept_payment_list_cancelAudit_btn);
        helper.setItemChildClickListener(R.id.item_dept_payment_list_addPayment_btn);
        helper.setItemChildClickListener(R.id.item_dept_payment_list_delete_btn);

    }
}
