package com.prironor.main.moduletransfersettle.entity

/**
 * 运单中转转件
 */
data class OrderTransferHdrBean(
    //费用
    val amountBzf: Double,
    val amountCcf: Double,
    val amountDbf: Double,
    val amountFreight: Double,
    val amountFreightPt: String,
    val amountShf: Double,
    val amountSlf: Double,
    val amountTransfer: Double,
    val amountTransferPt: String,
    val amountZxf: Double,
    val brandId: String,
    val carrierCode: String,
    val carrierDeptId: String,
    val carrierDeptName: String,
    val carrierId: String,
    val carrierName: String,
    val `class`: String,
    val companyId: String,
    val deptCity: String,
    val deptDistrict: String,
    val deptProvince: String,
    val insTime: Long,
    val insUser: String,
    val lcId: String,
    val managerMobile: String,
    val managerName: String,
    val tenantId: String,
    //中转目的地
    val transDeptId: String,
    val transDeptName: String,
    val transOutId: String,
    //中转单号
    val transOutNo: String,
    val transRemark: String,
    //中转时间
    val transTime: Long,
    val transUser: String,
    val transferCodStuff: Double,
    val carrierBillDeptId: String? = null,
    val carrierBillDeptName: String? = null,
    val carrierBillDeptProvince: String? = null,
    val carrierBillDeptCity: String? = null,
    val carrierBillDeptDistrict: String? = null,
    //中转分拨中心负责人
    val carrierBillManagerName: String? = null,
    val carrierBillManagerMobile: String? = null
)
