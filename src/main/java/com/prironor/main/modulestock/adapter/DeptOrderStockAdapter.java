/*
 * Binds each DeptStockReportBean to one row of the stock_item_dept_stock_area layout through the
 * BGA adapter's fillData callback. The first five views show department totals as plain text. The
 * other twelve show three groups, with urg, pri and nor view ids, each holding count, weight,
 * volume and amount with a unit suffix. The groups read the getters ending in 3, 2 and 1
 * respectively.
 */
package com.prironor.main.modulestock.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.DeptStockReportBean;

public class DeptOrderStockAdapter extends BGARecyclerViewAdapter<DeptStockReportBean> {

    public DeptOrderStockAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stock_item_dept_stock_area);
    }

    /**
     * Called by the base adapter for each bound position; position is not used here.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeptStockReportBean model) {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.dept_order_stock_item_stock_area_name_tv, String.valueOf(model.getDeptName()));
        helper.setText(R.id.dept_order_stock_item_order_count_tv, String.valueOf(model.getOrderCount()));
        helper.setText(R.id.dept_order_stock_item_order_kgs_tv, String.valueOf(model.getItemKgs()));
        helper.setText(R.id.dept_order_stock_item_order_cbm_tv, String.valueOf(model.getItemCbm()));
        helper.setText(R.id.dept_order_stock_item_order_amount_freight_tv, String.valueOf(model.getAmountRev()));
        // Concatenation adds the unit, so a count of 5 shows as "5单". The urg group reads the
        // getters ending in 3.
        helper.setText(R.id.dept_order_stock_item_urg_order_count_tv, model.getOrderCount3() + "单");
        helper.setText(R.id.dept_order_stock_item_urg_item_kgs_tv, model.getItemKgs3() + "kg");
        helper.setText(R.id.dept_order_stock_item_urg_item_cbm_tv, model.getItemCbm3() + "m³");
        helper.setText(R.id.dept_order_stock_item_urg_amount_freight_tv, model.getAmountRev3() + "元");
        // The pri group reads the getters ending in 2.
        helper.setText(R.id.dept_order_stock_item_pri_order_count_tv, model.getOrderCount2() + "单");
        helper.setText(R.id.dept_order_stock_item_pri_item_kgs_tv, model.getItemKgs2() + "kg");
        helper.setText(R.id.dept_order_stock_item_pri_item_cbm_tv, model.getItemCbm2() + "m³");
        helper.setText(R.id.dept_order_stock_item_pri_amount_freight_tv, model.getAmountRev2() + "元");
        // The nor group reads the getters ending in 1.
        helper.setText(R.id.dept_order_stock_item_nor_order_count_tv, model.getOrderCount1() + "单");
        helper.setText(R.id.dept_order_stock_item_nor_item_kgs_tv, model.getItemKgs1() + "kg");
        helper.setText(R.id.dept_order_stock_item_nor_item_cbm_tv, model.getItemCbm1() + "m³");
        helper.setText(R.id.dept_order_stock_item_nor_amount_freight_tv, model.getAmountRev1() + "元");
    }

}
