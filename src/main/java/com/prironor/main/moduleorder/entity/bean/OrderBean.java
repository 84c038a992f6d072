/*
 * Holds the data of one order as a serializable set of private fields, each read and written only
 * through its own public getter and setter. The fields fall into groups: order identity and
 * status, three department blocks (current, bill and disc) with company, lc and brand ids, fee
 * amounts with String companions, item measures, shipper and consignee details, stored totals, and
 * insert and update user and time fields. No method reads or changes any field but its own, so
 * nothing is derived, checked or kept in step here. Whoever fills an instance decides what each
 * field holds and how the totals relate to the parts.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every String
 * null, every double 0.0, and every int and long 0 until a setter runs. With no serialVersionUID
 * field, serialization computes the class version from its structure, so adding, removing or
 * retyping a field or a non-private method changes that version, and a stream written before the
 * change then fails to read back with an InvalidClassException. equals and hashCode are not
 * overridden, so two instances holding the same values are unequal and hash apart.
 */
public class OrderBean implements Serializable {
    /**
     * orderId and orderNo are independent Strings: nothing here copies one into the other, checks
     * that either is unique, or rejects null or empty text.
     */
    private String orderId;
    private String orderNo;
    /**
     * orderMode and orderModeValue are set separately, and no setter touches the other. After
     * setOrderMode alone, getOrderModeValue still returns its earlier value, or null on a fresh
     * instance.
     */
    private String orderMode;
    private String orderModeValue;
    /**
     * isLoaded is a String, not a boolean, so any text including null is accepted. Callers must
     * compare it with equals, because == on two equal Strings built at run time can be false.
     */
    private String isLoaded;
    /**
     * amountYj sits beside two String companions, amountYjPt and amountYjPtValue, and nothing
     * relates the three. Because a double field starts at 0.0, a getter result of 0.0 cannot tell
     * an amount that was never set from one set to zero.
     */
    private double amountYj;
    private String amountYjPt;
    private String amountYjPtValue;
    private double amountKf;
    /**
     * lockedStatus is only stored. No setter in this class reads it, so with any value in
     * lockedStatus, setAmountYj and every other setter still change their fields.
     */
    private String lockedStatus;
    /**
     * orderDate is a plain long with no unit or conversion applied here. It reads 0 until
     * setOrderDate runs.
     */
    private long orderDate;
    private String transportType;

    /**
     * The current department block has seven fields: id, name, type, type value, company id, lc id
     * and brand id. Unlike the bill and disc blocks it has no print name and no province, city or
     * district.
     */
    private String currentDeptId;
    private String currentDeptName;
    private String currentDeptType;
    private String currentDeptTypeValue;
    private String currentCompanyId;
    private String currentLcId;
    private String currentBrandId;

    /**
     * createDeptId and createDeptName are kept apart from the current department fields, and
     * nothing copies values between the two groups.
     */
    private String createDeptId;
    private String createDeptName;
    private String orderInsUser;
    private String orderRoute;
    /**
     * setOrderStatus accepts any String in any order, with no check on which status may follow
     * which. orderStatusValue is a separate field that is not updated alongside it.
     */
    private String orderStatus;
    private String orderStatusValue;
    private String orderType;
    private String transferStatus;

    private String contractNo;

    /**
     * The bill department block has eleven fields: the seven identifying ones of the current block
     * plus print name, province, city and district. Each is read and written on its own, so a
     * caller filling the block sets each one.
     */
    private String billDeptId;
    private String billDeptName;
    private String billDeptType;
    private String billDeptTypeValue;
    private String billCompanyId;
    private String billLcId;
    private String billBrandId;
    private String billPrintName;
    private String billProvince;
    private String billCity;
    private String billDistrict;

