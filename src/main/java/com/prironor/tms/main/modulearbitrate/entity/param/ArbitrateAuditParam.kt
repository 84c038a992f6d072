/*
 * Holds the input for auditing an arbitration: its id, an audited amount and remark, and
 * responsibility data kept both as a JSON string field and as a list of DutyParam entries, each
 * naming a department, a person and a penalty amount.
 */
package com.prironor.tms.main.modulearbitrate.entity.param

class ArbitrateAuditParam {
    //仲裁id
    var arbitrateId: String? = ""
    //审核金额
    var auditAmount: Double = 0.0
    //审核备注
    var auditRemark: String? = ""
    //责任划分json串
    var arbitrateDutyJson: String? = ""

    //责任划分列表
    var arbitrateDutyList: List<DutyParam>? = null

    class DutyParam {
        //责任类型
        var dutyType: String ?= ""
        //部门编号
        var dutyDeptId: String ?= ""
        //部门名称
        var dutyDeptName: String ?= ""
        //责任人编号
        var dutyPicCode: String ?= ""
        //责任人姓名
        var dutyPicName: String ?= ""
        //责任人手机
        var dutyPicMobile: String ?= ""
        //惩罚金额
        var punishAmount: Double = 0.0
    }
}
