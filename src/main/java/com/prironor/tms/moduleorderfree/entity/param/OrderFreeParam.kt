/*
 * Mutable holder for one free record: its ids, status, user and department, time, a URL, and
 * insert/update audit fields. Every field is a nullable String that starts as null.
 */
package com.prironor.tms.moduleorderfree.entity.param

class OrderFreeParam {

    var companyId: String? = null
    var tenantId: String? = null
    var freeId: String? = null
    var freeStatus: String? = null
    var orderId: String? = null
    var freeUser: String? = null
    var freeDeptId: String? = null
    var freeTime: String? = null
    var freeUrl: String? = null
    var insUser: String? = null
    var insTime: String? = null
    var updUser: String? = null
    var updTime: String? = null
    var orderNo: String? = null
    var freeUserName: String? = null
    var freeDeptName: String? = null


}
