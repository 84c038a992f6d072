/*
 * Defines three arbitration types, each as a code paired with a label. ARBITRATE_TYPE lists the
 * labels for selection behind a leading "全部" entry, and arbitrateType turns a label back into its
 * code.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ArbitrateType {
    public static final String ARBITRATE_TYPE_25301 = "25301";
    public static final String ARBITRATE_TYPE_25301_VALUE = "货损";
    public static final String ARBITRATE_TYPE_25302 = "25302 ";
    public static final String ARBITRATE_TYPE_25302_VALUE = "货丢 ";
    public static final String ARBITRATE_TYPE_25303 = "25303 ";
    public static final String ARBITRATE_TYPE_25303_VALUE = "其他 ";

    /**
     * After "全部", the entries are the three label constants themselves in code order, so each one
     * matches a switch case exactly.
     */
    public static String[] ARBITRATE_TYPE = {"全部", ARBITRATE_TYPE_25301_VALUE, ARBITRATE_TYPE_25302_VALUE, ARBITRATE_TYPE_25303_VALUE};


    public static String arbitrateType(String arbitrateTypeValue) {
        // A null label throws. "全部" and any unknown label give "".
        switch (arbitrateTypeValue) {
            case ARBITRATE_TYPE_25301_VALUE:
                return ARBITRATE_TYPE_25301;
            case ARBITRATE_TYPE_25302_VALUE:
                return ARBITRATE_TYPE_25302;
            case ARBITRATE_TYPE_25303_VALUE:
                return ARBITRATE_TYPE_25303;
            default:
                return "";
        }
    }

}
