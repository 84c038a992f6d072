/*
 * Binds each PreOrderBean in a RecyclerView to the preorder_item_preorder_confirmed row through
 * the BGA adapter base. fillData runs on every bind and copies the bean's fields into the row's
 * views. setItemChildListener runs when a row's holder is set up and registers which child views
 * report to the adapter's item-child listeners. The row's checkbox mirrors the bean's select flag,
 * so whoever handles its checked-change event must keep that flag in step for the tick to survive
 * recycling.
 */
package com.prironor.main.modulepreorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

public class PreOrderConfirmedAdapter extends BGARecyclerViewAdapter<PreOrderBean> {

    public PreOrderConfirmedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.preorder_item_preorder_confirmed);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderBean model) {
        // 是否选中
        helper.setChecked(R.id.item_preOrder_confirmed_select_cbx, model.isSelect());
        helper.setText(R.id.item_preOrder_confirmed_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_preOrder_confirmed_discDeptName_tv, model.getDiscDeptName());
        helper.setText(R.id.item_preOrder_confirmed_vipNo_tv,
                CommonUtil.judgmentTxtValue(model.getContractNo()));
        // Any print count above zero counts as printed: printNum 0 gives 未打印 in white, while 1 or
        // 3 gives 已打印 in green. The colour below uses the same test, so the text and its colour
        // never disagree.
        helper.setText(R.id.item_preOrder_confirmed_print_status_tv, model.getPrintNum() > 0 ?
                "已打印" : "未打印");
        // 打印状态颜色
        int colorId = model.getPrintNum() > 0 ? R.color.base_character_color_green
                : R.color.base_character_color_white;
        helper.setTextColorRes(R.id.item_preOrder_confirmed_print_status_tv, colorId);

        helper.setText(R.id.item_preOrder_confirmed_itemDesc_tv, CommonUtil.
                judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_preOrder_confirmed_shipper_tv,
                CommonUtil.judgmentTxtValue(model.getShipper()));
        helper.setText(R.id.item_preOrder_confirmed_itemQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_preOrder_confirmed_shipperMobile_tv, CommonUtil.
                judgmentTxtValue(model.getShipperMobile()));
        helper.setText(R.id.item_preOrder_confirmed_itemKgs_tv, model.getItemKgs() + "kg");
        helper.setText(R.id.item_preOrder_confirmed_amountFreight_tv,
                String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.item_preOrder_confirmed_itemCbm_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_preOrder_confirmed_amountCod_tv,
                String.valueOf(model.getAmountCod()));

        /*
         * 已确认的预订单，更新按钮隐藏
         */
        helper.setVisibility(R.id.item_preOrder_confirmed_update_btn, View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Keeps whatever child listeners the base class registers; the two ids below are added on
        // top of them.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_preOrder_confirmed_update_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_preOrder_confirmed_select_cbx);
    }
}
