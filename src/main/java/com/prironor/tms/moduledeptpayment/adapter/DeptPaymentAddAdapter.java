/*
 * Binds each ChargeBean to a selectable row in a RecyclerView. A checkbox mirrors the bean's
 * select flag, and text views show its reference number, three amounts and charge type text. The
 * checkbox is registered for checked-change callbacks so the host can react to toggles.
 * clearAllSelect resets every bean's flag and redraws the rows.
 */
package com.prironor.tms.moduledeptpayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.bean.ChargeBean;

/**
 * 创建部门付款申请
 */
public class DeptPaymentAddAdapter extends BGARecyclerViewAdapter<ChargeBean> {


    public DeptPaymentAddAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dept_payment_add);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChargeBean model) {
        // The tick is taken from the model rather than the view, so a recycled row never keeps the
        // previous row's state.
        helper.setChecked(R.id.item_dept_payment_add_select_cbx, model.isSelect());
        helper.setText(R.id.item_dept_payment_add_charge_no_tv, model.getChargeRefNo());
        helper.setText(R.id.item_dept_payment_add_amount_payment_tv, String.valueOf(model.getTotalAmount()));
        helper.setText(R.id.item_dept_payment_add_amount_income_tv, String.valueOf(model.getTotalIncome()));
        helper.setText(R.id.item_dept_payment_add_amount_expend_tv, String.valueOf(model.getTotalPaid()));
        helper.setText(R.id.item_dept_payment_add_charge_type_tv, model.getChargeTypeValue());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // fillData only reads isSelect, so whoever handles this callback must update the bean for
        // a toggle to survive rebinding.
        helper.setItemChildCheckedChangeListener(R.id.item_dept_payment_add_select_cbx);
    }

    public void clearAllSelect() {
        // Each index is notified on its own, so n rows send n change notifications; an empty list
        // does nothing.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }
}
