/*
 * Screen for editing a transfer order's detail. It reads the order identifiers from the launching
 * intent and asks the presenter to load the current detail. It fills read-only labels and editable
 * fields from the response. On confirm it copies the edited amounts and pay types into a shared
 * parameter object, which the presenter pulls back through getParam when it submits; once the edit
 * request succeeds, the screen closes itself. initPresenter creates both the presenter and mParam
 * and starts the load, so it has to run before any click.
 */
package com.prironor.main.moduletransfersettle.transfermanage.modifytransorder

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.SpinnerUtil
import com.prironor.main.modulebase.entity.dicts.AmountFreightType
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean
import com.prironor.main.moduletransfersettle.entity.EditOrderTransferDtlParam
import com.prironor.main.moduletransfersettle.entity.ModifyTransOrderBean

/**
 * 修改转运单
 */
class ModifyTransOrderActivity : BaseActivity<ModifyTransOrderPresenter>(), ModifyTransOrderContract.View {

    /**
     * Identifies the order being edited; its transOutId and orderId key both the initial load and
     * the submitted edit.
     */
    lateinit var mCancelTransOrderBean: CancelTransOrderBean
    /**
     * Only the confirm handler fills this object, and the presenter reads it through getParam, so
     * it holds user input only after a confirm click.
     */
    lateinit var mParam: EditOrderTransferDtlParam

    override fun initPresenter() {
        mPresenter = ModifyTransOrderPresenter()
        intent?.let {
            // The extra is keyed by the bean class's full name, so the launching code must put a
            // CancelTransOrderBean under exactly that key.
            mCancelTransOrderBean = it.getSerializableExtra(CancelTransOrderBean::class.java.name) as CancelTransOrderBean
        }
        mParam = EditOrderTransferDtlParam()
        // The load starts before the layout is filled in, so setOrderTransferData fills the screen
        // later, when the response arrives.
        mPresenter.getOrderTransferDtlByPrimaryKey(mCancelTransOrderBean.transOutId, mCancelTransOrderBean.orderId)
    }

    override fun initLayout(): Int = R.layout.transfer_settle_activity_modify_trans_order

    override fun initView() {
        mToolbarTitle.text = "修改转货信息"
    }

    override fun initEvent() {
        findViewById<Button>(R.id.modify_trans_confirm_btn).setOnClickListener {
            val amountCodText = findViewById<EditText>(R.id.modify_trans_amountCod_et)
            // Each amount's text is passed through CommonUtil.judgmentCostValue, and the parameter
            // stores that method's result rather than the raw text.
            mParam.amountCod = CommonUtil.judgmentCostValue(amountCodText.text.toString())

            val amountCodStaffText = findViewById<EditText>(R.id.modify_trans_amountCodStaff_et)
            mParam.amountCodStuff = CommonUtil.judgmentCostValue(amountCodStaffText.text.toString())

            val amountFreightText = findViewById<EditText>(R.id.modify_trans_amountFright_et)
            mParam.amountFreight = CommonUtil.judgmentCostValue(amountFreightText.text.toString())

            val transFeeText = findViewById<EditText>(R.id.trans_fee_et)
            mParam.amountTransfer = CommonUtil.judgmentCostValue(transFeeText.text.toString())

            val amountFrightPayTypeSpn = findViewById<Spinner>(R.id.modify_trans_amountFrightPayType_spn)
            // Spinner position 0 maps to TF and position 1 to XF; any other position leaves
            // amountFreightPt as mParam already held it.
            if (amountFrightPayTypeSpn.selectedItemPosition == 0) {
                mParam.amountFreightPt = AmountFreightType.TF.toString()
            } else if (amountFrightPayTypeSpn.selectedItemPosition == 1) {
                mParam.amountFreightPt = AmountFreightType.XF.toString()
            }

            // The transfer-fee pay type uses the same position mapping as the freight pay type.
            val transfeePayTypeSpn = findViewById<Spinner>(R.id.modify_transfee_payType_spn)
            if (transfeePayTypeSpn.selectedItemPosition == 0) {
                mParam.amountTransferPt = AmountFreightType.TF.toString()
            } else if (transfeePayTypeSpn.selectedItemPosition == 1) {
                mParam.amountTransferPt = AmountFreightType.XF.toString()
            }
            // The identifiers are copied right before the request, so every submission carries the
            // order given by the intent.
            mParam.orderId = mCancelTransOrderBean.orderId
            mParam.transOutId = mCancelTransOrderBean.transOutId
            // The presenter reads mParam through getParam, so every field must be set before this
            // call.
            mPresenter.editOrderTransferDtl()
        }
    }

