/*
 * Lawsuit codes whose toString returns the five-digit string. Two lookups turn Chinese display
 * text into codes: getLawsuitType returns codes from the 253xx group and getLawsuitStatus returns
 * codes from the 254xx group.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum LawsuitDIct {

    /**
     * Codes 25301 to 25303 are the lawsuit types returned by getLawsuitType.
     */
    S25301("25301"),
    S25302("25302"),
    S25303("25303"),
    S25401("25401"),
    S25402("25402"),
    S25403("25403"),
    S25404("25404"),
    S25405("25405"),
    S25406("25406");

    private String dicts;

    LawsuitDIct(String dicts) {
        this.dicts = dicts;
    }

    @Override
    public String toString() {
        return dicts;
    }

    /**
     * Matches exact text only, so "货丢" gives S25302 and returns "25302". Unknown text returns "",
     * and a null argument throws NullPointerException from the string switch.
     */
    public static String getLawsuitType(String lawsuitText) {
        String retStr = "";
        switch (lawsuitText) {
            case "货损":
                retStr = LawsuitDIct.S25301.toString();
                break;
            case "货丢":
                retStr = LawsuitDIct.S25302.toString();
                break;
            case "其他":
                retStr = LawsuitDIct.S25303.toString();
                break;
            default:
                break;
        }
        return retStr;
    }

    /**
     * Covers all six 254xx constants: "已起诉" returns "25401" and "已结束" returns "25406". Unmatched
     * text returns "".
     */
    public static String getLawsuitStatus(String lawsuitStatus) {
        String retStr = "";
        switch (lawsuitStatus) {
            case "已起诉":
                retStr = LawsuitDIct.S25401.toString();
                break;
            case "已撤销":
                retStr = LawsuitDIct.S25402.toString();
                break;
            case "已上诉":
                retStr = LawsuitDIct.S25403.toString();
                break;
            case "已受理":
                retStr = LawsuitDIct.S25404.toString();
                break;
            case "仲裁中":
                retStr = LawsuitDIct.S25405.toString();
                break;
            case "已结束":
                retStr = LawsuitDIct.S25406.toString();
                break;
            default:
                break;
        }
        return retStr;
    }


}
