/*
 * Recycler adapter for a dropdown list with a checkbox on each row. Each row shows the item's
 * select flag and its toString text. Checkbox changes go to the adapter's item-child
 * checked-change listener, so the code that owns the adapter decides how the beans change.
 */
package com.prironor.main.modulebase.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

/**
 * 带多选框下拉弹窗适配器
 */
public class PopupCheckAdapter<T extends BaseSelectBean> extends BGARecyclerViewAdapter<T> {
    public PopupCheckAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_base_check_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        helper.setChecked(R.id.item_base_check_cbx, model.isSelect());
        helper.setText(R.id.item_base_check_name_tv, model.toString());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the row checkbox so the listener set through
        // setOnItemChildCheckedChangeListener gets its position and new checked state.
        helper.setItemChildCheckedChangeListener(R.id.item_base_check_cbx);
    }
}
