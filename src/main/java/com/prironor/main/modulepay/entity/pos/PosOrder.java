/*
 * Holds one order's number and two amounts, with the amounts as doubles that default to 0.0.
 */
package com.prironor.main.modulepay.entity.pos;

public class PosOrder {
    public String OrderNo;
    //COD代收金额
    public double AmountCod;
    public double AmountFreight;
}
