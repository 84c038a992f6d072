/*
 * Holds four online business type codes as string constants, each named after its own value, with
 * no labels or lookup.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 在线业务类型
 */
public class OnlineBusinessType {
    public static final String ONLINE_BUSINESS_TYPE_26301 = "26301";
    public static final String ONLINE_BUSINESS_TYPE_26302 = "26302";
    public static final String ONLINE_BUSINESS_TYPE_26303 = "26303";
    public static final String ONLINE_BUSINESS_TYPE_26304 = "26304";
}
