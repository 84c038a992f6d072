/*
 * Two number kinds whose toString returns the five-digit code, such as "13701" for ORDER_NO.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 订单编号类型
 */
public enum DetailType {

    ORDER_NO("13701"),
    PACKAGE_NO("13702");

    private String detailType;

    DetailType(String detailType) {
        this.detailType = detailType;
    }

    @Override
    public String toString() {
        return detailType;
    }
}
