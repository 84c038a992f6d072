/*
 * Keeps one sub-order's barcode string, and is Serializable so these objects can be passed between
 * screens as extras.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * 子单
 */
public class OrderDtlBean implements Serializable {
    private String orderBarNo;

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }
}
