/*
 * Read-only model of one order-return record as the return endpoints deliver it. It holds the
 * applying and the returning department, brand, company and lc ids, the reasons for applying,
 * cancelling or rejecting, audit details, status fields, and insert and update stamps. Every
 * setter is private, so code outside the class can only read these values once the instance has
 * been built from a response.
 */
package com.prironor.tms.main.modulereturn.entity.bean

class OrderReturnBean {
    var applyBrandId: String? = null
        private set
    var applyCompanyId: String? = null
        private set
    var applyDeptId: String? = null
        private set
    var applyDeptName: String? = null
        private set
    var applyDeptType: String? = null
        private set
    var applyLcId: String? = null
        private set
    var applyReason: String? = null
        private set
    /**
     * This is non-null and defaults to 0, so a missing apply time reads as 0 and not as null,
     * unlike auditTime and updTime.
     */
    var applyTime: Long = 0
        private set
    var applyUser: String? = null
        private set
    var auditDeptId: String? = null
        private set
    var auditDeptName: String? = null
        private set
    var auditDeptType: String? = null
        private set
    var auditTime: Long? = null
        private set
    var auditUser: String? = null
        private set
    var cancelReason: String? = null
        private set
    var companyId: String? = null
        private set
    /**
     * This is a String, while the other timestamps here are Long, so callers must not treat it as
     * epoch millis.
     */
    var insTime: String? = null
        private set
    var insUser: String? = null
        private set
    var orderId: String? = null
        private set
    var orderNo: String? = null
        private set
    var rejectReason: String? = null
        private set
    var returnBrandId: String? = null
        private set
    var returnCompanyId: String? = null
        private set
    var returnDeptId: String? = null
        private set
    var returnDeptName: String? = null
        private set
    var returnDeptType: String? = null
        private set
    var returnId: String? = null
        private set
    var returnLcId: String? = null
        private set
    var returnNo: String? = null
        private set
    var returnStatus: String? = null
        private set
    var returnStatusValue: String? = null
        private set
    var tenantId: String? = null
        private set
    var updTime: Long? = null
        private set
    var updUser: String? = null
        private set
}
