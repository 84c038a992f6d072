/*
 * Carries the paging and filter values for listing credit records. The view supplies the object,
 * and PrepayCreditManagePresenter sets module to "prepayCredit". The presenter then converts it
 * into a string map for the selectPrepayCredit request. Nothing here validates the values.
 */
package com.prironor.main.moduleprepay.entity.param;

public class PrepayCreditParam {
    /**
     * Like the other param classes, the page fields are primitive ints that default to 0 when
     * unset.
     */
    private int pageNum;
    private int pageSize;
    private String module;
    private String deptId;
    private String creditChannel;
    /**
     * The credit time range is held as two strings with no format or ordering check.
     */
    private String creditTimeBgn;
    private String creditTimeEnd;
    /**
     * The order number and credit type are extra optional filters, passed on through the same map
     * conversion as every other field.
     */
    private String orderNo;
    private String creditType;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCreditChannel() {
        return creditChannel;
    }

    public void setCreditChannel(String creditChannel) {
        this.creditChannel = creditChannel;
    }

    public String getCreditTimeBgn() {
        return creditTimeBgn;
    }

    public void setCreditTimeBgn(String creditTimeBgn) {
        this.creditTimeBgn = creditTimeBgn;
    }

    public String getCreditTimeEnd() {
        return creditTimeEnd;
    }

    public void setCreditTimeEnd(String creditTimeEnd) {
        this.creditTimeEnd = creditTimeEnd;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
