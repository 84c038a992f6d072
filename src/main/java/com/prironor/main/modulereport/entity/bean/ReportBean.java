/*
 * Holds one report row about a waybill as private mutable fields, each written by its own setter
 * and read back by its getter with no validation, parsing or derived values, so setters can be
 * called in any order and a getter returns what its setter last stored, or the Java default (null
 * for text, 0 or 0.0 for the int, long and double fields) when it was never set.
 */
package com.prironor.main.modulereport.entity.bean;

/**
 * Only the implicit no-argument constructor exists, so a row is built empty and filled one setter
 * at a time; equals and hashCode are not overridden, so two rows with identical values still
 * compare unequal and act as distinct keys in a hash map.
 */
public class ReportBean {
    /**
     * 运单信息
     */
    private String orderNo;
    /**
     * Kept as text while orderQty below is an int; the two are stored separately and nothing here
     * parses one into the other or keeps them equal.
     */
    private String itemQty;
    private String itemName;
    private String itemDesc;
    private String itemPkg;
    private String itemPkgValue;
    /**
     * A double in binary floating point, so callers summing weights can see drift: adding 0.1 and
     * 0.2 gives 0.30000000000000004; an unset weight reads as 0.0, indistinguishable from a real
     * zero.
     */
    private double itemKgs;
    /**
     * Same rules as itemKgs: a double that defaults to 0.0, with no rounding applied when it is
     * stored or read.
     */
    private double itemCbm;
    /**
     * orderStatus and orderStatusValue are independent strings; setting one leaves the other
     * unchanged, so a caller that fills only one gets null from the other.
     */
    private String orderStatus;
    private String orderStatusValue;
    /**
     * 运单的开单部门,开单目的地部门
     */
    private String billDeptName;
    /**
     * The disc and dest department names are two separate fields with no link between them, and
     * neither is derived from billDeptName.
     */
    private String discDeptName;
    private String destDeptName;
    /**
     * Province, city and district of the billing side are three free-text fields; no check ties a
     * district to its city or a city to its province.
     */
    private String billProvince;
    /**
     * 运单的开单城市
     */
    private String billCity;
    private String billDistrict;
    /**
     * Stored apart from billDeptName and from deptId further down; keeping an id and its name
     * consistent is up to whoever fills the row.
     */
    private String billDeptId;
    /**
     * The disc province, city and district mirror the bill ones and follow the same rules: plain
     * text, null until set.
     */
    private String discProvince;
    private String discCity;
    private String discDistrict;
    /**
     * 总金额
     */
    private String totalAmount;
    /**
     * Unlike the other transfer amounts, which are Strings, this one is an int: it defaults to 0
     * rather than null and cannot hold fractions, so a caller holding 12.5 must cast before
     * calling the setter and stores 12.
     */
    private int amountTransfer;
    /**
     * Amounts in this bean are mostly text, so sorting or totalling them needs parsing first;
     * compared as strings, "100" sorts before "9".
     */
    private String amountFreight;
    /**
     * Each Pt and PtValue pair is two unrelated strings as far as this class goes; neither setter
     * touches the other field.
     */
    private String amountFreightPt;
    private String amountFreightPtValue;
    private String amountBzf;
    private String amountBzfPt;
    private String amountBzfPtValue;
    /**
     * An int like amountTransfer, while its companions amountYjPt, amountYjPtValue, amountYjQf and
     * amountYjXf are Strings, so this field reads 0 when unset where they read null.
     */
    private int amountYj;
    private String amountYjPt;
    private String amountYjPtValue;
    private String amountJhf;
    private String amountJhfPt;
    private String amountJhfPtValue;

    /**
     * 开单人
     */
    private String orderInsUser;
    /**
     * 发货人、收货人信息
     */
    private String shipper;
    /**
     * Consignee fields mirror the shipper fields above field for field: name, address and mobile,
     * all free text.
     */
    private String consignee;
    private String shipperAddr;
    private String consigneeAddr;
    private String shipperMobile;
    private String consigneeMobile;

    /**
     * businessAttributes and businessAttributesValue are stored separately and are not checked
     * against each other.
     */
    private String businessAttributes;
    private String businessAttributesValue;

    /**
     * This per-row value and totalAmountTfyj further down are separate fields; nothing here
     * computes the total from the individual amounts.
     */
    private String amountTfyj;
    private String amountYjQf;
    /**
     * 时间戳
     */
    private long orderDate;
    /**
     * Stored separately from billDeptName, discDeptName, destDeptName and deptName; the class does
     * not decide which department a row belongs to.
     */
    private String currentDeptName;

