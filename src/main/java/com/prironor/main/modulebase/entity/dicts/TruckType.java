/*
 * Holds a single truck type code string, the one its comment ties to load work.
 */
package com.prironor.main.modulebase.entity.dicts;

public class TruckType {
    /**
     * 配载作业车辆类型
     */
    public static final String LOAD_TRUCK = "12301";
}
