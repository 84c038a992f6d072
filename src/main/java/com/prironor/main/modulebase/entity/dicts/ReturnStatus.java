/*
 * Holds return status codes, each paired with its display label, and statusValue maps a code to
 * that label.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

public class ReturnStatus {

    public static final String APPLIED = "16401";
    public static final String APPLIED_VALUE = "已申请";

    public static final String CANCELED = "16402";
    public static final String CANCELED_VALUE = "已取消";

    public static final String AUDITED = "16404";
    /**
     * The AUDITED code displays as "已退货", not the "已审核" used for the audited code in the other
     * status classes here.
     */
    public static final String AUDITED_VALUE = "已退货";

    public static final String REJECTED = "16403";
    public static final String REJECTED_VALUE = "已驳回";

    public static final String RETURN_RETURN = "16405";
    public static final String RETURN_RETURN_VALUE = "反退货";

    /**
     * Example: "16405" returns "反退货"; codes not listed fall through every case and return an empty
     * string.
     */
    public static String statusValue(String code) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the switch.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String value = "";
        switch (code) {
            case APPLIED:
                value = APPLIED_VALUE;
                break;
            case CANCELED:
                value = CANCELED_VALUE;
                break;
            case AUDITED:
                value = AUDITED_VALUE;
                break;
            case REJECTED:
                value = REJECTED_VALUE;
                break;
            case RETURN_RETURN:
                value = RETURN_RETURN_VALUE;
                break;
        }
        return value;
    }
}
