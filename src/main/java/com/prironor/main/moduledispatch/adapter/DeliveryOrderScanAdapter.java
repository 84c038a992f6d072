/*
 * Binds DeliveryOrderBean items into item_delivery_order_scan rows, showing the order number, item
 * description and scan progress.
 */
package com.prironor.main.moduledispatch.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DeliveryOrderBean;

/**
 * 派送扫描订单列表适配器
 */

public class DeliveryOrderScanAdapter extends BGARecyclerViewAdapter<DeliveryOrderBean> {
    public DeliveryOrderScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_delivery_order_scan);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeliveryOrderBean model) {
        helper.setText(R.id.item_delivery_order_scan_order_no_tv, model.getOrderNo());
        helper.setText(R.id.item_delivery_order_scan_item_desc_tv, model.getItemDesc());
        // Progress is shown as "scanned/total". For example, scan qty 3 and item qty 5 display
        // "3/5".
        helper.setText(R.id.item_delivery_order_scan_scan_qty_tv, model.getScanQty()+"/"+model.getItemQty());
    }

}
