/*
 * Carries the query fields for a bank-name lookup; PrePayWithdrawApplyPresenter sets typeCodes and
 * converts the object into a request map.
 */
package com.prironor.main.moduleprepay.entity.param;

public class BankInfoParam {
    private String module;
    private String typeCodes;

    public String getTypeCodes() {
        return typeCodes;
    }

    public void setTypeCodes(String typeCodes) {
        this.typeCodes = typeCodes;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
