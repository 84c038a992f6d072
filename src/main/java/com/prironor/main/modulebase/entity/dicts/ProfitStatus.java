/*
 * Maps the two settlement labels to profit status codes.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ProfitStatus {

    public static final String UN_SETTLE = "23701";
    public static final String SETTLE = "23702";

    /**
     * Unknown labels give an empty string; a null label throws NullPointerException because there
     * is no null check.
     */
    public static String profitStatus(String value) {
        String status = "";
        switch (value) {
            case "未结算":
                status = UN_SETTLE;
                break;
            case "已结算":
                status = SETTLE;
                break;
        }
        return status;
    }
}
