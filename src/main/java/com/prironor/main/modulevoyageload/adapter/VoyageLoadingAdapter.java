/*
 * Binds each order of a voyage's loading detail: quantity and order number colours, background
 * tint, and which action buttons and selection checkbox show. The constructor reads three
 * permission flags and two thresholds from one system configuration entry. fillData compares these
 * with each item's total, stored and loaded piece counts. clearAllSelect and selectAll change the
 * select flag on every item and refresh each row, so fillData redraws the checkboxes from the
 * flags. Row, button and checkbox events are registered as child events for listeners on the
 * adapter.
 */
package com.prironor.main.modulevoyageload.adapter;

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
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

/**
 * @ Description: 车次装载明细适配器
 */
public class VoyageLoadingAdapter extends BGARecyclerViewAdapter<VoyageLoadingItemBean> {
    /**
     * 是否允许正常车次装载
     */
    private boolean selectVoyageLoad;
    /**
     * 是否允许签收车次装载
     */
    private boolean selectSignVoyageLoad;
    /**
     * 是否允许全部装载
     */
    private boolean loadAll;
    /**
     * 可以手工确认的最少装载件数
     */
    private int manualConfirmationQty;
    /**
     * 可以手工确认的最少订单件数
     */
    private int manualComfirmItemQty;

