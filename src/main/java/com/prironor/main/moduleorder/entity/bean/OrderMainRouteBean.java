/*
 * Models one waybill's detail, read from JSON: a header object with the waybill's scalar fields, a
 * list of detail rows and a list of route events. With Gson's default naming, each JSON key is
 * matched to the field of the same name and written by reflection, so the setters are not needed
 * for parsing, and a key that is missing leaves the Java default (null, 0, 0.0 or false). The
 * three nested classes are static, so Gson can build each of them without an outer instance; the
 * outer bean only holds references to them. No method here computes, checks or converts anything:
 * every getter returns the stored field and every setter overwrites it. Keeping related fields
 * consistent is therefore up to whatever fills the bean.
 */
package com.prironor.main.moduleorder.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 运单详细信息
 *
 */

public class OrderMainRouteBean {

    /**
     * The single header for the waybill. It stays null when the JSON has no "orderHdr" key or
     * holds null for it, so callers should check before reading any header field.
     */
    private OrderHdrBean orderHdr;
    /**
     * The detail rows, in the order the JSON array lists them. A missing key gives null, while
     * "[]" gives an empty list, so callers that loop over it must handle both cases.
     */
    private List<OrderDtlListBean> orderDtlList;
    /**
     * The route events, kept in the order they arrive in the JSON. Nothing in this class sorts
     * them or removes duplicates.
     */
    private List<EventRouteListBean> eventRouteList;

    /**
     * Returns the header reference as stored, which is null until it is parsed or set.
     */
    public OrderHdrBean getOrderHdr() {
        return orderHdr;
    }

    /**
     * Replaces the whole header reference. Copies of the old header held elsewhere are not
     * touched.
     */
    public void setOrderHdr(OrderHdrBean orderHdr) {
        this.orderHdr = orderHdr;
    }

