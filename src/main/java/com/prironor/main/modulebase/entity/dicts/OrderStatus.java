/*
 * Enumerates eleven order status codes, 10801 to 10811, each returned by toString, and converts
 * two display labels back to codes.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 订单状态码表
 */
public enum OrderStatus {
    DEPT_RECEIVE("10801"),
    DEPT_LOAD("10802"),
    DEPT_DEPART("10803"),
    MID_IN_STOCK("10804"),
    MID_LOAD("10805"),
    MID_DEPART("10806"),
    PART_ARRIVE("10807"),
    ARRIVE("10808"),
    CUSTOMER_SIGN("10809"),
    CUSTOMER_REURN("10810"),
    JETTISON("10811");

    private String orderStatus;

    private OrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String toString() {
        return this.orderStatus;
    }

    /**
     * Only 到站待提 and 客户签收 are recognised, giving 10808 and 10809. Null is checked first, so it
     * returns an empty string instead of throwing, as any other label does.
     */
    public static String status(String code) {
        String result = "";
        if (code == null) {
            return result;
        }
        switch (code) {
            case "到站待提":
                result = ARRIVE.toString();
                break;
            case "客户签收":
                result = CUSTOMER_SIGN.toString();
                break;
        }
        return result;
    }
}
