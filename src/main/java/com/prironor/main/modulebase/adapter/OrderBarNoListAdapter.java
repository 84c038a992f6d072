/*
 * Lists order detail rows, each showing its bar number and a select checkbox whose state is taken
 * from the model's select flag.
 */
package com.prironor.main.modulebase.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;

public class OrderBarNoListAdapter extends BGARecyclerViewAdapter<OrderDtlInfo> {

    public OrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_item_order_exception);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the checkbox so its checked changes reach the item-child checked-change
        // listener set on this adapter.
        helper.setItemChildCheckedChangeListener(R.id.item_order_exception_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, OrderDtlInfo model) {
        viewHolderHelper.setText(R.id.item_order_exception_orderBarNo_tv, model.getOrderBarNo());
        // The box is reset from isSelect() on every bind, so a toggle that is not written back to
        // the model is lost when the row is rebound.
        viewHolderHelper.setChecked(R.id.item_order_exception_select_cbx, model.isSelect());
    }
}
