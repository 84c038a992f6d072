/*
 * Carries one truck record: plate and operating card, rated load by weight and volume, type and
 * box type, ownership, owning company and department, the assigned driver, the owner's identity
 * and contact details, audit and in-use dates, and bank details. It is a plain holder with private
 * fields, getters and setters only; no method validates input or keeps related fields in step.
 * Several attributes come as an id or code field beside a Value or Name field, and each side is
 * set and read on its own.
 */
package com.prironor.tms.main.moduletruckdriver.entity.bean;

/**
 * Unlike TransportCostBean it does not implement Serializable. It defines no equals or hashCode,
 * so two instances with the same truckId compare unequal with equals and count as different keys
 * in a HashMap.
 */
public class TruckBean {
    /**
     * loadKgs and loadCbm are primitive doubles, so a truck whose load was never set reads 0.0,
     * not null.
     */
    private double loadKgs;          //额定载重(kg)
    private String runCard;          //营运证号
    private String truckId;          //车辆Id
    /**
     * Holds the department id; ownerDeptName below is a separate field and is not looked up from
     * it.
     */
    private String ownerDeptId;
    /**
     * In-use flag kept as a String, so any text is accepted; activeDate holds the matching end
     * date, also as text.
     */
    private String active;           //是否在用
    private String ownerDeptName;    //所属部门
    /**
     * truckTypeId, truckTypeName and truckTypeIdValue are three independent fields; setting the id
     * leaves the other two unchanged.
     */
    private String truckTypeId;      //车辆类型id
    private String truckTypeName;    //车辆类型名字
    private String companyName;      //所属公司
    /**
     * The audit dates are plain Strings, so their format is whatever the caller stores; nothing
     * parses or compares them here.
     */
    private String nextAuditDate;    //车辆下次安全审核日期
    /**
     * companyId and companyName are separate fields with no link between them in this class.
     */
    private String companyId;
    /**
     * driverId, driverName and driverMobile copy driver data onto the truck; changing one does not
     * touch the others.
     */
    private String driverId;         //司机id
    private String truckUser;        //车主姓名
    private double loadCbm;          //额定载重(立方米)
    private String tenantId;         //租户信息
    private String insUser;          //录入人
    private String driverName;       //司机姓名
    private String monthAuditDate;   //车辆月度审核日期
    private String truckBoxType;     //车箱类型
    private String driverMobile;     //司机电话
    private String activeDate;       //在用截止时间日期
    private String truckCode;        //车牌号
    private String truckUserIdcard;  //车主身份证号
    private String truckUserMobile;  //车主联系电话
    private String truckTypeIdValue; //车型名
    /**
     * Pairs with ownerTypeValue, declared further down beside its accessors; each is stored on its
     * own.
     */
    private String ownerType;        //车辆所有权类型
    private String truckBoxTypeValue;//车箱类型

    /**
     * Bank fields are plain Strings with no format check; bankNameValue sits beside bankName the
     * same way the other Value fields sit beside their base fields.
     */
    private String bankCardHolder;
    private String bankName;
    private String bankAccount;
    private String bankOpening;
    private String bankNameValue;



    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public double getLoadKgs() {
        return loadKgs;
    }

    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }


    public String getTruckBoxType() {
        return truckBoxType;
    }

    /**
     * Stores the box type only; truckBoxTypeValue keeps its old value until set separately.
     */
    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getTruckUserMobile() {
        return truckUserMobile;
    }

    public void setTruckUserMobile(String truckUserMobile) {
        this.truckUserMobile = truckUserMobile;
    }


    public String getTruckTypeIdValue() {
        return truckTypeIdValue;
    }

    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }

    public String getTruckBoxTypeValue() {
        return truckBoxTypeValue;
    }

    public void setTruckBoxTypeValue(String truckBoxTypeValue) {
        this.truckBoxTypeValue = truckBoxTypeValue;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }


    public String getTruckUserIdcard() {
        return truckUserIdcard;
    }

    public void setTruckUserIdcard(String truckUserIdcard) {
        this.truckUserIdcard = truckUserIdcard;
    }


    /**
     * Reads a field declared after this method; Java allows members in any order, so moving the
     * declaration changes nothing.
     */
    public String getOwnerTypeValue() {
        return ownerTypeValue;
    }

    public void setOwnerTypeValue(String ownerTypeValue) {
        this.ownerTypeValue = ownerTypeValue;
    }

    private String ownerTypeValue; // 车辆所有权类型



    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getRunCard() {
        return runCard;
    }

    public void setRunCard(String runCard) {
        this.runCard = runCard;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }


    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTruckUser() {
        return truckUser;
    }

    public void setTruckUser(String truckUser) {
        this.truckUser = truckUser;
    }

    public double getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(double loadCbm) {
        this.loadCbm = loadCbm;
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

    public String getMonthAuditDate() {
        return monthAuditDate;
    }

    public void setMonthAuditDate(String monthAuditDate) {
        this.monthAuditDate = monthAuditDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankCardHolder() {
        return bankCardHolder;
    }

    public void setBankCardHolder(String bankCardHolder) {
        this.bankCardHolder = bankCardHolder;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Does not update bankNameValue; the two are set separately.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankOpening() {
        return bankOpening;
    }

    public void setBankOpening(String bankOpening) {
        this.bankOpening = bankOpening;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }


}
