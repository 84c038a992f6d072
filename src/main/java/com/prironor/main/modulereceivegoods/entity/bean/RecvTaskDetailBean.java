/*
 * Models one receiving task with its header data (truck and driver, assigner, receiving
 * department, status, totals and times) and its order lines in receiveDtls, each a
 * ReceiveDtlsBean. The whole task is the result type of selectReceiveByReceiveId, while
 * selectReceiveHdrByDeliveryId returns bare ReceiveDtlsBean lists that RecvTaskDetailAdapter shows
 * row by row. Both classes are plain holders: setters store values unchanged with no trimming, and
 * getters return fields directly. The JSON key "class", a reserved word in Java, is mapped onto
 * the classX fields through Gson's @SerializedName.
 */
package com.prironor.main.modulereceivegoods.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接货任务——待办明细
 *
 */

public class RecvTaskDetailBean {
    /**
     * Time fields in this class are primitive longs, so an unset value reads 0 rather than null.
     */
    private long insTime;                   //任务指派时间
    private String truckType;               //车辆类型
    private String deliveryerName;          //指派人
    private String receiveStatus;           //接货状态
    private String receiveDeptType;         //收货部门类型
    private String updUser;                 //更新人
    private long updTime;                   //更新时间
    private String driverMobile;            //司机手机号
    private String receiveDeptName;         //收货部门名称
    private String truckCode;               //车辆编号
    private String receiveDeptId;           // 收货部门ID
    /**
     * Gson reads and writes this field under the key "class", which cannot be used as a Java
     * identifier.
     */
    @SerializedName("class")
    private String classX;
    private String receiveNo;               //接货单号
    /**
     * Header weight and volume are doubles, while ReceiveDtlsBean.totalKgs is an int, so the same
     * weight prints differently: 12.0 here versus 12 on a line.
     */
    private double totalCbm;                //总体积
    private double totalKgs;                //总毛重
    private String receiveDeptTypeValue;    //收货部门类型名称
    /**
     * Primitive int: an absent count reads 0, not null.
     */
    private int orderCount;                 //交货明细计数
    private String truckTypeValue;          // 车辆类型值
    private String driverName;              //司机名字
    private long receiveDate;               //接货日期
    private String receiveId;               //接货单ID
    private String companyId;
    private String driverId;
    private String tenantId;
    private String insUser;
    private long receivedTime;
    /**
     * Stays null until it is set or filled; nothing here starts it as an empty list, so callers
     * must check for null before iterating.
     */
    private List<ReceiveDtlsBean> receiveDtls;       //接货单明细

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * Stored unchanged; unlike ReceiveOrderHdrBean, these setters do not trim, so any padding in a
     * status string is kept.
     */
    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveDeptType() {
        return receiveDeptType;
    }

    public void setReceiveDeptType(String receiveDeptType) {
        this.receiveDeptType = receiveDeptType;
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

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getReceiveDeptName() {
        return receiveDeptName;
    }

    public void setReceiveDeptName(String receiveDeptName) {
        this.receiveDeptName = receiveDeptName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getReceiveDeptId() {
        return receiveDeptId;
    }

    public void setReceiveDeptId(String receiveDeptId) {
        this.receiveDeptId = receiveDeptId;
    }

    /**
     * The accessors keep the Java name classX; only the serialized key is "class".
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getReceiveDeptTypeValue() {
        return receiveDeptTypeValue;
    }

    public void setReceiveDeptTypeValue(String receiveDeptTypeValue) {
        this.receiveDeptTypeValue = receiveDeptTypeValue;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTruckTypeValue() {
        return truckTypeValue;
    }

    public void setTruckTypeValue(String truckTypeValue) {
        this.truckTypeValue = truckTypeValue;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public List<ReceiveDtlsBean> getReceiveDtls() {
        // Returns the stored list itself, so changes made through it alter this bean's lines.
        return receiveDtls;
    }

    public void setReceiveDtls(List<ReceiveDtlsBean> receiveDtls) {
        // Keeps the caller's list reference rather than copying it.
        this.receiveDtls = receiveDtls;
    }

    /**
     * 接货单明细
     */
    public static class ReceiveDtlsBean {
        private String shipper;             //发货人
        private String orderNo;             //订单号
        private long insTime;               //受理时间
        /**
         * An int, so the adapter appends "Kg" to a whole number, e.g. 12 becomes "12Kg";
         * fractional weights cannot be held in this field.
         */
        private int totalKgs;               //总毛重
        private String orderId;             //订单ID
        private int totalQty;               //总件数
        /**
         * insTime, completedTime and receiveDate are raw longs; 0 means either unset or an actual
         * zero, with no way to tell the two apart.
         */
        private long completedTime;         //完成时间
        private long receiveDate;           //签收时间
        /**
         * Compared against the five codes in RecvTaskDetailAdapter.convertRecvStatus; any other
         * value, null included, is shown as "其他".
         */
        private String completedStatus;     //完成状态
        private String itemDesc;            //物品描述
        private String shipperAddress;      //发货人地址
        private String receiveId;           //接货单ID
        /**
         * The adapter appends "" to this value, which leaves a non-null string unchanged.
         */
        private String shipperMobile;       //发货人电话
        private String companyId;
        private String updUser;
        private String receiveNo;
        private long updTime;
        private String tenantId;
        private String insUser;
        private long beginTime;
        /**
         * Same "class" key mapping as the outer bean's classX.
         */
        @SerializedName("class")
        private String classX;
        /**
         * Unlike totalKgs this is a double, so the adapter shows decimals, e.g. 1.5 becomes
         * "1.5M³".
         */
        private double totalCbm;



        public String getShipper() {
            return shipper;
        }

        public void setShipper(String shipper) {
            this.shipper = shipper;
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

        public int getTotalKgs() {
            return totalKgs;
        }

        public void setTotalKgs(int totalKgs) {
            this.totalKgs = totalKgs;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public long getCompletedTime() {
            return completedTime;
        }

        public void setCompletedTime(long completedTime) {
            this.completedTime = completedTime;
        }

        public long getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(long receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getCompletedStatus() {
            return completedStatus;
        }

        public void setCompletedStatus(String completedStatus) {
            // Stored unchanged; nothing here checks the value against the known status codes.
            this.completedStatus = completedStatus;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            // Holds the same kind of ID as the outer bean's receiveId; nothing here checks that a
            // line's value matches its parent task.
            this.receiveId = receiveId;
        }

        public String getShipperMobile() {
            return shipperMobile;
        }

        public void setShipperMobile(String shipperMobile) {
            this.shipperMobile = shipperMobile;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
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

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public double getTotalCbm() {
            return totalCbm;
        }

        public void setTotalCbm(double totalCbm) {
            // Like every other setter in this class, it stores the value with no check.
            this.totalCbm = totalCbm;
        }
    }
}
