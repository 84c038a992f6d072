/*
 * Immutable record of one transfer order. It holds the fee amounts as Double, the freight and
 * transfer Pt figures as String, cargo counts and the parties and ids. Serializable lets Java
 * serialization write it.
 */
package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

/**
 * Equals and hashCode cover all thirty-one non-null constructor properties. None has a default, so
 * every value must be supplied.
 */
data class CancelTransOrderBean(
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
):Serializable
