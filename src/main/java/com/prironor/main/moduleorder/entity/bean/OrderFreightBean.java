/*
 * Holds one bill record as a plain mutable bean: private fields for order, application and audit
 * data, shipper and consignee details, department ids and names, status codes, fee amounts with
 * their categories, and item quantity, weight and volume. Each field has one getter that returns
 * it and one setter that assigns it, with no checks, conversion or side effects, so setters can be
 * called in any order. No field is derived from another, so callers must keep related fields in
 * step themselves. The class implements Serializable without declaring a serialVersionUID, so Java
 * computes one from the class shape, and adding or removing fields changes it.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * @description: 账单实体类
 */
public class OrderFreightBean implements Serializable {

    /**
     * amountAlloc1Old to amountAlloc3Old are the only amount fields with an ...Old companion;
     * amountAlloc4 and amountAlloc5 have none. Nothing here copies a current amount into its
     * ...Old field, so a before-and-after pair exists only if the caller sets both, for example
     * setAmountAlloc1Old(10.0) and then setAmountAlloc1(12.5).
     */
    private double amountAlloc1Old;
    private double amountAlloc2Old;
    private double amountAlloc3Old;
    /**
     * itemKgsOld and itemCbmOld sit beside itemKgs and itemCbm and their ...Order forms as
     * separate doubles, so one bean can hold itemKgsOld 5.0, itemKgs 6.0 and itemKgsOrder 0.0 at
     * once, with nothing tying them together.
     */
    private double itemKgsOld;
    private double itemCbmOld;
    /**
     * insTime, updTime, applyTime, auditTime and orderDate are longs, and the class attaches no
     * unit or time zone to them; an unset time reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private long insTime;
    /**
     * tenantId and companyId are plain Strings with no format check and are null until they are
     * set.
     */
    private String tenantId;
    private String companyId;
    /**
     * applyStatus and applyStatusValue are stored separately, and setting one never changes the
     * other, so code that changes the status must set both or the pair will disagree.
     */
    private String applyStatus;
    private String applyStatusValue;
    private String auditRemark;
    private String applyReason;
    /**
     * applyId, applyReason, auditRemark and the other application and audit Strings take null or
     * empty input as given, because their setters only assign.
     */
    private String applyId;
    private String orderId;
    /**
     * Each apply or audit user and department id has a matching ...Name field, such as applyDeptId
     * with applyDeptName or auditUser with auditUserName; each name has to be set on its own call,
     * because no setter fills one from the other.
     */
    private String applyDeptId;
    private String insUser;
    private String auditUser;
    private String applyUser;
    private String auditDeptId;
    /**
     * orderId and orderNo are separate Strings, and no code here derives one from the other or
     * checks that they refer to the same order.
     */
    private String orderNo;
    private String applyUserName;
    private String auditUserName;
    private String applyDeptName;
    private String auditDeptName;
    private long auditTime;
    private long updTime;
    private long applyTime;
    /**
     * applyImgUrl is kept as an opaque String that the class neither parses nor checks.
     */
    private String applyImgUrl;
    private String updUser;
    /**
     * Shipper and consignee each have a name, mobile and address String, all independent and null
     * until set, and no format check is made on either mobile value.
     */
    private String shipper;
    private String shipperMobile;
    private String shipperAddr;
    private String consignee;
    private String consigneeMobile;
    private String consigneeAddr;
    /**
     * codStatus and codStatusValue follow the same code-plus-Value pattern as applyStatus and are
     * set independently.
     */
    private String codStatus;
    private String codStatusValue;
    /**
     * The disc and bill departments each have an id and a name field, while destDeptName has no id
     * field beside it in this class.
     */
    private String discDeptId;
    private String discDeptName;
    private String destDeptName;

