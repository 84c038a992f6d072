/*
 * Holds the record of one orderBarNo entry in arrival handling: which voyage, order and detail
 * line it belongs to, which department currently holds it, and when and by whom it was inserted,
 * loaded, transported, marked arrived and updated. Each field has a getter and setter that store
 * and return the value unchanged, with no checks. The class extends BaseSelectBean and adds only
 * the fields declared here.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.prironor.main.core.adapter.BaseSelectBean;

/**
 * Serializable is not declared here, so whether an instance can go through Java serialization
 * depends on what BaseSelectBean declares.
 */
public class SignOrderBarNoBean extends BaseSelectBean {

    private String voyageNo;
    private String orderNo;
    /**
     * insTime, loadingTime, transportTime, arrivedTime and updTime are raw longs with no unit
     * conversion. Each stays 0 until set, so an unset time cannot be told apart from a real value
     * of 0.
     */
    private long insTime;
    private long loadingTime;
    private String orderId;
    /**
     * currentDeptTypeValue and currentDeptType are set separately, so updating the type code
     * leaves its display text unchanged; the same holds for isArrived and isArrivedValue.
     */
    private String currentDeptTypeValue;
    private long arrivedTime;

    /**
     * arrivedUser is a plain string kept apart from insUser and updUser, and no setter fills one
     * from another.
     */
    private String arrivedUser;
    private String currentDeptName;
    /**
     * A String, not a boolean, so an arrival check is a text comparison and null remains possible.
     */
    private String isArrived;
    private long transportTime;
    private String currentDeptId;

    /**
     * orderDtlId, orderId and orderNo are independent strings; the bean does not derive the order
     * from its detail id.
     */
    private String orderDtlId;
    private String companyId;
    /**
     * orderBarNo is stored as given, with no format check or trimming.
     */
    private String orderBarNo;
    private String isArrivedValue;
    private String updUser;

    private long updTime;
    private String tenantId;
    private String insUser;
    private String voyageId;
    private String currentDeptType;

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public long getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getArrivedUser() {
        return arrivedUser;
    }

    public void setArrivedUser(String arrivedUser) {
        this.arrivedUser = arrivedUser;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }
    
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }
    
    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    /**
     * Like the other setters, it accepts null and does no validation or lookup.
     */
    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

}
