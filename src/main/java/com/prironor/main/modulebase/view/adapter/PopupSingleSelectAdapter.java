/*
 * Recycler adapter for single-choice dropdown rows that show only the item's toString text. It
 * differs from the larger variant only in the row layout and text view it fills.
 */
package com.prironor.main.modulebase.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;

/**
 * 单选框下拉弹窗适配器
 */
public class PopupSingleSelectAdapter<T> extends BGARecyclerViewAdapter<T> {
    public PopupSingleSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_base_single_select_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        helper.setText(R.id.item_base_single_select_name_tv, model.toString());
    }
}
