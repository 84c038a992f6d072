/*
 * Carries the page number and page size for the unpaid-order query; both start at zero and are
 * passed on without range checks.
 */
package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * Paging of the unpaid payment orders (cashier/selectPendingPaymentOrder).
 */
public class PendingPaymentParam implements Serializable {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
