/*
 * Holds one order's route data as plain mutable beans that Gson or setter calls fill field by
 * field: an order header of party, department, status and amount fields, a flat list of route
 * events, and a list of lists of detail events. No method computes, validates or links anything;
 * each getter returns exactly the reference or number last stored, and each setter overwrites it.
 * With Gson's default naming, each JSON key must equal a field name; the one exception is the
 * event key "class", which @SerializedName maps to classX. Fields the JSON leaves out keep Java
 * defaults: Strings and lists stay null, numbers stay 0.
 */
package com.prironor.main.moduleorder.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder with no constructor of its own, so the implicit no-argument constructor leaves all
 * three parts null until they are set. It does not implement Serializable, unlike OrderHdrBean. It
 * declares no equals or hashCode, so two instances with the same content still compare unequal and
 * count as distinct keys in hash-based collections.
 */
public class OrederRouteBean {

    /**
     * Single header object. It stays null when the JSON has no orderHdr key, so callers of
     * getOrderHdr() must check before reading any amount or status from it.
     */
    private OrderHdrBean orderHdr;
    /**
     * Flat list of route events read from a JSON array of objects. An empty array gives an empty
     * list and a missing key leaves null. Gson takes the element type from the generic field type,
     * so each element becomes an EventRouteListBean.
     */
    private List<EventRouteListBean> eventRouteList;
    /**
     * List of lists, read from a JSON array whose entries are themselves arrays of detail objects;
     * for example, [[a, b], [], [c]] gives three inner lists of sizes 2, 0 and 1. Nothing in this
     * class ties an outer index to a position in eventRouteList, so any pairing between the two
     * lists is up to the code that fills or reads them.
     */
    private List<List<EventRouteDtlListBean>> eventRouteDtlList;

    /**
     * Returns the stored header reference itself, so changes made through it are seen by every
     * holder of this bean.
     */
    public OrderHdrBean getOrderHdr() {
        return orderHdr;
    }

    /**
     * Replaces the header reference, and passing null clears it. When the bean is written back
     * with a default Gson, a null header is left out of the output entirely, while zero numbers
     * inside a non-null header are still written.
     */
    public void setOrderHdr(OrderHdrBean orderHdr) {
        this.orderHdr = orderHdr;
    }

    /**
     * Returns the live list, not a copy, so adding, removing or clearing through the result
     * changes this bean's data directly.
     */
    public List<EventRouteListBean> getEventRouteList() {
        return eventRouteList;
    }

    /**
     * Stores the caller's list reference as given, with no copy and no null check. Later changes
     * the caller makes to that list show through this bean.
     */
    public void setEventRouteList(List<EventRouteListBean> eventRouteList) {
        this.eventRouteList = eventRouteList;
    }

    /**
     * Returns the outer list as stored. Inner lists may be empty, and an inner entry is null
     * wherever the JSON holds null in that position, so callers should check each level before
     * iterating.
     */
    public List<List<EventRouteDtlListBean>> getEventRouteDtlList() {
        return eventRouteDtlList;
    }

    /**
     * Replaces the whole nested structure at once. There is no setter for a single inner list, so
     * a partial update goes through the list returned by getEventRouteDtlList().
     */
    public void setEventRouteDtlList(List<List<EventRouteDtlListBean>> eventRouteDtlList) {
        this.eventRouteDtlList = eventRouteDtlList;
    }

    /**
     * Order header, the only type here that implements Serializable. All its fields are Strings
     * and primitives, so ObjectOutputStream can write a header on its own, while writing the outer
     * bean or either event bean throws NotSerializableException. Because no serialVersionUID is
     * declared, the stream id is computed from the class's members, and adding, removing or
     * retyping a field makes earlier serialized headers unreadable. No field is transient, so
     * every field below takes part in both Gson and Java serialization.
     */
    public static class OrderHdrBean implements Serializable {

