/*
 * Carries one record of strings, whole numbers and doubles between JSON and the app. Gson fills
 * and writes the fields directly by reflection, matching each JSON key to the field of the same
 * name, except the key "class", which is bound to classX. No method reads one field to work out
 * another, so every total, label and code holds exactly what the last parse or setter call put
 * there. Each getter or setter only reads or replaces its own field, so there is no shared state
 * beyond the instance and no required order of calls.
 */
package com.prironor.main.modulenomastergoods.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-arg one that leaves every String null and
 * every number 0. Since equals and hashCode are not overridden, two instances holding identical
 * values still compare unequal and hash differently.
 */
public class CheckOrderBean {

    /**
     * Gson matches JSON keys to these private field names, so renaming a field silently drops that
     * key on parse unless a SerializedName annotation keeps the old key. A key absent from the
     * JSON leaves its String field null.
     */
    private String bankName;
    /**
     * Many fields come as a name plus a name ending in Value, such as bankName and bankNameValue.
     * The two are independent, and nothing here fills one from the other or checks that they
     * agree.
     */
    private String bankNameValue;
    /**
     * Kept as text, so a digit run such as 0012 arrives as written, where parsing it to a number
     * would give 12. No format check is applied.
     */
    private String bankAccount;
    /**
     * orderId and orderNo are two separate strings, and setting one leaves the other unchanged.
     */
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String orderStatusValue;
    private String createDeptId;
    private String createDeptName;
    private String serviceType;
    private String serviceTypeValue;
    private String serviceLevel;
    private String serviceProduct;
    private String serviceProductValue;
    private String orderType;
    private String orderTypeValue;
    private String tenantId;
    private String deliveryType;
    private String deliveryTypeValue;
    /**
     * Flag-like fields such as isLoaded and isAutoNo are Strings, not booleans. Gson's String
     * adapter turns a JSON true into "true" and a JSON number into its text. Comparisons need
     * equals, because == compares references.
     */
    private String isLoaded;
    private String isAutoNo;
    /**
     * Held as a long. A missing key or a JSON null leaves 0, because Gson does not assign null to
     * a primitive field. A fractional value such as 1.5 makes the whole parse fail with a
     * JsonSyntaxException.
     */
    private long insTime;
    private String insUser;
    private String orderSales;
    private String lockedStatus;
    private String lostStatus;
    private String lostStatusValue;
    private String forHd;
    private String hdType;
    private String hdTypeValue;
    /**
     * Like the other int fields, hdCount cannot hold a fraction: 2.0 parses to 2, but 2.5 or
     * anything above 2147483647 makes the parse fail.
     */
    private int hdCount;
    private String freeStatus;
    private String freeStatusValue;
    private String transportType;
    /**
     * orderDate and insTime are separate longs with no relation enforced here. Either may be 0
     * because the JSON omitted it, so a 0 cannot be told apart from a real zero.
     */
    private long orderDate;
    private String orderRoute;
    private String inputMode;
    private String inputModeValue;
    private String orderMode;
    private String orderModeValue;
    private String forReceive;
    /**
     * totalAmount is stored, not computed. The bean never sums the amount fields into it, so after
     * setAmountFreight changes a charge, getTotalAmount still returns the old figure until
     * setTotalAmount is also called.
     */
    private double totalAmount;
    private String forFreeItem;
    private String forTransfer;
    private String forTransferValue;
    /**
     * Status fields such as transferStatus are free strings. No set of allowed values is enforced,
     * so any text, including an empty string, is stored as given.
     */
    private String transferStatus;
    private String transferStatusValue;
    private String codStatus;
    private String codStatusValue;
    private String returnStatus;
    private String orderInsUser;
    private String contractNo;
    /**
     * The JSON key "class" is a Java keyword and cannot name a field, so the annotation binds it
     * to classX. Without the annotation, Gson would look for a key named "classX" and leave this
     * field null.
     */
    @SerializedName("class")
    private String classX;
    /**
     * The current* group holds dept id, type, type value, name, and company, brand and Lc ids.
     * Unlike the disc* and bill* groups below, it has no province, city, district or print name.
     */
    private String currentDeptId;
    private String currentDeptType;
    private String currentDeptTypeValue;
    private String currentDeptName;
    private String currentCompanyId;
    private String currentBrandId;
    private String currentLcId;
    private String forDelivery;
    private String deliveryOrderStatus;
    private String deliveryOrderStatusValue;
    /**
     * totalRev is a double separate from totalAmount, and neither is derived from the other.
     */
    private double totalRev;
    /**
     * The disc* fields form a group of eleven that mirrors the bill* group field for field: dept
     * id, type, type value, name, province, city, district, print name, and company, Lc and brand
     * ids. Code copying one side to the other has to move all eleven.
     */
    private String discDeptId;
    private String discDeptType;
    private String discDeptTypeValue;
    private String discDeptName;
    private String discProvince;
    private String discCity;
    private String discDistrict;
    private String discPrintName;
    private String discCompanyId;
    private String discLcId;
    private String discBrandId;
    /**
     * dlvrDeptNo stands outside both the disc* and bill* groups, and nothing here links it to any
     * of their dept ids.
     */
    private String dlvrDeptNo;
    private String billDeptId;
    private String billDeptType;
    private String billDeptTypeValue;
    private String billDeptName;
    private String billProvince;
    private String billCity;
    private String billDistrict;
    private String billPrintName;
    private String billCompanyId;
    private String billLcId;
    private String billBrandId;
    private String contractName;
    private String contractTel;
    /**
     * Phone and mobile values (contractTel, contractMobile, shipperTel, shipperMobile,
     * consigneeMobile) are free strings with no format check. Spaces, dashes or an empty string
     * pass through unchanged.
     */
    private String contractMobile;
    private String shipper;
    private String shipperAddr;
    private String shipperTel;
    private String shipperMobile;
    /**
     * shipperIdcard, like bankAccount, is held as plain text. Since toString is not overridden,
     * logging the bean prints the class name and identity hash rather than any field value.
     */
    private String shipperIdcard;
    private String itemType;
    private String itemPkg;
    private String itemPkgValue;
    private String itemName;
    private String itemDesc;
    /**
     * itemJson is a JSON string carried inside the JSON. Gson expects a quoted string for this
     * key, so a nested object or array here makes the whole parse fail. Nothing in the class
     * parses its contents.
     */
    private String itemJson;
    private String consignee;
    /**
     * consignee and consigneeName are two independent strings, and setting one leaves the other as
     * it was.
     */
    private String consigneeName;
    private String consigneeAddr;
    private String consigneeMobile;
    /**
     * itemQty is an int while itemKgs, itemCbm and itemPrice are doubles. No product of them is
     * formed here, so a quantity of 3 and a price of 10.0 never yield 30.0 in this class.
     */
    private int itemQty;
    private double itemKgs;
    private double itemCbm;
    private double itemPrice;
    /**
     * Several charges come as a triple: a Pt code, its PtValue text and a double amount (Dff, Bzf,
     * Transfer, Jhf, Freight, Shf, Yj, and Ots1 to Ots3). All three are set independently, so
     * changing an amount keeps the old Pt and PtValue.
     */
    private String amountDffPt;
    private String amountDffPtValue;
    private double amountDff;
    private String amountBzfPt;
    private String amountBzfPtValue;
    private double amountBzf;
    private String amountTransferPt;
    private String amountTransferPtValue;
    private double amountTransfer;
    private String amountJhfPt;
    private String amountJhfPtValue;
    private double amountJhf;
    private String amountFreightPt;
    private String amountFreightPtValue;
    private double amountFreight;
    private String amountShfPt;
    private String amountShfPtValue;
    private double amountShf;
    /**
     * amountBxfRate is an int beside the double amountBxf, and no rule here links them. Setting a
     * rate of 5 leaves amountBxf untouched, and a rate such as 0.5 cannot be stored.
     */
    private int amountBxfRate;
    private double amountBxf;
    /**
     * The Cod group holds amountCodType, amountCodService and its Value text, and three doubles:
     * amountCod, amountCodFreight and amountCodStuff. None of the doubles is computed from the
     * others.
     */
    private String amountCodType;
    private String amountCodService;
    private String amountCodServiceValue;
    private double amountCod;
    private double amountCodFreight;
    private double amountCodStuff;
    /**
     * Seven plain amounts follow. Six of them (Tf, Hdf, Xf, Kf, Tfyj, Xfyj) have a matching
     * totalAmount* field below, but amountCcf has no total counterpart.
     */
    private double amountTf;
    private double amountHdf;
    private double amountXf;
    private double amountKf;
    private double amountCcf;
    private double amountTfyj;
    private double amountXfyj;
    private String amountYjPt;
    private String amountYjPtValue;
    private double amountYj;
    private String amountOts1Pt;
    private String amountOts1PtValue;
    private double amountOts1;
    private String amountOts2Pt;
    private String amountOts2PtValue;
    private double amountOts2;
    private String amountOts3Pt;
    private String amountOts3PtValue;
    private double amountOts3;
    /**
     * amountOts4 to amountOts10 are bare doubles with no Pt or PtValue companion, unlike
     * amountOts1 to amountOts3.
     */
    private double amountOts4;
    private double amountOts5;
    private double amountOts6;
    private double amountOts7;
    private double amountOts8;
    private double amountOts9;
    private double amountOts10;
    /**
     * amountAlloc1 to amountAlloc3 are three independent doubles, and their sum is not checked
     * against any other amount.
     */
    private double amountAlloc1;
    private double amountAlloc2;
    private double amountAlloc3;
    /**
     * Each totalAmount* is stored and never recomputed from its amount* field. Setting amountTf to
     * 12.5 leaves totalAmountTf at whatever it held, which is 0 on a fresh instance.
     */
    private double totalAmountTf;
    private double totalAmountHdf;
    private double totalAmountXf;
    private double totalAmountKf;
    private double totalAmountTfyj;
    /**
     * With default Gson settings, serializing omits null String fields but always writes
     * primitives. A fresh bean therefore produces every number key with value 0 and no string
     * keys.
     */
    private double totalAmountXfyj;

