/*
 * Holds one transfer carrier record: its identity, type and level codes each paired with a value
 * field, its location, manager contacts, owning department, tenant, and insert and update audit
 * users with Long timestamps.
 */
package com.prironor.main.moduletransfersettle.entity

/**
 * Every property is non-nullable with no default, so all 26 values must be supplied, and the
 * generated equals, hashCode and copy cover every field; `class` is backtick-escaped because it is
 * a Kotlin keyword.
 */
data class TransferCarrier(
        val address: String,
        val amountPtList: String,
        val carrierCode: String,
        val carrierId: String,
        val carrierLevel: String,
        val carrierLevelValue: String,
        val carrierName: String,
        val carrierType: String,
        val carrierTypeValue: String,
        val city: String,
        val `class`: String,
        val companyId: String,
        val defaultAmountPt: String,
        val defaultAmountPtValue: String,
        val district: String,
        val insTime: Long,
        val insUser: String,
        val managerMobile: String,
        val managerName: String,
        val managerTel: String,
        val ownerDeptId: String,
        val ownerDeptName: String,
        val province: String,
        val tenantId: String,
        val updTime: Long,
        val updUser: String
)