    /**
     * The disc block mirrors the bill block field for field with the disc prefix, again eleven
     * fields, and nothing copies values from one block to the other.
     */
    private String discDeptId;
    private String discDeptName;
    private String discDeptType;
    private String discDeptTypeValue;
    private String discCompanyId;
    private String discLcId;
    private String discBrandId;
    private String discPrintName;
    private String discProvince;
    private String discCity;
    private String discDistrict;
    /**
     * All ten amountOtsNPt Strings and all ten amountOtsN doubles have getter and setter pairs.
     * Here only the doubles for 3, 5, 6, 7 and 9 are declared; those for 1, 2, 4, 8 and 10 come
     * further down, and all behave the same.
     */
    private String amountOts1Pt;
    private double amountXf;
    private double amountBxf;
    /**
     * amountBxfRate is stored apart from amountBxf. No code here multiplies one by anything to get
     * the other: setting the rate to 0.003 leaves amountBxf at whatever it held, 0.0 on a fresh
     * instance.
     */
    private double amountBxfRate;
    /**
     * amountBzfPt and amountBzfPtValue pair with the double amountBzf declared further down, and
     * the three are set independently.
     */
    private String amountBzfPt;
    private String amountBzfPtValue;
    private String amountOts2Pt;
    private double amountOts3;
    private String amountOts3Pt;
    private String amountOts4Pt;
    private double amountOts5;
    private String amountOts5Pt;
    private double amountOts6;
    private String amountOts6Pt;
    private double amountOts7;
    private String amountOts7Pt;
    private String amountOts8Pt;
    private double amountOts9;
    private String amountOts9Pt;
    private String amountOts10Pt;

    /**
     * itemKgs is a double with no unit conversion and no check. A negative, NaN or infinite value
     * is stored as given.
     */
    private double itemKgs;
    /**
     * amountCod and codStatus are separate. Setting an amount does not change the status, and a
     * status can be set while the amount stays 0.0.
     */
    private double amountCod;
    private String codStatus;
    private double amountFreight;
    private String amountFreightPt;
    private String amountFreightPtValue;
    /**
     * consignee, consigneeMobile and consigneeName are three unrelated Strings. The mobile value
     * is stored without any format or length check.
     */
    private String consignee;
    private String consigneeMobile;
    private String consigneeName;
    private double amountDff;
    private String amountDffPt;

    private String insUser;

    /**
     * itemPkg and itemPkgValue follow the same pattern as the other code and value pairs: two
     * fields, two setters, no link.
     */
    private String itemDesc;
    private String itemPkg;
    private String itemPkgValue;
    private double itemCbm;
    private double itemPrice;


    /**
     * amountTf, amountTfyj and amountXfyj are plain doubles. Their totalAmount counterparts below
     * are separate fields and are not recomputed when these change.
     */
    private double amountTf;
    private double amountTfyj;
    private double amountXfyj;
    private String shipper;
    private String shipperMobile;
    private double amountCodStuff;
    private String amountShfPt;
    private String amountShfPtValue;
    private double amountBzf;
    private double amountCodFreight;
    private String serviceProduct;
    private String serviceProductValue;
    private String serviceLevel;
    /**
     * Every total field is stored, not derived. After setAmountTf(10.0) on a fresh instance,
     * getTotalAmountTf still returns 0.0. A caller that sums amounts itself works in binary
     * floating point, where 0.1 + 0.2 gives 0.30000000000000004, so totals built that way may not
     * compare equal with ==.
     */
    private double totalAmount;
    private double totalAmountXf;
    private double totalAmountXfyj;
    private double totalAmountTfyj;
    private double totalAmountTf;
    private double totalRev;
    private String serviceTypeValue;
    private String serviceType;
    /**
     * amountAlloc1, amountAlloc2 and amountAlloc3 are independent doubles. amountAlloc3 alone has
     * two setters, one taking double and one taking int.
     */
    private double amountAlloc1;
    private double amountAlloc2;
    /**
     * itemQty is an int, so it holds at most 2147483647. A long count must be narrowed by the
     * caller before setItemQty accepts it.
     */
    private int itemQty;
    private double amountAlloc3;
    private String amountCodType;
    private double amountShf;
    /**
     * hdType, amountHdf, totalAmountHdf, forHd and hdCount are unrelated fields here. With hdCount
     * 3 and amountHdf 5.0, totalAmountHdf stays 0.0 until it is set directly.
     */
    private String hdType;
    private double amountHdf;
    private double totalAmountHdf;
    private String forHd;
    private int hdCount;
    /**
     * amountTransfer pairs with amountTransferPt and amountTransferPtValue. amountJhf below
     * follows the same three-field pattern, and none of these fields update each other.
     */
    private double amountTransfer;
    private String amountTransferPt;
    private String amountTransferPtValue;
    private double amountJhf;
    private String amountJhfPt;
    private String amountJhfPtValue;
    private String inputMode;
    private double totalAmountKf;
    private String itemType;
    /**
     * itemJson is kept as raw text and is never parsed in this class. Malformed text or null is
     * stored unchanged and returned as is.
     */
    private String itemJson;
    /**
     * insTime and updTime are longs that start at 0. insUser, orderInsUser and updUser are three
     * separate Strings with no link between them.
     */
    private long insTime;
    private String tenantId;
    private String updUser;
    private long updTime;
    /**
     * isAutoNo and returnStatus are Strings with no allowed set of values enforced. Any text,
     * empty text or null is accepted.
     */
    private String isAutoNo;
    private String returnStatus;

