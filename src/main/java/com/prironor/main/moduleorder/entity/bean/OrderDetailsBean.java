/*
 * Holds one order's details as a flat record of money amounts, parties, bill, current and disc
 * department data, statuses and item figures. Gson reads and writes it through its fields, as the
 * @SerializedName import shows. No method computes anything: each getter returns its field and
 * each setter overwrites it without checks. So the object carries exactly what the JSON or the
 * last caller put there. Absent keys leave double, int and long fields at zero and String fields
 * at null, and an instance with every field at its default is as valid as a fully filled one.
 */
package com.prironor.main.moduleorder.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit public no-argument constructor, which Gson can call before it sets fields
 * by reflection. No field is tied to another by any rule here, so callers may fill fields in any
 * order and in any subset without breaking the object.
 */
public class OrderDetailsBean {

    /**
     * Three numbered double slots, each read and written on its own. A missing JSON key leaves a
     * slot at 0.0, and the getter can't tell that apart from an explicit 0 in the data.
     */
    private double amountAlloc1;
    private double amountAlloc2;
    private double amountAlloc3;
    /**
     * amountBxf and amountBxfRate sit side by side, but nothing here derives one from the other.
     * For example, setting amountBxfRate to 0.05 leaves amountBxf at whatever value it already
     * held.
     */
    private double amountBxf;
    private double amountBxfRate;
    private double amountBzf;
    /**
     * A String beside the double amountBzf; the two share only a name stem. A null here says
     * nothing about amountBzf, which still defaults to 0.0 on its own, and amountBzfPtValue
     * further down is a third independent field.
     */
    private String amountBzfPt;
    /**
     * amountCod, amountCodFreight and amountCodStuff are stored independently. With
     * amountCodFreight at 10.0 and amountCodStuff at 2.5, amountCod still reads its own stored
     * value, not 12.5, because no setter touches another field.
     */
    private double amountCod;
    private double amountCodFreight;
    private double amountCodStuff;
    private String amountCodType;
    /**
     * The stem here is amountCodeFrt, not amountCod. Its JSON key under Gson's default naming and
     * its partner amountCodeFrtPtValue both follow that exact spelling, so renaming the field
     * changes the key it is matched to.
     */
    private String amountCodeFrtPt;
    private double amountDff;
    private String amountDffPt;
    private double amountFreight;
    private String amountFreightPt;
    private double amountHdf;
    private double amountJhf;
    private String amountJhfPt;
    private double amountKf;
    /**
     * Ten numbered double slots; only slots 1 to 3 have a String Pt partner and a PtValue partner.
     * Declarations follow string sorting, so amountOts10 sits before amountOts1Pt and amountOts2.
     * Gson matches by key, not position, so this order has no effect on parsing.
     */
    private double amountOts1;
    private double amountOts10;
    private String amountOts1Pt;
    private double amountOts2;
    private String amountOts2Pt;
    private double amountOts3;
    private String amountOts3Pt;
    private double amountOts4;
    private double amountOts5;
    private double amountOts6;
    private double amountOts7;
    private double amountOts8;
    private double amountOts9;
    private double amountShf;
    private String amountShfPt;
    /**
     * amountTf, amountTfyj, amountXf and amountXfyj each have a totalAmount counterpart below.
     * Setting amountTf to 3.0 leaves totalAmountTf unchanged, so both must be set when both are
     * meant to move.
     */
    private double amountTf;
    private double amountTfyj;
    private double amountTransfer;
    private String amountTransferPt;
    private double amountXf;
    private double amountXfyj;
    private double amountYj;
    private String amountYjPt;
    /**
     * Kept as the raw String given; bankNameValue further down is a separate field and is not
     * looked up from bankName.
     */
    private String bankAccount;
    private String bankName;
    /**
     * The bill*, current* and disc* fields form three parallel groups, but they are not identical.
     * billDistrict has no disc* or current* counterpart, and the current* group lacks City,
     * Province and PrintName. Code that walks the groups side by side can't assume each has the
     * same fields, and nothing here copies values between groups.
     */
    private String billAreaCode;
    private String billBrandId;
    private String billCity;
    private String billCompanyId;
    private String billDeptId;
    private String billDeptName;
    private String billDeptType;
    private String billDistrict;
    private String billLcId;
    private String billPrintName;
    private String billProvince;
    /**
     * Gson maps the JSON key "class" to this field because class is a reserved word in Java and
     * can't name a field. The annotation's name takes precedence over any field naming policy, so
     * renaming classX leaves the key unchanged.
     */
    @SerializedName("class")
    private String classX;
    private String codStatus;
    /**
     * consignee and consigneeName are two separate Strings, and neither is filled from the other;
     * the same holds for shipper and shipperName below.
     */
    private String consignee;
    private String consigneeAddr;
    private String consigneeMobile;
    private String consigneeName;
    /**
     * Contract contact fields are plain Strings. contractMobile and contractTel are kept apart,
     * and no format check is applied to either.
     */
    private String contractMobile;
    private String contractName;
    private String contractNo;
    private String contractTel;
    /**
     * The create* and destDeptName fields stand apart from the bill*, current* and disc* groups
     * and are never copied from them.
     */
    private String createDeptId;
    private String createDeptName;
    /**
     * The current* group is independent of the bill* and disc* groups. Setting currentDeptId
     * leaves currentDeptName and currentDeptType as they were, so related values must be set
     * together by the caller.
     */
    private String currentAreaCode;
    private String currentBrandId;
    private String currentCompanyId;
    private String currentDeptId;
    private String currentDeptName;
    private String currentDeptType;
    private String currentLcId;
    private String customerRemark;
    /**
     * deliveryOrderStatus and deliveryType are separate Strings, each with its own Value partner
     * further down that is set on its own.
     */
    private String deliveryOrderStatus;
    private String deliveryType;
    private String destDeptName;
    private String discAreaCode;
    private String discBrandId;
    private String discCity;
    private String discCompanyId;
    private String discDeptId;
    private String discDeptName;
    private String discDeptType;
    private String discLcId;
    private String discPrintName;
    private String discProvince;
    /**
     * Kept as a String, not a boolean, so whatever text the JSON carries is stored verbatim.
     * isAutoNo and isLoaded work the same way; code testing them must compare text, and a missing
     * key gives null rather than false.
     */
    private String forTransfer;
    /**
     * An int, so a missing key gives 0. A JSON number that is not a whole number within int range
     * makes Gson's parse fail rather than truncate or wrap. itemQty behaves the same.
     */
    private int hdCount;
    private String hdType;
    /**
     * A long, so a missing key gives 0L. orderDate below is stored the same way and is not derived
     * from this field.
     */
    private long insTime;
    private String insUser;
    private String isAutoNo;
    private String isLoaded;
    /**
     * itemCbm, itemKgs and itemPrice are doubles, and itemQty is an int. No total is derived: an
     * itemPrice of 4.0 with an itemQty of 3 produces 12.0 nowhere in this class.
     */
    private double itemCbm;
    private String itemDesc;
    /**
     * Gson reads this key as text, so the JSON must carry a string here; a nested object under
     * itemJson makes the parse fail. No code here parses the text into itemDesc, itemQty or the
     * other item fields.
     */
    private String itemJson;
    private double itemKgs;
    private String itemPkg;
    private double itemPrice;
    private int itemQty;
    private String itemType;
    private String lockedStatus;
    private String lostStatus;
    /**
     * A long defaulting to 0L when absent. No getter converts it, so callers get the raw number
     * exactly as it arrived.
     */
    private long orderDate;
    /**
     * orderId, orderNo and orderRefNo are three independent Strings; none is generated or checked
     * here, so duplicates or nulls are stored as given.
     */
    private String orderId;
    private String orderInsUser;
    private String orderMode;
    private String orderNo;
    private String orderRefNo;
    private String orderRemark;
    /**
     * orderStatus and orderType sit beside orderStatusValue and orderTypeValue, which are declared
     * far below and set by their own setters.
     */
    private String orderStatus;
    private String orderType;
    private String returnStatus;
    private String serviceLevel;
    private String serviceProduct;
    private String serviceType;
    private String shipper;
    private String shipperAddr;
    private String shipperMobile;
    private String shipperName;
    /**
     * Stored as given; no method here reads it or filters on it.
     */
    private String tenantId;
    /**
     * Stored totals, each set directly from JSON or a setter. totalAmount is not the sum of the
     * amount fields: with amountFreight at 8.0 and amountCod at 2.0, totalAmount still reads
     * whatever was last set, and the same holds for totalRev.
     */
    private double totalAmount;
    private double totalAmountHdf;
    private double totalAmountKf;
    private double totalAmountTf;
    private double totalAmountTfyj;
    private double totalAmountXf;
    private double totalAmountXfyj;
    private double totalRev;
    private String transferStatus;
    private String transportType;
    /**
     * Each *Value String beside a same-stem field, such as orderStatusValue beside orderStatus, is
     * written independently. Calling setOrderStatus alone leaves orderStatusValue holding its
     * earlier text, so both setters must be called to keep a pair consistent.
     * amountCodServiceValue has no same-stem field in this class.
     */
    private String amountCodServiceValue;
    private String bankNameValue;
    private String serviceTypeValue;
    private String amountTransferPtValue;
    private String amountBzfPtValue;
    private String amountJhfPtValue;
    private String orderModeValue;
    private String orderTypeValue;
    /**
     * Declared before its partner inputMode, unlike the other pairs; Gson matches by key, so the
     * gap has no effect on mapping.
     */
    private String inputModeValue;
    private String itemPkgValue;
    private String deliveryTypeValue;
    private String billDeptTypeValue;
    private String currentDeptTypeValue;
    private String discDeptTypeValue;
    private String lostStatusValue;
    private String orderStatusValue;
    private String deliveryOrderStatusValue;
    private String amountFreightPtValue;
    private String amountCodeFrtPtValue;
    private String serviceProductValue;
    private String forTransferValue;
    private String amountYjPtValue;
    private String amountShfPtValue;
    private String amountOts3PtValue;
    private String amountDffPtValue;
    private String amountOts2PtValue;
    private String amountOts1PtValue;
    /**
     * The un-suffixed partner of inputModeValue, set and read entirely separately from it.
     */
    private String inputMode;