        /**
         * Most amount fields are doubles with no rounding or scale, so sums built from them carry
         * binary error: 0.1 + 0.2 yields 0.30000000000000004, and values should be rounded before
         * display or comparison. Gson reads either a JSON number or a numeric string such as
         * "12.5" into these fields; a non-numeric string stops parsing with a JsonSyntaxException.
         */
        private double amountAlloc1;
        private double amountAlloc2;
        private double amountAlloc3;
        private double amountBxf;
        private double amountBxfRate;
        private double amountBzf;
        /**
         * Each ...Pt and ...PtValue String pair sits beside its double amount but is stored on its
         * own. No setter updates a partner field, so code that changes one of the three must set
         * the others itself.
         */
        private String amountBzfPt;
        private String amountBzfPtValue;
        private double amountCod;
        /**
         * This amount is an int, unlike its neighbours. Gson accepts 5 or 5.0 here but fails on
         * 5.5 with a JsonSyntaxException.
         */
        private int amountCodFreight;
        private double amountCodStuff;
        private String amountCodType;
        private double amountDff;
        private String amountDffPt;
        private String amountDffPtValue;
        private double amountFreight;
        private String amountFreightPt;
        private String amountFreightPtValue;
        private double amountHdf;
        private double amountJhf;
        private String amountJhfPt;
        private String amountJhfPtValue;
        private double amountKf;
        private double amountOts1;
        private double amountOts10;
        private String amountOts1Pt;
        private String amountOts1PtValue;
        private double amountOts2;
        private String amountOts2Pt;
        private String amountOts2PtValue;
        private double amountOts3;
        private String amountOts3Pt;
        private String amountOts3PtValue;
        private double amountOts4;
        private double amountOts5;
        private double amountOts6;
        private double amountOts7;
        private double amountOts8;
        private double amountOts9;
        private double amountShf;
        private String amountShfPt;
        private String amountShfPtValue;
        private double amountTf;
        private double amountTfyj;
        private double amountTransfer;
        private String amountTransferPt;
        private String amountTransferPtValue;
        private double amountXf;
        private double amountXfyj;
        private double amountYj;
        private String amountYjPt;
        private String amountYjPtValue;
        /**
         * The bill, current and disc groups each hold their own brand, company, department and
         * LcId strings, and only the bill and disc groups have a print name. They are separate
         * fields, so moving an order means setting every field of a group; nothing copies one
         * group into another.
         */
        private String billBrandId;
        private String billCompanyId;
        private String billDeptId;
        private String billDeptName;
        /**
         * Each ...Type and ...TypeValue pair, like the other ...Value fields further down, is two
         * independent Strings; setting one leaves its partner unchanged.
         */
        private String billDeptType;
        private String billDeptTypeValue;
        private String billLcId;
        private String billPrintName;
        private String codStatus;
        /**
         * consignee and consigneeName are separate fields with no link between them; a JSON
         * document may fill one and leave the other null.
         */
        private String consignee;
        private String consigneeMobile;
        private String consigneeName;
        private String createDeptId;
        private String createDeptName;
        private String currentBrandId;
        private String currentCompanyId;
        private String currentDeptId;
        private String currentDeptName;
        private String currentDeptType;
        private String currentDeptTypeValue;
        private String currentLcId;
        private String deliveryOrderStatus;
        private String deliveryOrderStatusValue;
        private String discBrandId;
        private String discCompanyId;
        private String discDeptId;
        private String discDeptName;
        private String discDeptType;
        private String discDeptTypeValue;
        private String discLcId;
        private String discPrintName;
        private String forTransfer;
        private String forTransferValue;
        /**
         * int count. A missing key and an explicit 0 both read as 0, and a fractional JSON value
         * fails parsing, as with amountCodFreight.
         */
        private int hdCount;
        private String hdType;
        private String inputMode;
        private String inputModeValue;
        /**
         * Kept as a raw long exactly as received; the class does no unit or time-zone conversion.
         * Gson accepts an integral number or a numeric string here, fails on a fractional value,
         * and leaves 0 when the key is absent.
         */
        private long insTime;
        private String insUser;
        /**
         * Flag-like names such as isAutoNo and isLoaded hold Strings, not booleans. Gson turns a
         * JSON true into "true" and a number 1 into "1", so checks must compare against the exact
         * text that arrives.
         */
        private String isAutoNo;
        private String isLoaded;
        private double itemCbm;
        private String itemDesc;
        /**
         * Plain String, never parsed by this class. Gson accepts only a JSON string, number or
         * boolean under this key; a nested object or array here stops parsing with an exception.
         */
        private String itemJson;
        private double itemKgs;
        private String itemPkg;
        private String itemPkgValue;
        private double itemPrice;
        /**
         * int quantity, read like hdCount: 0 when absent, and a failure on a fractional value.
         */
        private int itemQty;
        private String itemType;
        private String lockedStatus;
        private long orderDate;
        /**
         * orderId and orderNo are two independent Strings; neither is derived from the other.
         */
        private String orderId;
        private String orderInsUser;
        private String orderMode;
        private String orderModeValue;
        private String orderNo;
        /**
         * A single String kept apart from eventRouteList and eventRouteDtlList; nothing here
         * builds one from the others or keeps them in step.
         */
        private String orderRoute;
        private String orderStatus;
        private String orderStatusValue;
        private String orderType;
        private String orderTypeValue;
        private String returnStatus;
        private String serviceLevel;
        private String serviceProduct;
        private String serviceProductValue;
        private String serviceType;
        private String serviceTypeValue;
        private String shipper;
        private String shipperMobile;
        private String tenantId;
        /**
         * Stored, not derived: no setter recomputes it from the amount fields. Setting
         * amountFreight to 20 on a fresh header leaves totalAmount at 0.
         */
        private double totalAmount;
        /**
         * Like totalAmount, totalRev and each totalAmount... field is an independent stored value,
         * with no sum kept in step with amountHdf, amountKf and the rest.
         */
        private double totalAmountHdf;
        private double totalAmountKf;
        private double totalAmountTf;
        private double totalAmountTfyj;
        private double totalAmountXf;
        private double totalAmountXfyj;
        private double totalRev;
        private String transferStatus;
        /**
         * Last header field. Gson matches keys by name, not by position, so reordering these
         * declarations does not change parsing.
         */
        private String transportType;

