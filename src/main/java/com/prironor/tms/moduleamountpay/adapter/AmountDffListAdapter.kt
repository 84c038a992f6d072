/*
 * Binds each AmountPayBean of the collection/pay-on-delivery list into one item_amount_dff_list
 * row and makes the row's pay button clickable. Plain text fields are copied straight across, and
 * status fields use the bean's derived label getters rather than the raw codes.
 */
package com.prironor.tms.moduleamountpay.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.tms.moduleamountpay.R
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean

/**
 * 代收货款到付款列表适配器
 */
class AmountDffListAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<AmountPayBean>(recyclerView, R.layout.item_amount_dff_list) {
    /**
     * Each status label depends only on the code being exactly "1": allowPaid "1" shows 允许, while
     * "0" or "2" shows 不允许. chargeAmount is an Int printed with toString, so 1250 shows as "1250"
     * with no decimal places.
     */
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: AmountPayBean) {
//        当前操作网点
        helper.setText(R.id.item_amount_dff_list_deptName_tv, model.deptName)
//        审核状态
        helper.setText(R.id.item_amount_dff_list_auditStatus_tv, model.isAuditValue)
//        结算状态
        helper.setText(R.id.item_amount_dff_list_paidStatus_tv, model.paidStatusValue)
        //        运单号
        helper.setText(R.id.item_amount_dff_list_orderNo_tv, model.chargeRefNo)
//        是否被允许付款： 0：不允许 1：允许
        helper.setText(R.id.item_amount_dff_list_allowPaid_tv, model.allowPidValue)
//        操作时间
        helper.setText(R.id.item_amount_dff_list_chargeDate_tv, DateUtil.formatUnixToStringDate(model.chargeDate.toString()))
//        是否付费
        helper.setText(R.id.item_amount_dff_list_reverse_tv, model.isUnPaidValue)
//        类型
        helper.setText(R.id.item_amount_dff_list_paidType_tv, model.paidTypeValue)
//        是否反转
        helper.setText(R.id.item_amount_dff_list_isReverse_tv, model.isReverseValue)
//        费用项目
        helper.setText(R.id.item_amount_dff_list_chargeName_tv, model.chargeName)
//        支付金额
        helper.setText(R.id.item_amount_dff_list_chargeAmount_tv, model.chargeAmount.toString())

    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // The !! throws if the helper is null. Registering the pay button sends its clicks to the
        // item-child click listener that the owner sets on this adapter.
        helper!!.setItemChildClickListener(R.id.item_amount_dff_list_pay_btn)
    }
}
