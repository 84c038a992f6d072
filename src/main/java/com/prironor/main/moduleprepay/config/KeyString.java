/*
 * Holds string constants shared across the prepayment module as public static final fields with no
 * behaviour; WithdrawQuery and WithdrawApply hold the same string.
 */
package com.prironor.main.moduleprepay.config;

public class KeyString {
    //    预付款提现查询功能
    public static final String WithdrawQuery = "prepayLiquidation";
    //    预付款提现申请
    public static final String WithdrawApply = "prepayLiquidation";
    //    账户信息
    public static final String AccountInfo = "prepayAccount";
    //    银行信息
    public static final String BankInfos = "BankName";
    public static final String Money = "MONEY";
    //    预付款打款记录
    public static final String PREPAY_CREDIT = "prepayCredit";
}
