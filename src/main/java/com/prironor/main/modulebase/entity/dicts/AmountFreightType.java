/*
 * Converts freight payment methods between enum constants, five-digit dictionary codes and Chinese
 * display labels. Each constant stores its code and returns it from toString, so both static
 * lookups read codes through toString and never use the constant name. getAmountFreightTypeCode
 * turns a label into a code, and amountFreightTypeByCode turns a code back into a label.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum AmountFreightType {
    TF("10301"),
    XF("10302"),
    XFYJ("10303"),
    TFYJ("10304"),
    HDF("10305"),
    KF("10306"),
    SFF("10307");

    /**
     * Holds this constant's code, e.g. "10301" for TF, and toString returns it in place of the
     * constant name.
     */
    private String amountFreightPt;

    AmountFreightType(String type) {
        this.amountFreightPt = type;
    }

    @Override
    public String toString() {
        return amountFreightPt;
    }

    public static String getAmountFreightTypeCode(String amountFreightValue) {
        // Switching on a null String throws NullPointerException. The "全部" (all) label and any
        // unknown label both give an empty code, while "提付" gives "10301".
        switch (amountFreightValue) {
            case "全部":
                return "";
            case "提付":
                return TF.toString();
            case "现付":
                return XF.toString();
            case "现付月结":
                return XFYJ.toString();
            case "提付月结":
                return TFYJ.toString();
            case "回单付":
                return HDF.toString();
            case "扣付":
                return KF.toString();
            case "双方付":
                return SFF.toString();
            default:
                return "";
        }
    }

    public static String amountFreightTypeByCode(String amountFreightCode) {
        // Because equals is called on the argument, a null code throws. A code that matches none
        // of the seven falls through to a fixed "undefined" label, not to an empty string.
        if (amountFreightCode.equals(TF.toString())) {
            return "提付";
        }
        if (amountFreightCode.equals(XF.toString())) {
            return "现付";
        }
        if (amountFreightCode.equals(XFYJ.toString())) {
            return "现付月结";
        }
        if (amountFreightCode.equals(TFYJ.toString())) {
            return "提付月结";
        }
        if (amountFreightCode.equals(HDF.toString())) {
            return "回单付";
        }
        if (amountFreightCode.equals(KF.toString())) {
            return "扣付";
        }
        if (amountFreightCode.equals(SFF.toString())) {
            return "双方付";
        }
        return "未定义的付款方式";
    }
}
