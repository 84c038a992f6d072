/*
 * Holds the filters and paging of one customer-book search as plain fields that callers fill
 * through setters before use.
 */
package com.prironor.main.modulecustomermoney.entity.param;

import java.io.Serializable;

/**
 * The search of the customer book: consignees or shippers (customerVestType), by name or mobile, paged.
 */
public class CustomerQueryParam implements Serializable {
    private String customerVestType;
    private String customerName;
    private String customerMobile;
    /**
     * A free String with no link to the other filters here, stored exactly as given.
     */
    private String module;
    /**
     * The int paging fields default to 0 when never set, while the String filters default to null;
     * neither kind is checked here.
     */
    private int pageNum;
    private int pageSize;

    public String getCustomerVestType() {
        return customerVestType;
    }

    public void setCustomerVestType(String customerVestType) {
        this.customerVestType = customerVestType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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
