/*
 * Binds each OrganizeFrameworkBean in a flat list to a row with a checkbox and a name label. The
 * checked state comes from isSelect() and the label from toString(). Checkbox changes are only
 * reported through the item-child checked listener, so writing them back into the bean is up to
 * whoever registers that listener.
 */
package com.prironor.main.modulebase.view.autoTreeSpinner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;

public class AutoTreeSpinnerItemAdapter extends BGARecyclerViewAdapter<OrganizeFrameworkBean> {

    public AutoTreeSpinnerItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_second_select_auto_tree_layout);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final OrganizeFrameworkBean model) {
        helper.setChecked(R.id.auto_popup_item_second_select_cbx,model.isSelect());
        helper.setText(R.id.auto_popup_item_select_second_name_tv,model.toString());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the checkbox here is what routes its toggles to
        // setOnItemChildCheckedChangeListener callbacks; without it they reach no listener.
        helper.setItemChildCheckedChangeListener(R.id.auto_popup_item_second_select_cbx);
    }
}
