/*
 * Carries the criteria for an order query: order number, service product, destination and billing
 * department ids, an order date range, service level and paging. Unlike GetGoodsBoxListParam, the
 * page number and size are kept as strings. The only constructor takes all nine values, so a
 * caller must supply each one, or null where it has none, to build an instance.
 */
package com.prironor.main.modulecontainertransfer.entity.param;

public class QuaryOrderisLoadParam {

    private String orderNo;
    private String serviceProduct;
    private String discDeptId;
    /**
     * Start and end of the order date range, held as strings; no format or ordering between them
     * is checked here.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String billDeptId;
    private String serviceLevel;
    /**
     * Kept as a string, so any conversion to a number happens wherever the value is read.
     */
    private String pageNum;
    private String pageSize;

    /**
     * Argument order matches the field order, with the two date bounds between the destination and
     * billing department ids; all nine are strings, so the compiler cannot catch two swapped
     * arguments.
     */
    public QuaryOrderisLoadParam(String orderNo, String serviceProduct, String discDeptId, String orderDateBgn, String orderDateEnd, String billDeptId, String serviceLevel, String pageNum, String pageSize) {
        this.orderNo = orderNo;
        this.serviceProduct = serviceProduct;
        this.discDeptId = discDeptId;
        this.orderDateBgn = orderDateBgn;
        this.orderDateEnd = orderDateEnd;
        this.billDeptId = billDeptId;
        this.serviceLevel = serviceLevel;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }



    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
