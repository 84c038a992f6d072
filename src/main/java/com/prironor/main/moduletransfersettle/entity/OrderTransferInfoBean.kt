/*
 * Serializable holder for one order's transfer figures, cargo quantity, weight and volume, and
 * transfer references; every property is mutable, nullable and starts as null.
 */
package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

class OrderTransferInfoBean : Serializable {

    var amountBzf: Double? = null
    var amountCcf: Double? = null
    var amountCod: Double? = null
    var amountCodStuff: Double? = null
    var amountDbf: Double? = null
    var amountFreight: Double? = null
    /**
     * Typed String, unlike the Double amounts, so arithmetic needs parsing first.
     */
    var amountFreightPt: String? = null
    var amountShf: Double? = null
    var amountSlf: Double? = null
    /**
     * Also a String, as are amountTransferPt and transferCodStuff.
     */
    var amountTransfer: String? = null
    var amountTransferPt: String? = null
    var amountZxf: Double? = null
    var itemCbm: Double? = null
    var itemKgs: Double? = null
    var itemQty: Int? = null
    var orderId: String? = null
    var orderNo: String? = null
    var transImgUrl: String? = null
    var transOrderNo: String? = null
    var transOutId: String? = null
    var transRemark: String? = null
    var transferCodStuff: String? = null

}
