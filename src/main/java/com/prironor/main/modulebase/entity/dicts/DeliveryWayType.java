/*
 * Holds four delivery-way codes as strings, three of which share the 641 prefix.
 */
package com.prironor.main.modulebase.entity.dicts;

public class DeliveryWayType {
    public static final String DeliveryWayType_64101 = "64101";
    public static final String DeliveryWayType_64102 = "64102";
    public static final String DeliveryWayType_64103 = "64103";

    /**
     * Unlike the others, this code is the single digit "0".
     */
    public static final String DeliveryWayType_0 = "0";
}
