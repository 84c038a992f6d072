/*
 * Holds one order's data as a mutable bean of private fields, read and written only through plain
 * getters and setters that return and store values as given. No method computes, validates or
 * links one field to another, so each total, paired label and location group holds only what a
 * caller last set. A new instance starts with every String at null and every numeric field at
 * zero. Callers fill it by setters and read it back by getters.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. It does not
 * override equals, hashCode or toString, so two instances with identical field values still
 * compare unequal and hash by identity.
 */
public class OrderInfo {

    /**
     * Stored as given; no method in the class compares or checks the tenant against any other
     * field.
     */
    private String tenantId;
    /**
     * Kept apart from orderNo below. Setting one never changes the other, so code that needs both
     * must set both.
     */
    private String orderId;
    /**
     * A primitive double, so an order whose total was never set reads back as 0.0, the same as an
     * explicit zero. Nothing here sums the amount fields into it.
     */
    private double totalAmount;
    /**
     * Also a primitive double with no link to totalAmount. Setting totalAmount to 100.0 leaves
     * this at whatever it held before, 0.0 on a new instance.
     */
    private double totalRev;
    private String orderSales;
    /**
     * No method generates or formats this number. It is whatever setOrderNo last received, and it
     * is not tied to isAutoNo.
     */
    private String orderNo;
    /**
     * Several fields come in pairs such as orderStatus and orderStatusValue. The two halves have
     * separate setters and nothing keeps them in step, so a caller that changes one must set the
     * other itself.
     */
    private String orderStatus;
    /**
     * Holds an independent String. Setting orderStatus does not clear or refresh it.
     */
    private String orderStatusValue;
    private String orderMode;
    private String orderModeValue;
    private String orderType;
    private String serviceType;
    private String serviceTypeValue;
    /**
     * The bill group starts here: brand, company, department, province, city and district ids as
     * Strings. The disc and current groups repeat much of this set. The setters never copy values
     * between groups.
     */
    private String billBrandId;
    private String billCompanyId;
    private String billDeptId;
    private String billProvince;
    private String billCity;
    private String billDistrict;
    /**
     * The disc group mirrors the bill group field for field, but it is stored apart. Changing
     * billCity, for example, leaves discCity unchanged.
     */
    private String discBrandId;
    private String discCompanyId;
    private String discDeptId;
    private String discProvince;
    private String discCity;
    private String discDistrict;
    /**
     * A primitive long whose unit and epoch are not fixed by this class. It reads 0 until set, and
     * the setter accepts any long, including negatives.
     */
    private long insTime;
    private String insUser;
    /**
     * Kept separate from insTime. Both are plain longs with no ordering rule between them, so
     * orderDate may be earlier or later than insTime.
     */
    private long orderDate;
    private String orderInsUser;
    private String discLcId;
    /**
     * The current group has brand, company, department and lc ids but no province, city or
     * district fields, unlike the bill and disc groups.
     */
    private String currentBrandId;
    private String currentCompanyId;
    private String currentDeptId;
    private String currentLcId;
    private String updUser;
    /**
     * Pairs with updUser, but the two are set independently. No setter stamps the time when the
     * user changes.
     */
    private long updTime;
    private String billLcId;
    private String billPrintName;
    /**
     * A String rather than a boolean, so any text or null can be stored. Under JavaBeans naming
     * the getter getIsAutoNo exposes a property called isAutoNo, not autoNo.
     */
    private String isAutoNo;
    private String contractNo;

    /**
     * Print names and department names are held alongside the ids above. No lookup fills them from
     * discDeptId or billDeptId.
     */
    private String discPrintName;
    private String discDeptTypeValue;
    private String discDeptName;
    private String createDeptId;
    private String createDeptName;
    private String billDeptType;
    private String billDeptTypeValue;
    private String billDeptName;

