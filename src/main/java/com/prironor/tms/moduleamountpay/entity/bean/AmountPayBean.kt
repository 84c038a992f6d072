package com.prironor.tms.moduleamountpay.entity.bean

import java.io.Serializable

/**
 * 代收货款/到付款实体类
 */
class AmountPayBean() : Serializable {
    /**
     * 扣款部门名称	String	否	String	否
     */
    var discDeptName: String? = null

    /**
     * 运单网点名称	String	否
     */
    var billDeptName: String? = null


    /**
     * 是否被允许付款： 0：不允许 1：允许
     */
    var allowPaid: String = "0"
    /**
     * The label is recomputed on every read, so changing allowPaid updates it immediately. Only
     * the exact, case-sensitive string "1" maps to "允许". Every other value, including "0", "", "
     * 1" or "true", maps to "不允许". paidStatusValue, isAuditValue, isReverseValue and isUnPaidValue
     * follow the same rule. All of them are internal, so only this module's adapters can read
     * them.
     */
    internal val allowPidValue: String
        get() = if (allowPaid.equals("1")) "允许" else "不允许"

    /**
     * 费用额	decimal(32,2)	否	Integer	是
     */
    var chargeAmount = 0

    /**
     * 费用项目代码	String	否	String	是
     */
    var chargeCode: String? = null

    /**
     * 费用项目代码值	String	否
     */
    var chargeCodeValue: String? = null

    /**
     * 费用时间	int(11)	否	Long	是
     */
    var chargeDate: Long = 0

    /**
     * ID	bigint(20)	否	String	否
     */
    var chargeId: String? = null

    /**
     * 费用项目名称	String	否
     */
    var chargeName: String? = null

    /**
     * 单据外部编号	String	否
     */
    var chargeRefNo: String? = null

    /**
     * 关联单id	bigint(20)	否
     */
    var chargeRefId: String? = null

    /**
     * 提付款状态(付费状态) 0：未付 1：已付	int(2)	否	String	是
     */
    var chargeType: String? = null

    /**
     * 提付款状态名称
     */
    var chargeTypeValue: String? = null

    /**
     * 付款方式	String	否	String	是
     */
    var paidType: String? = null
    /**
     * 付费类型名称
     */
    var paidTypeValue: String? = null

    /**
     * 公司Id	bigint(20)	否	String	否
     */
    var companyId: String? = null

    /**
     * 收货人	String	否
     */
    var consignee: String? = null

    /**
     * 收货人电话	String	否
     */
    var consigneeMobile: String? = null

    /**
     * 网点ID	bigint(20)	否	String	否
     */
    var deptId: String? = null

    /**
     * 网点名称	String	否
     */
    var deptName: String? = null

    /**
     * 操作时间	int(11)	否	Long	是
     */
    var insTime: Long = 0

    /**
     * 操作人	String	否
     */
    var insUser: String? = null

    /**
     * 是否被锁定	String	否
     */
    var isLocked: String? = null

    /**
     * 订单状态	String	否
     */
    var orderStatus: String? = null

    /**
     * 订单状态值	String	否
     */
    var orderStatusValue: String? = null

    /**
     * 结算状态 0：未结转 1：已结转	int(2)	否	String	是
     */
    var paidStatus: String = "0"

    /**
     * 结算状态名称
     */
    internal val paidStatusValue: String
        get() = if (paidStatus.equals("1")) "已结算" else "未结算"


    /**
     * 发货人电话	String	否
     */
    var shipperMobile: String? = null

    /**
     * 租户ID	bigint(20)	否	String	否
     */
    var tenantId: String? = null

    /**
     * 发货人	String	否
     */
    var shipper: String? = null

    /**
     * 是否已审核 0：未审核 1：已审核	int(2)	否	String	是
     */
    var isAudit: String = "0"

    /**
     * 是否已审核名称
     */
    internal val isAuditValue: String
        get() = if (isAudit.equals("1")) "已审核" else "未审核"

    /**
     * 虚拟单是否转实单： 0：未转 1：已转	int(2)	否	String	是
     */
    var isReverse: String = "0"
    /**
     * 虚拟单是否转实单 名称
     */
    internal val isReverseValue: String
        get() = if (isReverse.equals("1")) "是" else "否"

    /**
     * 是否付费 0：未付款 1：付款
     */
    var isUnPaid: String = "0"

    /**
     * 是否付费 名称
     */
    internal val isUnPaidValue: String
        get() = if (isUnPaid.equals("1")) "是" else "否"


}
