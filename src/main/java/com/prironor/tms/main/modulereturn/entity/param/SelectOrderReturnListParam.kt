/*
 * Mutable filter and paging bag for the return list query; ReturnAppliedPresenter sets module and
 * turns all fields into the request's form map.
 */
package com.prironor.tms.main.modulereturn.entity.param

class SelectOrderReturnListParam {

    var orderNo: String? = null
    var applyDeptId: String? = null
    var returnDeptId: String? = null
    var returnStatus: String? = null

    var applyTime: String? = null
    var endTime: String? = null

    var auditTime: String? = null
    var auditEndTime: String? = null

    /**
     * Both default to 0, so the view must set real paging values before the query.
     */
    var pageNum: Int = 0
    var pageSize: Int = 0

    var module: String? = null
}
