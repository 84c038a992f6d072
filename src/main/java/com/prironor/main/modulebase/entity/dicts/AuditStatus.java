/*
 * Converts audit status labels to the codes 19601–19603 and back. A null input gives "" in both
 * directions.
 */
package com.prironor.main.modulebase.entity.dicts;

public class AuditStatus {

    //未审核
    public static final String UN_AUDIT = "19601";

    // 已通过
    public static final String AUDITED = "19602";
    // 已驳回
    public static final String REJECTED = "19603";


    public static String auditStatus(String label) {
        if (label == null) {
            return "";
        }
        String value = "";
        // Two labels fold onto most codes: "未通过" and "未审核" both give UN_AUDIT. A round trip
        // through auditStatusValue therefore returns "未审核", not "未通过". "全部" and unknown labels
        // leave value as "".
        switch (label) {
            case "未通过":
            case "未审核":
                value = UN_AUDIT;
                break;
            case "已通过":
            case "已审核":
                value = AUDITED;
                break;
            case "已驳回":
                value = REJECTED;
                break;
            case "全部":
                value = "";
                break;
        }
        return value;
    }


    public static String auditStatusValue(String status) {
        if (status == null) {
            return "";
        }
        String value = "";
        // Each code maps back to one label only, and an unknown code leaves value as "".
        switch (status) {
            case UN_AUDIT:
                value = "未审核";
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
