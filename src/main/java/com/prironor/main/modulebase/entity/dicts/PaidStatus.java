/*
 * Maps the settlement filter labels to the status codes "0" and "1".
 */
package com.prironor.main.modulebase.entity.dicts;

public class PaidStatus {

    public static final String UN_SETTLE = "0";
    public static final String SETTLED = "1";

    /**
     * "全部", null and any unknown label all return an empty string; only the two exact labels yield
     * a code.
     */
    public static String paidStatus(String value) {
        String status = "";
        if (value == null) {
            return "";
        }
        switch (value) {
            case "未结算":
                status = UN_SETTLE;
                break;
            case "已结算":
                status = SETTLED;
                break;
            case "全部":
                status = "";
                break;
        }
        return status;
    }
}
