/*
 * Maps transfer filter labels to status codes.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

public class TransferStatus {

    public static final String PLAN = "13901";

    public static final String LOAD = "13902";

    public static final String SEND = "13903";

    public static final String ACCEPT = "13904";

    /**
     * Null, empty, "全部" and unknown labels all return an empty string, and matched labels give a
     * code, e.g. "回单发出" returns "13903". The TextUtils check runs first because a string switch on
     * null would throw.
     */
    public static String getTransferStatus(String channelValue) {
        if (TextUtils.isEmpty(channelValue)) {
            return "";
        }
        String transferStatus = "";
        switch (channelValue) {
            case "全部":
                transferStatus = "";
                break;
            case "发出计划":
                transferStatus = PLAN;
                break;
            case "回单配载":
                transferStatus = LOAD;
                break;
            case "回单发出":
                transferStatus = SEND;
                break;
            case "回单到达":
                transferStatus = ACCEPT;
                break;
        }
        return transferStatus;
    }
}
