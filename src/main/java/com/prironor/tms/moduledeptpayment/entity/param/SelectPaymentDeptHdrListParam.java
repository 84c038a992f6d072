/*
 * Gathers everything a paged query of department write-off headers can carry: paying and finance
 * department filters, a settlement time and its begin/end range, a write-off number, a set of
 * Double totals and per-channel payment amounts, paging numbers, and company, tenant and
 * audit/record-keeping fields. Every field is a private value with a getter and setter and no
 * logic, so no field constrains another. Unlike its sibling parameter classes it implements
 * Serializable directly instead of extending BaseParam. With no serialVersionUID declared, its
 * serialized identity is derived from the class shape, so adding or removing fields changes it.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import java.io.Serializable;

/**
 * <p>分页查询部门销账 入参</p>
 *
 */
public class SelectPaymentDeptHdrListParam implements Serializable {

    /**
     * 付款单位ID
     */
    private String paidDeptId;

    /**
     * 付款单位名称
     */
    private String paidDeptName;

    /**
     * 结算时间
     */
    private String balanceTime;

    /**
     * 结算时间开始
     */
    private String balanceTimeBegin;

    /**
     * 结算时间结束
     */
    private String balanceTimeEnd;

    /**
     * 付款单位类型编码
     */
    private String paidDeptTypeCode;


    /**
     * 财务单位ID
     */
    private String financeDeptId;

    /**
     * 财务单位名称
     */
    private String financeDeptName;

    /**
     * 销账单号
     */
    private String paymentNo;

    /**
     * 收入合计
     */
    private Double totalIncome;

    /**
     * This is a boxed Double like every amount here, so an unset total reads as null rather than
     * 0.0, and auto-unboxing it into a double throws NullPointerException.
     */
    private Double totalPaid;

    /**
     * 提付
     */
    private Double totalAmountTf;

    /**
     * 现付
     */
    private Double totalAmountXf;

    /**
     * 现付应缴
     */
    private Double totalAmountXfyj;

    /**
     * 提付应缴
     */
    private Double totalAmountTfyj;

    /**
     * Stays null until set, and nothing in the class relates it to the other totals or to
     * totalAmount.
     */
    private Double totalAmountHdf;

    /**
     * Each total is set and read on its own; no sum across the total fields is computed here, so
     * any such total must be filled in by the caller.
     */
    private Double totalAmountKf;

    /**
     * 代收货款
     */
    private Double totalAmountCod;


    /**
     * 代收运费
     */
    private Double totalCodFreight;

    /**
     * 开单应缴
     */
    private Double totalAmountYj;

    /**
     * 中转
     */
    private Double totalAmountTransfer;

    /**
     * Doubles hold binary fractions, so sums built from these fields round: 0.1 + 0.2 yields
     * 0.30000000000000004, not 0.3.
     */
    private Double totalAmountDff;

    /**
     * 金额合计
     */
    private Double totalAmount;

    /**
     * 已付金额
     */
    private Double paidAmount;

    /**
     * 剩余的金额
     */
    private Double remainAmount;

    /**
     * 微信支付
     */
    private Double wechatPaid;

    /**
     * 支付宝支付
     */
    private Double alipayPaid;

    /**
     * 现金付款
     */
    private Double cashPaid;

    /**
     * POS机付款
     */
    private Double posPaid;
    /**
     * APP在线付款
     */
    private Double appPaid;
    /**
     * 转账付款
     */
    private Double transfarPaid;

    /**
     * Kept beside totalIncome as a separate field; the class never copies one into the other, so
     * each must be set on its own.
     */
    private Double chargeIncome;

    /**
     * Like chargeIncome, it is independent of totalPaid and defaults to null.
     */
    private Double chargePaid;

    /**
     * 页码
     */
    private int pageNum;

    /**
     * 每页条数
     */
    private int pageSize;

    /**
     * This identifier is held as text, stays null until set, and has no format check.
     */
    private String paymentId;
    /**
     * 公司编码
     */
    private String companyId;

    /**
     * Stored like companyId as a free string with no default; the class does not fill it from any
     * context.
     */
    private String tenantId;
    /**
     * 审核标识
     */
    private String isAudit;
    /**
     * 审核用户ID
     */
    private String auditUser;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 录入用户编码
     */
    private String insUser;
    /**
     * 录入时间
     */
    private String insTime;
    /**
     * 更新用户编码
     */
    private String updUser;
    /**
     * 更新时间
     */
    private String updTime;

    /**
     * Free-form text; no fixed set of values is enforced here.
     */
    private String module;

    /**
     * The range bounds are strings held apart from balanceTime; all three can be set at once, and
     * nothing here decides which one applies.
     */
    public String getBalanceTimeBegin() {
        return balanceTimeBegin;
    }

