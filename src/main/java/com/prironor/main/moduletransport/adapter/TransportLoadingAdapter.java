/*
 * Binds the items on a transport's loading screen and decides, row by row, which controls to show
 * from permissions, quantities and two configured thresholds. The constructor caches three
 * permission flags and reads both thresholds from one system config entry. fillData then colors
 * the quantities and order number and sets the visibility of the detail, unload, checkbox and
 * manual-confirm controls on every bind. Child clicks and checkbox changes go to listeners the
 * host attaches. selectAll and clearAllSelect change the shared select flag on the data and rebind
 * the rows, so each checkbox shows the new state.
 */
package com.prironor.main.moduletransport.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

public class TransportLoadingAdapter extends BGARecyclerViewAdapter<TransportLoadingItem> {

    /**
     * Either of the two voyage-load permissions lets the row checkboxes appear.
     */
    private boolean selectVoyageLoad;
    private boolean selectSignVoyageLoad;
    /**
     * This permission controls whether the manual-confirm button can appear at all.
     */
    private boolean manualConfirmation;
    /**
     * The minimum loaded quantity before manual confirm is offered. It comes from the param value
     * of the "manualConfirmationQty" config entry.
     */
    private int manualConfirmationQty;
    /**
     * The minimum total item quantity, from the same entry's param value 1, is needed both for the
     * checkbox and for manual confirm.
     */
    private int manualComfirmItemQty;

