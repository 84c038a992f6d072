package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 回单相关状态
 */
public class HdStatus {
    /**
     * 待录入 11901
     */
    public static final String STATUS_11901 = "11901";
    /**
     * 录入中 11902
     */
    public static final String STATUS_11902 = "11902";
    /**
     * 录入完成(已入库待寄出) 11903
     */
    public static final String STATUS_11903 = "11903";
    /**
     * 放弃寄出 11904
     */
    public static final String STATUS_11904 = "11904";
    /**
     * 回单待确认 11905
     */
    public static final String STATUS_11905 = "11905";
    /**
     * 已签收 11906
     */
    public static final String STATUS_11906 = "11906";

}
