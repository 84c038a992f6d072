/*
 * Mutable parameter holder for editing an order transfer detail; each field, amounts included, is
 * a nullable String starting as null.
 */
package com.prironor.main.moduletransfersettle.entity

class EditOrderTransferDtlParam {
    var amountCod: String? = null
    var amountCodStuff: String? = null
    var amountFreight: String? = null
    var amountFreightPt: String? = null
    var amountTransfer: String? = null
    var amountTransferPt: String? = null
    var orderId: String? = null
    var transOutId: String? = null
}
