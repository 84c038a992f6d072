/*
 * Converts between the two customer-type display names and their five-digit codes, in both
 * directions. customerType maps a name to its code and customerTypeValue maps a code back to its
 * name, so for the two known values each method undoes the other. Null or unmatched input returns
 * an empty string.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 客户类型
 */
public class CustomerType {
    public static final String TYPE_14101 = "14101";
    public static final String TYPE_14102 = "14102";

    /**
     * 描述：传入客户类型名称，返回客户类型代码
     * @param name 客户类型名称
     */
    public static String customerType(String name) {
        String retStr = "";
        if (name == null) {
            return retStr;
        }
        // Matching is exact and case-sensitive: "会员客户" yields "14101", and anything outside the
        // two cases falls to the empty default.
        switch (name) {
            case "会员客户":
                retStr = TYPE_14101;
                break;
            case "普通客户":
                retStr = TYPE_14102;
                break;
            default:
                retStr = "";
                break;
        }
        return retStr;
    }


    /**
     * 描述：传入客户类型代码，返回客户类型名称（页面展示）
     * @param name 客户类型代码
     */
    public static String customerTypeValue(String name) {
        String retStr = "";
        if (name == null) {
            return retStr;
        }
        switch (name) {
            case  TYPE_14101:
                retStr = "会员客户";
                break;
            case TYPE_14102:
                retStr = "普通客户";
                break;
            default:
                retStr = "";
                break;
        }
        return retStr;
    }

}
