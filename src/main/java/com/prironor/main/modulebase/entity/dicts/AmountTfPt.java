/*
 * Looks up settlement-channel codes 32201–32205 in both directions: amountTfPtValue turns a code
 * into its label, and amountTfPt turns a label into its code.
 */
package com.prironor.main.modulebase.entity.dicts;

public class AmountTfPt {
    public static final String CASH = "32201";
    public static final String ALIPAY = "32202";
    public static final String WECHAT = "32203";
    public static final String POS = "32204";
    public static final String E_BANK = "32205";


    public static String amountTfPtValue(String amountTfPt) {
        // This switch is on a String, so a null code throws NullPointerException, and an unknown
        // code gives "".
        switch (amountTfPt) {
            case CASH:
                return "现金";
            case ALIPAY:
                return "支付宝";
            case WECHAT:
                return "微信";
            case POS:
                return "POS";
            case E_BANK:
                return "网银";
            default:
                return "";
        }
    }

    public static String amountTfPt(String amountTfPtValue) {
        // Reverses the switch above, so "POS" gives "32204". Any label outside the five gives "",
        // and null throws.
        switch (amountTfPtValue) {
            case "现金":
                return CASH;
            case "支付宝":
                return ALIPAY;
            case "微信":
                return WECHAT;
            case "POS":
                return POS;
            case "网银":
                return E_BANK;
            default:
                return "";
        }
    }
}
