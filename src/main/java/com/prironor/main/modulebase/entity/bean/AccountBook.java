/*
 * Holds one ledger account record as a plain mutable bean: tenant and company scope,
 * income/expense type, codes, name, parent code, level, remark and an active flag, each exposed
 * through a getter/setter pair with no checks. Every field is a String, so all values, including
 * the level and the active flag, arrive and leave as text and stay null until set.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 账本科目
 */
public class AccountBook {
    private String tenantId; //租户
    private String companyId; //公司ID
    private String paidType; //收支类型
    private String accountQry; //查询码
    private String accountCode; //科目编码
    private String accountName; //科目名称
    /**
     * Points to another account by its accountCode rather than holding the parent object, so a
     * tree of accounts is rebuilt by matching codes; null when never set.
     */
    private String parentAccountCode; //上级科目编码
    private String accountRemark; //备注
    /**
     * Level is text, so comparing or sorting levels needs a parse first; for example "10" sorts
     * before "2" as strings.
     */
    private String accountLevel; //科目级别
    private String active; //是否可用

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

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public String getAccountQry() {
        return accountQry;
    }

    public void setAccountQry(String accountQry) {
        this.accountQry = accountQry;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getParentAccountCode() {
        return parentAccountCode;
    }

    public void setParentAccountCode(String parentAccountCode) {
        this.parentAccountCode = parentAccountCode;
    }

    public String getAccountRemark() {
        return accountRemark;
    }

    public void setAccountRemark(String accountRemark) {
        this.accountRemark = accountRemark;
    }

    public String getAccountLevel() {
        return accountLevel;
    }

    public void setAccountLevel(String accountLevel) {
        this.accountLevel = accountLevel;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
