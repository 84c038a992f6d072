/*
 * Gathers the inputs for adding an order transfer and its details as nine mutable, nullable
 * strings; the goods details arrive as one string rather than a list.
 */
package com.prironor.main.moduletransfersettle.entity

/**
 * Created empty, then filled field by field; any field left unset stays null.
 */
class AddOrderTransferAndDtlParam {
    /**
     * 车发ID
     */
    var carrierId: String? = null
    /**
     * 班次ID
     */
    var carrierDeptId: String? = null
    /**
     * 交接货物信息
     */
    var orderTransferDtl: String? = null
    /**
     * 交接对象
     */
    var transOutId: String? = null
    /**
     * 交接对象
     */
    var transOutNo: String? = null
    /**
     * 备注
     */
    var transRemark: String? = null
    /**
     * 司机姓名
     */
    var managerName: String? = null
    /**
     * 司机手机号
     */
    var managerMobile: String? = null
    /**
     * 开单部门
     */
    var carrierBillDeptId: String? = null
}
