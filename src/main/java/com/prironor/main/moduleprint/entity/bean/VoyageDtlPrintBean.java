/*
 * Carries one voyage's header data, its summed quantities and charges, and its list of LoadOrder
 * rows as a flat set of private fields reached only through getter and setter pairs. No method
 * computes, checks or converts anything: each setter stores its argument as given, and each getter
 * returns what was last stored. Totals and the order list are set independently, so nothing keeps
 * a total in step with the rows. Fields never set read back as 0 for numbers and as null for
 * strings and the list.
 */
package com.prironor.main.moduleprint.entity.bean;

import java.util.List;

/**
 * Neither equals, hashCode nor toString is overridden, so two beans holding the same values
 * compare unequal and hash differently unless they are the same instance.
 */
public class VoyageDtlPrintBean {
    /**
     * Plain string with no format enforced; a null here is stored and returned as is.
     */
    private String voyageId;
    //司机1
    private String driverId1;
    /**
     * The name and mobile are separate from driverId1, and setting the id never fills them, so a
     * caller that resolves the driver must set all three itself.
     */
    private String driverName1;
    private String driverMobile1;
    //车牌号
    private String truckCode;
    //线路名称
    private String transLineName;
    /**
     * transportId and transportTime have no link to each other in this class; transportTime is
     * kept as a String, unlike the long time fields further down, so its text format is whatever
     * the caller supplied.
     */
    private String transportId;
    private String transportTime;
    //卸货网点ID
    private String discCompanyId;
    //卸货网点ID
    private String discPlaceId;
    //卸货网点名称
    private String discPlaceName;
    //装货部ID
    private String loadBrandId;
    //卸货部ID
    private String discBrandId;
    //装车网点ID
    private String loadCompanyId;
    //装车网点ID
    private String loadPlaceId;
    //装车网点
    private String loadPlaceName;
    //装车网点类型
    private String loadPlaceType;
    /**
     * Holds a display text beside loadPlaceType; the two are set separately and setLoadPlaceType
     * never refreshes it, so changing one without the other leaves them out of step.
     */
    private String loadPlaceTypeValue;
    //卸车网点
    private String discLcId;
    /**
     * Load-side counterpart to discLcId; both are free-form strings stored without checks.
     */
    private String loadLcId;
    //运单号码
    private String voyageNo;
    // 单量
    private int totalOrder;
    // 件数
    private int totalQty;
    // 体积
    private double totalCbm;
    // 重量
    private double totalKgs;
    // 计费重量
    private double totalFreight;
    // 金额
    private double totalAmount;
    //件数
    private double totalInfoItemQty;
    //应收运费
    private double totalInfoAmountFreight;
    //提货费
    private double totalInfoAmountTf;
    //卸货费
    private double totalInfoAmountXf;
    //进货费
    private double totalInfoAmountJhf;
    //送货打风
    private double totalInfoAmountShf;
    //货到打风
    private double totalInfoAmountHdf;
    //打风通知费
    private double totalInfoAmountDff;
    //中转费
    private double totalInfoAmountTransfer;
    //代收货款费
    private double totalInfoAmountCod;
    //款手续费
    private double totalInfoAmountCodFreight;
    /**
     * No comment above says what this amount is; like every other totalInfo field it is an
     * independent double that reads 0.0 until set.
     */
    private double totalInfoAmountKf;
    //账款金额
    private double totalInfoAmountOts2;
    //包干费
    private double totalInfoAmountOts3;
    //卸货押金
    private double totalInfoAmountOts4;
    //加点费
    private double totalInfoAmountOts10;
    /**
     * Kept apart from totalInfoAmountTf; this class neither sums nor compares the two, so any
     * relation between them is up to the code that fills the bean.
     */
    private double totalInfoTotalAmountTf;
    /**
     * totalInfoAmountYjxf and totalInfoAmountXfyj are two separate doubles with no shared logic
     * here; setting one leaves the other unchanged.
     */
    private double totalInfoAmountYjxf;
    private double totalInfoAmountXfyj;
    //网点调配
    private String isArrived;
    /**
     * Display text for isArrived, set on its own; the same code and text pairing appears for
     * voyageType, voyageStatus and sealStatus, and in none of these pairs does one setter touch
     * the other field.
     */
    private String isArrivedValue;
    //合同号码
    private String contractNum;
    private String voyageType;
    private String voyageTypeValue;
    //运单下单时间
    private long voyageTime;
    /**
     * The status is a String, so a comparison against a status code must use string equality
     * rather than ==, which on strings compares references.
     */
    private String voyageStatus;
    private String voyageStatusValue;
    //铅封
    private String sealStatus;
    private String sealStatusValue;
    //数据是否锁定(1.锁定 0.不锁定)
    private String lockedStatus;
    //生成方式
    private String voyageCreateType;
    //录入人
    private String insUser;
    //录入时间
    private long insTime;
    /**
     * updUser and updTime are independent of insUser and insTime; nothing here fills the update
     * fields when the insert fields are set, or the other way round.
     */
    private String updUser;
    /**
     * Held as a long with no unit or time-zone handling in this class; an unset value reads 0 and
     * cannot be told apart from a stored 0.
     */
    private long updTime;
    //租户ID
    private String tenantId;
    //列表数据
    private List<LoadOrder> orderList;

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getLoadLcId() {
        return loadLcId;
    }

