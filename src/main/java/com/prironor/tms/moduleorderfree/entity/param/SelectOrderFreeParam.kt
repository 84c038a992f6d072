/*
 * Carries the list query's filter criteria as nullable fields that start unset, plus paging
 * values. Because it is Serializable, it can be passed through Java serialization, for example
 * between Android components.
 */
package com.prironor.tms.moduleorderfree.entity.param

import java.io.Serializable

class SelectOrderFreeParam: Serializable {

    var tenantId: String? = null
    var discDeptId: String? = null
    var discDeptName: String? = null
    var orderId: String? = null
    var orderNo: String? = null
    /**
     * Date filters come in Bgn/End string pairs, and this class performs no parsing or range check
     * on them.
     */
    var arriveTimeBgn: String? = null
    var arriveTimeEnd: String? = null
    var consignee: String? = null
    var consigneeMobile: String? = null
    var orderBarStatus: String? = null
    var orderType: String? = null
    var serviceType: String? = null
    var serviceLevel: String? = null
    var serviceProduct: String? = null
    var contractNo: String? = null
    var inputMode: String? = null
    var orderDateBgn: String? = null
    var orderDateEnd: String? = null
    var orderRefNo: String? = null
    var packageNumber: String? = null
    var shipper: String? = null
    var shipperMobile: String? = null
    var module: String? = null
    var currentDeptId: String? = null
    var currentDeptType: String? = null
    /**
     * searchHd is the only Int filter, and null leaves it unset like the String fields.
     */
    var searchHd: Int? = null
    var billDeptId: String? = null
    var billDeptName: String? = null
    var orderStatus: String? = null
    var billDeptType: String? = null
    var isLoaded: String? = null
    var discDeptType: String? = null
    var amountFreightPt: String? = null
    var shpTimeBgn: String? = null
    var shpTimeEnd: String? = null
    var freeStatus: String? = null
    /**
     * codStatusList is the only filter that holds several values.
     */
    var codStatusList: List<String>? = null
    /**
     * Unlike the filters, pageNum and pageSize are non-null and default to 0, so they always hold
     * a number.
     */
    var pageNum: Int = 0
    var pageSize: Int = 0


}
