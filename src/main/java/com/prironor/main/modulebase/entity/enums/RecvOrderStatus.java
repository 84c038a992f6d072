package com.prironor.main.modulebase.entity.enums;

/**
 * 回单状态
 */
public class RecvOrderStatus {
    // 待收回
    public static final String RECEIVE_ORDER_STATUS_29601 = "29601";
    // 已收回
    public static final String RECEIVE_ORDER_STATUS_29602 = "29602";
    // 待签收
    public static final String RECEIVE_ORDER_STATUS_29603 = "29603";
    // 已签收
    public static final String RECEIVE_ORDER_STATUS_29604 = "29604";
    // 已销差
    public static final String RECEIVE_ORDER_STATUS_29605 = "29605";
}
