package com.prironor.tms.main.modulereverse.entity.param

/**
 * The reverse settlement application: the waybill found by its number, and the reason.
 */
class ReverseApplyParam {
    var orderId: String? = null
    var orderNo: String? = null
    var applyReason: String? = null
}
