/*
 * Turns renounce status codes into Chinese display labels.
 */
package com.prironor.main.modulebase.entity.dicts;

public class RenounceStatus {

    public static final String APPLIED = "18701";
    public static final String CANCELED = "18702";
    public static final String AUDITED = "18704";
    public static final String REJECTED = "18703";

    /**
     * Exact match on the code: "18704" returns "已审核", unknown codes return an empty string, and
     * null throws NullPointerException since there is no guard.
     */
    public static String statusValue(String code) {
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
