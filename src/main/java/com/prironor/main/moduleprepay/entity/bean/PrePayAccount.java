/*
 * Plain data holder for one prepayment account, as returned in the list from
 * PrePayService.getPrePayAccount. It holds identity, department and amount fields, with one getter
 * and one setter per field, and none of them check or convert values.
 */
package com.prironor.main.moduleprepay.entity.bean;

public class PrePayAccount {


    private String accountId;
    private String companyId;
    private String accountNo;
    private String accountName;
    /**
     * Amounts are primitive doubles, so a value that was never set reads as 0.0 and cannot be told
     * apart from a real zero; in PrepayCredit, by contrast, amounts can be null.
     */
    private double frozenAmount;
    private String classX;
    private double liquidationAmount;
    private double minAmount;
    private String deptName;
    private String deptId;
    /**
     * The class does not compute any amount from the others; each amount is stored exactly as set.
     */
    private double reaminAmount;
    private double availableAmount;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returned as stored; the class applies no check that any amount is above this minimum.
     */
    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public double getLiquidationAmount() {
        return liquidationAmount;
    }

    public void setLiquidationAmount(double liquidationAmount) {
        this.liquidationAmount = liquidationAmount;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public double getReaminAmount() {
        return reaminAmount;
    }

    public void setReaminAmount(double reaminAmount) {
        this.reaminAmount = reaminAmount;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
