/*
 * Holds one transport header as returned by the transport endpoints. Every scalar value, amounts,
 * times and flags included, is kept as a String, and two lists hold the charges and the route
 * details. The class has no logic: each getter returns its field and each setter overwrites it.
 * Nothing is validated, parsed or derived, and every field stays null until set. It implements
 * Serializable, which works only when both lists and their elements are serializable too. No
 * serialVersionUID is declared, so the computed default changes when fields are added or removed,
 * and older serialized forms then no longer load.
 */
package com.prironor.main.moduletransport.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 配载单实体
 */
public class TransportHdr implements Serializable {

    /**
     * Carries the same name as the transportId form field used by the service's lookup, delete and
     * contract-upload calls; the bean itself never sets or checks it.
     */
    private String transportId;
    private String tenantId;
    private String companyId;
    /**
     * Kept apart from transportId; the list contracts look headers up by a transport number rather
     * than by an id.
     */
    private String transportNo;
    private String partakeType;
    private String contractNum;
    /**
     * Each id and its display name are independent fields with independent setters: here, the
     * discharge place, truck type, driver and back department. Changing an id leaves the old name
     * in place unless the caller sets both.
     */
    private String loadPlaceId;
    private String loadPlaceName;
    private String discPlaceId;
    private String discPlaceName;
    private String truckCode;
    private String truckTypeCode;
    private String truckTypeName;
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String loadType;
    private String transportType;
    private String transportStatus;
    /**
     * autoVoyage, backVoyage and shareStatus are flags stored as raw Strings, and no value is
     * checked here, so their allowed codes depend only on whatever sets them.
     */
    private String autoVoyage;
    private String backVoyage;
    private String backDeptId;
    private String backDeptName;
    /**
     * Times, like insTime and updTime below, are plain Strings with no parsing, so their format is
     * whatever the server or caller supplies.
     */
    private String transportTime;
    private String transportUser;
    /**
     * The amount fields are independent Strings with no arithmetic here. Setting prepayAmount,
     * arrivedAmount or remainAmount does not change totalAmount, so any total must be parsed and
     * computed by the caller.
     */
    private String transportAmount; // 配载运费总金额
    private String totalAmount; // 合计金额
    private String prepayAmount; // 预付金额
    private String arrivedAmount; // 到付金额
    private String remainAmount; // 回单付款金额
    private String amountJbf; // 基本费
    private String amountGbf; // 共编费
    private String amountWxf; // 文件费
    private String amountGlf; // 管理费
    private String amountJyf; // 教育费
    private String createType;
    private String insUser;
    private String insTime;
    private String updUser;
    private String updTime;
    private String transportRemark;
    /**
     * Held apart from transportType with no link in this class; setting one leaves the other
     * unchanged.
     */
    private String transportTypeValue;
    private String shareStatus;
    /**
     * Same name as the contractUrl form field that the contract-upload endpoint sends alongside
     * transportId.
     */
    private String contractUrl;
    /**
     * Typed as List<Object>, so elements go unchecked at compile time. Serializing the header
     * throws NotSerializableException if any element is not serializable.
     */
    private List<Object> transportChargeList;
    /**
     * Named like the transportDtlList form field of the create and edit endpoints. It is typed to
     * TransportRoute, the element type the create view returns from getTransportRouteList.
     */
    private List<TransportRoute> transportDtlList;


    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getPartakeType() {
        return partakeType;
    }

    public void setPartakeType(String partakeType) {
        this.partakeType = partakeType;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckTypeCode() {
        return truckTypeCode;
    }

    public void setTruckTypeCode(String truckTypeCode) {
        this.truckTypeCode = truckTypeCode;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getAutoVoyage() {
        return autoVoyage;
    }

    public void setAutoVoyage(String autoVoyage) {
        this.autoVoyage = autoVoyage;
    }

    public String getBackVoyage() {
        return backVoyage;
    }

    public void setBackVoyage(String backVoyage) {
        this.backVoyage = backVoyage;
    }

    public String getBackDeptId() {
        return backDeptId;
    }

    public void setBackDeptId(String backDeptId) {
        this.backDeptId = backDeptId;
    }

    public String getBackDeptName() {
        return backDeptName;
    }

    public void setBackDeptName(String backDeptName) {
        this.backDeptName = backDeptName;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public String getTransportUser() {
        return transportUser;
    }

    public void setTransportUser(String transportUser) {
        this.transportUser = transportUser;
    }

    public String getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getAmountJbf() {
        return amountJbf;
    }

    public void setAmountJbf(String amountJbf) {
        this.amountJbf = amountJbf;
    }

    public String getAmountGbf() {
        return amountGbf;
    }

    public void setAmountGbf(String amountGbf) {
        this.amountGbf = amountGbf;
    }

    public String getAmountWxf() {
        return amountWxf;
    }

    public void setAmountWxf(String amountWxf) {
        this.amountWxf = amountWxf;
    }

    public String getAmountGlf() {
        return amountGlf;
    }

    public void setAmountGlf(String amountGlf) {
        this.amountGlf = amountGlf;
    }

    public String getAmountJyf() {
        return amountJyf;
    }

    public void setAmountJyf(String amountJyf) {
        this.amountJyf = amountJyf;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getTransportRemark() {
        return transportRemark;
    }

    public void setTransportRemark(String transportRemark) {
        this.transportRemark = transportRemark;
    }

    public String getTransportTypeValue() {
        return transportTypeValue;
    }

    public void setTransportTypeValue(String transportTypeValue) {
        this.transportTypeValue = transportTypeValue;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this header.
     * The same holds for getTransportDtlList and for lists passed to either setter.
     */
    public List<Object> getTransportChargeList() {
        return transportChargeList;
    }

    public void setTransportChargeList(List<Object> transportChargeList) {
        this.transportChargeList = transportChargeList;
    }

    public List<TransportRoute> getTransportDtlList() {
        return transportDtlList;
    }

    public void setTransportDtlList(List<TransportRoute> transportDtlList) {
        this.transportDtlList = transportDtlList;
    }
}