    /**
     * Party names and mobile numbers are plain Strings with no format check. consigneeName further
     * down is a separate field from consignee, and each has its own setter.
     */
    private String shipper;
    private String consignee;
    private String shipperMobile;
    private String consigneeMobile;
    /**
     * Status flags kept as Strings. Their setters accept null or any text, so callers decide which
     * values are valid.
     */
    private String lockedStatus;
    private String transferStatus;
    private String serviceLevel;
    private String serviceProduct;
    private String serviceProductValue;
    private String orderRoute;
    private String transportType;
    private String discDeptType;
    /**
     * Like isAutoNo, a String whose getter getIsLoaded maps to a JavaBeans property named
     * isLoaded.
     */
    private String isLoaded;

    //金额
    private double amountFreight;
    /**
     * Changing amountFreight leaves this field as it was, and the reverse holds too. A caller that
     * updates the pair must call both setters.
     */
    private String amountFreightPt;
    private String amountFreightPtValue;

    private String consigneeName;
    /**
     * The amount, yj and total variants here (amountTf, amountTfyj, totalAmountTf, totalAmountTfyj
     * and the Xf set) are separate doubles. For instance, setting amountTf to 20.0 does not change
     * totalAmountTf.
     */
    private double amountTf;
    private double amountTfyj;
    private double amountShf;
    private String amountShfPt;
    private String amountShfPtValue;
    private double amountXf;
    private double amountBzf;
    private String amountBzfPt;
    private String amountBzfPtValue;
    private double amountXfyj;
    /**
     * No method adds per-line amounts into these totals. They hold only the value passed to their
     * setters.
     */
    private double totalAmountTf;
    private double totalAmountXf;
    private double totalAmountTfyj;
    private double totalAmountXfyj;

    private double amountDff;
    private String amountDffPt;
    private double amountHdf;

    private String amountJhfPt;
    private String amountJhfPtValue;
    /**
     * A double held apart from amountBxf. Setting a rate of 0.02 does not compute or change
     * amountBxf, which must be set on its own.
     */
    private double amountBxfRate;
    private double amountJhf;
    private double amountTransfer;
    private String amountTransferPt;
    private String amountTransferPtValue;
    private double amountKf;
    private double totalAmountKf;
    private double totalAmountHdf;
    private double amountYj;
    private String amountYjPt;
    private String amountYjPtValue;
    private double amountBxf;
    /**
     * The COD figures (amountCod, amountCodStuff, amountCodFreight) are independent doubles.
     * Nothing checks that stuff plus freight equals amountCod, so a caller can store 100.0, 60.0
     * and 30.0 without error.
     */
    private double amountCod;
    private double amountCodStuff;
    private double amountCodFreight;
    /**
     * Stored as a String next to the COD amounts and not read by any method here.
     */
    private String amountCodType;
    private String codStatus;

    private String hdType;
    private String inputMode;

    /**
     * Ten numbered amount slots, amountOts1 to amountOts10, each a double defaulting to 0.0. They
     * have one setter apiece and no indexed or array access, so code that loops over them must
     * name each getter.
     */
    private double amountOts1;
    private double amountOts2;
    private double amountOts3;
    private double amountOts4;
    private double amountOts5;
    private double amountOts6;
    private double amountOts7;
    private double amountOts8;
    private double amountOts9;
    private double amountOts10;

    /**
     * A primitive int, so an unset count reads as 0. The setter accepts negative values too.
     */
    private int hdCount;

    /**
     * Each numbered Pt String matches the amountOts slot with the same number only by name. For
     * example, setting amountOts3Pt has no effect on amountOts3.
     */
    private String amountOts1Pt;
    private String amountOts2Pt;
    private String amountOts3Pt;
    private String amountOts4Pt;
    private String amountOts5Pt;
    private String amountOts6Pt;
    private String amountOts7Pt;
    private String amountOts8Pt;
    private String amountOts9Pt;
    private String amountOts10Pt;

    private String returnStatus;
    private String itemDesc;
    /**
     * Volume and weight are doubles with no unit or range enforced by the class. NaN, negatives
     * and zero are all stored as passed.
     */
    private double itemCbm;
    private double itemKgs;
    private String itemPkg;
    private String itemPkgValue;
    /**
     * An int count with no link to itemCbm, itemKgs or itemJson.
     */
    private int itemQty;
    private String itemType;
    /**
     * Kept as a raw String. This class never parses it, so itemQty and the other item fields are
     * not derived from it.
     */
    private String itemJson;

