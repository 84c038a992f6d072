/*
 * Renders a transport route as an ordered chain of places, with a start icon on the first row, an
 * end icon on the last row and plain middle stops between them. fillData chooses each row's
 * decorations from its position in mData, so it depends on the list order. Only the delete icon is
 * registered for clicks, and the host's child-click listener handles it.
 */
package com.prironor.main.moduletransport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;

public class TransportRoutePlaceAdapter extends BGARecyclerViewAdapter<TransportRoute> {

    public TransportRoutePlaceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_route_place);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The delete icon is shown only on middle stops flagged isAddRoute, so only those stops
        // can produce this click.
        helper.setItemChildClickListener(R.id.transport_route_delete_iv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportRoute model) {
        // First row: start icon and arrow, no delete. Last row: end icon, no arrow, no delete.
        // Middle rows: no place icon, an arrow, and a delete icon only if isAddRoute. With four
        // places, row 0 is the start, rows 1–2 are middle stops and row 3 is the end. In a
        // one-item list, position 0 matches first, so that row shows the start icon with an arrow.
        if (position == 0) {
            helper.setImageResource(R.id.transport_route_place_iv, R.mipmap.transport_start);
            helper.setVisibility(R.id.transport_route_place_iv, View.VISIBLE);
            helper.setVisibility(R.id.transport_route_delete_iv, View.GONE);
            helper.setVisibility(R.id.transport_route_arrow_iv, View.VISIBLE);
        } else if (position == mData.size() - 1) {
            helper.setImageResource(R.id.transport_route_place_iv, R.mipmap.transport_end);
            helper.setVisibility(R.id.transport_route_place_iv, View.VISIBLE);
            helper.setVisibility(R.id.transport_route_delete_iv, View.GONE);
            helper.setVisibility(R.id.transport_route_arrow_iv, View.GONE);
        } else {
            helper.setVisibility(R.id.transport_route_place_iv, View.GONE);
            if (model.isAddRoute())
                helper.setVisibility(R.id.transport_route_delete_iv, View.VISIBLE);
            else
                helper.setVisibility(R.id.transport_route_delete_iv, View.GONE);
            helper.setVisibility(R.id.transport_route_arrow_iv, View.VISIBLE);
        }
        // Every row shows its place name, whichever icon branch ran.
        helper.setText(R.id.transport_route_place_name_tv, model.getRoutePlaceName());
    }
}
