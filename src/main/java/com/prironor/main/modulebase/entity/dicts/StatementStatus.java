/*
 * Maps statement status labels to codes and supplies the list of labels, led by "全部".
 */
package com.prironor.main.modulebase.entity.dicts;

public class StatementStatus {
    public static final String STATUS_38701 = "38701";
    private static final String STATUS_38701_VALUE = "待确认";

    public static final String STATUS_38702 = "38702";
    private static final String STATUS_38702_VALUE = "已同意";

    public static final String STATUS_38703 = "38703";
    private static final String STATUS_38703_VALUE = "已结算";

    /**
     * Index 0 is "全部", which has no case in statementStatus and so maps to an empty string;
     * entries 1 to 3 map to 38701 to 38703 in order.
     */
    public static String[] STATEMENT_STATUS = new String[]{"全部", STATUS_38701_VALUE, STATUS_38702_VALUE, STATUS_38703_VALUE};

    /**
     * Null input throws NullPointerException from the string switch.
     */
    public static String statementStatus(String value) {
        String status = "";
        switch (value) {
            case STATUS_38701_VALUE:
                status = STATUS_38701;
                break;
            case STATUS_38702_VALUE:
                status = STATUS_38702;
                break;
            case STATUS_38703_VALUE:
                status = STATUS_38703;
                break;
        }
        return status;
    }
}