    /**
     * Hands back the stored list itself rather than a copy. Adding or removing rows through the
     * returned list changes this bean's contents.
     */
    public List<OrderDtlListBean> getOrderDtlList() {
        return orderDtlList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list also
     * show up here.
     */
    public void setOrderDtlList(List<OrderDtlListBean> orderDtlList) {
        this.orderDtlList = orderDtlList;
    }

    /**
     * The events come back in stored order. A caller that needs time order has to sort by
     * getEventTime itself, because JSON order is all this bean keeps.
     */
    public List<EventRouteListBean> getEventRouteList() {
        return eventRouteList;
    }

    /**
     * Replaces the event list reference. Passing null clears it, and later getters then return
     * null.
     */
    public void setEventRouteList(List<EventRouteListBean> eventRouteList) {
        this.eventRouteList = eventRouteList;
    }

    /**
     * Flat holder for the waybill header: identifiers, status codes, goods data, many fee amounts
     * and department locations. Many codes come paired with a field of the same name ending in
     * Value, and many fees come with a Pt and PtValue pair. Each of these fields is stored on its
     * own, with nothing linking the members of a pair.
     */
    public static class OrderHdrBean {

        /**
         * orderId and orderNo are separate strings; this class neither derives one from the other
         * nor checks that they match.
         */
        private String orderId;
        private String orderNo;
        /**
         * A String, so Gson copies the JSON text as is; a missing key leaves it null.
         */
        private String insUser;
        /**
         * With Gson, a missing insTime or updTime key leaves 0, so a stored 0 cannot be told apart
         * from an absent value.
         */
        private long insTime;
        private long updTime;
        private String billDeptName;
        /**
         * Flag kept as a String, not a boolean. Compare it with equals, because == on strings
         * compares references.
         */
        private String isAutoNo;
        /**
         * Code field; orderModeValue below is its matching Value string, and the two are set
         * independently.
         */
        private String orderMode;
        private String orderModeValue;
        private String orderType;
        private String orderTypeValue;
        /**
         * orderStatus and orderStatusValue form a pair. Changing one through its setter leaves the
         * other unchanged.
         */
        private String orderStatus;
        private String orderStatusValue;
        /**
         * A delivery status that sits beside orderStatus, each with its own Value field.
         */
        private String deliveryOrderStatus;
        private String deliveryOrderStatusValue;
        private String freeStatus;
        private String freeStatusValue;
        private String lostStatus;
        private String lostStatusValue;
        /**
         * Fee totals and amounts in this class are binary doubles. Sums built from them can carry
         * tiny errors, such as 0.1 + 0.2 giving 0.30000000000000004, so round before showing or
         * comparing them.
         */
        private double totalAmount;
        private String itemName;
        private String itemPkg;
        private String itemPkgValue;
        private double itemPrice;
        /**
         * itemQty is an int. Gson rejects a fractional JSON value such as 2.5 for it with a parse
         * error instead of truncating, and a missing key leaves 0.
         */
        private int itemQty;
        /**
         * Weight and, further down, itemCbm are doubles that default to 0.0 when absent.
         */
        private double itemKgs;
        private String contractNo;
        private String serviceType;
        private String serviceTypeValue;
        private String serviceProduct;
        private String serviceProductValue;
        private String inputMode;
        private String inputModeValue;
        /**
         * A fee stored as a triplet: the amount, the amountBzfPt code and its amountBzfPtValue
         * string. Several fees below follow the same pattern, and the three fields of a triplet
         * are set separately.
         */
        private double amountBzf;
        private String amountBzfPt;
        private String amountBzfPtValue;
        private double amountFreight;
        private String amountFreightPt;
        private String amountFreightPtValue;
        /**
         * amountKf and amountTf have no Pt or PtValue companions, unlike the fees around them.
         */
        private double amountKf;
        private double amountTf;
        private double amountShf;
        private String amountShfPt;
        private String amountShfPtValue;
        private double amountJhf;
        private String amountJhfPt;
        private String amountJhfPtValue;
        private double amountYj;
        private String amountYjPt;
        private String amountYjPtValue;
        private double amountDff;
        private String amountDffPt;
        private String amountDffPtValue;
        private double amountHdf;
        /**
         * The COD type is a String code, while the two COD amounts below it are doubles.
         * amountCod, declared further down, is kept separately as well, and nothing here sums the
         * parts into it.
         */
        private String amountCodType;
        private double amountCodStuff;
        private double amountCodFreight;
        /**
         * The numbered amountOts fields run from 1 to 10. Only Ots1, Ots2 and Ots3 have Pt and
         * PtValue companions; the Ots2 pair is declared further down.
         */
        private double amountOts1;
        private String amountOts1Pt;
        private String amountOts1PtValue;
        private double amountOts2;
        private double amountOts3;
        private String amountOts3Pt;
        private String amountOts3PtValue;
        private double amountOts4;
        private double amountOts5;
        private double amountOts6;
        private double amountOts7;
        private double amountOts8;
        private double amountOts9;
        /**
         * These totals are stored as received. Nothing here adds up the per-fee amounts, so a sum
         * computed locally can differ from them.
         */
        private double totalAmountXf;
        private double totalAmountKf;
        private double totalAmountTf;
        private double totalAmountHdf;
        /**
         * Declared out of numeric order; Java instance fields can appear in any order without
         * affecting access.
         */
        private double amountOts10;
        private double itemCbm;
        private double amountTransfer;
        private String amountTransferPt;
        private String amountTransferPtValue;
        /**
         * returnStatus and lockedStatus have no Value companions, unlike transferStatus just
         * below.
         */
        private String returnStatus;
        private String lockedStatus;
        private String transferStatus;
        private String transferStatusValue;
        /**
         * The for-prefixed flags are Strings; only forTransfer has a Value companion.
         */
        private String forDelivery;
        private String forFreeItem;
        private String forHd;
        private String forReceive;
        private String forTransfer;
        private String forTransferValue;
        private String isLoaded;
        /**
         * arriveTime follows the same long rule as insTime: 0 when absent.
         */
        private long arriveTime;
        /**
         * "class" is a Java keyword and cannot be a field name, so the annotation maps the JSON
         * key "class" onto classX, both when parsing and when writing JSON.
         */
        @SerializedName("class")
        private String classX;

        /**
         * The shipper's fields are a code, a name, two phone numbers and an address; the consignee
         * below has only a name and a mobile here.
         */
        private String shipper;
        private String shipperName;
        private String shipperTel;
        private String shipperMobile;
        private String shipperAddr;
        private String consignee;
        private String consigneeMobile;

        /**
         * orderInsUser is a separate String from insUser; the two are not kept in sync.
         */
        private String orderInsUser;
        /**
         * amountXf is stored apart from totalAmountXf; neither is computed from the other.
         */
        private double amountXf;
        private String currentDeptId;
        /**
         * dlvrDeptNo is a String, so leading zeros in the JSON value survive.
         */
        private String dlvrDeptNo;
        private String currentDeptType;
        private String currentDeptName;
        private String itemDesc;

        /**
         * The contract name and two phone fields sit beside contractNo but are set independently
         * of it.
         */
        private String contractName;
        private String contractTel;
        private String contractMobile;

        /**
         * Kept as a String, so Gson copies the JSON text as is without numeric conversion.
         */
        private String shipperIdcard;

        /**
         * bankName pairs with bankNameValue below; bankAccount is a separate String.
         */
        private String bankName;
        private String bankAccount;
        private String bankNameValue;

        /**
         * This field has two setters, one taking an int and one a double; both store the value as
         * a double.
         */
        private double amountCcf;

        /**
         * These accessors sit above the field they use, which Java allows, because methods can
         * refer to instance fields declared later in the class.
         */
        public double getAmountBxfRate() {
            return amountBxfRate;
        }

        public void setAmountBxfRate(double amountBxfRate) {
            this.amountBxfRate = amountBxfRate;
        }

        /**
         * A rate stored beside amountBxf; nothing in this class computes amountBxf from it or the
         * reverse.
         */
        private double amountBxfRate;

        /**
         * Four separate doubles, each stored as received, with no link between the item amounts
         * and their totals.
         */
        private double amountTfyj;
        private double amountXfyj;
        private double totalAmountTfyj;
        private double totalAmountXfyj;

        /**
         * The three amountAlloc fields have getters near the end of the class, plus both int and
         * double setters.
         */
        private double amountAlloc1;
        private double amountAlloc2;
        private double amountAlloc3;
        private double amountBxf;
        private double amountCod;
        /**
         * The Pt pair for amountOts2, declared here, away from amountOts2 itself.
         */
        private String amountOts2Pt;
        private String amountOts2PtValue;
        /**
         * The bill-prefixed fields describe one department location (brand, company, department,
         * type, city, province); the disc-prefixed and current-prefixed groups below repeat the
         * same shape for other locations.
         */
        private String billBrandId;
        private String billCity;
        private String billCompanyId;
        private String billDeptId;
        private String billDeptType;
        private String billDeptTypeValue;
        private String billLcId;
        private String billPrintName;
        private String billProvince;
        /**
         * codStatus and codStatusValue form another code and Value pair, set independently.
         */
        private String codStatus;
        private String codStatusValue;
        /**
         * The creating department's id and name are kept apart from the bill department fields,
         * and nothing requires them to match.
         */
        private String createDeptId;
        private String createDeptName;
        /**
         * Location fields for the current department, alongside currentDeptId, currentDeptType and
         * currentDeptName declared earlier.
         */
        private String currentBrandId;
        private String currentCompanyId;
        private String currentDeptTypeValue;
        private String currentLcId;
        /**
         * Location fields for the disc department, including a district, which the bill group does
         * not have.
         */
        private String discBrandId;
        private String discCity;
        private String discCompanyId;
        private String discDeptId;
        private String discDeptName;
        private String discDeptType;
        private String discDeptTypeValue;
        private String discDistrict;
        private String discLcId;
        private String discPrintName;
        private String discProvince;
        /**
         * hdCount is an int, so the same rule as itemQty applies: a fractional JSON value fails to
         * parse.
         */
        private int hdCount;
        /**
         * hdType pairs with hdTypeValue; forHd above is a separate String flag.
         */
        private String hdType;
        private String hdTypeValue;
        /**
         * Holds JSON text as a plain String. Callers must parse it themselves, and a JSON object
         * sent in place of a string cannot be read into this field.
         */
        private String itemJson;
        private String itemType;
        /**
         * orderDate is a long like the other time fields and is 0 when absent.
         */
        private long orderDate;
        private String orderRoute;
        private String orderSales;
        private String serviceLevel;
        /**
         * tenantId appears in all three nested classes; nothing checks that the copies match.
         */
        private String tenantId;
        /**
         * totalRev is a double with both an int and a double setter; its getter sits near the end
         * of the class.
         */
        private double totalRev;
        private String transportType;
        private String updUser;

        /**
         * Plain accessor pair for amountXf, whose field is declared among the shipper fields.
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

        /**
         * Returns the Value string exactly as stored, with no lookup from transferStatus.
         */
        public String getTransferStatusValue() {
            return transferStatusValue;
        }

        public void setTransferStatusValue(String transferStatusValue) {
            this.transferStatusValue = transferStatusValue;
        }

        public double getAmountCcf() {
            return amountCcf;
        }

        /**
         * The int overload widens the argument to double, so setAmountCcf(5) stores 5.0. A call
         * with 5.5 picks the double overload further down instead.
         */
        public void setAmountCcf(int amountCcf) {
            this.amountCcf = amountCcf;
        }

        /**
         * Returns the stored text; it is not derived from lostStatus.
         */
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
         * Returns the raw String flag, which may be null, so check it with a literal's equals, for
         * example "1".equals(getIsLoaded()), to avoid a NullPointerException.
         */
        public String getIsLoaded() {
            return isLoaded;
        }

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

        public double getAmountBzf() {
            return amountBzf;
        }

        public void setAmountBzf(double amountBzf) {
            this.amountBzf = amountBzf;
        }

        /**
         * The for-prefixed getters all return the stored String unchanged, and null when the key
         * was absent.
         */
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

        public String getFreeStatusValue() {
            return freeStatusValue;
        }

        public void setFreeStatusValue(String freeStatusValue) {
            this.freeStatusValue = freeStatusValue;
        }

        /**
         * Getter for the Ots2 code declared in the later field block; it follows the same triplet
         * pattern as Bzf.
         */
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

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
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
         * Returns the stored total as it arrived; it is not recomputed from amountXf.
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
         * Returns the raw long; the field comment above explains why 0 can mean absent.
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

        public long getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(long arriveTime) {
            this.arriveTime = arriveTime;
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
         * Returns 0 both for an explicit zero and for a missing hdCount key.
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
         * Returns the int quantity; 0 may mean either absent or truly zero.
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
         * Returns the unparsed JSON text, or null when absent; nothing caches a parsed form.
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
         * Returns totalAmount as stored, independent of the many per-fee amounts.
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
         * The getter keeps the classX name because "class" cannot be used in Java, and getClass is
         * already defined on Object.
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

        /**
         * The int overload for amountAlloc3 widens the argument: setAmountAlloc3(2) stores 2.0,
         * and getAmountAlloc3 later returns 2.0.
         */
        public void setAmountAlloc3(int amountAlloc3) {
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

        /**
         * Same widening as the other int overloads: setAmountAlloc1(7) stores 7.0.
         */
        public void setAmountAlloc1(int amountAlloc1) {
            this.amountAlloc1 = amountAlloc1;
        }

        /**
         * Widens the int argument to a double before storing it, so setAmountAlloc2(3) stores 3.0.
         */
        public void setAmountAlloc2(int amountAlloc2) {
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

        public String getShipperIdcard() {
            return shipperIdcard;
        }

        public void setShipperIdcard(String shipperIdcard) {
            this.shipperIdcard = shipperIdcard;
        }

        /**
         * An int argument such as 3 is stored as 3.0; a call with a double argument picks the
         * overload below instead.
         */
        public void setTotalRev(int totalRev) {
            this.totalRev = totalRev;
        }

        public String getBillCity() {
            return billCity;
        }

        public void setBillCity(String billCity) {
            this.billCity = billCity;
        }

        /**
         * The double overload for amountCcf; Java picks it for any double argument, while int
         * arguments use the overload above.
         */
        public void setAmountCcf(double amountCcf) {
            this.amountCcf = amountCcf;
        }

        /**
         * Returns the stored double whichever setter last wrote it.
         */
        public double getAmountAlloc3() {
            return amountAlloc3;
        }

        public void setAmountAlloc3(double amountAlloc3) {
            this.amountAlloc3 = amountAlloc3;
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
         * Returns the stored revenue value; nothing in this class computes it.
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

        /**
         * The double overload for amountYj. An int argument picks the overload below, which stores
         * the same widened value.
         */
        public void setAmountYj(double amountYj) {
            this.amountYj = amountYj;
        }

        /**
         * setAmountYj(4) selects this overload and stores 4.0, the same result the double overload
         * gives for 4.0.
         */
        public void setAmountYj(int amountYj) {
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

        /**
         * Returns the stored volume, 0.0 when the key was absent.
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
         * Like the other totals, this returns the stored value and is not a sum of amountHdf.
         */
        public double getTotalAmountHdf() {
            return totalAmountHdf;
        }

        public void setTotalAmountHdf(double totalAmountHdf) {
            this.totalAmountHdf = totalAmountHdf;
        }
    }

    /**
     * One detail row of the waybill. It repeats some header fields (orderNo, orderId, department
     * and delivery status) with values of its own, plus an isOpen flag that changes only through
     * setOpen or when JSON carries an "isOpen" key.
     */
    public static class OrderDtlListBean {

        /**
         * These copies of orderNo and orderId are not checked against the header's values.
         */
        private String orderNo;
        private String orderId;
        /**
         * A row identifier, kept as a String.
         */
        private String orderBarNo;
        private String currentDeptTypeValue;
        private long insTime;
        private double itemKgs;
        private String currentDeptName;
        private String deliveryOrderStatus;
        /**
         * isArrived and isLoaded are String flags like those in the header; compare them with
         * equals.
         */
        private String isArrived;
        private String isLoaded;
        /**
         * packageStatus has no Value companion, unlike orderBarStatus.
         */
        private String packageStatus;
        private String currentDeptId;
        /**
         * orderBarStatus pairs with orderBarStatusValue below; the two are set separately.
         */
        private String orderBarStatus;
        private String updUser;
        private long updTime;
        private String deliveryOrderStatusValue;
        private String tenantId;
        private String insUser;
        private double itemCbm;
        /**
         * A per-row amount, stored beside the header's amountFreight with no sum between them.
         */
        private double amountFreight;
        private String orderBarStatusValue;
        /**
         * Maps the JSON key "class" to classX, as in the header class.
         */
        @SerializedName("class")
        private String classX;
        private String currentDeptType;

        /**
         * Starts false. Gson builds this class through its no-arg constructor, so the initializer
         * runs and the flag stays false when the JSON has no "isOpen" key. When Gson writes the
         * bean back to JSON, the flag is included under "isOpen".
         */
        private boolean isOpen = false;

        /**
         * Named isOpen rather than getIsOpen, following the JavaBean form for a boolean property.
         */
        public boolean isOpen() {
            return isOpen;
        }

        /**
         * Needs no this prefix because the parameter is named open, so it does not hide the field.
         */
        public void setOpen(boolean open) {
            isOpen = open;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCurrentDeptTypeValue() {
            return currentDeptTypeValue;
        }

        public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
            this.currentDeptTypeValue = currentDeptTypeValue;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public String getCurrentDeptName() {
            return currentDeptName;
        }

        public void setCurrentDeptName(String currentDeptName) {
            this.currentDeptName = currentDeptName;
        }

        public String getDeliveryOrderStatus() {
            return deliveryOrderStatus;
        }

        public void setDeliveryOrderStatus(String deliveryOrderStatus) {
            this.deliveryOrderStatus = deliveryOrderStatus;
        }

        /**
         * Returns the raw String flag, which may be null.
         */
        public String getIsArrived() {
            return isArrived;
        }

        public void setIsArrived(String isArrived) {
            this.isArrived = isArrived;
        }

        public String getIsLoaded() {
            return isLoaded;
        }

        public void setIsLoaded(String isLoaded) {
            this.isLoaded = isLoaded;
        }

        public String getPackageStatus() {
            return packageStatus;
        }

        public void setPackageStatus(String packageStatus) {
            this.packageStatus = packageStatus;
        }

        public String getCurrentDeptId() {
            return currentDeptId;
        }

        public void setCurrentDeptId(String currentDeptId) {
            this.currentDeptId = currentDeptId;
        }

        /**
         * Returns the code only; its readable text is in orderBarStatusValue.
         */
        public String getOrderBarStatus() {
            return orderBarStatus;
        }

        public void setOrderBarStatus(String orderBarStatus) {
            this.orderBarStatus = orderBarStatus;
        }

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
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

        public String getDeliveryOrderStatusValue() {
            return deliveryOrderStatusValue;
        }

        public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
            this.deliveryOrderStatusValue = deliveryOrderStatusValue;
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

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }

        public double getAmountFreight() {
            return amountFreight;
        }

        public void setAmountFreight(double amountFreight) {
            this.amountFreight = amountFreight;
        }

        public String getOrderBarStatusValue() {
            return orderBarStatusValue;
        }

        public void setOrderBarStatusValue(String orderBarStatusValue) {
            this.orderBarStatusValue = orderBarStatusValue;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getCurrentDeptType() {
            return currentDeptType;
        }

        public void setCurrentDeptType(String currentDeptType) {
            this.currentDeptType = currentDeptType;
        }

    }

    /**
     * One event on the waybill's route: what happened (node and type, each with a Value), where
     * (company, department, route), who (user name and code), when (eventTime) and from which
     * address. Events are independent objects with no link between them, and their order comes
     * only from the enclosing list.
     */
    public static class EventRouteListBean {

        private String eventId;
        private String eventNo;
        /**
         * eventNode and eventType pair with eventNodeValue and eventTypeValue below; each is set
         * on its own.
         */
        private String eventNode;
        private String eventType;
        private String companyId;
        private String deptId;
        private String userName;
        private String userCode;
        /**
         * A String flag; test it with equals against the expected literal.
         */
        private String allowPublic;
        /**
         * A long like the header times, 0 when absent. It is the only field in this class suited
         * to ordering events.
         */
        private long eventTime;
        private String tenantId;
        private String eventNodeValue;
        private String eventTypeValue;
        /**
         * Maps the JSON key "class" onto classX here as well.
         */
        @SerializedName("class")
        private String classX;
        /**
         * ipAddress and ipHost are two separate Strings; nothing here checks or resolves either
         * one.
         */
        private String ipAddress;
        private String routeId;
        private String deptName;
        /**
         * Free text kept exactly as received.
         */
        private String eventLog;
        /**
         * relationData1 pairs with relationData1Value, following the same code and Value pattern.
         */
        private String relationData1;
        private String relationData1Value;
        private String ipHost;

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
         * Returns the event id; the bean does not use it to drop duplicates.
         */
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

        /**
         * Use this getter to order events: for times 200 and 100 stored in that order,
         * list.sort(Comparator.comparingLong(EventRouteListBean::getEventTime)) puts 100 first.
         */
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

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Returns the stored String, which may be null when the key is absent.
         */
        public String getAllowPublic() {
            return allowPublic;
        }

        public void setAllowPublic(String allowPublic) {
            this.allowPublic = allowPublic;
        }

        /**
         * Returns the stored String as is; its readable form is in relationData1Value.
         */
        public String getRelationData1() {
            return relationData1;
        }

        public void setRelationData1(String relationData1) {
            this.relationData1 = relationData1;
        }

        public String getRelationData1Value() {
            return relationData1Value;
        }

        public void setRelationData1Value(String relationData1Value) {
            this.relationData1Value = relationData1Value;
        }
    }
}
