package com.prironor.tms.main.modulearbitrate.entity.param

import java.io.Serializable

/**
 * Query filter. Unused filters stay empty strings, and pageNum and pageSize stay 0 until the view
 * sets them.
 */
class SelectArbitrateManageParam() : Serializable {
    //订单号
    var orderNo: String? = ""
    //仲裁类型
    var arbitrateType: String? = ""
    //仲裁状态
    var arbitrateStatus: String? = ""
    //申请人
    var applyUserName: String? = ""
    //申请部门
    var applyDeptId: String? = ""
    //责任部门
    var respondentDeptId: String? = ""
    //申请时间（开始）
    var applyTimeBgn: String? = ""
    //申请时间（结束）
    var applyTimeEnd: String? = ""
    //受理时间（开始）
    var acceptTimeBgn: String? = ""
    //受理时间（结束）
    var acceptTimeEnd: String? = ""
    //完结时间（开始）
    var finishTimeBgn: String? = ""
    //完结时间（结束）
    var finishTimeEnd: String? = ""
    //页号
    var pageNum: Int = 0
    //页长
    var pageSize: Int = 0
    /**
     * Overwritten by the presenter with the permission entry's name before every query.
     */
    var module :String ?= "" // 权限菜单名称
}
