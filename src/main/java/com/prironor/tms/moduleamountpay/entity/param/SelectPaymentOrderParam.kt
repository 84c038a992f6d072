/*
 * Carries the write-off request that AmountPayPresenter.wayBillWriteOff takes from its view, logs
 * as JSON and converts into a map for AmountPayService.wayBillWriteOff.
 */
package com.prironor.tms.moduleamountpay.entity.param

class SelectPaymentOrderParam{
     var accountCode1: String? = null
     var accountCode4: String? = null
     var accountCode3: String? = null
     var paidType: String? = null
     var auditDeptId: String? = null
     var auditDeptName: String? = null
     var auditUser: String? = null
     var journalAmount: Double? = null
     var ownerUser: String? = null
     var auditTime: String? = null
     var journalType: String? = null
     var journalDate: String? = null
     var invoiceNo: String? = null
     var accountCode2: String? = null
     var ownerDeptName: String? = null
     var journalContent: String? = null
     var receiptNo: String? = null
     var ownerDeptId: String? = null
     var chequeNo: String? = null
     /**
      * The charge ids travel as one String value, not as a list like the filters in
      * SelectPayableListParam.
      */
     var chargeIds: String? = null
}
