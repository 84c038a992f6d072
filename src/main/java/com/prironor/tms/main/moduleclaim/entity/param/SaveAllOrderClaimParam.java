/*
 * Carries one claim save as flat String properties: the claim with its tenant and company, the
 * deal and duty lists already serialized, and the payment with the payee's contact and bank
 * details. Each field is an independent get/set pair with no checks, and every field starts null.
 */
package com.prironor.tms.main.moduleclaim.entity.param;

/**
 * One save of a claim's deal records, duty shares (JSON arrays) and payment.
 */
public class SaveAllOrderClaimParam {

    /**
     * Names the claim being saved; the deal, duty and payment data below all attach to it.
     */
    private String claimId;
    private String tenantId;
    private String companyId;
    /**
     * A single String, so the caller turns its list into text before setting it, and nothing here
     * checks the shape.
     */
    private String orderClaimDeals;
    private String orderClaimDutys;
    private String paidUser;
    /**
     * The amount stays text, so it is neither parsed nor rounded here, and the format the caller
     * gives is kept.
     */
    private String paidAmount;
    /**
     * No date type: the time is kept in whatever text format the caller supplies.
     */
    private String paidTime;
    private String paidRemark;
    /**
     * Payee details are separate Strings; setting one never clears or checks another, so a payment
     * can carry a partial set.
     */
    private String payeePic;
    private String payeeMobile;
    private String payeeIdcard;
    private String payeeBankName;
    private String payeeBankAccount;

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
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

    public String getOrderClaimDeals() {
        return orderClaimDeals;
    }

    public void setOrderClaimDeals(String orderClaimDeals) {
        this.orderClaimDeals = orderClaimDeals;
    }

    public String getOrderClaimDutys() {
        return orderClaimDutys;
    }

    public void setOrderClaimDutys(String orderClaimDutys) {
        this.orderClaimDutys = orderClaimDutys;
    }

    public String getPaidUser() {
        return paidUser;
    }

    public void setPaidUser(String paidUser) {
        this.paidUser = paidUser;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaidRemark() {
        return paidRemark;
    }

    public void setPaidRemark(String paidRemark) {
        this.paidRemark = paidRemark;
    }

    public String getPayeePic() {
        return payeePic;
    }

    public void setPayeePic(String payeePic) {
        this.payeePic = payeePic;
    }

    public String getPayeeMobile() {
        return payeeMobile;
    }

    public void setPayeeMobile(String payeeMobile) {
        this.payeeMobile = payeeMobile;
    }

    public String getPayeeIdcard() {
        return payeeIdcard;
    }

    public void setPayeeIdcard(String payeeIdcard) {
        this.payeeIdcard = payeeIdcard;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }

    public String getPayeeBankAccount() {
        return payeeBankAccount;
    }

    public void setPayeeBankAccount(String payeeBankAccount) {
        this.payeeBankAccount = payeeBankAccount;
    }
}
