/*
 * Holds one record's data as plain fields with getters and setters and no logic of its own. The
 * record covers identifiers, consignee details, status and dept codes with paired Value fields,
 * amounts, coordinates, loaded totals, three long times and a list of OrderBarNosBean entries. The
 * @SerializedName import ties it to Gson, which fills fields directly by name. Nothing here
 * derives, checks or keeps any two fields in step, so every value is exactly what the parser or a
 * setter last stored.
 */
package com.prironor.main.moduledispatch.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaitDispatchListBean {

    /**
     * One declaration creates all these String fields, and each starts as null. When Gson fills
     * the bean, any key missing from the JSON leaves its field null. Several come in pairs with a
     * Value suffix: deliveryOrderStatus and deliveryOrderStatusValue, deptType and deptTypeValue,
     * amountShfPt and amountShfPtValue, and amountFreightPt and amountFreightPtValue. Each setter
     * changes only its own half of a pair.
     */
    private String

                   companyId,deliveryAddress,lcId,orderId,tenantId,brandId,consigneeMobile,consignee,deptId,deptType,
                   deliveryOrderStatus,deliveryOrderStatusValue,deptName,deptTypeValue,insUser,updUser,
                    amountShfPt,amountShfPtValue,amountFreightPt,amountFreightPtValue, orderNo,itemDesc,itemPkg;
    /**
     * These numeric fields default to 0.0, so an absent amountCod or loadedKgs reads the same as a
     * real zero, and this bean alone cannot tell the two apart.
     */
    private double amountCod,prepayAmount,yLati,xLong,loadedKgs,loadedCbm,
                    totalAmountTf,amountShf,amountFreight;

    /**
     * Reads isDelivery, which is declared further down; Java lets methods refer to fields declared
     * later in the class body.
     */
    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    private int itemQty;
    /**
     * Gson maps the JSON key "class" to classX because class is a reserved word and cannot be a
     * Java field name. For example {"class":"A"} sets classX to "A", which getClassX then returns.
     */
    @SerializedName("class")
    private String classX;
    /**
     * Stays null, not empty, when unset or absent from the JSON, so code that loops over it should
     * check for null first.
     */
    private List<OrderBarNosBean> orderBarNos;
    /**
     * Plain long values with no unit conversion applied here; each is 0 until set.
     */
    private long insTime, updTime,arriveTime;
    /**
     * totalQty and dispatchCount are separate from itemQty and from the size of orderBarNos, and
     * no code here computes one from another. The explicit 0 matches the int default, so a new
     * bean and one whose JSON lacks the key both report 0.
     */
    private int totalQty,dispatchCount = 0;
    private String isDelivery;

    public int getDispatchCount() {
        return dispatchCount;
    }

    /**
     * Overwrites the count outright, with no increment helper. A caller adding one reads
     * getDispatchCount, for example 2, and then calls setDispatchCount(3).
     */
    public void setDispatchCount(int dispatchCount) {
        this.dispatchCount = dispatchCount;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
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

    public double getLoadedCbm() {
        return loadedCbm;
    }

    public void setLoadedCbm(double loadedCbm) {
        this.loadedCbm = loadedCbm;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    /**
     * Returns the stored double as is; with no value set this and getXLong both return 0.0.
     */
    public double getYLati() {
        return yLati;
    }

    public void setYLati(double yLati) {
        this.yLati = yLati;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getDeliveryOrderStatusValue() {
        return deliveryOrderStatusValue;
    }

    public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
        this.deliveryOrderStatusValue = deliveryOrderStatusValue;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getDeptTypeValue() {
        return deptTypeValue;
    }

    public void setDeptTypeValue(String deptTypeValue) {
        this.deptTypeValue = deptTypeValue;
    }

    public double getXLong() {
        return xLong;
    }

    public void setXLong(double xLong) {
        this.xLong = xLong;
    }

    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getLoadedKgs() {
        return loadedKgs;
    }

    public void setLoadedKgs(double loadedKgs) {
        this.loadedKgs = loadedKgs;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<OrderBarNosBean> getOrderBarNos() {
        return orderBarNos;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list are seen here too; null is
     * stored as given.
     */
    public void setOrderBarNos(List<OrderBarNosBean> orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    /**
     * Static, so instances can be created without an enclosing WaitDispatchListBean, which lets
     * Gson build each list element on its own. Each element carries its own orderBarNo, itemKgs
     * and itemCbm. No code here sums itemKgs or itemCbm into the parent's loadedKgs or loadedCbm.
     */
    public static class OrderBarNosBean {
        private double itemKgs,itemCbm;
        private String orderBarNo;

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }
    }
}
