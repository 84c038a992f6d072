/*
 * Lists order bar numbers as plain strings, each row with a checkbox. The checkbox state is
 * redrawn from the base adapter's selection on every bind, so recycled rows match the selection,
 * and checkbox changes reach the host through the item-child checked-change listener.
 */
package com.prironor.main.moduleorder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.moduleorder.R;

public class OrderBarNoListAdapter extends BaseSelectRecyclerAdapter<String> {

    public OrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_item_order_reprint);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.item_order_reprint_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String postStatus) {
        helper.setText(R.id.item_order_reprint_orderBarNo_tv, postStatus);
        helper.setChecked(R.id.item_order_reprint_select_cbx, isSelected(position));
    }
}
