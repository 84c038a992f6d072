/*
 * Immutable record of one carrier department; every field is non-null, and toString yields the
 * department name.
 */
package com.prironor.main.moduletransfersettle.entity

data class TransCarrierDept(
        val address: String,
        val carrierId: String,
        val city: String,
        val `class`: String,
        val companyId: String,
        val deptId: String,
        val deptName: String,
        val district: String,
        val insTime: Long,
        val insUser: String,
        val managerMobile: String,
        val managerName: String,
        val managerTel: String,
        val province: String,
        val tenantId: String,
        val updTime: Long,
        val updUser: String
) {
    /**
     * Replaces the generated data-class string, so anything printing this object shows only
     * deptName.
     */
    override fun toString(): String = deptName
}