    public void setLoadLcId(String loadLcId) {
        this.loadLcId = loadLcId;
    }

    /**
     * totalQty is an int while totalInfoItemQty is a double, so only the double keeps a fraction;
     * for example 2.5 survives in totalInfoItemQty but cannot be passed to setTotalQty without a
     * cast, which drops it to 2.
     */
    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getTotalInfoAmountFreight() {
        return totalInfoAmountFreight;
    }

    public void setTotalInfoAmountFreight(double totalInfoAmountFreight) {
        this.totalInfoAmountFreight = totalInfoAmountFreight;
    }

    /**
     * lockedStatus is a String, so a lock check must compare text rather than numbers; the setter
     * accepts any string, including values outside the two listed above, and null, and the class
     * itself never reads this value.
     */
    public String getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(String lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public double getTotalInfoAmountXf() {
        return totalInfoAmountXf;
    }

    public void setTotalInfoAmountXf(double totalInfoAmountXf) {
        this.totalInfoAmountXf = totalInfoAmountXf;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public double getTotalInfoAmountDff() {
        return totalInfoAmountDff;
    }

    public void setTotalInfoAmountDff(double totalInfoAmountDff) {
        this.totalInfoAmountDff = totalInfoAmountDff;
    }

    public double getTotalInfoAmountTf() {
        return totalInfoAmountTf;
    }

    public void setTotalInfoAmountTf(double totalInfoAmountTf) {
        this.totalInfoAmountTf = totalInfoAmountTf;
    }

    public String getSealStatusValue() {
        return sealStatusValue;
    }

    public void setSealStatusValue(String sealStatusValue) {
        this.sealStatusValue = sealStatusValue;
    }

    public double getTotalInfoAmountXfyj() {
        return totalInfoAmountXfyj;
    }

    public void setTotalInfoAmountXfyj(double totalInfoAmountXfyj) {
        this.totalInfoAmountXfyj = totalInfoAmountXfyj;
    }

    public String getVoyageTypeValue() {
        return voyageTypeValue;
    }

    public void setVoyageTypeValue(String voyageTypeValue) {
        this.voyageTypeValue = voyageTypeValue;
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

    public double getTotalInfoAmountKf() {
        return totalInfoAmountKf;
    }

    public void setTotalInfoAmountKf(double totalInfoAmountKf) {
        this.totalInfoAmountKf = totalInfoAmountKf;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    public String getLoadBrandId() {
        return loadBrandId;
    }

    public void setLoadBrandId(String loadBrandId) {
        this.loadBrandId = loadBrandId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    /**
     * Returns the stored long directly; a caller formatting it must choose the unit and zone,
     * since nothing here records either.
     */
    public long getVoyageTime() {
        return voyageTime;
    }

    public void setVoyageTime(long voyageTime) {
        this.voyageTime = voyageTime;
    }

    public String getVoyageCreateType() {
        return voyageCreateType;
    }

    public void setVoyageCreateType(String voyageCreateType) {
        this.voyageCreateType = voyageCreateType;
    }

    public double getTotalInfoAmountTransfer() {
        return totalInfoAmountTransfer;
    }

    public void setTotalInfoAmountTransfer(double totalInfoAmountTransfer) {
        this.totalInfoAmountTransfer = totalInfoAmountTransfer;
    }

    /**
     * totalAmount is not derived from the totalInfoAmount fields; setting totalInfoAmountTf to
     * 10.0 and totalInfoAmountXf to 5.0 leaves totalAmount at whatever was last set, or 0.0 if it
     * was never set.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalInfoAmountHdf() {
        return totalInfoAmountHdf;
    }

    public void setTotalInfoAmountHdf(double totalInfoAmountHdf) {
        this.totalInfoAmountHdf = totalInfoAmountHdf;
    }

    public double getTotalInfoAmountCod() {
        return totalInfoAmountCod;
    }

    public void setTotalInfoAmountCod(double totalInfoAmountCod) {
        this.totalInfoAmountCod = totalInfoAmountCod;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public double getTotalInfoAmountCodFreight() {
        return totalInfoAmountCodFreight;
    }

    public void setTotalInfoAmountCodFreight(double totalInfoAmountCodFreight) {
        this.totalInfoAmountCodFreight = totalInfoAmountCodFreight;
    }

    /**
     * insTime and voyageTime are separate longs, and neither is ever set from the other.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public double getTotalInfoAmountJhf() {
        return totalInfoAmountJhf;
    }

    public void setTotalInfoAmountJhf(double totalInfoAmountJhf) {
        this.totalInfoAmountJhf = totalInfoAmountJhf;
    }

    public double getTotalInfoAmountOts10() {
        return totalInfoAmountOts10;
    }

    public void setTotalInfoAmountOts10(double totalInfoAmountOts10) {
        this.totalInfoAmountOts10 = totalInfoAmountOts10;
    }

    public String getLoadPlaceTypeValue() {
        return loadPlaceTypeValue;
    }

    public void setLoadPlaceTypeValue(String loadPlaceTypeValue) {
        this.loadPlaceTypeValue = loadPlaceTypeValue;
    }

    public double getTotalInfoAmountOts2() {
        return totalInfoAmountOts2;
    }

    public void setTotalInfoAmountOts2(double totalInfoAmountOts2) {
        this.totalInfoAmountOts2 = totalInfoAmountOts2;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public double getTotalInfoAmountOts3() {
        return totalInfoAmountOts3;
    }

    public void setTotalInfoAmountOts3(double totalInfoAmountOts3) {
        this.totalInfoAmountOts3 = totalInfoAmountOts3;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public double getTotalInfoAmountYjxf() {
        return totalInfoAmountYjxf;
    }

    public void setTotalInfoAmountYjxf(double totalInfoAmountYjxf) {
        this.totalInfoAmountYjxf = totalInfoAmountYjxf;
    }

    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
    }

    public double getTotalInfoAmountOts4() {
        return totalInfoAmountOts4;
    }

    public void setTotalInfoAmountOts4(double totalInfoAmountOts4) {
        this.totalInfoAmountOts4 = totalInfoAmountOts4;
    }

    public String getLoadCompanyId() {
        return loadCompanyId;
    }

    public void setLoadCompanyId(String loadCompanyId) {
        this.loadCompanyId = loadCompanyId;
    }

    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getTotalInfoItemQty() {
        return totalInfoItemQty;
    }

    public void setTotalInfoItemQty(double totalInfoItemQty) {
        this.totalInfoItemQty = totalInfoItemQty;
    }

    public String getSealStatus() {
        return sealStatus;
    }

    public void setSealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getLoadPlaceType() {
        return loadPlaceType;
    }

    public void setLoadPlaceType(String loadPlaceType) {
        this.loadPlaceType = loadPlaceType;
    }

    public double getTotalInfoAmountShf() {
        return totalInfoAmountShf;
    }

    public void setTotalInfoAmountShf(double totalInfoAmountShf) {
        this.totalInfoAmountShf = totalInfoAmountShf;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public double getTotalInfoTotalAmountTf() {
        return totalInfoTotalAmountTf;
    }

    public void setTotalInfoTotalAmountTf(double totalInfoTotalAmountTf) {
        this.totalInfoTotalAmountTf = totalInfoTotalAmountTf;
    }

    /**
     * tenantId is stored like any other field; the bean applies no filtering or check based on it.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * totalOrder is an int and is not counted from orderList; a bean given a list of three rows
     * still reports 0 here until setTotalOrder is called.
     */
    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getTransLineName() {
        return transLineName;
    }

    public void setTransLineName(String transLineName) {
        this.transLineName = transLineName;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    /**
     * Returns the same list object that was stored, not a copy, so changes made through the
     * returned list show in this bean and in any other holder of that list.
     */
    public List<LoadOrder> getOrderList() {
        return orderList;
    }

    /**
     * Stores the caller's reference without copying it or checking it for null; a null argument
     * makes getOrderList return null, so callers that iterate the rows must handle that case.
     */
    public void setOrderList(List<LoadOrder> orderList) {
        this.orderList = orderList;
    }
}
