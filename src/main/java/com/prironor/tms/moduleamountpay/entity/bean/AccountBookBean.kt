package com.prironor.tms.moduleamountpay.entity.bean

/**
 * 账本详情字段
 */
class AccountBookBean {
    /**
     * 会计科目代码1	String	否
     */
    var accountCode1: String? = null

    /**
     * 会计科目名称1	String	否
     */
    var accountCode1Name: String? = null

    /**
     * 会计科目代码2	String	否
     */
    var accountCode2: String? = null

    /**
     * 会计科目名称2	String	否
     */
    var accountCode2Name: String? = null
    /**
     * 会计科目代码3	String	否
     */
    var accountCode3: String? = null
    /**
     * 会计科目名称3	String	否
     */
    var accountCode3Name: String? = null
    /**
     * 会计科目代码4	String	否
     */
    var accountCode4: String? = null
    /**
     * 会计科目名称4	String	否
     */
    var accountCode4Name: String? = null
    /**
     * 支付时间
     */
    var chargeDate: Long = 0
    /**
     * 支付费用ID串	String	否
     */
    var chargeIds: String? = null
    /**
     * 付款网点	String	否
     */
    var deptName: String? = null
    /**
     * 支付金额
     */
    var journalAmount = 0
    /**
     * 付款状态(结算状态)	String	否
     */
    var paidStatus: String? = null
    /**
     * 付费类型	String	否
     */
    var paidType: String? = null

    /**
     * 付费类型名称	String	否
     */
    var paidTypeValue: String? = null
}
