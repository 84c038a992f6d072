/*
 * Binds each GlobalStockReportBean to one row of stock_item_global_stock_area, showing the
 * reservoir department name with order count, weight, volume and amount as plain text.
 */
package com.prironor.main.modulestock.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;

public class GlobalOrderStockAdapter extends BGARecyclerViewAdapter<GlobalStockReportBean> {

    public GlobalOrderStockAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stock_item_global_stock_area);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GlobalStockReportBean model) {
        // The name goes in as it is, without String.valueOf, unlike the numeric fields.
        helper.setText(R.id.global_order_stock_item_stock_area_name_tv, model.getReservoirDeptName());
        // The total-count view and the order-count view both show getOrderCount.
        helper.setText(R.id.global_order_stock_item_total_count_tv, String.valueOf(model.getOrderCount()));
        helper.setText(R.id.global_order_stock_item_order_count_tv, String.valueOf(model.getOrderCount()));
        helper.setText(R.id.global_order_stock_item_order_kgs_tv, String.valueOf(model.getItemKgs()));
        helper.setText(R.id.global_order_stock_item_order_cbm_tv, String.valueOf(model.getItemCbm()));
        helper.setText(R.id.global_order_stock_item_order_amount_freight_tv, String.valueOf(model.getAmountRev()));
    }
}
