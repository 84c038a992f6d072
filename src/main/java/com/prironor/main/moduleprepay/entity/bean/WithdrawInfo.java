/*
 * Data holder for one withdrawal record in the list returned by PrePayService.getWithdrawInfo. It
 * groups the account, amount, bank, status-pair, applicant, auditor and record-keeping fields.
 * Every setter assigns its argument as given, with no trimming or checks, unlike PrepayCredit,
 * whose String setters trim. Primitive fields default to zero, so unset amounts read as 0.0 and
 * unset times read as 0.
 */
package com.prironor.main.moduleprepay.entity.bean;

public class WithdrawInfo {

    private String liquidationId;
    private String accountId;
    private String accountNo;
    private String accountName;
    private String contractName;
    private String companyId;
    private String tenantId;
    /**
     * The three amounts are stored independently, and no relation between liquidationAmount,
     * actualAmount and liquidationFee is computed or enforced here. A caller that needs one of
     * them from the others must derive it itself.
     */
    private double liquidationAmount;
    private double actualAmount;
    private double liquidationFee;


    /**
     * Bank fields are plain strings; bankName and bankNameValue are separate values kept by
     * separate setters, and the class never fills one from the other.
     */
    private String bankName;
    private String bankNameValue;
    private String bankAccount;

    /**
     * Each status comes as a pair of strings that are set independently, so one may be null while
     * the other holds a value.
     */
    private String liquidationStatus;
    private String liquidationStatusValue;

    private String applyStatus;
    private String applyStatusValue;

    /**
     * Apply, audit, insert and update times are primitive longs, and 0 means the value was never
     * set or was set to zero.
     */
    private long applyTime;
    private String applyUser;
    /**
     * Three separate department pairs exist: applyDeptId and applyDeptName, deptId and deptName,
     * and auditDeptId and auditDeptName; nothing here copies one into another.
     */
    private String applyDeptId;
    private String applyDeptName;
    private String deptId;
    private String deptName;

    private String auditUser;
    private String auditDeptId;
    private String auditDeptName;
    private long auditTime;
    /**
     * May be null when nothing was set, since String fields have no default text.
     */
    private String auditRemark;

    /**
     * insUser, updUser, insTime and updTime share the naming of the matching fields in
     * PrepayCredit.
     */
    private String insUser;
    private String updUser;
    private long insTime;
    private long updTime;


    private String classX;


    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Assigns the value as given, so a name with surrounding spaces keeps them.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getLiquidationStatus() {
        return liquidationStatus;
    }

    /**
     * Stores the status string unchanged and does not update liquidationStatusValue.
     */
    public void setLiquidationStatus(String liquidationStatus) {
        this.liquidationStatus = liquidationStatus;
    }

    public String getLiquidationStatusValue() {
        return liquidationStatusValue;
    }

    public void setLiquidationStatusValue(String liquidationStatusValue) {
        this.liquidationStatusValue = liquidationStatusValue;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }


    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }


    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }


    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyStatusValue() {
        return applyStatusValue;
    }

    public void setApplyStatusValue(String applyStatusValue) {
        this.applyStatusValue = applyStatusValue;
    }


    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        // No check is made against liquidationAmount or liquidationFee, so a value above the
        // requested amount is stored the same way.
        this.actualAmount = actualAmount;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getLiquidationId() {
        return liquidationId;
    }

    public void setLiquidationId(String liquidationId) {
        // Assigned as given; the class does not override equals or hashCode, so no field serves as
        // a key for equality.
        this.liquidationId = liquidationId;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAuditDeptName() {
        return auditDeptName;
    }

    public void setAuditDeptName(String auditDeptName) {
        this.auditDeptName = auditDeptName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public double getLiquidationAmount() {
        return liquidationAmount;
    }

    public void setLiquidationAmount(double liquidationAmount) {
        this.liquidationAmount = liquidationAmount;
    }

    public double getLiquidationFee() {
        return liquidationFee;
    }

    public void setLiquidationFee(double liquidationFee) {
        // Any double is accepted, including negative values and NaN.
        this.liquidationFee = liquidationFee;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        // Stores the status unchanged and leaves applyStatusValue as it was.
        this.applyStatus = applyStatus;
    }

}