        /**
         * Accessors follow no particular field order, and each one is a single read or write of
         * its field. Gson reads and writes the fields directly and ignores these methods, so logic
         * added to a getter or setter does not run during JSON parsing or output.
         */
        public double getAmountBxfRate() {
            return amountBxfRate;
        }

        /**
         * Setters do no range checks, so negative, zero or NaN values are stored exactly as given.
         */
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

        /**
         * Returns null when the JSON had no orderId key; the class assigns no default id.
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
         * Returns the raw String, so a value of "false" is still non-null and non-empty; callers
         * must compare text, not test for presence.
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
         * Returns 0 both for an explicit zero and for a missing key; the two cases cannot be told
         * apart here.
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

        /**
         * Returns the stored double as read; no multiplication by itemQty happens in this class.
         */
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

        public String getServiceLevel() {
            return serviceLevel;
        }

        public void setServiceLevel(String serviceLevel) {
            this.serviceLevel = serviceLevel;
        }

        /**
         * Returns the text exactly as received. Any structure inside it has to be parsed by the
         * caller.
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
         * Returns whatever was last stored, which may disagree with the individual amount fields
         * because nothing keeps them in step.
         */
        public double getTotalAmount() {
            return totalAmount;
        }

        /**
         * Overwrites the stored total only; fields such as amountFreight or totalRev keep their
         * values.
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
         * Raw long as received; see insTime for how Gson reads it.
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

        /**
         * Returns the route String, which is unrelated to the lists held by the outer bean as far
         * as this class is concerned.
         */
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

        /**
         * Returns the int as stored. Code that adds it to the double amounts widens it to double
         * first, so 5 becomes 5.0.
         */
        public int getAmountCodFreight() {
            return amountCodFreight;
        }

        /**
         * Takes an int, so a caller holding a double must cast, and 7.9 becomes 7 because the cast
         * truncates toward zero.
         */
        public void setAmountCodFreight(int amountCodFreight) {
            this.amountCodFreight = amountCodFreight;
        }

        /**
         * Returns the stored value only; no figure is computed from the other amounts.
         */
        public double getTotalRev() {
            return totalRev;
        }

        public void setTotalRev(double totalRev) {
            this.totalRev = totalRev;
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
            // Like every setter here it has no side effects; totalAmount and the other totals are
            // not adjusted.
            this.totalAmountHdf = totalAmountHdf;
        }
    }

    /**
     * One route event entry. It is declared static, so Gson can create it without an enclosing
     * OrederRouteBean. Its fields match EventRouteDtlListBean plus classX. Gson ignores JSON keys
     * that match no field, so extra keys in an event object are dropped without error.
     */
    public static class EventRouteListBean {

