/*
 * Holds the module constant shared by dispatch-module code as a static string.
 */
package com.prironor.main.moduledispatch.api;

/***
 * 派送模块常量字典
 */
public class DispatchDict {

    public static final String module = "deliveryHdrNew";
}
