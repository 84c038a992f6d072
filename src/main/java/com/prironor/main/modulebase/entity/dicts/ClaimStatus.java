/*
 * Turns claim status codes 17901–17906 into display labels.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

public class ClaimStatus {
    public static final String APPLIED = "17901";
    public static final String CANCELED = "17902";
    public static final String REJECTED = "17903";
    public static final String ACCEPTED = "17904";
    public static final String PROCESSING = "17905";
    public static final String FINISH = "17906";

    /**
     * 理赔状态
     *
     * @param value 字典项
     * @return 字典项文本
     */
    public static String claimValue(String value) {
        // TextUtils.isEmpty catches both null and "", so the switch never sees null. An unknown
        // code also gives "", while "17905" gives "处理中".
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String valueStr = "";
        switch (value) {
            case APPLIED:
                valueStr = "已申请";
                break;
            case CANCELED:
                valueStr = "已取消";
                break;
            case REJECTED:
                valueStr = "已驳回";
                break;
            case ACCEPTED:
                valueStr = "已受理";
                break;
            case PROCESSING:
                valueStr = "处理中";
                break;
            case FINISH:
                valueStr = "已结束";
                break;
        }
        return valueStr;
    }
}