    /**
     * amountOts1 to amountOts5 each come with a Pt and a PtValue field, while amountOts6 to
     * amountOts10 and amountOts14 stand alone, and no fields exist for the numbers 11 to 13.
     */
    private String amountOts1;
    private String amountOts1Pt;
    private String amountOts1PtValue;

    /**保险费*/
    private String amountBxf;
    /**
     * The rate is kept as text next to amountBxf; the bean never applies it, so amountBxf does not
     * change when the rate is set.
     */
    private String amountBxfRate;

    /**送货费*/
    private String amountShf;
    /**
     * Each amountShf variant is its own string; setting amountShf does not split it into or sum it
     * from amountShfTf, amountShfXf, amountShfXfYj, amountShfKf or amountShfHdf.
     */
    private String amountShfTf;
    private String amountShfXfYj;
    private String amountShfPt;
    private String amountShfPtValue;
    private String amountShfHdf;

    /**
     * The amountDff group follows the same pattern as the other fee groups: independent strings
     * with no arithmetic between them.
     */
    private String amountDff;
    private String amountDffQf;
    private String amountDffXf;
    private String amountDffPt;
    private String amountDffPtValue;

    private String amountOts2;
    private String amountOts2Pt;
    private String amountOts2PtValue;
    /**
     * The amountBzf suffixed variants stay independent of amountBzf itself; a report needing them
     * consistent must set each one.
     */
    private String amountBzfTf;
    private String amountBzfXf;
    private String amountBzfHdf;
    private String amountOts3;
    private String amountOts3Pt;
    private String amountOts3PtValue;
    private String amountOts4;
    private String amountOts4Pt;
    private String amountOts4PtValue;
    private String amountOts5;
    private String amountOts5Pt;
    private String amountOts5PtValue;
    private String amountOts6;
    private String amountOts7;
    private String amountOts8;
    private String amountOts9;
    private String amountOts10;
    /**
     * Declared with the other amountOts fields but without Pt or PtValue companions, like
     * amountOts6 to amountOts10.
     */
    private String amountOts14;

    /**
     * amountXf, amountXfyj and totalAmountXf are three unrelated fields here; the total is stored,
     * not calculated.
     */
    private String amountXf;
    private String amountXfyj;
    /**收货款*/
    private String amountCod;
    /**接货费*/
    private String amountJhfTf;
    private String amountJhfXf;
    private String amountJhfXfyj;
    private String amountJhfHdf;
    private String amountBzfXfyj;
    /**
     * Plain text like most amounts, null until its setter is called.
     */
    private String amountCcf;
    /**送货费*/
    private String amountShfXf;
    private String amountShfKf;
    /**
     * Stored as given; no tax is calculated here from amountFreight, totalAmount or any other
     * field.
     */
    private String amountTax;

    /**中转费*/
    private String amountTransferTf;
    private String amountTransferXf;
    /**
     * One of seven amountTransfer variants; only amountTransfer itself is numeric, the rest are
     * Strings.
     */
    private String amountTransferZc;
    private String amountTransferXfyj;
    private String amountTransferPt;
    private String amountTransferPtValue;
    private String amountTransferHdf;
    /**
     * A count held as text, while xpkyCount, ptpsCount, orderQty and zsCount are ints; an unset
     * orderCount reads null but an unset int count reads 0.
     */
    private String orderCount;
    private String amountCodFreight;
    /**
     * totalRev and amountRev are both stored directly; neither is computed from the other or from
     * the alloc amounts.
     */
    private String totalRev;
    private String totalAmountTfyj;
    private String totalAmountXfyj;
    private String amountRev;
    /**
     * The three alloc amounts are independent strings and are not required to add up to any total
     * field.
     */
    private String amountAlloc1;
    private String amountAlloc2;
    private String amountAlloc3;
    /**
     * amountHdf and totalAmountHdf are set separately, with no rule linking them to the Hdf fields
     * of each fee group.
     */
    private String amountHdf;
    private String totalAmountHdf;

    /**
     * Plain text, null until set; nothing here relates it to amountCod or totalAmount.
     */
    private String amountReturn;

    /**
     * amountKf, totalAmountKf, amountTf, totalAmountTf and totalAmountXf are stored as given; no
     * total is computed from its parts.
     */
    private String amountKf;
    private String totalAmountKf;
    private String totalAmountTf;
    private String amountTf;
    private String totalAmountXf;

