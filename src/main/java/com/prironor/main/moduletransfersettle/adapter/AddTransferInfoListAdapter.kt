/*
 * Binds OrderHdr rows into the add-transfer-info item layout. fillData switches between an add and
 * a modify button based on addTansInfoStatus, and shows the detail block only in the modify state.
 * It then fills order, route, goods and transfer-amount text. setItemChildListener passes both
 * buttons' clicks on to the host list.
 */
package com.prironor.main.moduletransfersettle.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderHdr

class AddTransferInfoListAdapter(recyclerView: RecyclerView?) : BaseSelectRecyclerAdapter<OrderHdr>(recyclerView, R.layout.transfer_settle_item_add_transfer_info) {

    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: OrderHdr?) {
        // Only an explicit true counts here; a null model or a null flag falls into the else
        // branch, which shows the add button and hides layout_add_info.
        if (model?.addTansInfoStatus == true) {
            helper?.setVisibility(R.id.item_add_transfer_info_modify_btn, View.VISIBLE)
            helper?.setVisibility(R.id.item_add_transfer_info_add_btn, View.GONE)
            helper?.setVisibility(R.id.layout_add_info, View.VISIBLE)
        } else {
            helper?.setVisibility(R.id.item_add_transfer_info_add_btn, View.VISIBLE)
            helper?.setVisibility(R.id.item_add_transfer_info_modify_btn, View.GONE)
            helper?.setVisibility(R.id.layout_add_info, View.GONE)
        }
        helper?.setText(R.id.item_add_transfer_info_orderNum_tv, model?.orderNo)
        helper?.setText(R.id.item_add_transfer_info_arriveAddr_tv, model?.billDeptName)
        helper?.setText(R.id.item_add_transfer_info_goalAddr_tv, model?.destDeptName)
        // Builds the goods text, e.g. itemDesc "Box", itemQty 3 and itemPkgValue "pcs" give
        // "Box(3pcs)". Kotlin's nullable plus renders any missing part as the text null.
        helper?.setText(R.id.item_add_transfer_info_goodsInfo_tv, model?.itemDesc + "(" + model?.itemQty + model?.itemPkgValue + ")")
        // Weight and volume share one view, e.g. 12.5 and 0.3 give "12.5Kg/0.3m³".
        helper?.setText(R.id.item_add_transfer_info_weight_tv, "${model?.itemKgs}Kg/${model?.itemCbm}m³")

        // The six transfer fields below come from this nested bean; when it or the model is null,
        // each template shows the text null.
        val orderTransferInfoBean = model?.orderTransferBean
        helper?.setText(R.id.item_add_transfer_info_refNo_tv, "${orderTransferInfoBean?.transOrderNo}")
        helper?.setText(R.id.item_add_transfer_info_amountFright_tv, "${orderTransferInfoBean?.amountFreight}")
        helper?.setText(R.id.item_add_transfer_info_transFee_tv, "${orderTransferInfoBean?.amountTransfer}")
        helper?.setText(R.id.item_add_transfer_info_dsk_tv, "${orderTransferInfoBean?.amountCod}")
        helper?.setText(R.id.item_add_transfer_info_dssxf_tv, "${orderTransferInfoBean?.amountCodStuff}")
        helper?.setText(R.id.item_add_transfer_info_zzdssxf_tv, "${orderTransferInfoBean?.transferCodStuff}")
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // Both buttons are registered whichever one is visible, so the host's child-click handler
        // must tell them apart by view id.
        helper?.setItemChildClickListener(R.id.item_add_transfer_info_add_btn)
        helper?.setItemChildClickListener(R.id.item_add_transfer_info_modify_btn)
    }
}
