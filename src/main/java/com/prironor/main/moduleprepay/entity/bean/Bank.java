/*
 * Wraps the dictionary entries returned by PrePayService.getBankInfo; its field name is the same
 * string as KeyString.BankInfos.
 */
package com.prironor.main.moduleprepay.entity.bean;

import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

public class Bank {

    private List<DictionaryBean> BankName;


    public List<DictionaryBean> getBankName() {
        return BankName;
    }

    public void setBankName(List<DictionaryBean> bankName) {
        BankName = bankName;
    }
}
