/*
 * Shows each StockOrderBean of a stock check as a row, colours the scanned quantity and the order
 * number, and decides which action buttons appear. The constructor reads, once, the two thresholds
 * of the manualConfirmationQty system parameter and three permission codes. fillData reuses these
 * cached values for every row, so a change in config or permissions only takes effect in a new
 * adapter. Taps on the row and on the manual-confirm, photo and detail buttons are registered for
 * the owner to handle.
 */
package com.prironor.main.modulestock.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.StockOrderType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockOrderBean;

/**
 * 盘库单扫描
 *
 */

public class StockCheckScanAdapter extends BGARecyclerViewAdapter<StockOrderBean> {
    /**
     * Minimum scanned quantity (realQty) before manual confirm can show; read from paramValue.
     */
    private int manualConfirmationQty;
    /**
     * Minimum total item quantity for manual confirm; read from paramValue1.
     */
    private int manualComfirmItemQty;
    /**
     * Permission Z.01.07.01, required for the manual-confirm button.
     */
    private boolean stockByOrderNo;
    /**
     * Permission Z.01.07.03, which shows the photo button.
     */
    private boolean upPhoto;
    /**
     * Permission Z.01.07.10, which shows the detail button.
     */
    private boolean scanOrderBar;

    public StockCheckScanAdapter (RecyclerView recyclerView) {
        super(recyclerView,R.layout.stock_item_stock_check_scan);
        // 获取手工确认盘库单参数
        ConfigSystemAccess access = new ConfigSystemAccess(X.app());
        ConfigSystemBean check = access.query("manualConfirmationQty");
        // The value passes through judgmentCostValue before parseInt. parseInt throws
        // NumberFormatException when the result is not an integer string, and then the constructor
        // fails.
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(check.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(check.getParamValue1()));
        stockByOrderNo = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.01");
        upPhoto = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.03");
        scanOrderBar = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.10");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_root_layout);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_manualConfirm_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_upPhoto_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_detail_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StockOrderBean model) {
        helper.setText(R.id.item_stock_check_scan_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_stock_check_scan_totalQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_stock_check_scan_stockQty_tv, String.valueOf(model.getStockQty()));
        helper.setText(R.id.item_stock_check_scan_scanQty_tv, String.valueOf(model.getRealQty()));
        helper.setText(R.id.item_stock_check_scan_itemDesc_tv, model.getItemDesc());
        // After judgmentCostValue, "0" shows 否 and any other value shows 是.
        helper.setText(R.id.item_stock_check_scan_order_tv, CommonUtil.judgmentCostValue(model.getIsScan()).equals("0") ? "否" : "是");
        Resources resources = X.app().getResources();
        // Scanned quantity colour: 0 is black, below stockQty is red, equal is green. Above
        // stockQty is black.
        if (model.getRealQty() == 0) {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_black));
        } else if (model.getRealQty() < model.getStockQty()) {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_red));
        } else if (model.getRealQty() == model.getStockQty()) {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_green));
        } else {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_black));
        }
        // EXCESS orders get an orange order number. The else resets it to black because row views
        // are recycled.
        if (StockOrderType.EXCESS.toString().equals(model.getStockOrderType())) {
            helper.setTextColor(R.id.item_stock_check_scan_orderNo_tv, resources.getColor(R.color.base_character_color_orange));
        }else {
            helper.setTextColor(R.id.item_stock_check_scan_orderNo_tv, resources.getColor(R.color.base_character_color_black));
        }
        // 是否要显示手工确认按钮
        boolean flag = model.getStockQty() == 0 ? (model.getRealQty() >= model.getItemQty()) : (model.getRealQty() >= model.getStockQty());
        // All four conditions must hold. With thresholds 2 and 3, stockQty 5, itemQty 6 and
        // realQty 2: flag is false, 2≥2 and 6≥3, so the button shows if Z.01.07.01 is granted.
        if (!flag && model.getRealQty() >= manualConfirmationQty && model.getItemQty() >= manualComfirmItemQty && stockByOrderNo) {
            helper.setVisibility(R.id.item_stock_check_scan_manualConfirm_btn, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_stock_check_scan_manualConfirm_btn, View.GONE);
        }
        // The photo and detail buttons depend only on the cached permissions, not on the row's
        // data.
        helper.setVisibility(R.id.item_stock_check_scan_upPhoto_btn,upPhoto ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_stock_check_scan_detail_btn,scanOrderBar ? View.VISIBLE : View.GONE);
    }
}
