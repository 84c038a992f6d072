/*
 * Binds a list of GovernorArea items to a RecyclerView, one row per area, using the
 * item_governor_area_spiner_layout row layout.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.GovernorArea;

public class GovernorAreaAdapter extends BGARecyclerViewAdapter<GovernorArea> {
    public GovernorAreaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_governor_area_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GovernorArea model) {
        // Only the area name is shown; the base adapter supplies the row for the given position.
        helper.setText(R.id.item_governor_area_name_tv, model.getAreaName());
    }
}
