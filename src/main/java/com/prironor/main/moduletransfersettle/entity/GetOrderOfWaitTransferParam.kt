/*
 * Serializable, paged query filter for waybills awaiting transfer, by department, destination and
 * arrival window.
 */
package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

/**
 * 根据到站部门名称获取待中转的运单
 */
class GetOrderOfWaitTransferParam : Serializable {
    var discDeptId: String? = null //配载部门id
    var destDeptName: String? = null //到站
    var startArriveTime: String? = null //到货时间
    /**
     * End of the arrival-time window.
     */
    var endArriveTime: String? = null
    var pageNum = 0
    var pageSize = 0
    var module: String? = null
}
