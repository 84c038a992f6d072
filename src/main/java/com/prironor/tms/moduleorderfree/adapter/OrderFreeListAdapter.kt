/*
 * Binds each OrderFreeBean to a row of the item_order_free_list layout in a RecyclerView, using
 * the base adapter's fillData callback to fill the checkbox and text views for each position.
 * setItemChildListener registers which child views report events back through the base adapter:
 * clicks on the orderFree button and the shipper mobile text, and checked changes on the select
 * view.
 */
package com.prironor.tms.moduleorderfree.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean

class OrderFreeListAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderFreeBean>(recyclerView, R.layout.item_order_free_list) {

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderFreeBean) {
        // The checked state is set from model.select on every bind, so a recycled row shows this
        // bean's selection and not the one left over from an earlier row.
        helper.setChecked(R.id.item_order_free_list_select_tv, model.select)
        helper.setText(R.id.item_order_free_list_orderNo_tv, model.orderNo)
        helper.setText(R.id.item_order_free_list_freeStatus_tv, model.freeStatusValue)
        helper.setText(R.id.item_order_free_list_shipper_tv, model.shipper)
        helper.setText(R.id.item_order_free_list_shipperMobile_tv, model.shipperMobile)
        helper.setText(R.id.item_order_free_list_itemDesc_tv, model.itemDesc)
        helper.setText(R.id.item_order_free_list_discDeptName_tv, model.discDeptName)
        // Quantity and package unit are joined with no separator; for example, itemQty 3 and
        // itemPkgValue "箱" give "3箱".
        helper.setText(R.id.item_order_free_list_itemQtyAndPkg_tv, String.format("%s%s", model.itemQty, model.itemPkgValue))
        helper.setText(R.id.item_order_free_list_arriveTime_tv, DateUtil.formatUnixToStringDate(model.arriveTime))
        // Weight and volume get fixed unit suffixes; for example, itemKgs 12.5 and itemCbm 0.8
        // give "12.5Kg0.8m³".
        helper.setText(R.id.item_order_free_list_itemKgsAndCbm_tv, String.format("%sKg%sm³", model.itemKgs, model.itemCbm))

    }

    /**
     * 处理列表内多个按钮或控件以及触发不同事件的监听
     */
    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        helper!!.run {
            setItemChildClickListener(R.id.item_order_free_list_orderFree_btn)
            setItemChildCheckedChangeListener(R.id.item_order_free_list_select_tv)
            setItemChildClickListener(R.id.item_order_free_list_shipperMobile_tv)
        }
    }
}
