/*
 * Binds each SubnitNoBean to a row that shows its order bar number and a selection checkbox; the
 * selection handling comes from BaseSelectRecyclerAdapter. The checkbox gets checked-change
 * callbacks when a holder is wired, and its state is reset from the bean on every bind.
 */
package com.prironor.main.modulemovewarehouse.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.modulemovewarehouse.R;
import com.prironor.main.modulemovewarehouse.entity.bean.SubnitNoBean;

public class MoveOrderBarNoListAdapter extends BaseSelectRecyclerAdapter<SubnitNoBean> {


    public MoveOrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.move_warehouse_item_order_reprint);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper holder, int viewType) {
        super.setItemChildListener(holder, viewType);
        holder.setItemChildCheckedChangeListener(R.id.item_move_warehouse_add_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SubnitNoBean model) {
        helper.setText(R.id.item_move_warehouse_add_orderBarNo_tv, model.getOrderBarNo());
        // A recycled row takes its checked state only from isSelect, so a toggle survives
        // scrolling only if the change listener writes it back into the bean.
        helper.setChecked(R.id.item_move_warehouse_add_select_cbx, model.isSelect());
    }
}
