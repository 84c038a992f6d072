/*
 * Lists order barcodes for unloading and marks each as loaded on this voyage or not. A row counts
 * as loaded only when isLoaded is 1 and its voyage id equals the adapter's voyage id. That single
 * flag drives the label, both text colours and whether the checkbox can be seen. Checkbox changes
 * are registered as child events for listeners on the adapter.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;

/**
 * 订单信息查询列表适配器
 */
public class UnLoadOrderBarNoListAdapter extends BGARecyclerViewAdapter<LoadOrderBarNoBean> {

    private String voyageId;

    public UnLoadOrderBarNoListAdapter(RecyclerView recyclerView, String voyageId) {
        super(recyclerView, R.layout.voyage_item_order_un_load);
        this.voyageId = voyageId;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.item_un_load_order_bar_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LoadOrderBarNoBean model) {
        helper.setText(R.id.item_un_load_orderBarNo_tv, model.getOrderBarNo());
        // The model's voyage id is the argument to equals, so a null id makes the row not loaded.
        // Example: isLoaded 1 but another voyage's id gives red text and a hidden checkbox.
        boolean isLoad = 1 == model.getIsLoaded() && CommonUtil.judgmentTxtValue(voyageId).equals(model.getVoyageId());
        helper.setText(R.id.item_un_load_is_load_tv, isLoad ? "已配载" : "未配载");
        helper.setChecked(R.id.item_un_load_order_bar_select_cbx, model.isSelect());
        helper.setTextColor(R.id.item_un_load_orderBarNo_tv, isLoad ?
                X.app().getResources().getColor(R.color.base_character_color_green) :
                X.app().getResources().getColor(R.color.base_character_color_red));
        helper.setTextColor(R.id.item_un_load_is_load_tv, isLoad ?
                X.app().getResources().getColor(R.color.base_character_color_green) :
                X.app().getResources().getColor(R.color.base_character_color_red));
        // INVISIBLE hides the checkbox but keeps its layout space, and only loaded rows can be
        // ticked.
        helper.setVisibility(R.id.item_un_load_order_bar_select_cbx, isLoad ? View.VISIBLE : View.INVISIBLE);
    }
}
