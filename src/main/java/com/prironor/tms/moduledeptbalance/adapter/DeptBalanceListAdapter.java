/*
 * Binds each balance row: department name and type, eleven amounts formatted by
 * CommonUtil.formartNum, a stock rate shown as a percentage, and action buttons. Button visibility
 * comes from permissions checked once when the adapter is built. Clicks on the three action
 * buttons are registered as child clicks so the activity's listener can act on them.
 */
package com.prironor.tms.moduledeptbalance.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptbalance.R;
import com.prironor.tms.moduledeptbalance.entity.bean.DeptBalanceBean;

/**
 * 网点资金管控列表
 */
public class DeptBalanceListAdapter extends BGARecyclerViewAdapter<DeptBalanceBean> {
    /**
     * Permission flags are read once in the constructor, so rows bound later keep the result from
     * creation time.
     */
    private boolean addPayment = false;
    private boolean upBalance = false;

    public DeptBalanceListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dept_balance_list);
        // Both permission codes are checked against this one PermissionAccess instance.
        PermissionAccess mPermissionAccess = new PermissionAccess(X.app());
        addPayment = mPermissionAccess.hasPermissionByCode("Z.05.08.02");
        upBalance = mPermissionAccess.hasPermissionByCode("Z.05.08.01");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeptBalanceBean model) {
        helper.setText(R.id.item_dept_balance_list_dept_name_tv, model.getDeptName());
        helper.setText(R.id.item_dept_balance_list_dept_type_tv, model.getDeptTypeValue());
        helper.setText(R.id.item_balance_day_amount_freight_tv, CommonUtil.formartNum(model.getBillAmountFreight()));
        helper.setText(R.id.item_balance_day_amount_cod_tv, CommonUtil.formartNum(model.getBillAmountCod()));
        helper.setText(R.id.item_balance_dis_amount_cod_tv, CommonUtil.formartNum(model.getDiscAmountCod()));
        helper.setText(R.id.item_balance_dis_amount_freight_tv, CommonUtil.formartNum(model.getDiscAmountFreight()));
        helper.setText(R.id.item_balance_remain_amount_tv, CommonUtil.formartNum(model.getRemainAmount()));
        helper.setText(R.id.item_balance_stock_total_freight_tv, CommonUtil.formartNum(model.getTotalFreight()));
        helper.setText(R.id.item_balance_stock_total_amount_cod_tv, CommonUtil.formartNum(model.getTotalCod()));
        helper.setText(R.id.item_balance_total_amount_tv, CommonUtil.formartNum(model.getTotalAmount()));
        helper.setText(R.id.item_balance_dept_balance_tv, CommonUtil.formartNum(model.getDeptAmount()));
        helper.setText(R.id.item_balance_present_amount_tv, CommonUtil.formartNum(model.getPresentBalance()));
        helper.setText(R.id.item_balance_available_amount_tv, CommonUtil.formartNum(model.getAvailableBalance()));
        // The rate is scaled by 100 before formatting, so 0.125 is shown as formartNum(12.5)
        // followed by %.
        helper.setText(R.id.item_balance_stock_rate_tv, CommonUtil.formartNum(model.getStockRate() * 100.0) + "%");
        helper.setVisibility(R.id.item_balance_add_payment_bt, addPayment ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_balance_add_balance_bt, addPayment ? View.GONE : View.GONE);
        // The row update button uses the same permission code as the activity's toolbar update
        // action.
        helper.setVisibility(R.id.item_balance_up_bt, upBalance ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        super.setItemChildListener(viewHolderHelper, viewType);
        // Without these registrations, clicks on the buttons would not reach the activity's
        // OnItemChildClickListener; the super call keeps the base registrations.
        viewHolderHelper.setItemChildClickListener(R.id.item_balance_up_bt);
        viewHolderHelper.setItemChildClickListener(R.id.item_balance_add_payment_bt);
        viewHolderHelper.setItemChildClickListener(R.id.item_balance_add_balance_bt);
    }
}
