/*
 * Mutable data holder for one arbitration record, used both as the result of record queries and as
 * the form data a view hands to its presenter. Fields come in groups per workflow step (apply,
 * accept, deal, audit, finish, paid and revoke), each with a department id, a user and a time,
 * plus remarks, reasons or amounts where the step has them. Payee details sit beside these, and
 * *Name or *Value companions carry display text for ids and codes.
 */
package com.prironor.tms.main.modulearbitrate.entity.bean

class ArbitrateManageBean {
    var tenantId: String? = null
    var orderId: String? = null
    var companyId: String? = null
    var insUser: String? = null
    var updUser: String? = null
    /**
     * Every time field is a non-null Long starting at 0, so an unset time reads as 0, not null.
     */
    var insTime: Long = 0
    var updTime: Long = 0
    var arbitrateId: String? = null
    var arbitrateType: String? = null
    var arbitrateStatus: String? = null
    var respondentDeptId: String? = null
    var respondentDeptName: String? = null
    var orderNo: String? = null
    var applyDeptId: String? = null
    var applyReason: String? = null
    var applyUser: String? = null
    var applyTime: Long = 0
    /**
     * Amount fields are non-null Doubles starting at 0.00, so an unset amount cannot be told apart
     * from zero.
     */
    var applyAmount: Double = 0.00
    var applyIdcard: String? = null
    var applyImgAddr: String? = null
    var payeeDeptId: String? = null
    var payeePic: String? = null
    var payeeBankAccount: String? = null
    var payeeBankName: String? = null
    var payeeIdcard: String? = null
    var payeeImgUrl: String? = null
    var payeeDeptName: String? = null
    var payeeMobile: String? = null
    var payeePicName: String? = null
    var auditDeptId: String? = null
    var auditUser: String? = null
    var auditTime: Long = 0
    var auditRemark: String? = null
    var auditAmount: Double = 0.00
    var acceptDeptId: String? = null
    var acceptRemark: String? = null
    var acceptTime: Long = 0
    var acceptUser: String? = null
    var dealDeptId: String? = null
    var dealRemark: String? = null
    var dealTime: Long = 0
    var dealUser: String? = null
    var finishDeptId: String? = null
    var finishUser: String? = null
    var finishTime: Long = 0
    var paidDeptId: String? = null
    var paidRemark: String? = null
    var paidTime: Long = 0
    var paidUser: String? = null
    var paidAmount: Double = 0.00
    var revokeDeptId: String? = null
    var revokeReason: String? = null
    var revokeTime: Long = 0
    var revokeUser: String? = null
    /**
     * Display text paired with the arbitrateType and arbitrateStatus codes above.
     */
    var arbitrateTypeValue: String? = null
    var arbitrateStatusValue: String? = null
    var applyDeptName: String? = null
    var applyUserName: String? = null
    var acceptDeptName: String? = null
    var acceptUserName: String? = null
    var dealDeptName: String? = null
    var dealUserName: String? = null
    var finishDeptName: String? = null
    var finishUserName: String? = null
    var paidUserName: String? = null
    var paidDeptName: String? = null
    var auditDeptName: String? = null
    var auditUserName: String? = null
    var revokeDeptName: String? = null
    var revokeUserName: String? = null
    var applyMobile: String? = null
    var isLocked: String? = null
    var errorQty: Int = 0
}
