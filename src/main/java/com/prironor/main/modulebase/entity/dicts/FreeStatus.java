/*
 * Holds two status codes, 19001 and 19002, as strings.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 空车类型
 */
public class FreeStatus {
    public static final String STATUS_19001 = "19001";
    public static final String STATUS_19002 = "19002";
}
