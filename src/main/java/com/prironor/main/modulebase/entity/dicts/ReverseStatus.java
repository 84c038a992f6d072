/*
 * Turns reverse status codes into Chinese display labels.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

public class ReverseStatus {

    public static final String APPLIED = "19901";
    public static final String CANCELED = "19902";
    public static final String AUDITED = "19903";
    public static final String REJECTED = "19904";

    /**
     * Null or empty input returns "" at the TextUtils check; otherwise the code is matched
     * exactly, e.g. "19903" gives "已审核", and unknown codes also give "".
     */
    public static String statusValue(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String value = "";
        switch (code) {
            case APPLIED:
                value = "已申请";
                break;
            case CANCELED:
                value = "已取消";
                break;
            case AUDITED:
                value = "已审核";
                break;
            case REJECTED:
                value = "已驳回";
                break;
        }
        return value;
    }
}
