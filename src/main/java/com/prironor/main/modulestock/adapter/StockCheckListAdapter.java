/*
 * Shows one row per StockCheckBean in the stock_item_stock_check_list layout. It registers child
 * click listeners on the finish, scan and delete buttons so that the adapter's owner can react to
 * taps. Button visibility comes from comparing the status string with StockStatus names. The scan
 * button shows for PLAN or STOCKING, and the finish button only for STOCKING. The delete button's
 * visibility is never changed here.
 */
package com.prironor.main.modulestock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.dicts.StockStatus;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockCheckBean;

/**
 * 盘库单
 *
 */

public class StockCheckListAdapter extends BGARecyclerViewAdapter<StockCheckBean> {

    public StockCheckListAdapter(RecyclerView recyclerView){
        super(recyclerView,R.layout.stock_item_stock_check_list);
    }

    /**
     * Runs for each created view holder. BGA reports taps on the registered ids to the item-child
     * click listener attached to the adapter.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_stock_check_list_stockFinish_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_list_stockScan_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_list_stock_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StockCheckBean model) {
        helper.setText(R.id.item_stock_check_list_stockNo_tv,model.getStockNo());
        helper.setText(R.id.item_stock_check_list_stockStatus_tv,model.getStockStatusValue());
        // The stock date is shown through DateUtil.formatLongDate rather than as a raw value.
        helper.setText(R.id.item_stock_check_list_stockDate_tv, DateUtil.formatLongDate(model.getStockDate()));
        helper.setText(R.id.item_stock_check_list_stockDeptName_tv,model.getStockDeptName());
        helper.setText(R.id.item_stock_check_list_stockUserName_tv,model.getStockUserName());
        helper.setText(R.id.item_stock_check_list_stockCount_tv,String.valueOf(model.getStockCount()));
        helper.setText(R.id.item_stock_check_list_realCount_tv,String.valueOf(model.getRealCount()));
        helper.setText(R.id.item_stock_check_list_stockQty_tv,String.valueOf(model.getStockQty()));
        helper.setText(R.id.item_stock_check_list_realQty_tv,String.valueOf(model.getRealQty()));
        // 非盘库中、非计划状态 不显示扫码按钮
        if (!StockStatus.STOCKING.toString().equals(model.getStockStatus())
                && !StockStatus.PLAN.toString().equals(model.getStockStatus())) {
            helper.setVisibility(R.id.item_stock_check_list_stockScan_btn, View.GONE);
        }else {
            helper.setVisibility(R.id.item_stock_check_list_stockScan_btn,View.VISIBLE);
        }
        // Only STOCKING shows the finish button, so a PLAN order can be scanned but not finished
        // from this row.
        if (StockStatus.STOCKING.toString().equals(model.getStockStatus())) {
            helper.setVisibility(R.id.item_stock_check_list_stockFinish_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_stock_check_list_stockFinish_btn, View.GONE);
        }
    }

}