    private String billDeptId;
    private String billDeptName;
    /**
     * transferStatus, deliveryOrderStatus, freeStatus and orderStatus each pair with a ...Value
     * String in the same way as applyStatus, and each half keeps whatever was last assigned to it.
     */
    private String transferStatus;
    private String transferStatusValue;
    private String deliveryOrderStatus;
    private String deliveryOrderStatusValue;
    private String freeStatus;
    private String freeStatusValue;
    private String orderStatus;
    private String orderStatusValue;
    //到货日期
    private long orderDate;
    /**
     * priceDiffer is stored as given; the class does not compute it from any of its other amounts.
     */
    private double priceDiffer;
    /**
     * forTransfer and forTransferValue are another independent code-and-Value pair of Strings.
     */
    private String forTransfer;
    private String forTransferValue;
    //运费
    private double amountFreight;
    //运费品类
    private String amountFreightPt;
    /**
     * Each fee with a ...Pt field (freight, shf, jhf, dff, bzf, yj and ots13) also has a
     * ...PtValue String, and nothing checks that a category and its Value match.
     */
    private String amountFreightPtValue;
    //保险费率
    private int amountBxfRate;
    //保险费
    private double amountBxf;
    //提付金额
    private double amountTf;
    //上门费
    private double amountShf;
    //上门费品类
    private String amountShfPt;
    private String amountShfPtValue;
    //金额1
    private double amountAlloc1;
    //金额2
    private double amountAlloc2;
    //金额3
    private double amountAlloc3;
    //金额4
    private double amountAlloc4;
    //金额5
    private double amountAlloc5;
    //罚金
    private double amountFine;
    //接货费
    private double amountJhf;
    //接货费品类
    private String amountJhfPt;
    private String amountJhfPtValue;
    /**
     * amountDff is a double fee whose category is held in amountDffPt and amountDffPtValue just
     * below it.
     */
    private double amountDff;
    //垫付费品类
    private String amountDffPt;
    private String amountDffPtValue;
    //包装费
    private double amountBzf;
    //包装费品类
    private String amountBzfPt;
    private String amountBzfPtValue;
    //隐价
    private double amountYj;
    //隐价品类
    private String amountYjPt;
    private String amountYjPtValue;
    //昆明城区
    private double amountKf;
    //超13公斤费
    private double amountOts13;
    //超13公斤品类
    private String amountOts13Pt;
    private String amountOts13PtValue;
    //货值
    private double amountHdf;
    //实收运费
    private double amountFreightFact;
    //运费价差
    private double amountTfyj;

    /**
     * itemPkg and itemPkgValue form another code-and-Value pair of Strings, set separately.
     */
    private String itemPkg;
    private String itemPkgValue;

    private String itemName;
    /**
     * itemQty is an int, so it holds whole counts only, defaults to 0, and accepts a negative
     * value without complaint.
     */
    private int itemQty;
    private String itemDesc;
    /**
     * itemCbm, itemKgs, itemCbmOrder and itemKgsOrder are all doubles set independently; a bean
     * may hold itemKgs 6.0 with itemKgsOrder 5.5, and nothing here reconciles the two.
     */
    private double itemCbm;
    private double itemKgs;
    private double itemCbmOrder;
    private double itemKgsOrder;

    //COD查收，代收
    private String amountCodService;
    /**
     * amountCodService and amountCodServiceValue are a code-and-Value String pair, kept apart from
     * the numeric amountCod.
     */
    private String amountCodServiceValue;
    /**
     * amountCod, amountXf and amountXfyj are plain doubles, 0.0 until set, and none of them is
     * computed from another field.
     */
    private double amountCod;
    private double amountXf;
    private double amountXfyj;

        /**
         * Each getter returns its field as stored; an unset double gives 0.0, an unset long 0 and
         * an unset String null.
         */
        public double getAmountAlloc2Old() {
        return amountAlloc2Old;
    }

