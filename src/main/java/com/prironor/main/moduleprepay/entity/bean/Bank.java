package com.prironor.main.moduleprepay.entity.bean;

import java.util.List;

/**
 * This capitalised field name equals KeyString.BankInfos. Renaming it breaks JSON mapping by field
 * name.
 */
public class Bank {

    private List<BankInfo> BankName;


    public List<BankInfo> getBankName() {
        return BankName;
    }

    public void setBankName(List<BankInfo> bankName) {
        BankName = bankName;
    }
}