    /**
     * Three allocation amounts as doubles. Only amountAlloc3 has a second setter taking an int.
     */
    private double amountAlloc1;
    private double amountAlloc2 ;
    private double amountAlloc3 ;

    /**
     * The current department type, name and type value are held as three separate Strings, in the
     * same pattern as the bill and disc department fields.
     */
    private String currentDeptType;
    private String currentDeptName;
    private String currentDeptTypeValue;

    /**
     * Returns null until setContractNo has been called with a value.
     */
    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * Returns the stored rate unchanged. No scaling is applied, so a rate stored as 2.0 reads back
     * as 2.0, not 0.02.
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

    public void setAmountXf(double amountXf) {
        this.amountXf = amountXf;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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
     * Returns the raw String. Callers must compare the text themselves, since there is no boolean
     * view of it.
     */
    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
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

    public String getAmountOts6Pt() {
        return amountOts6Pt;
    }

    public void setAmountOts6Pt(String amountOts6Pt) {
        this.amountOts6Pt = amountOts6Pt;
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
     * Returns 0 for an instance whose insert time was never set.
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
     * Returns 0 on a new instance, the same as an explicit count of zero.
     */
    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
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

    public String getAmountOts7Pt() {
        return amountOts7Pt;
    }

    public void setAmountOts7Pt(String amountOts7Pt) {
        this.amountOts7Pt = amountOts7Pt;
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

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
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

    /**
     * Returns 0 until set. No method checks it against the item weight or volume.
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

    public String getAmountOts4Pt() {
        return amountOts4Pt;
    }

    public void setAmountOts4Pt(String amountOts4Pt) {
        this.amountOts4Pt = amountOts4Pt;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getAmountOts8Pt() {
        return amountOts8Pt;
    }

    public void setAmountOts8Pt(String amountOts8Pt) {
        this.amountOts8Pt = amountOts8Pt;
    }

    /**
     * Returns the stored text as is, with no parsing or validation.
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
     * Returns whatever setTotalAmount last stored, not a sum of the charge fields.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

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

    public double getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(double amountBxf) {
        this.amountBxf = amountBxf;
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

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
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
     * The same field backs both setAmountAlloc3 overloads below, so the value read here comes from
     * whichever overload ran last.
     */
    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    /**
     * Chosen by Java overload resolution when the argument is a double or float, for example
     * setAmountAlloc3(2.5).
     */
    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    /**
     * Chosen instead of the double overload when the argument is an int, short, byte or char. The
     * int widens to double on assignment, so setAmountAlloc3(5) stores 5.0, the same as the double
     * setter with 5.0.
     */
    public void setAmountAlloc3(int amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountOts10Pt() {
        return amountOts10Pt;
    }

    public void setAmountOts10Pt(String amountOts10Pt) {
        this.amountOts10Pt = amountOts10Pt;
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

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    /**
     * Returns the stored value, which no other setter updates, so it stays 0.0 unless setTotalRev
     * is called.
     */
    public double getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(double totalRev) {
        this.totalRev = totalRev;
    }

    public String getAmountOts5Pt() {
        return amountOts5Pt;
    }

    public void setAmountOts5Pt(String amountOts5Pt) {
        this.amountOts5Pt = amountOts5Pt;
    }

    public String getBillCity() {
        return billCity;
    }

    public void setBillCity(String billCity) {
        this.billCity = billCity;
    }

    public String getAmountOts9Pt() {
        return amountOts9Pt;
    }

    public void setAmountOts9Pt(String amountOts9Pt) {
        this.amountOts9Pt = amountOts9Pt;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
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

    /**
     * Returns the last stored total, separate from amountHdf and hdCount.
     */
    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    /**
     * Stores the total as given. It is not recomputed from amountHdf times hdCount, so setting
     * amountHdf to 5.0 and hdCount to 3 leaves this at its earlier value.
     */
    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
