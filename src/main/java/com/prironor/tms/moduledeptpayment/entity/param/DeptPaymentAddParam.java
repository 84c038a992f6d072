/*
 * Holds the request data for adding a department payment: the paying department, a settlement
 * time, the finance department and the detail lines packed into one JSON string, with a plain
 * getter and setter per field and no checks of its own.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * <p>新增部门付款 入参</p>
 *
 */
public class DeptPaymentAddParam extends BaseParam {

    /**
     * 付款单位编码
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
     * 财务单位编码
     */
    private String financeDeptId;

    /**
     * 财务单位名称
     */
    private String financeDeptName;

    /**
     * 付款单位明细列表json
     */
    private String paymentDeptDtlListJson;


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

    /**
     * The settlement time is kept as raw text; no format is parsed or enforced here, so any
     * string, whether empty or null, passes through unchanged.
     */
    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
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

    public String getPaymentDeptDtlListJson() {
        return paymentDeptDtlListJson;
    }

    /**
     * Stores the detail JSON verbatim; whether it parses is first known wherever the string is
     * decoded.
     */
    public void setPaymentDeptDtlListJson(String paymentDeptDtlListJson) {
        this.paymentDeptDtlListJson = paymentDeptDtlListJson;
    }
}
