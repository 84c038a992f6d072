/*
 * Holds package type code strings and packageTypeValue, which turns a code into its short Chinese
 * display label.
 */
package com.prironor.main.modulebase.entity.dicts;

public class PackageType {
    public static final String PACKAGE_TYPE_10901 = "10901";
    public static final String PACKAGE_TYPE_10902 = "10902";
    public static final String PACKAGE_TYPE_10903 = "10903";
    public static final String PACKAGE_TYPE_10904 = "10904";
    public static final String PACKAGE_TYPE_10905 = "10905";
    public static final String PACKAGE_TYPE_10906 = "10906";
    public static final String PACKAGE_TYPE_10907 = "10907";

    /**
     * Case labels must be the compile-time constants above, so adding a type needs both a new
     * constant and a new case. Example: "10906" returns "回单".
     */
    public static String packageTypeValue(String code) {
        String value = "";
        // Null is checked first because a string switch on null throws NullPointerException; null
        // and unknown codes both give an empty string.
        if (code == null) {
            return "";
        }
        switch (code) {
            case PACKAGE_TYPE_10901:
                value = "纸";
                break;
            case PACKAGE_TYPE_10902:
                value = "袋";
                break;
            case PACKAGE_TYPE_10903:
                value = "桶";
                break;
            case PACKAGE_TYPE_10904:
                value = "木";
                break;
            case PACKAGE_TYPE_10905:
                value = "膜";
                break;
            case PACKAGE_TYPE_10906:
                value = "回单";
                break;
            case PACKAGE_TYPE_10907:
                value = "无";
                break;
        }
        return value;
    }

}
