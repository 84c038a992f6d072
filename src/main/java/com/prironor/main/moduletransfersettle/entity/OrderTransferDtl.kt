/*
 * Holds one immutable transfer detail line for an order: monetary amounts as doubles, cargo
 * quantity, weight and volume, the shipper and consignee, and owning tenant, company and order
 * identifiers.
 */
package com.prironor.main.moduletransfersettle.entity

/**
 * Every property is non-null with no default, so callers must supply all 31 values; equality and
 * copy use all of them.
 */
data class OrderTransferDtl(
    val amountBzf: Double,
    val amountCcf: Double,
    val amountCod: Double,
    val amountCodStuff: Double,
    val amountDbf: Double,
    val amountFreight: Double,
    val amountFreightPt: String,
    val amountFreightPtValue: String,
    val amountShf: Double,
    val amountSlf: Double,
    val amountTransfer: Double,
    val amountTransferPt: String,
    val amountTransferPtValue: String,
    val amountZxf: Double,
    val brandId: String,
    val companyId: String,
    val consignee: String,
    val insTime: Long,
    val insUser: String,
    val itemCbm: Double,
    val itemDesc: String,
    val itemKgs: Double,
    val itemQty: Int,
    val lcId: String,
    val orderId: String,
    val orderNo: String,
    val shipper: String,
    val tenantId: String,
    val transOrderNo: String,
    val transOutId: String,
    val transferCodStuff: Double
)