    /**
     * 构造函数
     *
     * @param recyclerView 车次装载明细
     */
    public VoyageLoadingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_loading_new);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectVoyageLoad = permissionAccess.hasPermissionByCode("Z.01.02.07");
        selectSignVoyageLoad = permissionAccess.hasPermissionByCode("Z.01.02.10");
        loadAll = permissionAccess.hasPermissionByCode("Z.01.02.01");
        // Both thresholds come from the same configuration entry, held in its first and second
        // parameter values. parseInt throws NumberFormatException on text that is not a plain
        // integer, and the constructor then fails.
        ConfigSystemBean configSystemBean = new ConfigSystemAccess(X.app()).query("manualConfirmationQty");
        //可以手工确认的最少装载件数
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue()));
        //可以手工确认的最少订单件数
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue1()));
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadingItemBean item) {
        // 勾选状态
        helper.setChecked(R.id.item_voyage_loading_select_cbx, item.isSelect());

        // 装载件数颜色
        if (item.getSelectQty() == 0) {
            // Nothing loaded yet shows black, whatever the stored count.
            helper.setTextColor(R.id.item_voyage_loading_loadQty_tv,
                    X.app().getResources().getColor(R.color.base_character_color_black));
        } else if (item.getLocalQty() == 0) {
            // Reached only when some pieces are loaded: a stored count of 0 shows green.
            helper.setTextColor(R.id.item_voyage_loading_loadQty_tv,
                    X.app().getResources().getColor(R.color.base_character_color_green));
        } else {
            // Example: 3 loaded with 2 still stored shows red.
            helper.setTextColor(R.id.item_voyage_loading_loadQty_tv,
                    X.app().getResources().getColor(R.color.base_character_color_red));
        }

        // Only the three listed service level codes pick a colour. Any other code keeps -1 and
        // shows the order number in the default black colour.
        int statusLevel = -1;
        // 根据服务等级显示票号颜色
        switch (item.getServiceLevel()) {
            case "13101":
                statusLevel = 0;
                break;
            case "13102":
                statusLevel = 1;
                break;
            case "13103":
                statusLevel = 2;
                break;
        }
        // Level 0 is green, 1 orange and 2 red.
        switch (statusLevel) {
            case 0:
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv,
                        ContextCompat.getColor(mContext, R.color.base_character_color_green));
                break;
            case 1:
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv,
                        ContextCompat.getColor(mContext, R.color.orange));
                break;
            case 2:
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv,
                        ContextCompat.getColor(mContext, R.color.base_character_color_red));
                break;
            default:
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv,
                        ContextCompat.getColor(mContext, R.color.base_character_color_black));
                break;
        }

        // 卸货类型为1时背景颜色为黄色
        if ("1".equals(item.getDiscType())) {
            // The literal is the receiver, so a null discharge type gives white.
            helper.setBackgroundColor(R.id.item_voyage_loading_layout,
                    X.app().getResources().getColor(R.color.base_level_yellow));
        }
        else {
            helper.setBackgroundColor(R.id.item_voyage_loading_layout,
                    X.app().getResources().getColor(R.color.base_bg_color_white));
        }

        // 部分装载时背景颜色为粉色
        if (item.getSelectQty() > 0 && (item.getItemQty() > item.getSelectQty())) {
            // Runs after the yellow or white tint, so a partial load overrides it. Example: 10
            // pieces with 4 loaded turns pink, while 10 of 10 keeps the earlier colour.
            helper.setBackgroundColor(R.id.item_voyage_loading_layout,
                    X.app().getResources().getColor(R.color.base_level_pink));
        }
        // 票号
        helper.setText(R.id.item_voyage_loading_orderNo_tv, item.getNo());
        // 货物描述
        helper.setText(R.id.item_voyage_loading_itemDesc_tv, item.getItemDesc());
        // 是否上门接货
        helper.setText(R.id.item_voyage_loading_for_hd_tv, CommonUtil.judgmentTxtValue(item.getForHdValue()));
        // 收发货部门
        helper.setText(R.id.item_voyage_loading_dept_desc_tv,
                CommonUtil.judgmentTxtValue(item.getBillDeptName()) + "-" + CommonUtil.judgmentTxtValue(item.getDiscDeptName()));
        // 订单总件数
        helper.setText(R.id.item_voyage_loading_totalQty_tv, String.valueOf(item.getItemQty()));
        // 暂存件数
        helper.setText(R.id.item_voyage_loading_stockQty_tv, String.valueOf(item.getLocalQty()));
        // 装载件数
        helper.setText(R.id.item_voyage_loading_loadQty_tv, String.valueOf(item.getSelectQty()));
        // 总运费
        helper.setText(R.id.item_voyage_loading_amountFreight_tv, CommonUtil.judgmentCostValue("" + item.getAmountFreight()));

        // 条码类型为1时明细按钮可见
        if (BarcodeType.barcodeType(item.getNo()) == 1) {
            // The button shows only when BarcodeType.barcodeType returns exactly 1 for the order
            // number.
            helper.setVisibility(R.id.item_voyage_loading_detail_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_detail_btn, View.GONE);
        }

        // 已装载件数大于0时显示卸货按钮
        if (item.getSelectQty() > 0) {
            // Unloading is offered only when at least one piece is loaded.
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.GONE);
        }

        //  有装载权限且订单件数不小于可手工确认的件数时，该票货就能批量确认
        if ((!selectVoyageLoad && !selectSignVoyageLoad) || item.getItemQty() < manualComfirmItemQty) {
            // Either load permission is enough. With manualComfirmItemQty 5, an order of 3 pieces
            // keeps its checkbox invisible even with permission, but INVISIBLE keeps the row
            // layout unchanged.
            helper.setVisibility(R.id.item_voyage_loading_select_cbx, View.INVISIBLE);
        }else {
            helper.setVisibility(R.id.item_voyage_loading_select_cbx, View.VISIBLE);
        }

        //  部分装载且件数达到可以手工确认的件数，该票货就能手工确认
        if (loadAll && (item.getSelectQty() < item.getItemQty())
                && item.getSelectQty() >= manualConfirmationQty
                && item.getItemQty() >= manualComfirmItemQty
        ) {
            // Example with thresholds of 2 loaded and 5 total: 8 pieces with 3 loaded shows the
            // button. With 8 loaded it is hidden as fully loaded, and with 1 loaded it is hidden
            // as below threshold.
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The upload-exception button is registered for clicks, but fillData never changes its
        // visibility, so the layout decides whether it shows.
        super.setItemChildListener(helper, viewType);
        //  item_voyage_loading_uploadException_btn         上传异常
        //  item_voyage_loading_manualConfirm_btn           手动确认
        //  item_voyage_loading_unload_btn                  卸车
        //  item_voyage_loading_detail_btn                  装载明细
        //  item_voyage_loading_select_cbx                  勾选
        helper.setItemChildClickListener(R.id.item_voyage_loading_root_layout);
        helper.setItemChildClickListener(R.id.item_voyage_loading_unload_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_detail_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_voyage_loading_select_cbx);
    }

    /**
     * @desc : 清除所有的选项
     */
    public void clearAllSelect() {
        // Each row is refreshed one by one, so fillData redraws its checkbox from the cleared
        // flag. An empty list does nothing.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * @desc : 全部选中
     */
    public void selectAll() {
        // Mirrors clearAllSelect with the flag set to true. Items whose checkbox fillData keeps
        // invisible are still marked selected.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }

}
