/*
 * Two arrival states, each a code and a 1 or 0 flag joined by a comma.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ArrivedStatus {
    public static final String ARRIVED = "13002,1";
    public static final String UN_ARRIVE = "13001,0";

}
