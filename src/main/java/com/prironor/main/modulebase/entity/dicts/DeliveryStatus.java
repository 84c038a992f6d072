package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 提货状态
 */
public class DeliveryStatus {
    /** 功能说明:计划提货 */
    public static final String PLAN = "16301";
    /** 功能说明:派送中 */
    public static final String DELIVERYING = "16302";
    /** 功能说明:已完成 */
    public static final String FINISH = "16303";
}