    /**
     * The accessors follow no order relative to the fields. Gson does not call them when parsing
     * or writing, so any logic added to a getter or setter would be skipped for JSON data.
     */
    public int getAmountBxfRate() {
        return amountBxfRate;
    }

    /**
     * Setters store whatever they receive without a range check, so a negative rate such as -3 is
     * kept as is. No setter is synchronized, so an instance changed on one thread and read on
     * another needs outside synchronization to see the new value.
     */
    public void setAmountBxfRate(int amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public double getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(double amountXf) {
        this.amountXf = amountXf;
    }

    /**
     * Returns only orderType. orderTypeValue is a separate field behind getOrderTypeValue and is
     * not consulted here.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    public double getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(double amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

    /**
     * Returns null until a setter call or a parse assigns orderId.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public String getAmountBzfPt() {
        return amountBzfPt;
    }

    public void setAmountBzfPt(String amountBzfPt) {
        this.amountBzfPt = amountBzfPt;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getBillDistrict() {
        return billDistrict;
    }

    public void setBillDistrict(String billDistrict) {
        this.billDistrict = billDistrict;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getBillBrandId() {
        return billBrandId;
    }

    public void setBillBrandId(String billBrandId) {
        this.billBrandId = billBrandId;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    /**
     * Accepts any text, so "1", "Y" or "true" are each stored as given, and nothing maps them to
     * one form.
     */
    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    /**
     * Double getters return 0.0 both for a real zero and for a key that was missing or null in the
     * JSON, so the two cases cannot be told apart from the value alone.
     */
    public double getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(double amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public void setOrderTypeValue(String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    /**
     * Returns only the type. The matching discDeptTypeValue has its own getter and is not resolved
     * from this value.
     */
    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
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

    public String getAmountOts2Pt() {
        return amountOts2Pt;
    }

    public void setAmountOts2Pt(String amountOts2Pt) {
        this.amountOts2Pt = amountOts2Pt;
    }

    public String getForReceive() {
        return forReceive;
    }

    public void setForReceive(String forReceive) {
        this.forReceive = forReceive;
    }

    /**
     * Returns 0.0 on a fresh instance, since a double cannot be null, whereas the amountOts1Pt
     * string beside it starts as null.
     */
    public double getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(double amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public double getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(double amountOts2) {
        this.amountOts2 = amountOts2;
    }

    public double getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(double amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public double getAmountOts4() {
        return amountOts4;
    }

    public void setAmountOts4(double amountOts4) {
        this.amountOts4 = amountOts4;
    }

    public double getAmountOts5() {
        return amountOts5;
    }

    public void setAmountOts5(double amountOts5) {
        this.amountOts5 = amountOts5;
    }

    /**
     * Independent of getBankName: reading one says nothing about whether the other was ever set.
     */
    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

    /**
     * Returns the stored total, which may differ from getAmountXf because neither is kept in step
     * with the other.
     */
    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getInputMode() {
        return inputMode;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public String getCurrentBrandId() {
        return currentBrandId;
    }

    public void setCurrentBrandId(String currentBrandId) {
        this.currentBrandId = currentBrandId;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getServiceProductValue() {
        return serviceProductValue;
    }

    public void setServiceProductValue(String serviceProductValue) {
        this.serviceProductValue = serviceProductValue;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public String getDiscProvince() {
        return discProvince;
    }

    public void setDiscProvince(String discProvince) {
        this.discProvince = discProvince;
    }

    public String getBillPrintName() {
        return billPrintName;
    }

    public void setBillPrintName(String billPrintName) {
        this.billPrintName = billPrintName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getDiscPrintName() {
        return discPrintName;
    }

    public void setDiscPrintName(String discPrintName) {
        this.discPrintName = discPrintName;
    }

    /**
     * Returns 0 when insTime was never set or was absent from the JSON.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getServiceTypeValue() {
        return serviceTypeValue;
    }

    public void setServiceTypeValue(String serviceTypeValue) {
        this.serviceTypeValue = serviceTypeValue;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public double getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(double amountOts6) {
        this.amountOts6 = amountOts6;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public double getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(double amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public double getAmountOts8() {
        return amountOts8;
    }

    public void setAmountOts8(double amountOts8) {
        this.amountOts8 = amountOts8;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public double getAmountOts9() {
        return amountOts9;
    }

    public void setAmountOts9(double amountOts9) {
        this.amountOts9 = amountOts9;
    }

    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public void setAmountOts1PtValue(String amountOts1PtValue) {
        this.amountOts1PtValue = amountOts1PtValue;
    }

    public String getAmountTransferPt() {
        return amountTransferPt;
    }

    public void setAmountTransferPt(String amountTransferPt) {
        this.amountTransferPt = amountTransferPt;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    /**
     * Returns 0 both for a missing key and for an explicit zero count.
     */
    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    public String getLostStatus() {
        return lostStatus;
    }

    public void setLostStatus(String lostStatus) {
        this.lostStatus = lostStatus;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getAmountOts3Pt() {
        return amountOts3Pt;
    }

    public void setAmountOts3Pt(String amountOts3Pt) {
        this.amountOts3Pt = amountOts3Pt;
    }

    public double getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(double amountTfyj) {
        this.amountTfyj = amountTfyj;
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

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * Returns the charge alone. Its Pt code and PtValue text must be read through their own
     * getters.
     */
    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public String getAmountJhfPtValue() {
        return amountJhfPtValue;
    }

    public void setAmountJhfPtValue(String amountJhfPtValue) {
        this.amountJhfPtValue = amountJhfPtValue;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getAmountDffPt() {
        return amountDffPt;
    }

    public void setAmountDffPt(String amountDffPt) {
        this.amountDffPt = amountDffPt;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAmountDffPtValue() {
        return amountDffPtValue;
    }

    public void setAmountDffPtValue(String amountDffPtValue) {
        this.amountDffPtValue = amountDffPtValue;
    }

    /**
     * Returns the stored count without checking it against itemKgs, itemCbm or itemPrice.
     */
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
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

    public String getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(String lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    /**
     * Returns amountCod alone. amountCodFreight and amountCodStuff come through separate getters
     * and are not added into it.
     */
    public double getAmountCod() {
        return amountCod;
    }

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

    public String getDiscCity() {
        return discCity;
    }

    public void setDiscCity(String discCity) {
        this.discCity = discCity;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getBillLcId() {
        return billLcId;
    }

    public void setBillLcId(String billLcId) {
        this.billLcId = billLcId;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getDeliveryTypeValue() {
        return deliveryTypeValue;
    }

    public void setDeliveryTypeValue(String deliveryTypeValue) {
        this.deliveryTypeValue = deliveryTypeValue;
    }

    public String getAmountCodType() {
        return amountCodType;
    }

    public void setAmountCodType(String amountCodType) {
        this.amountCodType = amountCodType;
    }

    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    /**
     * Returns the stored String reference. Because String is immutable, a caller cannot change the
     * stored account text through it.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getOrderModeValue() {
        return orderModeValue;
    }

    public void setOrderModeValue(String orderModeValue) {
        this.orderModeValue = orderModeValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Last of the ten numbered Ots slots. They are separate fields, not an array, so code that
     * walks all ten has to call ten getters.
     */
    public double getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(double amountOts10) {
        this.amountOts10 = amountOts10;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    /**
     * Returns the stored text unparsed, so any structure inside it is left to the caller.
     */
    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(String codStatus) {
        this.codStatus = codStatus;
    }

    /**
     * Returns whatever was last stored, with no recomputation from the amount fields.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Accepts Double.NaN or infinity, but a default Gson serialization of the bean then throws
     * IllegalArgumentException.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(double amountKf) {
        this.amountKf = amountKf;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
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

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    public String getCodStatusValue() {
        return codStatusValue;
    }

    public void setCodStatusValue(String codStatusValue) {
        this.codStatusValue = codStatusValue;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    /**
     * Returns the raw long. No date conversion or unit handling happens here.
     */
    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    public String getContractTel() {
        return contractTel;
    }

    public void setContractTel(String contractTel) {
        this.contractTel = contractTel;
    }

    public String getOrderRoute() {
        return orderRoute;
    }

    public void setOrderRoute(String orderRoute) {
        this.orderRoute = orderRoute;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
    }

    /**
     * Returns amountBxf as stored, with no scaling by amountBxfRate.
     */
    public double getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(double amountBxf) {
        this.amountBxf = amountBxf;
    }

    public String getDeliveryOrderStatusValue() {
        return deliveryOrderStatusValue;
    }

    public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
        this.deliveryOrderStatusValue = deliveryOrderStatusValue;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getAmountOts1Pt() {
        return amountOts1Pt;
    }

    public void setAmountOts1Pt(String amountOts1Pt) {
        this.amountOts1Pt = amountOts1Pt;
    }

    public String getInputModeValue() {
        return inputModeValue;
    }

    public void setInputModeValue(String inputModeValue) {
        this.inputModeValue = inputModeValue;
    }

    public String getAmountOts3PtValue() {
        return amountOts3PtValue;
    }

    public void setAmountOts3PtValue(String amountOts3PtValue) {
        this.amountOts3PtValue = amountOts3PtValue;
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

    public String getCurrentLcId() {
        return currentLcId;
    }

    public void setCurrentLcId(String currentLcId) {
        this.currentLcId = currentLcId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * Named getClassX because Object.getClass() is final, so a getter named getClass for this
     * field could not be declared.
     */
    public String getClassX() {
        return classX;
    }

    /**
     * The value set here is written under the JSON key "class" when the bean is serialized,
     * because of the annotation on the field.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    /**
     * Reads one of three allocation slots. No sum across amountAlloc1 to amountAlloc3 is kept.
     */
    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public double getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(double amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public double getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(double amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public double getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(double amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getShipperIdcard() {
        return shipperIdcard;
    }

    public void setShipperIdcard(String shipperIdcard) {
        this.shipperIdcard = shipperIdcard;
    }

    /**
     * Reads totalRev, which no method here keeps in step with totalAmount or any amount field.
     */
    public double getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(double totalRev) {
        this.totalRev = totalRev;
    }

    public String getBillCity() {
        return billCity;
    }

    public void setBillCity(String billCity) {
        this.billCity = billCity;
    }

    /**
     * amountYj is separate from amountTfyj and amountXfyj, and no relation between them is stored
     * or checked.
     */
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

    public String getBillProvince() {
        return billProvince;
    }

    public void setBillProvince(String billProvince) {
        this.billProvince = billProvince;
    }

    public String getDiscDistrict() {
        return discDistrict;
    }

    public void setDiscDistrict(String discDistrict) {
        this.discDistrict = discDistrict;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    /**
     * Doubles follow binary floating point, so adding 0.1 and 0.2 read from these fields gives
     * 0.30000000000000004, not 0.3.
     */
    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(double amountHdf) {
        this.amountHdf = amountHdf;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    /**
     * Storing a total leaves amountHdf untouched. The total and the single amount can hold
     * unrelated figures until both setters are called.
     */
    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
