/*
 * Renders a two-level list: each AutoTreeBean row shows its parent item's checkbox and name, plus
 * a nested vertical RecyclerView of children when it has any. The nested list is driven by a fresh
 * AutoTreeSpinnerItemAdapter on every bind. Child checkbox toggles are written straight back into
 * the model's child list, so selection lives in the beans and not in the views. Parent checkbox
 * changes are only exposed through the item-child checked listener registered in
 * setItemChildListener.
 */
package com.prironor.main.modulebase.view.autoTreeSpinner.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.view.autoTreeSpinner.bean.AutoTreeBean;

public class AutoTreeSpinnerRvAdapter extends BGARecyclerViewAdapter<AutoTreeBean> {

    public AutoTreeSpinnerRvAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_auto_tree_layout);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final AutoTreeBean model) {
        helper.setChecked(R.id.auto_popup_item_select_cbx,model.getmItemBean().isSelect());
        helper.setText(R.id.auto_popup_item_select_name_tv,model.getmItemBean().toString());

        RecyclerView childRv = helper.getConvertView().findViewById(R.id.auto_popup_item_rv);
        // A null or empty child list hides the nested list and returns early, so no child adapter
        // is built for leaf rows.
        if (model.getmRvBean() == null || model.getmRvBean().size() == 0) {
            childRv.setVisibility(View.GONE);
            return;
        }else {
            childRv.setVisibility(View.VISIBLE);
        }
        AutoTreeSpinnerItemAdapter childSpinnerAdapter = new AutoTreeSpinnerItemAdapter(mRecyclerView);
        childRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Rows are recycled, so the same nested RecyclerView can be bound many times; the count
        // check keeps dividers from stacking up on each rebind.
        if (childRv.getItemDecorationCount() == 0) {
            childRv.addItemDecoration(new MyDividerDecoration(mContext, LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        }
        childSpinnerAdapter.setData(model.getmRvBean());
        childRv.setAdapter(childSpinnerAdapter);

        // position1 indexes the child list, so each toggle updates that child bean in place.
        childSpinnerAdapter.setOnItemChildCheckedChangeListener((viewGroup, compoundButton, position1, isChecked) -> model.getmRvBean().get(position1).setSelect(isChecked));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

        helper.setItemChildCheckedChangeListener(R.id.auto_popup_item_select_cbx);
    }
}
