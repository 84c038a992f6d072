/*
 * Lists ArriveVoyageBean entries in a dialog, one row each showing load place, truck code and
 * voyage number, with a click on the row root reported to this adapter's item-child click
 * listener.
 */
package com.prironor.main.modulearrivemanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;

public class ArriveSignDialogAdapter extends BGARecyclerViewAdapter<ArriveVoyageBean> {

    public ArriveSignDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrivesign_dialog);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the root layout reports clicks, so a tap anywhere on the row is handled as
        // selecting that voyage.
        helper.setItemChildClickListener(R.id.item_arrive_sign_dialog_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveVoyageBean model) {
        helper.setText(R.id.item_arrive_sign_dialog_loadPlaceName_tv, model.getLoadPlaceName());
        helper.setText(R.id.item_arrive_sign_dialog_truckCode_tv, model.getTruckCode());
        helper.setText(R.id.item_arrive_sign_dialog_voyageNo_tv, model.getVoyageNo());
    }
}
