/*
 * Fills each row of a list of voided orders from an ObsoleteOrderBean: order number, a fixed void
 * status label, department, shipper, goods, freight, COD, weight, volume, and who voided the
 * order, when and why. The constructor stores the caller's context in the base adapter's mContext
 * and keeps three permission flags in fields. The row's root layout is registered as an item-child
 * click target, so a tap anywhere on a row reaches the host's item-child click listener.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;

public class ObsoleteOrderListAdapter extends BGARecyclerViewAdapter<ObsoleteOrderBean> {
    private boolean mIsOrderDelete, mIsOrderModify, mIsOrderPrint; //判断作废权限

    public ObsoleteOrderListAdapter(RecyclerView recyclerView, Context context,
                                    boolean isDelOrder, boolean isModOrder,
                                    boolean isPriOrder) {
        super(recyclerView, R.layout.order_item_obsolete_order_list);
        mContext = context;
        mIsOrderDelete = isDelOrder;
        mIsOrderModify = isModOrder;
        mIsOrderPrint = isPriOrder;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.order_item_order_list_root_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ObsoleteOrderBean model) {
        helper.setText(R.id.order_item_order_list_orderNo_tv, model.getOrderNo());
        // The status label is fixed text, not read from the bean, so every row shows the same
        // status.
        helper.setText(R.id.order_item_order_list_orderStatus_tv, "作废");
        helper.setText(R.id.order_item_order_list_discDeptName_tv, model.getDiscDeptName());
        // Shipper name and mobile are joined with no separator, and a null part appears as the
        // text "null" through string concatenation.
        helper.setText(R.id.order_item_order_list_shipper_tv, model.getShipper() + model.getShipperMobile());
        helper.setText(R.id.order_item_order_list_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.order_item_order_list_vipNo_tv, CommonUtil.judgmentTxtValue(model.getContractNo()));
        // Quantity and the package value are joined into one string; for example a quantity of 5
        // is followed directly by the package text.
        helper.setText(R.id.order_item_order_list_itemQty_tv,
                model.getItemQty() + CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        helper.setText(R.id.order_item_order_list_amountFreight_tv, String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.order_item_order_list_totalKgs_tv, String.valueOf(model.getItemKgs()) + "Kg");
        helper.setText(R.id.order_item_order_list_amountCod_tv, String.valueOf(model.getAmountCod()));
        helper.setText(R.id.order_item_order_list_totalCbm_tv, String.valueOf(model.getItemCbm()) + "M³");
        // String.valueOf turns a null name or reason into the text "null" instead of failing.
        helper.setText(R.id.order_item_order_list_deletePerson_tv, String.valueOf(model.getDeleteUserName()));
        // The delete time is converted to a string first because formatUnixToString takes its
        // input as text.
        helper.setText(R.id.order_item_order_list_deleteTime_tv, DateUtil.formatUnixToString(String.valueOf(model.getDeleteTime())));
        helper.setText(R.id.order_item_order_list_deleteReason_tv, String.valueOf(model.getDeleteReason()));
    }
}
