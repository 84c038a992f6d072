/*
 * Holds the filters for a reimbursement statistics query on top of BaseQueryParam as plain String
 * properties, each stored and returned unchanged, with null as the unset value.
 */
package com.prironor.main.modulereport.entity.param;

public class ReimbursemenStatisticsQueryParam extends BaseQueryParam {
    private String paidDeptId;
    private String paidDeptTypeCode;
    /**
     * chargeDate is a separate field from the chargeDateBen/chargeDateEnd range; setting one does
     * not fill or clear the others, so a caller may set a single date, a range, both or neither.
     */
    private String chargeDate;
    private String chargeDateBen;
    private String chargeDateEnd;

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public String getChargeDateBen() {
        return chargeDateBen;
    }

    public void setChargeDateBen(String chargeDateBen) {
        this.chargeDateBen = chargeDateBen;
    }

    public String getChargeDateEnd() {
        return chargeDateEnd;
    }

    public void setChargeDateEnd(String chargeDateEnd) {
        this.chargeDateEnd = chargeDateEnd;
    }

    public String getPaidDeptTypeCode() {
        return paidDeptTypeCode;
    }

    public void setPaidDeptTypeCode(String paidDeptTypeCode) {
        this.paidDeptTypeCode = paidDeptTypeCode;
    }
}
