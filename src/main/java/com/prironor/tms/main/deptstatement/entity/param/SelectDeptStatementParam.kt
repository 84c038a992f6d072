package com.prironor.tms.main.deptstatement.entity.param

import java.io.Serializable

/**
 * 结算单查询入参: built by the search screen, handed to the list screen in its Bundle and posted
 * as a form (ConvertMapUtils) one page at a time.
 */
class SelectDeptStatementParam : Serializable {
    var deptId: String? = null
    var statementStatus: String? = null
    var statementMonth: String? = null
    var module: String? = null
    var pageNum: Int? = null
    var pageSize: Int? = null
}
