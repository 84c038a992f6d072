/*
 * Process-wide mutable print switches and printer addresses, defaulting to false or empty.
 * PrintSpoolerUtils.initPrintSetting overwrites the Bluetooth, WiFi, address and forward/back
 * fields, and the checks read them back.
 */
package com.prironor.main.moduleprint.entity.bean;

public class PrintConfig {
    /** 蓝牙经典开关 */
    public static boolean IS_BLUE_ENABLE = false;
    /** WIFI开关 */
    public static boolean IS_WIFI_ENABLE = false;
    /** 远程打印开关 */
    public static boolean IS_REMOTE_ENABLE = false;
    /** 地址-订单打印机 */
    public static String  ADDRESS_ORDER = "";
    /** 正反面模式 */
    public static boolean FORWARD_BACK = false;
    /** 订单打印机启用标签 **/
    public static boolean ORDER_LABEL = false;
    /**订单打印机启用小票 */
    public static boolean ORDER_PAPER = false;

    /** 地址-标签打印机 */
    public static String  ADDRESS_LABEL = "";
}