    /**
     * These fields complete the amountOtsN doubles. Java field order affects neither access nor
     * default serialization, which orders fields by type and name, so moving them is harmless.
     */
    private double amountOts1;
    private double amountOts2;
    private double amountOts10;
    private double amountOts4;

    /**
     * Unlike the current, bill and disc blocks, destDeptName has no id, type, company or brand
     * field beside it.
     */
    private String destDeptName;

    /**
     * The getter returns the stored reference directly; since String is immutable, callers cannot
     * change the field through it.
     */
    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }
    /**
     * amountOts8 is declared between methods; Java allows fields anywhere in the class body, and
     * it starts at 0.0 like the others.
     */
    private double amountOts8;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * Returns exactly the last rate passed in, or 0.0 if none, with no rounding or scaling.
     */
    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    /**
     * amountXf is read and written without touching totalAmountXf or totalAmountXfyj.
     */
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

    /**
     * Reads orderSales, which is declared just below. A method body may use a field declared later
     * in the class, and it returns null until setOrderSales runs.
     */
    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }
    /**
     * orderSales has no companion value field, and nothing else in the class reads it.
     */
    private String orderSales;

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

    /**
     * amountTransfer is returned as stored. amountTransferPt and amountTransferPtValue are not
     * consulted.
     */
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
     * insTime is a long, so any value from Long.MIN_VALUE to Long.MAX_VALUE is kept without
     * conversion.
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
     * hdCount is an int that a caller may set negative. Nothing here clamps it or relates it to
     * amountHdf.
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
     * Returns the int count as stored, 0 on a fresh instance.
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

    /**
     * Returns the status text only; no getter or setter changes behaviour based on it.
     */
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
     * totalAmount is not the sum of any other fields here. It returns whatever setTotalAmount last
     * stored.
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

    /**
     * amountCodStuff is separate from amountCod and amountCodFreight. All three are set and read
     * independently.
     */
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
     * Both setAmountAlloc3 overloads write this one field, so the getter returns a double either
     * way.
     */
    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    /**
     * Chosen at compile time for double, float and long arguments; a long such as 5L widens to
     * 5.0.
     */
    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }
    /**
     * Chosen for int, short, byte and char arguments, and for an Integer after unboxing. The value
     * widens to double, so setAmountAlloc3(5) stores 5.0 and getAmountAlloc3 then returns 5.0.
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
     * totalRev is independent of totalAmount and every fee field, and is only changed through
     * setTotalRev.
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

    /**
     * itemCbm, like itemKgs, is stored as a raw double. Neither is used to derive itemPrice or any
     * amount.
     */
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

    /**
     * totalAmountXfyj is stored on its own. Changing amountXfyj does not update it.
     */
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
     * totalAmountHdf returns only what setTotalAmountHdf stored, regardless of amountHdf and
     * hdCount.
     */
    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    /**
     * setItemPrice stores negative, NaN or infinite values unchanged. getItemPrice returns exactly
     * the last value set, or 0.0 before any call.
     */
    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }
}
