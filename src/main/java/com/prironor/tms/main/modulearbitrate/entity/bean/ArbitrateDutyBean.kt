/*
 * Read-only data holder for one duty row of an arbitration, returned as a list by the duty query.
 */
package com.prironor.tms.main.modulearbitrate.entity.bean

class ArbitrateDutyBean {
    val companyId: String? = null
    val insUser: String? = null
    val updUser: String? = null
    val insTime: Long? = 0
    /**
     * Initialised from insTime's initializer, so both start at 0 rather than null.
     */
    val updTime: Long? = insTime
    val dutyId: String? = null
    val arbitrateId: String? = null
    val dutyDeptId: String? = null
    val dutyPicType: String? = null
    val dutyType: String? = null
    val punishAmount: Double? = null
    val dutyPicCode: String? = null
    val dutyPicName: String? = null
    val dutyPicMobile: String? = null
    val dutyDeptName: String? = null
    val dutyRemark: String? = null

    val dutyTypeValue: String? = null

    val tenantId: String? = null

}
