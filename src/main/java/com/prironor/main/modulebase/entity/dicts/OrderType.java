/*
 * Enum of order kinds whose toString returns each constant's numeric code; getOrderTypeCode maps a
 * Chinese display label to that code.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum OrderType {

    NORMAL("11301"),
    HD("11302"),
    TH("11303"),
    QH("11304");

    private String orderType;

    private OrderType(String orderType) {
        this.orderType = orderType;
    }

    public String toString() {
        return this.orderType;
    }

    /**
     * Matches the label exactly. "全部" and any unknown label both give an empty string, and a null
     * label throws NullPointerException from the string switch. Example: "回单运单" gives "11302".
     */
    public static String getOrderTypeCode(String orderType) {
        String StrOrderType = "";
        switch (orderType) {
            case "全部":
                StrOrderType = "";
                break;
            case "正常运单":
                StrOrderType = OrderType.NORMAL.toString();
                break;
            case "回单运单":
                StrOrderType = OrderType.HD.toString();
                break;
            case "退货运单":
                StrOrderType = OrderType.TH.toString();
                break;
            case "弃货运单":
                StrOrderType = OrderType.QH.toString();
                break;
        }
        return StrOrderType;
    }
}
