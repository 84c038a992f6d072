/*
 * Holds one transfer-order header as an immutable value: the fee amounts as Double, each with a
 * String payment-method field for freight and transfer, plus carrier, department, tenant and staff
 * identifiers, and the creation and transfer times as Long. Every property is non-null and has no
 * default.
 */
package com.prironor.main.moduletransfersettle.entity

/**
 * Because every property is a val, a changed header is made with copy(), and equals and hashCode
 * compare all fields, so two headers differing only in transRemark are unequal. Any code building
 * this class must supply a value for every field, even an empty one.
 */
data class OrderTransferHdr(
    /**
     * 保证费
     */
    val amountBzf: Double,
    val amountCcf: Double,
    val amountDbf: Double,
    /**
     * 运费金额
     */
    val amountFreight: Double,
    /**
     * 运费支付方式
     */
    val amountFreightPt: String,
    /**
     * 送货费
     */
    val amountShf: Double,
    val amountSlf: Double,
    /**
     * 中转费
     */
    val amountTransfer: Double,
    /**
     * 中转费支付方式
     */
    val amountTransferPt: String,
    /**
     * 装卸费
     */
    val amountZxf: Double,
    /**
     * 品牌id
     */
    val brandId: String,
    /**
     * 承运商代码
     */
    val carrierCode: String,
    /**
     * 承运部门Id
     */
    val carrierDeptId: String,
    /**
     * 承运部门
     */
    val carrierDeptName: String,
    /**
     * 承运商Id
     */
    val carrierId: String,
    /**
     * 承运商名称
     */
    val carrierName: String,
    val companyId: String,
    /**
     * 部门所在城市
     */
    val deptCity: String,
    /**
     * 部门所在县/区
     */
    val deptDistrict: String,
    /**
     * 部门所属省份
     */
    val deptProvince: String,
    /**
     * 创建时间
     */
    val insTime: Long,
    /**
     * 创建人员
     */
    val insUser: String,
    val lcId: String,
    val managerMobile: String,
    val managerName: String,
    /**
     * 租户id
     */
    val tenantId: String,
    /**
     * 中转部门ID
     */
    val transDeptId: String,
    /**
     * 中转部门名称
     */
    val transDeptName: String,
    /**
     * 中转主单id
     */
    val transOutId: String,
    /**
     * 中转单号
     */
    val transOutNo: String,
    /**
     * 中转备注
     */
    val transRemark: String,
    /**
     * 中转时间
     */
    val transTime: Long,
    /**
     * 中转人员
     */
    val transUser: String,
    /**
     * 中转代收货款
     */
    val transferCodStuff: Double
)
