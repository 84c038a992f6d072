package com.prironor.main.modulecustomervisit.entity.bean

/**
 * 客户档案
 */
class CustomerBean {

    /**
     * CUSTOMER_ID	客户ID
     * TENANT_ID	公司ID
     * COMPANY_ID	企业ID
     * CUSTOMER_NAME	客户名称
     * CUSTOMER_COMPANY_NAME	公司名称
     * CUSTOMER_TYPE	客户类型
     * CUSTOMER_TRADE_TYPE	客户行业类型
     * CUSTOMER_NO	客户编号
     * CUSTOMER_IDCARD	身份证号
     * CUSTOMER_TEL	固定电话
     * CUSTOMER_MOBILE	手机电话
     * CUSTOMER_ADDR	客户地址
     * BANK_NAME	银行名称
     * BANK_ACCOUNT	银行帐号
     * BANK_NAME1	银行名称1
     * BANK_ACCOUNT1	银行帐号1
     * ALLOW_YJ	是否允许月结
     * ALLOW_XFYJ	是否允许现付月结
     * ALLOW_TFYJ	是否允许提付月结
     * ALLOW_HDF	是否允许回单费月结
     * PAID_STUFF	付款人
     * DEFAULT_PAID_TYPE	默认付款方式
     * AUDIT_STATUS	审核状态
     * CREATE_DATE	登记时间
     * SALES_NAME	销售员
     * REMARK	客户描述
     * INS_USER	登记人
     * INS_TIME	登记时间
     * CUSTOMER_STATUS	子客户状态
     */
    var customerId: String? = null
    /**
     * Per the column list above, tenantId holds 公司ID and companyId holds 企业ID, so the two are
     * distinct.
     */
    var tenantId: String? = null
    var companyId: String? = null
    var customerName: String? = null
    var customerCompanyName: String? = null
    var customerType: String? = null
    var customerTradeType: String? = null
    var customerNo: String? = null
    var customerIdcard: String? = null
    var customerTel: String? = null
    var customerMobile: String? = null
    var customerAddr: String? = null
    var bankName: String? = null
    var bankAccount: String? = null
    /**
     * bankName1 and bankAccount1 form a second bank pair alongside bankName and bankAccount.
     */
    var bankName1: String? = null
    var bankAccount1: String? = null
    /**
     * The allow flags are strings rather than booleans, so their values are compared as text.
     */
    var allowYj: String? = null
    var allowXfyj: String? = null
    var allowTfyj: String? = null
    var allowHdf: String? = null
    var paidStuff: String? = null
    var defaultPaidType: String? = null
    var auditStatus: String? = null
    /**
     * createDate and insTime are Long and stay 0 if never set, unlike the string times in
     * CustomerVisitBean.
     */
    var createDate: Long = 0
    var salesName: String? = null
    var remark: String? = null
    var insUser: String? = null
    var insTime: Long = 0
    var customerStatus: String? = null
}