    /**
     * This setter and the rest only assign their argument, so calling any of them twice keeps the
     * last value and affects no other field.
     */
    public void setAmountAlloc2Old(double amountAlloc2Old) {
        this.amountAlloc2Old = amountAlloc2Old;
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

    public String getApplyId() {
            return applyId;
        }

        /**
         * setApplyId stores the id as given, including null or an empty String.
         */
        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(String applyUser) {
            this.applyUser = applyUser;
        }

        public String getAuditDeptId() {
            return auditDeptId;
        }

        public void setAuditDeptId(String auditDeptId) {
            this.auditDeptId = auditDeptId;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public String getApplyDeptId() {
            return applyDeptId;
        }

        public void setApplyDeptId(String applyDeptId) {
            this.applyDeptId = applyDeptId;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getApplyStatusValue() {
            return applyStatusValue;
        }

        public void setApplyStatusValue(String applyStatusValue) {
            this.applyStatusValue = applyStatusValue;
        }

        public double getItemKgsOld() {
            return itemKgsOld;
        }

        public void setItemKgsOld(double itemKgsOld) {
            this.itemKgsOld = itemKgsOld;
        }

        public double getAmountAlloc1Old() {
            return amountAlloc1Old;
        }

        public void setAmountAlloc1Old(double amountAlloc1Old) {
            this.amountAlloc1Old = amountAlloc1Old;
        }

        public double getItemCbmOld() {
            return itemCbmOld;
        }

        public void setItemCbmOld(double itemCbmOld) {
            this.itemCbmOld = itemCbmOld;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * setOrderNo does not touch orderId, so changing one leaves the other as it was.
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getAmountAlloc3() {
            return amountAlloc3;
        }

        public void setAmountAlloc3(double amountAlloc3) {
            this.amountAlloc3 = amountAlloc3;
        }

        public double getAmountAlloc3Old() {
            return amountAlloc3Old;
        }

        public void setAmountAlloc3Old(double amountAlloc3Old) {
            this.amountAlloc3Old = amountAlloc3Old;
        }

        public double getPriceDiffer() {
            return priceDiffer;
        }

        /**
         * setPriceDiffer keeps any double, negative or zero included, with no rounding.
         */
        public void setPriceDiffer(double priceDiffer) {
            this.priceDiffer = priceDiffer;
        }

        public double getAmountAlloc1() {
            return amountAlloc1;
        }

        public void setAmountAlloc1(double amountAlloc1) {
            this.amountAlloc1 = amountAlloc1;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public double getAmountAlloc2() {
            return amountAlloc2;
        }

        public void setAmountAlloc2(double amountAlloc2) {
            this.amountAlloc2 = amountAlloc2;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getAuditDeptName() {
            return auditDeptName;
        }

        public void setAuditDeptName(String auditDeptName) {
            this.auditDeptName = auditDeptName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public void setAuditUserName(String auditUserName) {
            this.auditUserName = auditUserName;
        }

        public String getApplyDeptName() {
            return applyDeptName;
        }

        public void setApplyDeptName(String applyDeptName) {
            this.applyDeptName = applyDeptName;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public String getApplyImgUrl() {
            return applyImgUrl;
        }

        public void setApplyImgUrl(String applyImgUrl) {
            this.applyImgUrl = applyImgUrl;
        }

        public String getAuditUser() {
            return auditUser;
        }

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public double getAmountFine() {
            return amountFine;
        }

        public void setAmountFine(double amountFine) {
            this.amountFine = amountFine;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        /**
         * setApplyStatus leaves applyStatusValue unchanged, so setApplyStatusValue must also be
         * called to keep the two aligned.
         */
        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public int getAmountBxfRate() {
            return amountBxfRate;
        }

        /**
         * setAmountBxfRate takes an int, so a fractional rate such as 0.5 cannot be passed, and
         * the class never uses this rate to compute amountBxf, which has its own setter.
         */
        public void setAmountBxfRate(int amountBxfRate) {
            this.amountBxfRate = amountBxfRate;
        }

        public String getAmountDffPt() {
            return amountDffPt;
        }

        public void setAmountDffPt(String amountDffPt) {
            this.amountDffPt = amountDffPt;
        }

        public String getAmountDffPtValue() {
            return amountDffPtValue;
        }

        public void setAmountDffPtValue(String amountDffPtValue) {
            this.amountDffPtValue = amountDffPtValue;
        }

        public String getShipper() {
            return shipper;
        }

        public void setShipper(String shipper) {
            this.shipper = shipper;
        }

        public int getItemQty() {
            return itemQty;
        }

        /**
         * setItemQty assigns the int directly, so 0 or a negative count is kept as passed.
         */
        public void setItemQty(int itemQty) {
            this.itemQty = itemQty;
        }

        public double getAmountXf() {
            return amountXf;
        }

        public void setAmountXf(double amountXf) {
            this.amountXf = amountXf;
        }

        public String getTransferStatusValue() {
            return transferStatusValue;
        }

        public void setTransferStatusValue(String transferStatusValue) {
            this.transferStatusValue = transferStatusValue;
        }

        public String getAmountShfPtValue() {
            return amountShfPtValue;
        }

        public void setAmountShfPtValue(String amountShfPtValue) {
            this.amountShfPtValue = amountShfPtValue;
        }

        public String getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(String transferStatus) {
            this.transferStatus = transferStatus;
        }

        public String getAmountBzfPt() {
            return amountBzfPt;
        }

        public void setAmountBzfPt(String amountBzfPt) {
            this.amountBzfPt = amountBzfPt;
        }

        public double getItemCbmOrder() {
            return itemCbmOrder;
        }

        public void setItemCbmOrder(double itemCbmOrder) {
            this.itemCbmOrder = itemCbmOrder;
        }

        public String getDiscDeptId() {
            return discDeptId;
        }

        public void setDiscDeptId(String discDeptId) {
            this.discDeptId = discDeptId;
        }

        public double getAmountCod() {
            return amountCod;
        }

        /**
         * setAmountCod does not change amountCodService or its Value String.
         */
        public void setAmountCod(double amountCod) {
            this.amountCod = amountCod;
        }

        public double getAmountTf() {
            return amountTf;
        }

        public void setAmountTf(double amountTf) {
            this.amountTf = amountTf;
        }

        public String getShipperMobile() {
            return shipperMobile;
        }

        public void setShipperMobile(String shipperMobile) {
            this.shipperMobile = shipperMobile;
        }

        public String getAmountBzfPtValue() {
            return amountBzfPtValue;
        }

        public void setAmountBzfPtValue(String amountBzfPtValue) {
            this.amountBzfPtValue = amountBzfPtValue;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public double getAmountBzf() {
            return amountBzf;
        }

        public void setAmountBzf(double amountBzf) {
            this.amountBzf = amountBzf;
        }

        public String getItemPkg() {
            return itemPkg;
        }

        public void setItemPkg(String itemPkg) {
            this.itemPkg = itemPkg;
        }

        public String getAmountCodService() {
            return amountCodService;
        }

        public void setAmountCodService(String amountCodService) {
            this.amountCodService = amountCodService;
        }

        public double getAmountDff() {
            return amountDff;
        }

        public void setAmountDff(double amountDff) {
            this.amountDff = amountDff;
        }

        public String getAmountOts13Pt() {
            return amountOts13Pt;
        }

        public void setAmountOts13Pt(String amountOts13Pt) {
            this.amountOts13Pt = amountOts13Pt;
        }

        public String getAmountCodServiceValue() {
            return amountCodServiceValue;
        }

        public void setAmountCodServiceValue(String amountCodServiceValue) {
            this.amountCodServiceValue = amountCodServiceValue;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeAddr() {
            return consigneeAddr;
        }

        public void setConsigneeAddr(String consigneeAddr) {
            this.consigneeAddr = consigneeAddr;
        }

        public String getFreeStatusValue() {
            return freeStatusValue;
        }

        public void setFreeStatusValue(String freeStatusValue) {
            this.freeStatusValue = freeStatusValue;
        }

        public double getAmountOts13() {
            return amountOts13;
        }

        public void setAmountOts13(double amountOts13) {
            this.amountOts13 = amountOts13;
        }

        public double getItemKgsOrder() {
            return itemKgsOrder;
        }

        public void setItemKgsOrder(double itemKgsOrder) {
            this.itemKgsOrder = itemKgsOrder;
        }

        public double getAmountFreightFact() {
            return amountFreightFact;
        }

        /**
         * setAmountFreightFact is independent of setAmountFreight; setting one leaves the other
         * field unchanged.
         */
        public void setAmountFreightFact(double amountFreightFact) {
            this.amountFreightFact = amountFreightFact;
        }

        public String getAmountJhfPt() {
            return amountJhfPt;
        }

        public void setAmountJhfPt(String amountJhfPt) {
            this.amountJhfPt = amountJhfPt;
        }

        public String getCodStatus() {
            return codStatus;
        }

        public void setCodStatus(String codStatus) {
            this.codStatus = codStatus;
        }

        public double getAmountKf() {
            return amountKf;
        }

        public void setAmountKf(double amountKf) {
            this.amountKf = amountKf;
        }

        public double getAmountShf() {
            return amountShf;
        }

        public void setAmountShf(double amountShf) {
            this.amountShf = amountShf;
        }

        public String getAmountShfPt() {
            return amountShfPt;
        }

        public void setAmountShfPt(String amountShfPt) {
            this.amountShfPt = amountShfPt;
        }

        public String getCodStatusValue() {
            return codStatusValue;
        }

        public void setCodStatusValue(String codStatusValue) {
            this.codStatusValue = codStatusValue;
        }

        public String getBillDeptId() {
            return billDeptId;
        }

        public void setBillDeptId(String billDeptId) {
            this.billDeptId = billDeptId;
        }

        public long getOrderDate() {
            return orderDate;
        }

        /**
         * setOrderDate stores the long as passed; the class does not check it against insTime or
         * any other time field.
         */
        public void setOrderDate(long orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getShipperAddr() {
            return shipperAddr;
        }

        public void setShipperAddr(String shipperAddr) {
            this.shipperAddr = shipperAddr;
        }

        public double getAmountBxf() {
            return amountBxf;
        }

        /**
         * setAmountBxf stores the fee directly, so a value such as 12.345 is kept as the double it
         * converts to, with no rounding.
         */
        public void setAmountBxf(double amountBxf) {
            this.amountBxf = amountBxf;
        }

        public String getAmountOts13PtValue() {
            return amountOts13PtValue;
        }

        public void setAmountOts13PtValue(String amountOts13PtValue) {
            this.amountOts13PtValue = amountOts13PtValue;
        }

        public String getAmountFreightPt() {
            return amountFreightPt;
        }

        public void setAmountFreightPt(String amountFreightPt) {
            this.amountFreightPt = amountFreightPt;
        }

        public String getDeliveryOrderStatusValue() {
            return deliveryOrderStatusValue;
        }

        public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
            this.deliveryOrderStatusValue = deliveryOrderStatusValue;
        }

        public String getDiscDeptName() {
            return discDeptName;
        }

        public void setDiscDeptName(String discDeptName) {
            this.discDeptName = discDeptName;
        }

        public String getItemPkgValue() {
            return itemPkgValue;
        }

        public void setItemPkgValue(String itemPkgValue) {
            this.itemPkgValue = itemPkgValue;
        }

        public String getOrderStatusValue() {
            return orderStatusValue;
        }

        public void setOrderStatusValue(String orderStatusValue) {
            this.orderStatusValue = orderStatusValue;
        }

        public String getBillDeptName() {
            return billDeptName;
        }

        public void setBillDeptName(String billDeptName) {
            this.billDeptName = billDeptName;
        }

        public double getAmountXfyj() {
            return amountXfyj;
        }

        public void setAmountXfyj(double amountXfyj) {
            this.amountXfyj = amountXfyj;
        }

        public String getFreeStatus() {
            return freeStatus;
        }

        public void setFreeStatus(String freeStatus) {
            this.freeStatus = freeStatus;
        }

        public double getAmountAlloc4() {
            return amountAlloc4;
        }

        /**
         * amountAlloc4 has no ...Old companion, so this setter is the only place its value is
         * held.
         */
        public void setAmountAlloc4(double amountAlloc4) {
            this.amountAlloc4 = amountAlloc4;
        }

        public double getAmountTfyj() {
            return amountTfyj;
        }

        /**
         * setAmountTfyj stores the value as given and is not computed from amountTf or
         * amountFreight.
         */
        public void setAmountTfyj(double amountTfyj) {
            this.amountTfyj = amountTfyj;
        }

        public double getAmountAlloc5() {
            return amountAlloc5;
        }

        /**
         * amountAlloc5, like amountAlloc4, has no ...Old companion field.
         */
        public void setAmountAlloc5(double amountAlloc5) {
            this.amountAlloc5 = amountAlloc5;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getDeliveryOrderStatus() {
            return deliveryOrderStatus;
        }

        public void setDeliveryOrderStatus(String deliveryOrderStatus) {
            this.deliveryOrderStatus = deliveryOrderStatus;
        }

        public String getAmountFreightPtValue() {
            return amountFreightPtValue;
        }

        public void setAmountFreightPtValue(String amountFreightPtValue) {
            this.amountFreightPtValue = amountFreightPtValue;
        }

        public double getAmountYj() {
            return amountYj;
        }

        public void setAmountYj(double amountYj) {
            this.amountYj = amountYj;
        }

        public String getForTransferValue() {
            return forTransferValue;
        }

        public void setForTransferValue(String forTransferValue) {
            this.forTransferValue = forTransferValue;
        }

        public String getAmountYjPtValue() {
            return amountYjPtValue;
        }

        public void setAmountYjPtValue(String amountYjPtValue) {
            this.amountYjPtValue = amountYjPtValue;
        }

        public String getForTransfer() {
            return forTransfer;
        }

        public void setForTransfer(String forTransfer) {
            this.forTransfer = forTransfer;
        }

        public String getAmountYjPt() {
            return amountYjPt;
        }

        public void setAmountYjPt(String amountYjPt) {
            this.amountYjPt = amountYjPt;
        }

        public double getAmountFreight() {
            return amountFreight;
        }

        /**
         * setAmountFreight does not update amountFreightPt, amountFreightPtValue or
         * amountFreightFact.
         */
        public void setAmountFreight(double amountFreight) {
            this.amountFreight = amountFreight;
        }

        public String getAmountJhfPtValue() {
            return amountJhfPtValue;
        }

        public void setAmountJhfPtValue(String amountJhfPtValue) {
            this.amountJhfPtValue = amountJhfPtValue;
        }

        public double getAmountJhf() {
            return amountJhf;
        }

        public void setAmountJhf(double amountJhf) {
            this.amountJhf = amountJhf;
        }

        public double getAmountHdf() {
            return amountHdf;
        }

        public void setAmountHdf(double amountHdf) {
            this.amountHdf = amountHdf;
        }

        public String getDestDeptName() {
            return destDeptName;
        }

        /**
         * setDestDeptName is the only dest department accessor pair, because the class holds a
         * name but no id for that department.
         */
        public void setDestDeptName(String destDeptName) {
            this.destDeptName = destDeptName;
        }
    }
