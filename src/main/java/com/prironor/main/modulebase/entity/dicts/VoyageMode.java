/*
 * Holds three camel-case name strings, whose comments describe operating mode, voyage mode and
 * unloading by the other party, plus two numbered code strings.
 */
package com.prironor.main.modulebase.entity.dicts;

public class VoyageMode {
    /**
     * 操作方式
     */
    public static final String OPERATE_MODE = "operateMode";
    /**
     * 运营模式
     */
    public static final String VOYAGE_MODE = "voyageMode";
    public static final String VOYAGE_MODE_23201 = "23201";
    public static final String VOYAGE_MODE_23202 = "23202";
    /**
     * 对方卸货
     */
    public static final String VOYAGE_UN_LOAD = "voyageUnLoad";
}
