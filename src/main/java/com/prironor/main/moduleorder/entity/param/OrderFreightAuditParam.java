/*
 * Plain holder for a freight audit request: an apply id, three allocation amounts, a fine, a price
 * difference and an audit remark, each a String with a getter and setter. Nothing here parses,
 * checks or totals the amounts, so their number format is up to whoever fills the object and
 * whoever reads it.
 */
package com.prironor.main.moduleorder.entity.param;

public class OrderFreightAuditParam {

    private String applyId;
    /**
     * The three allocation fields are independent strings; nothing ties their sum to any other
     * field.
     */
    private String amountAlloc1;
    private String amountAlloc2;
    private String amountAlloc3;
    private String amountFine;
    /**
     * Stored as text like the amounts, so a sign or decimal point is kept exactly as given.
     */
    private String priceDiffer;
    private String auditRemark;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(String amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public String getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(String amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public String getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(String amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountFine() {
        return amountFine;
    }

    public void setAmountFine(String amountFine) {
        this.amountFine = amountFine;
    }

    public String getPriceDiffer() {
        return priceDiffer;
    }

    public void setPriceDiffer(String priceDiffer) {
        this.priceDiffer = priceDiffer;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }
}
