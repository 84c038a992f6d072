/*
 * Holds one customer visit. It serves as a list row and as a query holder, with pageNum and
 * pageSize for paging. Being Serializable, it can be placed in an Intent or Bundle.
 */
package com.prironor.main.modulecustomervisit.entity.bean

import java.io.Serializable

/**
 * 客户回访信息
 */
class CustomerVisitBean : Serializable{

    var customerName: String? = null
    var customerMobile: String? = null
    var visitId: String? = null
    var tenantId: String? = null
    var companyId: String? = null
    var contractNo: String? = null
    var visitContent: String? = null
    var custSuggest: String? = null
    /**
     * The score fields default to 0 when the response omits them, so they render as "0".
     */
    var custSatisfaction: Int = 0
    var speedScore: Int = 0
    var safeScore: Int = 0
    var serveScore: Int = 0
    var freightScore: Int = 0
    var visitUserCode: String? = null
    var visitUserName: String? = null
    /**
     * Stored as a string; the list adapter requires it to be non-null.
     */
    var visitTime: String? = null
    var insUser: String? = null
    var insTime: String? = null
    var updUser: String? = null
    var updTime: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
    var module: String? = null
}
