/*
 * Holds one booked pickup order as returned in the list from getReceiveOrderHdr: identifiers,
 * order and contract numbers, shipper details, two Double coordinates, booking status, the booking
 * branch and booking times, plus insert and update audit fields. Each String setter trims
 * surrounding whitespace and passes null through unchanged, so values set through setters never
 * carry leading or trailing blanks. Numeric setters store their argument as is. The time fields
 * are primitive long, so an unset time reads 0, while the coordinates are boxed Double and read
 * null when unset.
 */
package com.prironor.main.modulereceivegoods.entity.bean;

public class ReceiveOrderHdrBean {

    private String orderId;         //现在是订单预约ID
    private String tenantId;
    private String companyId;
    private String brandId;
    private String lcId;
    private String orderNo;         //订单号
    private String itemDesc;        //物品
    private String contractNo;      //合同号码
    private String shipper;         //发货人
    private String shipperMobile;   //发货人号码
    private String shipperAddress;  //发货人地址
    /**
     * Boxed so an absent coordinate stays null instead of defaulting to 0.0; any caller that
     * unboxes it must handle null.
     */
    private Double xLong;
    private Double yLati;
    private String receiveOrderStatus; //预约状态
    private String deptId;              //预约网点
    private String deptName;            //网点名字
    private String deptType;
    /**
     * receiveDate, beginTime and endTime are plain longs: left unset they read 0, so an unset time
     * cannot be told apart from an explicit 0.
     */
    private long receiveDate;           //预约时间
    private long beginTime;             //预约开始时间
    private long endTime;               // 预约结束时间
    private String remark;
    private String insUser;
    private long insTime;
    private String updUser;
    private long updTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        // Trims before storing, e.g. " A001 " becomes "A001"; a null argument is stored as null
        // rather than causing trim to throw.
        this.orderId = orderId == null ? null : orderId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId == null ? null : brandId.trim();
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId == null ? null : lcId.trim();
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? null : orderNo.trim();
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc == null ? null : itemDesc.trim();
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo == null ? null : contractNo.trim();
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper == null ? null : shipper.trim();
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile == null ? null : shipperMobile.trim();
    }

    public String getShipperAddress() {
        return shipperAddress;
    }

    public void setShipperAddress(String shipperAddress) {
        this.shipperAddress = shipperAddress == null ? null : shipperAddress.trim();
    }

    /**
     * Getter and setter keep the lower-case letter after get/set, as the JavaBeans naming rule
     * does for a property whose second letter is upper case.
     */
    public Double getxLong() {
        return xLong;
    }

    public void setxLong(Double xLong) {
        // No trimming or null check here: the Double is stored exactly as passed, null included.
        this.xLong = xLong;
    }

    public Double getyLati() {
        return yLati;
    }

    public void setyLati(Double yLati) {
        this.yLati = yLati;
    }

    public String getReceiveOrderStatus() {
        return receiveOrderStatus;
    }

    public void setReceiveOrderStatus(String receiveOrderStatus) {
        // The status is trimmed like the other strings, so padding around a status code does not
        // survive into later comparisons.
        this.receiveOrderStatus = receiveOrderStatus == null ? null : receiveOrderStatus.trim();
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId == null ? null : deptId.trim();
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? null : deptName.trim();
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType == null ? null : deptType.trim();
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        // beginTime and endTime are set independently; nothing in this class checks that the start
        // comes before the end.
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        // Audit time, stored as given like every other long field in this class.
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser == null ? null : updUser.trim();
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        // updTime, like insTime, is kept as a raw long with no conversion; any date formatting
        // happens outside this class.
        this.updTime = updTime;
    }
}
