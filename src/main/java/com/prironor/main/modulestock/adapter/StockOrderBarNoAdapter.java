/*
 * Lists the barcode entries of a stock order as StockOrderBarNoBean rows, each with a checkbox,
 * the barcode and its scan status. A status of "21401" is drawn red and any other status green.
 * The checkbox appears only on "21401" rows when the Z.01.07.10 permission is held. Long presses
 * on the row and checkbox changes are registered for the owner to handle.
 */
package com.prironor.main.modulestock.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;

/**
 * 盘库扫描标识
 *
 */
public class StockOrderBarNoAdapter extends BGARecyclerViewAdapter<StockOrderBarNoBean> {

    /**
     * Evaluated once when the adapter is built, so a later permission change needs a new adapter.
     */
    private boolean scanBarNo = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.10");

    public StockOrderBarNoAdapter (RecyclerView recyclerView) {
        super(recyclerView,R.layout.stock_item_stock_orderbarno);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildLongClickListener(R.id.item_stock_orderBarNo_root_layout);
        helper.setItemChildCheckedChangeListener(R.id.item_stock_orderBarNo_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StockOrderBarNoBean model) {
        // The tick is set from model.isSelect on every bind, so a recycled row does not keep a
        // stale check.
        helper.setChecked(R.id.item_stock_orderBarNo_select_cbx,model.isSelect());
        helper.setText(R.id.item_stock_orderBarNo_orderBarNo_tv,model.getOrderBarNo());
        helper.setText(R.id.item_stock_orderBarNo_scanStatus_tv,model.getScanStatusValue());
        Resources resources = X.app().getResources();
        if ("21401".equals(model.getScanStatus())) {
            helper.setTextColor(R.id.item_stock_orderBarNo_scanStatus_tv, resources.getColor(R.color.base_character_color_red));
        }else{
            helper.setTextColor(R.id.item_stock_orderBarNo_scanStatus_tv,resources.getColor(R.color.base_character_color_green));
        }
        // Needs both conditions: with the permission granted but a status other than "21401", the
        // checkbox is hidden.
        helper.setVisibility(R.id.item_stock_orderBarNo_select_cbx,scanBarNo && "21401".equals(model.getScanStatus()) ? View.VISIBLE : View.GONE);
    }
}
