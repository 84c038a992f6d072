/*
 * Converts arbitration status codes 25401–25406 to display labels and back. ARBITRATE_STATUS
 * supplies the label list for selection and starts with an extra "全部" (all) entry. Both lookups
 * use exact string matches against the private label constants.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ArbitrateStatus {
    public static final String APPLIED = "25401";
    public static final String CANCELED = "25402";
    public static final String APPEALED = "25403";
    public static final String ACCEPTED = "25404";
    public static final String PROCESSING = "25405";
    public static final String FINISH = "25406";

    /**
     * Labels are compared exactly, including any trailing space. A label passed to arbitrateStatus
     * must therefore be the exact string held in ARBITRATE_STATUS or returned by
     * arbitrateStatusValue.
     */
    private static final String APPLIED_VALUE = "已起诉";
    private static final String CANCELED_VALUE = "已撤销 ";
    private static final String APPEALED_VALUE = "已上诉 ";
    private static final String ACCEPTED_VALUE = "已受理";
    private static final String PROCESSING_VALUE = "仲裁中 ";
    private static final String FINISH_VALUE = "已结束 ";

    /**
     * Index 0 is "全部", which has no case in arbitrateStatus and so falls to its default. Indexes
     * 1–6 follow code order from 25401 to 25406.
     */
    public static String[] ARBITRATE_STATUS = {"全部", APPLIED_VALUE, CANCELED_VALUE,
            APPEALED_VALUE, ACCEPTED_VALUE, PROCESSING_VALUE, FINISH_VALUE};

    public static String arbitrateStatus(String arbitrateStatusValue) {
        switch (arbitrateStatusValue) {
            case APPLIED_VALUE:
                return APPLIED;
            case CANCELED_VALUE:
                return CANCELED;
            case APPEALED_VALUE:
                return APPEALED;
            case ACCEPTED_VALUE:
                return ACCEPTED;
            case PROCESSING_VALUE:
                return PROCESSING;
            case FINISH_VALUE:
                return FINISH;
            default:
                // An unmatched label, "全部" included, returns the literal "status" and not an empty
                // string, so callers cannot test this result against "".
                return "status";
        }
    }

    public static String arbitrateStatusValue(String arbitrateStatus) {
        switch (arbitrateStatus) {
            case APPLIED:
                return APPLIED_VALUE;
            case CANCELED:
                return CANCELED_VALUE;
            case APPEALED:
                return APPEALED_VALUE;
            case ACCEPTED:
                return ACCEPTED_VALUE;
            case PROCESSING:
                return PROCESSING_VALUE;
            case FINISH:
                return FINISH_VALUE;
            default:
                // An unknown code returns the literal "statusValue", and a null code throws
                // NullPointerException before any case is checked.
                return "statusValue";
        }
    }

}
