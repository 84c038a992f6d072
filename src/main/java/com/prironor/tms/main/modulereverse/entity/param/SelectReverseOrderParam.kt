/*
 * Filter and paging values for the reverse request list query; every filter is nullable, and the
 * presenter sets module itself before converting the object to a map.
 */
package com.prironor.tms.main.modulereverse.entity.param

class SelectReverseOrderParam {
    var orderNo: String? = null
    var reverseStatus: String? = null//  订单状态
    var applyDeptId: String? = null//	申请部门ID
    var auditDeptId: String? = null//	审核部门ID
    var applyTimeBen: String? = null//	申请开始时间
    var applyTimeEnd: String? = null//	申请结束时间
    var auditTimeBen: String? = null//	审核开始时间
    var auditTimeEnd: String? = null//	审核结束时间

    var module: String? = null//	所属模块
    var pageSize: Int = 0
    var pageNum: Int = 0
}
