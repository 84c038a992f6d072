/*
 * Groups voyage type code strings as public constants; the class holds no state and no methods.
 */
package com.prironor.main.modulebase.entity.dicts;

public class VoyageType {
    /* 车次类型 */
    public static final String VOYAGE_TYPE_19401 = "19401";      // 应急车
    public static final String VOYAGE_TYPE_19402 = "19402";      // 空车
    public static final String VOYAGE_TYPE_19403 = "19403";      // 区内车
    public static final String VOYAGE_TYPE_19404 = "19404";      // 网络车次
}
