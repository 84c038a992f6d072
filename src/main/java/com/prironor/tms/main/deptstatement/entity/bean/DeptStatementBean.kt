/*
 * Models one department statement parsed by Gson from the service responses, with nested lists of
 * its extra items and profit items. Every class here is Serializable, including the nested ones,
 * so a whole bean with its lists can be written by Java serialization.
 */
package com.prironor.tms.main.deptstatement.entity.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeptStatementBean : Serializable {
    /**
     * Declared val yet filled by Gson through reflection, so Kotlin code can read these values but
     * cannot reassign them.
     */
    val agreeDeptId: String? = null
    val agreeDeptName: String? = null
    val agreeTime: String? = null
    val agreeUser: String? = null
    val agreeUserName: String? = null
    /**
     * Amounts start at 0.0 from the no-argument constructor and keep that value when the JSON
     * omits them, whereas missing strings stay null.
     */
    val amountActual = 0.0
    val amountAllowance = 0.0
    val amountDeduction = 0.0
    val amountProfit = 0.0
    val auditDeptId: String? = null
    val auditDeptName: String? = null
    val auditTime: String? = null
    val auditUser: String? = null
    val auditUserName: String? = null
    val beginDate: String? = null
    val companyId: String? = null
    val createDeptId: String? = null
    val createDeptName: String? = null
    val createTime: String? = null
    val createUser: String? = null
    val createUserName: String? = null
    val deptId: String? = null
    val deptName: String? = null
    /**
     * Unlike the scalar fields, these lists are var, so they can be replaced after parsing; either
     * one is null if the JSON lacks it.
     */
    var deptStatementExtraList: List<DeptStatementExtraListBean>? = null
    var deptStatementProfits: List<DeptStatementProfitsBean>? = null
    val deptType: String? = null
    val endDate: String? = null
    val insTime: String? = null
    val insUser: String? = null
    val statementExplain: String? = null
    val statementId: String? = null
    val statementMonth: String? = null
    val statementNo: String? = null
    val statementSignUrl: String? = null
    val statementStatus: String? = null
    val statementStatusValue: String? = null
    val tenantId: String? = null
    val updTime: String? = null
    val updUser: String? = null

    class DeptStatementExtraListBean : Serializable {
        /**
         * class is a Kotlin keyword, so the JSON key is mapped onto classX.
         */
        @SerializedName("class")
        var classX: String? = null
        var companyId: String? = null
        var extrasItemAmount = 0.0
        var extrasItemCode: String? = null
        var extrasItemCodeValue: String? = null
        var extrasItemName: String? = null
        var extrasItemType: String? = null
        var extrasItemTypeValue: String? = null
        /**
         * Times in the nested items are Long, rather than the String used by the outer bean; an
         * absent value stays 0.
         */
        var insTime: Long = 0L
        var insUser: String? = null
        var statementId: String? = null
        var tenantId: String? = null
        var updTime: Long = 0L
        var updUser: String? = null
    }

    class DeptStatementProfitsBean : Serializable {
        @SerializedName("class")
        var classX: String? = null
        var companyId: String? = null
        var insTime: Long = 0L
        var insUser: String? = null
        var profitItemAmount = 0.0
        var profitItemCode: String? = null
        var profitItemCodeValue: String? = null
        var profitItemFreight = 0.0
        var profitItemName: String? = null
        var profitItemRate = 0.0
        var statementId: String? = null
        var tenantId: String? = null
        var updTime: Long = 0L
        var updUser: String? = null
    }
}