    override fun getParam(): EditOrderTransferDtlParam {
        return mParam
    }

    /**
     * Called by the presenter with the loaded detail. The labels show values that are not edited
     * here, while the edit fields and spinners are pre-filled with the current values.
     */
    override fun setOrderTransferData(bean: ModifyTransOrderBean) {
        findViewById<TextView>(R.id.modify_transfer_info_orderNum_tv).text = bean.orderTransferDtl.orderNo
        findViewById<TextView>(R.id.modify_transfer_info_arriveAddr_tv).text = bean.orderTransferHdr.deptCity
        // For example, itemDesc "Box" with itemQty 3 shows as "Box(3件)", and on the weight line
        // itemKgs 12.5 with itemCbm 0.3 shows as "12.5Kg/0.3m³".
        findViewById<TextView>(R.id.modify_transfer_info_goodsInfo_tv).text = String.format("%s(%s件)", bean.orderTransferDtl.itemDesc, bean.orderTransferDtl.itemQty)
        findViewById<TextView>(R.id.modify_transfer_info_goalAddr_tv).text = bean.orderTransferHdr.transDeptName
        findViewById<TextView>(R.id.modify_transfer_info_weight_tv).text = String.format("%sKg/%sm³", bean.orderTransferDtl.itemKgs, bean.orderTransferDtl.itemCbm)
        findViewById<TextView>(R.id.modify_transfer_info_amountFright_tv).text = String.format("%s-%s", bean.orderTransferDtl.amountFreight, bean.orderTransferDtl.amountFreightPtValue)
        findViewById<TextView>(R.id.modify_transfer_info_dsk_tv).text = bean.orderTransferDtl.amountCod.toString()
        findViewById<TextView>(R.id.modify_transfer_info_dssxf_tv).text = bean.orderTransferDtl.amountCodStuff.toString()

        findViewById<EditText>(R.id.modify_transfer_transOrderNo_et).setText(bean.orderTransferDtl.transOrderNo)
        findViewById<EditText>(R.id.modify_trans_amountFright_et).setText(bean.orderTransferDtl.amountFreight.toString())
        // The spinners are selected by display value rather than by position, and the confirm
        // handler later turns the position back into TF or XF.
        SpinnerUtil.setSpinnerItemSelectedByValue(findViewById<Spinner>(R.id.modify_trans_amountFrightPayType_spn), bean.orderTransferDtl.amountFreightPtValue)
        findViewById<EditText>(R.id.trans_fee_et).setText(bean.orderTransferDtl.amountTransfer.toString())
        SpinnerUtil.setSpinnerItemSelectedByValue(findViewById<Spinner>(R.id.modify_transfee_payType_spn), bean.orderTransferDtl.amountTransferPtValue)
        findViewById<EditText>(R.id.modify_trans_amountCod_et).setText(bean.orderTransferDtl.amountCod.toString())
        findViewById<EditText>(R.id.modify_trans_amountCodStaff_et).setText(bean.orderTransferDtl.amountCodStuff.toString())
        findViewById<EditText>(R.id.modify_trans_dssxf_et).setText(bean.orderTransferDtl.transferCodStuff.toString())
    }

    /**
     * Called after a successful edit; closing the screen is the only feedback given.
     */
    override fun afterEditOrderTransferDtl() {
        finish()
    }

}
