/*
 * Code strings for three service levels, which the Chinese comments name as ordinary, urgent and
 * extra urgent.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ServiceLevel {

    /**
     * 一般
     */
    public static final String SERVICE_LEVEL_13101 = "13101";

    /**
     * 急件
     */
    public static final String SERVICE_LEVEL_13102 = "13102";

    /**
     * 特急
     */
    public static final String SERVICE_LEVEL_13103 = "13103";

}