    /**
     * Returns the stored reference, which is null when the key was absent. shipper, shipperName
     * and shipperMobile are separate fields, and none is built from the others.
     */
    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    /**
     * Returns the double by value, so a caller can't change the stored rate except through
     * setAmountBxfRate.
     */
    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public double getAmountXf() {
        return amountXf;
    }

    /**
     * Overwrites only amountXf. With totalAmountXf at 20.0, calling this with 5.0 leaves the total
     * at 20.0, because no recomputation runs.
     */
    public void setAmountXf(double amountXf) {
        this.amountXf = amountXf;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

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

    /**
     * Returns the raw String, null when absent. A caller wanting a flag must compare the text
     * itself, since no boolean form is offered here.
     */
    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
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

    public double getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(double amountBzf) {
        this.amountBzf = amountBzf;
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

    public String getAmountOts2Pt() {
        return amountOts2Pt;
    }

    public void setAmountOts2Pt(String amountOts2Pt) {
        this.amountOts2Pt = amountOts2Pt;
    }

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

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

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

    public long getInsTime() {
        return insTime;
    }

    /**
     * Accepts any long, including 0 and negatives; no range check runs, and getInsTime returns the
     * same number.
     */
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

    public String getCurrentAreaCode() {
        return currentAreaCode;
    }

    public void setCurrentAreaCode(String currentAreaCode) {
        this.currentAreaCode = currentAreaCode;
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

    public int getHdCount() {
        return hdCount;
    }

    /**
     * Stores any int, including a negative count; nothing clamps it to zero.
     */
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

    public String getBillAreaCode() {
        return billAreaCode;
    }

    public void setBillAreaCode(String billAreaCode) {
        this.billAreaCode = billAreaCode;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public String getAmountCodeFrtPtValue() {
        return amountCodeFrtPtValue;
    }

    public void setAmountCodeFrtPtValue(String amountCodeFrtPtValue) {
        this.amountCodeFrtPtValue = amountCodeFrtPtValue;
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

    public int getItemQty() {
        return itemQty;
    }

    /**
     * Any int is accepted, and itemPrice and the totals are left untouched, so a new quantity does
     * not change any amount field.
     */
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

    public String getItemJson() {
        return itemJson;
    }

    /**
     * Stores the text unparsed; setting it does not update itemDesc, itemQty or any other item
     * field, and a malformed string is kept as is.
     */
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

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Overwrites totalAmount directly. Later calls to the per-fee setters leave this value alone,
     * so it can drift from those amounts unless reset here.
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

    /**
     * Returns the raw long; 0L means either an absent key or an explicit 0.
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

    public String getContractTel() {
        return contractTel;
    }

    public void setContractTel(String contractTel) {
        this.contractTel = contractTel;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Replaces orderStatus only; orderStatusValue keeps its earlier text until setOrderStatusValue
     * is called as well.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
    }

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

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getCurrentLcId() {
        return currentLcId;
    }

    public void setCurrentLcId(String currentLcId) {
        this.currentLcId = currentLcId;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * Named getClassX rather than getClass because Object.getClass() is final and can't be
     * redeclared. Gson maps the "class" key through the field annotation, not through this
     * getter's name.
     */
    public String getClassX() {
        return classX;
    }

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

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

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

    public String getAmountCodeFrtPt() {
        return amountCodeFrtPt;
    }

    public void setAmountCodeFrtPt(String amountCodeFrtPt) {
        this.amountCodeFrtPt = amountCodeFrtPt;
    }

    public double getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(double amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public String getDiscAreaCode() {
        return discAreaCode;
    }

    public void setDiscAreaCode(String discAreaCode) {
        this.discAreaCode = discAreaCode;
    }

    public double getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(double amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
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

    /**
     * Returns the stored value; it is never computed from totalAmount or the per-fee fields.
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

    public double getItemCbm() {
        return itemCbm;
    }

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

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Replaces bankName only; bankNameValue is not looked up from it and keeps its earlier text.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * Stores the String as given, with no format or length check; null is accepted.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    /**
     * Accepts null. Under Gson's default settings a null field is left out when the object is
     * written back to JSON, so the orderRefNo key would then be absent.
     */
    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }


}