    /**
     * afterAmount and beforeAmount are two independent strings; the bean keeps no difference or
     * order between them.
     */
    private String afterAmount;
    private String beforeAmount;

    /**
     * These int counters default to 0, so a row that never had its count set looks the same as a
     * counted zero.
     */
    private int xpkyCount;
    private int ptpsCount;
    /**
     * Text amount, stored and returned as is.
     */
    private String fbAmount;
    //件数
    private int orderQty;
    private int zsCount;
    private String orderSales;

    /**
     * Text amount, stored and returned as is, with no link to fbAmount or the fee groups.
     */
    private String jyfAmount;

    /**
     * A second department id and name pair, separate from billDeptId and billDeptName; the class
     * does not say which department a report groups by.
     */
    private String deptId;
    private String deptName;

    public String getAmountBxfRate() {
        return amountBxfRate;
    }

    /**
     * The rate arrives as a string and is stored unparsed, so a malformed value is only caught by
     * whatever later parses it.
     */
    public void setAmountBxfRate(String amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(String amountXf) {
        this.amountXf = amountXf;
    }

    public String getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(String amountCod) {
        this.amountCod = amountCod;
    }

    public String getAmountTf() {
        return amountTf;
    }

    public void setAmountTf(String amountTf) {
        this.amountTf = amountTf;
    }

    public String getAmountBzfTf() {
        return amountBzfTf;
    }

    public void setAmountBzfTf(String amountBzfTf) {
        this.amountBzfTf = amountBzfTf;
    }

    public String getAmountBzfXf() {
        return amountBzfXf;
    }

    public void setAmountBzfXf(String amountBzfXf) {
        this.amountBzfXf = amountBzfXf;
    }

    public String getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(String amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getAmountShfHdf() {
        return amountShfHdf;
    }

    public void setAmountShfHdf(String amountShfHdf) {
        this.amountShfHdf = amountShfHdf;
    }

    public String getAmountBzfHdf() {
        return amountBzfHdf;
    }

    public void setAmountBzfHdf(String amountBzfHdf) {
        this.amountBzfHdf = amountBzfHdf;
    }

    public String getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(String amountDff) {
        this.amountDff = amountDff;
    }

    public String getAmountTransferXf() {
        return amountTransferXf;
    }

    public void setAmountTransferXf(String amountTransferXf) {
        this.amountTransferXf = amountTransferXf;
    }

    public String getAmountShfXf() {
        return amountShfXf;
    }

    public void setAmountShfXf(String amountShfXf) {
        this.amountShfXf = amountShfXf;
    }

    public String getAmountTransferTf() {
        return amountTransferTf;
    }

    public void setAmountTransferTf(String amountTransferTf) {
        this.amountTransferTf = amountTransferTf;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    /**
     * Stores any double given, including negative values or NaN; no range is enforced here.
     */
    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getAmountJhfTf() {
        return amountJhfTf;
    }

    public void setAmountJhfTf(String amountJhfTf) {
        this.amountJhfTf = amountJhfTf;
    }

    public String getAmountOts14() {
        return amountOts14;
    }

    public void setAmountOts14(String amountOts14) {
        this.amountOts14 = amountOts14;
    }

    public String getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(String amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public String getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(String amountOts2) {
        this.amountOts2 = amountOts2;
    }

    public String getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(String amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public String getAmountOts4() {
        return amountOts4;
    }

    public void setAmountOts4(String amountOts4) {
        this.amountOts4 = amountOts4;
    }

    public String getAmountShfTf() {
        return amountShfTf;
    }

    public void setAmountShfTf(String amountShfTf) {
        this.amountShfTf = amountShfTf;
    }

    public String getAmountShfXfYj() {
        return amountShfXfYj;
    }

    public void setAmountShfXfYj(String amountShfXfYj) {
        this.amountShfXfYj = amountShfXfYj;
    }

    public String getAmountOts5() {
        return amountOts5;
    }

    public void setAmountOts5(String amountOts5) {
        this.amountOts5 = amountOts5;
    }

    public String getAmountJhfXfyj() {
        return amountJhfXfyj;
    }

    public void setAmountJhfXfyj(String amountJhfXfyj) {
        this.amountJhfXfyj = amountJhfXfyj;
    }

    public String getJyfAmount() {
        return jyfAmount;
    }

    public void setJyfAmount(String jyfAmount) {
        this.jyfAmount = jyfAmount;
    }

    public String getAmountDffQf() {
        return amountDffQf;
    }

    public void setAmountDffQf(String amountDffQf) {
        this.amountDffQf = amountDffQf;
    }

    public String getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(String totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    /**
     * Returns the stored total only; setting amountFreight, amountBzf or any other part never
     * updates it.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(String amountKf) {
        this.amountKf = amountKf;
    }

    public String getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(String totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.afterAmount = afterAmount;
    }

    /**
     * Reads amountYjXf, declared further down the class; Java resolves field names across the
     * whole class body, so placing the field after this method is valid.
     */
    public String getAmountYjXf() {
        return amountYjXf;
    }

    public void setAmountYjXf(String amountYjXf) {
        this.amountYjXf = amountYjXf;
    }

    public String getAmountJhfHdf() {
        return amountJhfHdf;
    }

    public void setAmountJhfHdf(String amountJhfHdf) {
        this.amountJhfHdf = amountJhfHdf;
    }

    public String getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(String totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getFbAmount() {
        return fbAmount;
    }

    public void setFbAmount(String fbAmount) {
        this.fbAmount = fbAmount;
    }

    public String getAmountShfKf() {
        return amountShfKf;
    }

    public void setAmountShfKf(String amountShfKf) {
        this.amountShfKf = amountShfKf;
    }

    public String getBeforeAmount() {
        return beforeAmount;
    }

    public void setBeforeAmount(String beforeAmount) {
        this.beforeAmount = beforeAmount;
    }

    /**
     * Declared among the accessors rather than with the other fields, it still defaults to null
     * and is read and written only through getAmountYjXf and setAmountYjXf.
     */
    private String amountYjXf;

    public String getAmountTransferXfyj() {
        return amountTransferXfyj;
    }

    public void setAmountTransferXfyj(String amountTransferXfyj) {
        this.amountTransferXfyj = amountTransferXfyj;
    }

    public String getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(String amountBxf) {
        this.amountBxf = amountBxf;
    }

    public String getAmountJhfXf() {
        return amountJhfXf;
    }

    public void setAmountJhfXf(String amountJhfXf) {
        this.amountJhfXf = amountJhfXf;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(String amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(String amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(String amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public String getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(String amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(String amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(String totalRev) {
        this.totalRev = totalRev;
    }

    public String getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(String amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    public String getAmountYjQf() {
        return amountYjQf;
    }

    public void setAmountYjQf(String amountYjQf) {
        this.amountYjQf = amountYjQf;
    }

    public String getAmountDffXf() {
        return amountDffXf;
    }

    public void setAmountDffXf(String amountDffXf) {
        this.amountDffXf = amountDffXf;
    }

    public String getAmountBzfXfyj() {
        return amountBzfXfyj;
    }

    public void setAmountBzfXfyj(String amountBzfXfyj) {
        this.amountBzfXfyj = amountBzfXfyj;
    }

    public String getAmountTransferHdf() {
        return amountTransferHdf;
    }

    public void setAmountTransferHdf(String amountTransferHdf) {
        this.amountTransferHdf = amountTransferHdf;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    /**
     * Stores the volume unchanged, with no rounding or unit conversion.
     */
    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(String totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public String getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(String totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public String getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(String amountHdf) {
        this.amountHdf = amountHdf;
    }

    public String getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(String totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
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

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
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

    public String getBillDistrict() {
        return billDistrict;
    }

    public void setBillDistrict(String billDistrict) {
        this.billDistrict = billDistrict;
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

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getAmountOts2Pt() {
        return amountOts2Pt;
    }

    public void setAmountOts2Pt(String amountOts2Pt) {
        this.amountOts2Pt = amountOts2Pt;
    }

    public String getAmountOts4Pt() {
        return amountOts4Pt;
    }

    public void setAmountOts4Pt(String amountOts4Pt) {
        this.amountOts4Pt = amountOts4Pt;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

    public String getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(String amountShf) {
        this.amountShf = amountShf;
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

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    /**
     * Returns 0 when setOrderDate was never called, since a long field defaults to zero.
     */
    public long getOrderDate() {
        return orderDate;
    }

    /**
     * Stores the long unchanged; the bean applies no conversion, so the unit is whatever the
     * caller supplies.
     */
    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getDiscProvince() {
        return discProvince;
    }

    public void setDiscProvince(String discProvince) {
        this.discProvince = discProvince;
    }

    public int getAmountTransfer() {
        return amountTransfer;
    }

    /**
     * Takes an int, so a fractional transfer amount must be converted by the caller before it
     * reaches this setter.
     */
    public void setAmountTransfer(int amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public String getAmountOts4PtValue() {
        return amountOts4PtValue;
    }

    public void setAmountOts4PtValue(String amountOts4PtValue) {
        this.amountOts4PtValue = amountOts4PtValue;
    }

    public String getAmountOts5PtValue() {
        return amountOts5PtValue;
    }

    public void setAmountOts5PtValue(String amountOts5PtValue) {
        this.amountOts5PtValue = amountOts5PtValue;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBusinessAttributesValue() {
        return businessAttributesValue;
    }

    public void setBusinessAttributesValue(String businessAttributesValue) {
        this.businessAttributesValue = businessAttributesValue;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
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

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public void setAmountOts1PtValue(String amountOts1PtValue) {
        this.amountOts1PtValue = amountOts1PtValue;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getAmountTransferPt() {
        return amountTransferPt;
    }

    public void setAmountTransferPt(String amountTransferPt) {
        this.amountTransferPt = amountTransferPt;
    }

    public String getAmountOts3PtValue() {
        return amountOts3PtValue;
    }

    public void setAmountOts3PtValue(String amountOts3PtValue) {
        this.amountOts3PtValue = amountOts3PtValue;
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

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getAmountOts3Pt() {
        return amountOts3Pt;
    }

    public void setAmountOts3Pt(String amountOts3Pt) {
        this.amountOts3Pt = amountOts3Pt;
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

    public int getAmountYj() {
        return amountYj;
    }

    /**
     * Takes an int like setAmountTransfer, whereas the other amountYj setters take Strings.
     */
    public void setAmountYj(int amountYj) {
        this.amountYj = amountYj;
    }

    public String getBillProvince() {
        return billProvince;
    }

    public void setBillProvince(String billProvince) {
        this.billProvince = billProvince;
    }

    public String getAmountYjPtValue() {
        return amountYjPtValue;
    }

    public void setAmountYjPtValue(String amountYjPtValue) {
        this.amountYjPtValue = amountYjPtValue;
    }

    public String getDiscDistrict() {
        return discDistrict;
    }

    public void setDiscDistrict(String discDistrict) {
        this.discDistrict = discDistrict;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getAmountJhfPtValue() {
        return amountJhfPtValue;
    }

    public void setAmountJhfPtValue(String amountJhfPtValue) {
        this.amountJhfPtValue = amountJhfPtValue;
    }

    public String getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(String amountJhf) {
        this.amountJhf = amountJhf;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getZsCount() {
        return zsCount;
    }

    public void setZsCount(int zsCount) {
        this.zsCount = zsCount;
    }

    public String getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(String amountOts6) {
        this.amountOts6 = amountOts6;
    }

    public String getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(String amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public String getAmountOts8() {
        return amountOts8;
    }

    public void setAmountOts8(String amountOts8) {
        this.amountOts8 = amountOts8;
    }

    public String getAmountOts9() {
        return amountOts9;
    }

    public void setAmountOts9(String amountOts9) {
        this.amountOts9 = amountOts9;
    }

    public int getOrderQty() {
        return orderQty;
    }

    /**
     * Stores the count as given; negative values are accepted.
     */
    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public int getPtpsCount() {
        return ptpsCount;
    }

    public void setPtpsCount(int ptpsCount) {
        this.ptpsCount = ptpsCount;
    }

    public String getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(String amountOts10) {
        this.amountOts10 = amountOts10;
    }

    public String getAmountRev() {
        return amountRev;
    }

    public void setAmountRev(String amountRev) {
        this.amountRev = amountRev;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getXpkyCount() {
        return xpkyCount;
    }

    public void setXpkyCount(int xpkyCount) {
        this.xpkyCount = xpkyCount;
    }

    /**
     * Text like the other transfer variants except amountTransfer, which is the only int in that
     * group.
     */
    public String getAmountTransferZc() {
        return amountTransferZc;
    }

    public void setAmountTransferZc(String amountTransferZc) {
        this.amountTransferZc = amountTransferZc;
    }

    public String getAmountReturn() {
        return amountReturn;
    }

    public void setAmountReturn(String amountReturn) {
        this.amountReturn = amountReturn;
    }

    public String getAmountTax() {
        return amountTax;
    }

    /**
     * Stored as given; nothing in this class derives it from other amounts.
     */
    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public String getAmountCcf() {
        return amountCcf;
    }

    /**
     * Last accessor pair; like the rest it only writes and reads its own field.
     */
    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }
}
