/*
 * Carries the filter values for a department payment query: a bill number, a bill-date range and
 * the receivable and payable department codes, each a nullable String with a plain accessor pair.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Each filter stays null until set, and the class neither ties the begin and end dates together
 * nor requires any of them.
 */
public class DeptPaymentQueryParam extends BaseParam {

    /**
     * 账单编号
     */
    private String chargeRefNo;

    /**
     * 账单生成日期开始
     */
    private String chargeDateBegin;

    /**
     * 账单生成日期结束
     */
    private String chargeDateEnd;

    /**
     * 应收单位编码
     */
    private String receDeptId;

    /**
     * 应付单位编码
     */
    private String paidDeptId;

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    /**
     * The dates are plain strings, so their format and the order of begin against end are left to
     * whatever consumes them.
     */
    public String getChargeDateBegin() {
        return chargeDateBegin;
    }

    public void setChargeDateBegin(String chargeDateBegin) {
        this.chargeDateBegin = chargeDateBegin;
    }

    public String getChargeDateEnd() {
        return chargeDateEnd;
    }

    public void setChargeDateEnd(String chargeDateEnd) {
        this.chargeDateEnd = chargeDateEnd;
    }

    public String getReceDeptId() {
        return receDeptId;
    }

    public void setReceDeptId(String receDeptId) {
        this.receDeptId = receDeptId;
    }

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }
}