    public void setBalanceTimeBegin(String balanceTimeBegin) {
        this.balanceTimeBegin = balanceTimeBegin;
    }

    public String getBalanceTimeEnd() {
        return balanceTimeEnd;
    }

    public void setBalanceTimeEnd(String balanceTimeEnd) {
        this.balanceTimeEnd = balanceTimeEnd;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }


    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public void setPaidDeptName(String paidDeptName) {
        this.paidDeptName = paidDeptName;
    }

    public String getPaidDeptTypeCode() {
        return paidDeptTypeCode;
    }

    public void setPaidDeptTypeCode(String paidDeptTypeCode) {
        this.paidDeptTypeCode = paidDeptTypeCode;
    }

    public String getFinanceDeptId() {
        return financeDeptId;
    }

    public void setFinanceDeptId(String financeDeptId) {
        this.financeDeptId = financeDeptId;
    }

    public String getFinanceDeptName() {
        return financeDeptName;
    }

    public void setFinanceDeptName(String financeDeptName) {
        this.financeDeptName = financeDeptName;
    }

    /**
     * totalAmount is stored as given; it is not computed from paidAmount and remainAmount or from
     * the individual totals.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * remainAmount is likewise never derived here: for example, with totalAmount 100.0 and
     * paidAmount 30.0, remainAmount stays null unless a caller sets 70.0.
     */
    public Double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Double remainAmount) {
        this.remainAmount = remainAmount;
    }

    /**
     * wechatPaid, alipayPaid, cashPaid, posPaid, appPaid and transfarPaid are each their own
     * nullable field, and this class sums none of them into paidAmount.
     */
    public Double getWechatPaid() {
        return wechatPaid;
    }

    public void setWechatPaid(Double wechatPaid) {
        this.wechatPaid = wechatPaid;
    }

    public Double getAlipayPaid() {
        return alipayPaid;
    }

    public void setAlipayPaid(Double alipayPaid) {
        this.alipayPaid = alipayPaid;
    }

    public Double getCashPaid() {
        return cashPaid;
    }

    public void setCashPaid(Double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public Double getPosPaid() {
        return posPaid;
    }

    public void setPosPaid(Double posPaid) {
        this.posPaid = posPaid;
    }

    public Double getAppPaid() {
        return appPaid;
    }

    public void setAppPaid(Double appPaid) {
        this.appPaid = appPaid;
    }

    public Double getTransfarPaid() {
        return transfarPaid;
    }

    public void setTransfarPaid(Double transfarPaid) {
        this.transfarPaid = transfarPaid;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    /**
     * totalAmountTf, totalAmountXf, totalAmountXfyj and totalAmountTfyj are four independent
     * fields; setting one leaves the others untouched.
     */
    public Double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(Double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public Double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(Double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public Double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(Double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public Double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(Double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public Double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(Double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public Double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(Double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    /**
     * totalAmountCod and totalCodFreight are distinct fields, and neither is derived from the
     * other.
     */
    public Double getTotalAmountCod() {
        return totalAmountCod;
    }

    public void setTotalAmountCod(Double totalAmountCod) {
        this.totalAmountCod = totalAmountCod;
    }

    public Double getTotalCodFreight() {
        return totalCodFreight;
    }

    public void setTotalCodFreight(Double totalCodFreight) {
        this.totalCodFreight = totalCodFreight;
    }

    public Double getTotalAmountYj() {
        return totalAmountYj;
    }

    public void setTotalAmountYj(Double totalAmountYj) {
        this.totalAmountYj = totalAmountYj;
    }

    /**
     * Stored and returned as the same boxed reference; no rounding or sign check is applied, so
     * negative amounts pass through.
     */
    public Double getTotalAmountTransfer() {
        return totalAmountTransfer;
    }

    public void setTotalAmountTransfer(Double totalAmountTransfer) {
        this.totalAmountTransfer = totalAmountTransfer;
    }

    public Double getTotalAmountDff() {
        return totalAmountDff;
    }

    public void setTotalAmountDff(Double totalAmountDff) {
        this.totalAmountDff = totalAmountDff;
    }

    public Double getChargeIncome() {
        return chargeIncome;
    }

    public void setChargeIncome(Double chargeIncome) {
        this.chargeIncome = chargeIncome;
    }

    public Double getChargePaid() {
        return chargePaid;
    }

    public void setChargePaid(Double chargePaid) {
        this.chargePaid = chargePaid;
    }

    /**
     * The audit flag is a String, not a boolean, so any text including null is accepted; the
     * values callers use are not fixed here.
     */
    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * The audit and record times are strings with no format enforced.
     */
    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    /**
     * pageNum and pageSize are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit zero; negative numbers are stored as given.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * No cap is applied to pageSize, so a value such as 100000 is kept unchanged.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
