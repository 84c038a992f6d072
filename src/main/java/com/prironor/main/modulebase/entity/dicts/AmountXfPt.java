/*
 * Looks up settlement-channel codes 32001–32005 in both directions, with amountXfPtValue going
 * from code to label and amountXfPt from label to code.
 */
package com.prironor.main.modulebase.entity.dicts;

public class AmountXfPt {
    public static final String CASH = "32001";
    public static final String ALIPAY = "32002";
    public static final String WECHAT = "32003";
    public static final String POS = "32004";
    public static final String E_BANK = "32005";


    public static String amountXfPtValue(String amountXfPt) {
        // Uses the same five labels as the 322xx table in AmountTfPt but the 320xx codes. "32001"
        // gives "现金" here, while "32201" gives it there. Null throws and unknown codes give "".
        switch (amountXfPt) {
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

    public static String amountXfPt(String amountXfPtValue) {
        // A label maps to a 320xx code, so "现金" gives "32001", whereas AmountTfPt gives "32201".
        // Unknown labels give "" and null throws.
        switch (amountXfPtValue) {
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