        private String eventNode;
        private String deptName;
        private String eventId;
        private String eventNodeValue;
        private String deptId;
        /**
         * ipAddress and ipHost are plain Strings with no format check; any text is stored as
         * received.
         */
        private String ipAddress;
        private String eventType;
        /**
         * userName and userCode are stored independently; neither is looked up from the other.
         */
        private String userName;
        private String userCode;
        private String eventNo;
        private String companyId;
        private String routeId;
        private String ipHost;
        /**
         * Raw long as received. The list keeps the order of the JSON array, so sorting events by
         * time is up to callers.
         */
        private long eventTime;
        private String tenantId;
        private String eventLog;
        private String eventTypeValue;
        /**
         * The JSON key "class" cannot be a Java field name because class is a keyword, so this
         * annotation maps it to classX, and Gson writes it back under "class". Renaming classX
         * therefore leaves the JSON unchanged, but without the annotation the key would read and
         * write as "classX".
         */
        @SerializedName("class")
        private String classX;

        /**
         * String, not boolean, like the header flags; a JSON true arrives as "true".
         */
        private String allowPublic;

        public String getEventNode() {
            return eventNode;
        }

        public void setEventNode(String eventNode) {
            this.eventNode = eventNode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventNodeValue() {
            return eventNodeValue;
        }

        public void setEventNodeValue(String eventNodeValue) {
            this.eventNodeValue = eventNodeValue;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getEventNo() {
            return eventNo;
        }

        public void setEventNo(String eventNo) {
            this.eventNo = eventNo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getIpHost() {
            return ipHost;
        }

        public void setIpHost(String ipHost) {
            this.ipHost = ipHost;
        }

        public long getEventTime() {
            return eventTime;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getEventLog() {
            return eventLog;
        }

        public void setEventLog(String eventLog) {
            this.eventLog = eventLog;
        }

        public String getEventTypeValue() {
            return eventTypeValue;
        }

        public void setEventTypeValue(String eventTypeValue) {
            this.eventTypeValue = eventTypeValue;
        }

        /**
         * The accessor keeps the field's name, so code that looks this value up by JSON key must
         * use "class", not "classX".
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getAllowPublic() {
            return allowPublic;
        }

        public void setAllowPublic(String allowPublic) {
            this.allowPublic = allowPublic;
        }
    }

    /**
     * Same fields as EventRouteListBean except classX, so a "class" key in a detail object is
     * dropped on parsing and never written back. The two classes share no supertype, so converting
     * between them means copying field by field.
     */
    public static class EventRouteDtlListBean {

        private String eventNode;
        private String deptName;
        /**
         * Declared in a different position than in EventRouteListBean; Gson matches by name, so
         * the order has no effect on parsing.
         */
        private long eventTime;
        private String eventId;
        private String eventNodeValue;
        private String deptId;
        private String ipAddress;
        private String eventType;
        private String userName;
        private String userCode;
        private String eventNo;
        private String companyId;
        private String routeId;
        private String ipHost;
        private String tenantId;
        private String eventLog;
        private String eventTypeValue;
        private String allowPublic;

        public String getEventNode() {
            return eventNode;
        }

        public void setEventNode(String eventNode) {
            this.eventNode = eventNode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Returns 0 when the detail object had no eventTime key.
         */
        public long getEventTime() {
            return eventTime;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventNodeValue() {
            return eventNodeValue;
        }

        public void setEventNodeValue(String eventNodeValue) {
            this.eventNodeValue = eventNodeValue;
        }

        /**
         * Returns the stored id String, null when absent; no lookup of deptName happens here.
         */
        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getEventNo() {
            return eventNo;
        }

        public void setEventNo(String eventNo) {
            this.eventNo = eventNo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getIpHost() {
            return ipHost;
        }

        public void setIpHost(String ipHost) {
            this.ipHost = ipHost;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getEventLog() {
            return eventLog;
        }

        public void setEventLog(String eventLog) {
            this.eventLog = eventLog;
        }

        public String getEventTypeValue() {
            return eventTypeValue;
        }

        public void setEventTypeValue(String eventTypeValue) {
            this.eventTypeValue = eventTypeValue;
        }

        /**
         * Like every accessor in this class, it returns the stored reference, which is null when
         * the key was absent.
         */
        public String getAllowPublic() {
            return allowPublic;
        }

        public void setAllowPublic(String allowPublic) {
            this.allowPublic = allowPublic;
        }
    }
}