    public TransportLoadingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_transport_loading);
        PermissionAccess access = new PermissionAccess(X.app());
        selectVoyageLoad = access.hasPermissionByCode("Z.01.02.11.10");
        selectSignVoyageLoad = access.hasPermissionByCode("Z.01.02.11.11");
        manualConfirmation = access.hasPermissionByCode("Z.01.02.11.08");
        // Both thresholds are read once from one config entry. Integer.parseInt needs the text
        // returned by judgmentCostValue to be a plain integer string, or the constructor throws
        // NumberFormatException.
        ConfigSystemBean configSystemBean = new ConfigSystemAccess(X.app()).query("manualConfirmationQty");
        String qty = configSystemBean.getParamValue();
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(qty));
        String qty1 = configSystemBean.getParamValue1();
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(qty1));
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, TransportLoadingItem item) {
        helper.setChecked(R.id.item_transport_loading_select_cbx, item.isSelect());
        // Load-quantity color: black while nothing is loaded; once something is loaded, green if
        // local stock is 0 and red otherwise. For example, selectQty 3 with localQty 0 is green,
        // and selectQty 3 with localQty 2 is red.
        if (item.getSelectQty() == 0) {
            helper.setTextColor(R.id.item_transport_loading_loadQty_tv,
                    X.app().getResources().getColor(R.color.base_character_color_black));
        } else {
            if(item.getLocalQty() == 0){ //库存件数为0，代表装完了，显示绿色
                helper.setTextColor(R.id.item_transport_loading_loadQty_tv,
                        X.app().getResources().getColor(R.color.base_character_color_green));
            }else{ // 库存不为0 显示红色
                helper.setTextColor(R.id.item_transport_loading_loadQty_tv,
                        X.app().getResources().getColor(R.color.base_character_color_red));
            }
        }
        // 按服务等级设置单号颜色
        switch (CommonUtil.judgmentTxtValue(item.getServiceLevel())) {
            // The service level is normalized by judgmentTxtValue. Three codes map to green,
            // orange and red, and any other value leaves the order number black.
            case "13101":
                helper.setTextColor(R.id.item_transport_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_green));
                break;
            case "13102":
                helper.setTextColor(R.id.item_transport_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.orange));
                break;
            case "13103":
                helper.setTextColor(R.id.item_transport_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_red));
                break;
            default:
                helper.setTextColor(R.id.item_transport_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_black));
                break;
        }
        helper.setText(R.id.item_transport_loading_orderNo_tv, item.getNo());
        helper.setText(R.id.item_transport_loading_itemDesc_tv, item.getItemDesc());
        helper.setText(R.id.item_transport_loading_totalQty_tv, String.valueOf(item.getItemQty()));
        helper.setText(R.id.item_transport_loading_stockQty_tv, String.valueOf(item.getLocalQty()));
        helper.setText(R.id.item_transport_loading_loadQty_tv, String.valueOf(item.getSelectQty()));
        // The freight is concatenated with "" so that judgmentCostValue receives it as text.
        helper.setText(R.id.item_transport_loading_amountFreight_tv, CommonUtil.judgmentCostValue(item.getAmountFreight() + ""));
        // The detail button shows only for numbers that BarcodeType classifies as type 1.
        int barcodeType = BarcodeType.barcodeType(item.getNo());
        if (barcodeType == 1) {
            helper.setVisibility(R.id.item_transport_loading_detail_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_transport_loading_detail_btn, View.GONE);
        }
        // 卸载按钮是否显示
        if (item.getSelectQty() > 0) {
            // The unload button appears once at least one piece of the item has been loaded.
            helper.setVisibility(R.id.item_transport_loading_unload_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_transport_loading_unload_btn, View.GONE);
        }
        // 勾选框是否显示
        if (selectVoyageLoad || selectSignVoyageLoad) {
            // With a voyage-load permission, the checkbox hides for items whose total quantity is
            // below manualComfirmItemQty; with a threshold of 5, itemQty 4 hides it and itemQty 5
            // shows it. INVISIBLE keeps the checkbox's layout space, unlike GONE.
            if(item.getItemQty() < manualComfirmItemQty){
                helper.setVisibility(R.id.item_transport_loading_select_cbx, View.INVISIBLE);
            }else{
                helper.setVisibility(R.id.item_transport_loading_select_cbx, View.VISIBLE);
            }
        }else{
            // Without either voyage-load permission, the checkbox stays invisible on every row.
            helper.setVisibility(R.id.item_transport_loading_select_cbx, View.INVISIBLE);
        }
        // 手工确认按钮是否显示
        if(manualConfirmation){
            // The manual-confirm button needs the permission and an item not fully loaded, with
            // selectQty at least manualConfirmationQty and itemQty at least manualComfirmItemQty.
            // With thresholds 2 and 5 and itemQty 10, selectQty 3 shows it, while selectQty 1 or
            // 10 hides it; every path sets the visibility, so recycled rows stay consistent.
            if(item.getSelectQty()<item.getItemQty()){
                if(item.getSelectQty()>=manualConfirmationQty){
                    if(item.getItemQty() >= manualComfirmItemQty){
                        helper.setVisibility(R.id.item_transport_loading_manualConfirm_btn, View.VISIBLE);
                    }else{
                        helper.setVisibility(R.id.item_transport_loading_manualConfirm_btn, View.GONE);
                    }
                }else{
                    helper.setVisibility(R.id.item_transport_loading_manualConfirm_btn, View.GONE);
                }
            }else{
                helper.setVisibility(R.id.item_transport_loading_manualConfirm_btn, View.GONE);
            }
        }else{
            helper.setVisibility(R.id.item_transport_loading_manualConfirm_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // 条目点击
        helper.setItemChildClickListener(R.id.item_transport_loading_root_layout);
        helper.setItemChildClickListener(R.id.item_transport_loading_unload_btn);
        helper.setItemChildClickListener(R.id.item_transport_loading_detail_btn);
        helper.setItemChildClickListener(R.id.item_transport_loading_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_transport_loading_manualConfirm_btn);
        // Checkbox toggles go to the host's checked-change listener, not to the click listener.
        helper.setItemChildCheckedChangeListener(R.id.item_transport_loading_select_cbx);
    }

    /**
     * Clears the select flag on every item and notifies each position so that its checkbox
     * rebinds; an empty list does nothing.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Sets the select flag on every item, including rows whose checkbox is invisible, and notifies
     * each position.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}
