/*
 * Two five-digit codes that mark a party as shipper or consignee.
 */
package com.prironor.main.modulebase.entity.dicts;

public class CustomerVestType {
    /** 功能说明:发货人 */
    public static final String Shipper = "35201";
    /** 功能说明:收货人 */
    public static final String Consignee = "35202";
}
