/*
 * Maps department types to five-digit codes, which toString returns in place of the constant name.
 * getDeptTypeCode converts Chinese display text into those codes.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum DeptType {
    /**
     * 分理处
     */
    FLC("12001"),
    /**
     * 分拨中心
     */
    FBZX("12003"),
    /**
     * 分公司
     */
    FGS("12002"),
    /**
     * 到货中心
     */
    DHZX("12004"),
    /**
     * 总公司
     */
    ZGS("12005");
    /**
     * The declaration order FLC, FBZX, FGS does not follow the code order 12001, 12003, 12002, so
     * ordinal() does not track the codes.
     */
    private String depType;

    DeptType(String depType) {
        this.depType = depType;
    }

    @Override
    public String toString() {
        return depType;
    }

    /**
     * Matches the exact display text, so "分公司" gives FGS and returns "12002". "全部" (all) and
     * unknown text both return "", and a null argument throws NullPointerException from the string
     * switch.
     */
    public static String getDeptTypeCode(String deptTypeText) {
        String retStr = "";
        switch (deptTypeText) {
            case "全部":
                break;
            case "分理处":
                retStr = DeptType.FLC.toString();
                break;
            case "分公司":
                retStr = DeptType.FGS.toString();
                break;
            case "分拨中心":
                retStr = DeptType.FBZX.toString();
                break;
            case "到货中心":
                retStr = DeptType.DHZX.toString();
                break;
            case "总公司":
                retStr = DeptType.ZGS.toString();
                break;
            default:
                break;
        }
        return retStr;
    }
}
