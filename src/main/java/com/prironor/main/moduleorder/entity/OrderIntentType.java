/*
 * Holds two public String constants whose values are fixed Chinese text, so any comparison against
 * them must match that text exactly.
 */
package com.prironor.main.moduleorder.entity;

public class OrderIntentType {
    public static final String PREORDER_EXTRACT = "订单提取";
    public static final String ORDER_EDIT = "运单修改";
}
