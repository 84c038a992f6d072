/*
 * Serializable, paged query filter for waybill transfer records, by department, destination,
 * carrier and transfer-time window.
 */
package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

/**
 * 查询运单中转信息
 */
class GetOrderTransferHdrListParam : Serializable {
    var discDeptId: String? = null
    var destDeptName: String? = null
    var carrierName: String? = null
    var startTransferTime: String? = null
    /**
     * End of the transfer-time window, kept as plain text.
     */
    var endTransferTime: String? = null
    var pageNum = 0
    var pageSize = 0
    var module: String? = null
}
