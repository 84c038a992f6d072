/*
 * Renders each AmountPayBean of the order-payment settlement list into an
 * item_order_amount_settle_list row and makes the row's settle button clickable. The only derived
 * text is the settlement status label and the formatted charge date; every other field is copied
 * from the bean.
 */
package com.prironor.tms.moduleamountpay.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.moduleamountpay.R
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean

/**
 * 订单收款结算列表适配器
 */
class OrderAmountSettleListAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<AmountPayBean>(recyclerView, R.layout.item_order_amount_settle_list) {
    /**
     * The settlement status shows 已结算 only when paidStatus is exactly "1"; "0" or any other code
     * shows 未结算. chargeDate is passed to DateUtil as the decimal text of the Long, so a default of
     * 0 is still formatted rather than left blank.
     */
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: AmountPayBean) {
//        运单号
        helper.setText(R.id.item_order_amount_settle_list_orderNo_tv, model.chargeRefNo)
//        结算状态
        helper.setText(
            R.id.item_order_amount_settle_list_paidStatus_tv,
            model.paidStatusValue
        )
//        发货人
        helper.setText(R.id.item_order_amount_settle_list_shipper_tv, model.shipper)
//        发货人电话
        helper.setText(
            R.id.item_order_amount_settle_list_shipperMobile_tv,
            model.shipperMobile
        )
//        收货人
        helper.setText(R.id.item_order_amount_settle_list_consignee_tv, model.consignee)
//        收货人电话
        helper.setText(
            R.id.item_order_amount_settle_list_consigneeMobile_tv,
            model.consigneeMobile
        )
//        操作人
        helper.setText(R.id.item_order_amount_settle_list_paidUser_tv, model.insUser)
//        费用项目
        helper.setText(R.id.item_order_amount_settle_list_chargeName_tv, model.chargeName)
//        操作时间
        helper.setText(
            R.id.item_order_amount_settle_list_chargeDate_tv,
            DateUtil.formatUnixToStringDate(model.chargeDate.toString())
        )
//        金额
        helper.setText(
            R.id.item_order_amount_settle_list_chargeAmount_tv,
            model.chargeAmount.toString()
        )
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // The !! makes a null helper throw. Registering the settle button lets its clicks reach
        // the owner's item-child click listener together with the row position.
        helper!!.setItemChildClickListener(R.id.item_order_amount_settle_list_settle_btn)
    }

}
