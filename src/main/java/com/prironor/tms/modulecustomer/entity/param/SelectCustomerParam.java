/*
 * Holds a customer-name filter plus a page number and page size as a serializable query parameter;
 * the setters do no checks, so a page field that is never set stays 0.
 */
package com.prironor.tms.modulecustomer.entity.param;

import java.io.Serializable;

/**
 * The search of the customer files: by name, paged.
 */
public class SelectCustomerParam implements Serializable {
    private String customerName;
    private int pageNum;
    private int pageSize;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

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
