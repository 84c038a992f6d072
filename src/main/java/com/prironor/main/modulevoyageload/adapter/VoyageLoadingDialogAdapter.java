/*
 * Binds voyages into the dialog layout, showing only unloading place, truck code and voyage number
 * for each one. Only the row root is registered for child clicks, so a listener on the adapter
 * learns which voyage row was tapped.
 */
package com.prironor.main.modulevoyageload.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

/**
 * @desc : 车次列表适配器
 */
public class VoyageLoadingDialogAdapter extends BGARecyclerViewAdapter<VoyageLoadBean> {
    /**
     * 构造方法
     *
     * @param recyclerView 车次列表
     */
    public VoyageLoadingDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_dialog_voyage);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // This is the only registered child view, so the row root is the one event source for
        // picking a voyage.
        helper.setItemChildClickListener(R.id.item_voyage_load_dialog_root_ll);
    }

    /**
     * Only three text fields are set. Unlike the main voyage list, there are no buttons or
     * permissions to handle.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadBean model) {
        // 卸货地点
        helper.setText(R.id.item_voyage_load_dialog_discPlaceName_tv, model.getDiscPlaceName());
        // 车牌号
        helper.setText(R.id.item_voyage_load_dialog_truckCode_tv, model.getTruckCode());
        // 车次号
        helper.setText(R.id.item_voyage_load_dialog_voyageNo_tv, model.getVoyageNo());
    }
}
