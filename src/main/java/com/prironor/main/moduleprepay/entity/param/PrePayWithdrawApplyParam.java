/*
 * Holds a prepayment withdrawal request: module, amount, contract name, bank name, bank account
 * and remark, all strings set by the caller.
 */
package com.prironor.main.moduleprepay.entity.param;

/**
 * 预付款提现申请入参 (prepayLiquidation/addPrepayLiquidation).
 */
public class PrePayWithdrawApplyParam {
    private String module;
    /**
     * The amount is text, so its format, such as decimal places, is whatever the caller writes; no
     * parsing or range check happens here.
     */
    private String liquidationAmount;
    private String contractName;
    private String bankName;
    /**
     * Stored exactly as typed; no spaces or characters are stripped.
     */
    private String bankAccount;
    private String applyRemark;

    public void setModule(String module) {
        this.module = module;
    }

    public String getLiquidationAmount() {
        return liquidationAmount;
    }

    public void setLiquidationAmount(String liquidationAmount) {
        this.liquidationAmount = liquidationAmount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }
}
