/*
 * Plain mutable holder for ten String values, each with a getter and setter that store or return
 * the field unchanged. There is no constructor logic, default, validation or conversion, so every
 * field reads null until its setter is called, and any setter accepts null or empty text. Callers
 * fill it field by field and read it back the same way; nothing here ties one field to another.
 */
package com.prironor.main.moduleprint.entity.param;

/**
 * 批量添加打印记录参数
 */
public class BatchAddPrintRecordParam {

    private String takeUnion;
    private String consignmentUnion;
    private String yunshuUnion;
    private String customerUnion;
    /**
     * Kept as one String like the other fields; nothing in this class splits or parses it, so any
     * multi-value format is left to the code that fills and reads it.
     */
    private String tagIds;
    private String transportUnion;
    private String printType;
    private String printRefId;
    private String printRefNo;
    private String stubCouplet;

    public String getCustomerUnion() {
        return customerUnion;
    }

    public void setCustomerUnion(String customerUnion) {
        this.customerUnion = customerUnion;
    }

    public String getStubCouplet() {
        return stubCouplet;
    }

    public void setStubCouplet(String stubCouplet) {
        this.stubCouplet = stubCouplet;
    }

    public String getConsignmentUnion() {
        return consignmentUnion;
    }

    public void setConsignmentUnion(String consignmentUnion) {
        this.consignmentUnion = consignmentUnion;
    }

    public String getYunshuUnion() {
        return yunshuUnion;
    }

    public void setYunshuUnion(String yunshuUnion) {
        this.yunshuUnion = yunshuUnion;
    }

    public String getTakeUnion() {
        return takeUnion;
    }

    public void setTakeUnion(String takeUnion) {
        this.takeUnion = takeUnion;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getTransportUnion() {
        return transportUnion;
    }

    public void setTransportUnion(String transportUnion) {
        this.transportUnion = transportUnion;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPrintRefId() {
        return printRefId;
    }

    public void setPrintRefId(String printRefId) {
        this.printRefId = printRefId;
    }

    public String getPrintRefNo() {
        return printRefNo;
    }

    public void setPrintRefNo(String printRefNo) {
        this.printRefNo = printRefNo;
    }
}
