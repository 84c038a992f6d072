/*
 * Holds one order record as a mutable bean. It stores the shipper and consignee with their
 * coordinates, the creating, billing, destination and current outlets, cargo measures, fee amounts
 * with their settlement-method codes and labels, and status codes. Each field is private and is
 * reached only through a public getter and setter that read or write it directly, with no
 * validation, conversion or cross-field update, so calls can come in any order. With no declared
 * constructor, a new instance has null strings, zero doubles and a zero orderDate until a setter
 * runs.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * Declares no equals, hashCode or toString, so it inherits Object's identity-based versions: two
 * instances with identical field values are unequal under equals. Because each accessor follows
 * the get/set naming pattern, JavaBeans introspection derives property names from the method
 * names, not from the field names.
 */
public class LoadOrder {
    //字段名
    private String orderInsUser;//开单操作员
    /**
     * A primitive long, so an unset date reads as 0 rather than null and cannot be told apart from
     * a real stored 0. The class fixes no unit or epoch; writers and readers of this field must
     * agree on one.
     */
    private long orderDate;//开单日期
    /**
     * The code and its label in orderStatusValue are two independent fields. setOrderStatus leaves
     * the label untouched, so a caller that changes only the code ends up with a pair that no
     * longer matches.
     */
    private String orderStatus;//开单状态    orderStatusValue开单状态简称   2开单 1上报
    /**
     * Never derived from orderStatus; it holds whatever string was last passed to
     * setOrderStatusValue, or null.
     */
    private String orderStatusValue;//开单状态简称 2开单 1上报
    /**
     * An opaque string with no format, length or uniqueness check; the class never compares it
     * with orderNo.
     */
    private String orderId;//订单ID
    /**
     * Stored separately from orderId; nothing here links the two or generates either one.
     */
    private String orderNo;//订单编号
    /**
     * Plain text fields for the sending party; an empty string and null are both accepted and are
     * kept as distinct values.
     */
    private String shipper;//发货人
    /**
     * Kept as a String, so leading zeros and symbols such as '+' survive, and no digit check is
     * made.
     */
    private String shipperMobile;//发货人手机
    private String shipperAddr;//发货人地址
    /**
     * Primitive doubles default to 0.0, so a shipper with no coordinates set reads as the point
     * (0.0, 0.0). No range check runs, so a latitude of 200.0 or NaN is stored as given.
     */
    private double shipperXlong;//发货人经度
    private double shipperYlati;//发货人纬度
    /**
     * The consignee fields mirror the shipper group above and follow the same storage rules, with
     * strings kept verbatim.
     */
    private String consignee;//收货人
    private String consigneeMobile;//收货人手机
    private String consigneeAddr;//收货人地址
    /**
     * Like the shipper pair, these default to 0.0 and accept any double value, including NaN and
     * infinities.
     */
    private double consigneeXlong;//收货方经度
    private double consigneeYlati;//收货方纬度
    /**
     * inputMode and inputModeValue are independent of each other and of orderMode further down;
     * setting one of them never changes the others.
     */
    private String inputMode;//订单录入方式 简称   1发货人录入 2业务员录入
    private String inputModeValue;//订单录入方式 简称   1发货人录入 2业务员录入
    /**
     * A String, not a boolean, so its accessor is getIsAutoNo and bean introspection sees a
     * property named isAutoNo; any string is accepted.
     */
    private String isAutoNo;//单号生成方式 简称   1自动生成 2人工生成
    /**
     * Kept apart from orderStatus even though both record an order status; the class never copies
     * one into the other.
     */
    private String deliveryOrderStatus;//开单状态 2开单 1上报
    private String deliveryOrderStatusValue;//开单状态 2开单 1上报
    /**
     * A separate field from inputMode; a caller that needs both filled must call setInputMode and
     * setOrderMode itself.
     */
    private String orderMode;//订单录入方式 简称   1发货人录入 2业务员录入
    private String orderModeValue;//订单录入方式 简称   1发货人录入 2业务员录入
    /**
     * The code and its label in orderTypeValue are set independently, so both must be written to
     * keep them consistent.
     */
    private String orderType;//订单类型 简称   1收货下单 2发货下单
    private String orderTypeValue;//订单类型 简称   1收货下单 2发货下单
    /**
     * A flag held as a String rather than a boolean; the class defines no accepted values and no
     * default other than null.
     */
    private String forDelivery;//是否允许送货
    /**
     * Set only through setTotalRev; it is never computed from the fee fields, so changing a fee
     * leaves this total as it was.
     */
    private double totalRev;//货款总额
    /**
     * Like forDelivery, a free-form string flag with no parsing or default.
     */
    private String forReceive;//是否允许收货
    /**
     * The destination-outlet location and identity fields are plain strings with no lookup or
     * consistency check between ID, name and short name.
     */
    private String discProvince;//到站所在省份
    private String discCity;//到站所在地市
    private String discAreaCode;//到站所在区域代码
    private String discDeptId;//到站网点ID
    private String discDeptName;//到站网点名
    private String discPrintName;//到站网点简称
    /**
     * Code and label are stored separately; setDiscDeptType does not refresh discDeptTypeValue.
     */
    private String discDeptType;//到站网点类型简称 0营业部 1转运点 2分公司母公司
    private String discDeptTypeValue;//到站网点类型简称 0营业部 1转运点 2分公司母公司
    /**
     * A String flag, not a boolean; forTransferValue beside it is a separate field the caller must
     * keep in step.
     */
    private String forTransfer;//是否允许转运 是否需要转运简称 (1需要 0不需要)
    private String forTransferValue;//是否需要转运简称 (1需要 0不需要)
    /**
     * transferStatus and transferStatusValue are set independently, like the other code and label
     * pairs.
     */
    private String transferStatus;//转运状态 简称  20--操作，11--待处理，10--已处理
    private String transferStatusValue;//转运状态 简称  20--操作，11--待处理，10--已处理
    /**
     * The settlement-party IDs and the billing outlet's location fields below are opaque strings;
     * the class never checks them against one another.
     */
    private String billCompanyId;//结算方公司ID 即制单网点公司ID
    private String billLcId;//结算方物流公司ID
    private String billBrandId;//结算方品牌ID
    private String billProvince;//制单网点所在省份
    private String billCity;//制单网点所在地市
    private String billAreaCode;//制单网点所在区域代码
    private String billDeptId;//制单网点ID
    private String billPrintName;//制单网点简称
    /**
     * The creating outlet is a different field set from the billing outlet (billDeptId,
     * billDeptName), and nothing copies values between them.
     */
    private String createDeptId;//发货网点ID
    private String createDeptName;//发货网点名
    /**
     * Code and label are independent fields; billDeptName, declared after them, is a third
     * unrelated string.
     */
    private String billDeptType;//制单网点类型简称 0营业部 1转运点 2分公司母公司
    private String billDeptTypeValue;//制单网点类型简称 0营业部 1转运点 2分公司母公司
    private String billDeptName;//制单网点名
    /**
     * The current-owner group parallels the billing group but is fully separate, so updating the
     * current outlet leaves the billing fields unchanged.
     */
    private String currentCompanyId;//当前归属公司ID
    private String currentLcId;//当前归属物流公司ID
    private String currentBrandId;//当前归属品牌ID
    /**
     * As with the other outlet types, the code and the label are stored and set separately.
     */
    private String currentDeptType;//当前归属网点类型简称 0营业部 1转运点 2分公司母公司
    private String currentDeptTypeValue;//当前归属网点类型简称 0营业部 1转运点 2分公司母公司
    private String currentAreaCode;//当前归属区域代码
    private String currentDeptId;//当前归属网点ID
    private String currentDeptName;//当前归属网点名
    /**
     * A free-form string with no lookup against any user list.
     */
    private String orderSales;//开单业务员
    /**
     * serviceType and serviceTypeValue are separate strings; the class does not map codes to
     * labels.
     */
    private String serviceType;//运输方式 简称 4 0384001门到门 0384002门到站 0384 纯运费 ；
    private String serviceTypeValue;//运输方式 简称 4 0384001门到门 0384002门到站 0384 纯运费 ；
    /**
     * serviceProduct and serviceProductValue hold a code and a name that the caller keeps
     * consistent; nothing here enforces it.
     */
    private String serviceProduct;//运输产品编码
    private String serviceProductValue;//运输产品名称
    /**
     * Cargo description strings, stored as given.
     */
    private String itemPkg;//货物包装信息-包装类型
    private String itemName;//货物包装信息-货物名
    private String itemDesc;//货物包装信息-描述
    /**
     * A double with no sign or range check; a negative price is stored unchanged.
     */
    private double itemPrice;//货物包装信息-集装箱运输单价
    /**
     * None of the total fields are computed in this class. For example, calling setAmountXf(5.0)
     * on a new instance leaves totalAmountXf at 0.0 until setTotalAmountXf is called.
     */
    private double totalAmountXf;//总摆货费
    private double totalAmountKf;//总快车费
    /**
     * Stored apart from amountXfyj; the class does not add or compare the two.
     */
    private double totalAmountXfyj;//总摆货费用-增值费
    private double totalAmountTf;//总贴仓费
    /**
     * Independent of amountTfyj and totalAmountTf; each is written only through its own setter.
     */
    private double totalAmountTfyj;//总贴仓费用-增值费
    /**
     * Not kept in sync with amountHdf or hdCount; the caller supplies the value.
     */
    private double totalAmountHdf;//总回单费
    /**
     * Measures are doubles, so fractional values are accepted. itemQty and itemAllQty are separate
     * fields and neither is checked against the other.
     */
    private double itemCbm;//货物包装信息-体积
    private double itemQty;//货物包装信息-大件数
    /**
     * No unit conversion or rounding takes place; the stored double is returned exactly as set.
     */
    private double itemKgs;//货物包装信息-重量
    private double itemAllQty;//货物包装信息-件数
    /**
     * Held apart from standardFreight; nothing here compares or copies between the two freight
     * amounts.
     */
    private double amountFreight;//货物包装信息-运费
    /**
     * Has an ordinary public setter like every other field, so the class itself does not stop the
     * value from being replaced.
     */
    private double standardFreight;//标准运费 不能修改
    /**
     * A double amount that is independent of the COD service fields and of codStatus.
     */
    private double amountCod;//货物包装信息-代收货款
    /**
     * amountTf, amountTfyj and amountTfys are three separate doubles with no arithmetic linking
     * them.
     */
    private double amountTf;//货物包装信息-贴仓费
    private double amountTfyj;//货物包装信息-贴仓费用-增值费
    /**
     * Has no inline description; it is a plain double reached through getAmountTfys and
     * setAmountTfys.
     */
    private double amountTfys;
    /**
     * The amount and its settlement-method fields are stored separately; setting the amount does
     * not touch amountShfPt or amountShfPtValue.
     */
    private double amountShf;//货物包装信息-送货费金额
    /**
     * Declared before its code field amountShfPt, but the order of declaration has no effect on
     * behaviour; both are independent strings.
     */
    private String amountShfPtValue;//货物包装信息-送货费结算方式名
    private String amountShfPt;//货物包装信息-送货费结算方式名
    /**
     * Like the delivery fee, the amount and its two settlement-method strings are set one by one.
     */
    private double amountJhf;//货物包装信息-接货费金额
    private String amountJhfPt;//货物包装信息-接货费结算方式名
    private String amountJhfPtValue;//货物包装信息-接货费结算方式名
    /**
     * Separate from totalAmountXfyj; not summed into it.
     */
    private double amountXfyj;//货物包装信息-摆货费用-增值费
    private double amountKf;//货物包装信息-快车费
    /**
     * amountCcf and amountDff are plain doubles with no derived relationship to any total.
     */
    private double amountCcf;//货物包装信息-仓储费
    private double amountDff;//货物包装信息-短驳费
    /**
     * The code and its label are independent strings, both null until set.
     */
    private String amountDffPt;//货物包装信息-短驳费结算方式名
    private String amountDffPtValue;//货物包装信息-短驳费结算方式名
    /**
     * amountHdf and amountTransfer are simple stored doubles; the transfer amount does not depend
     * on forTransfer or transferStatus.
     */
    private double amountHdf;//货物包装信息-回单费
    private double amountTransfer;//货物包装信息-转运费
    /**
     * Like the other settlement-method pairs, the code and the label are written by separate
     * setters.
     */
    private String amountTransferPt;//货物包装信息-转运费结算方式名
    private String amountTransferPtValue;//货物包装信息-转运费结算方式名
    /**
     * Separate from amountFreight; a freight amount can be stored with both of these strings still
     * null.
     */
    private String amountFreightPt;//货物包装信息-运费结算方式名
    private String amountFreightPtValue;//货物包装信息-运费结算方式名
    /**
     * amountBzfPtValue and amountBzfPt are declared apart from each other but still form one
     * independent pair of strings.
     */
    private String amountBzfPtValue;//货物包装信息-保值费结算方式名
    /**
     * amountCodService is a String while the COD amounts further down are doubles; no conversion
     * links them.
     */
    private String amountCodServiceValue;//货物包装信息-代收货款服务费结算方式名
    private String amountBzfPt;//货物包装信息-保值费结算方式名
    private String amountCodService;//货物包装信息-代收货款服务费结算方式
    /**
     * amountYjPt and amountYjPtValue are set separately, with no tie to amountYj.
     */
    private String amountYjPt;//货物包装信息-月结结算方式名
    private String amountYjPtValue;//货物包装信息-月结结算方式名
    /**
     * A plain double with no link to the insurance-like amountBxf fields that follow.
     */
    private double amountBzf;//货物包装信息-保值费
    /**
     * amountBxf and amountBxfRate have no inline description and no arithmetic between them here;
     * the class never multiplies the rate by anything.
     */
    private double amountBxf;
    private double amountBxfRate;
    /**
     * Spelled with a lowercase x; it is a different field from amountYjXf further down, and each
     * has its own accessors, getAmountYjxf and getAmountYjXf.
     */
    private double amountYjxf;//货物包装信息-摆货费
    /**
     * Stored separately from amountYjxf and totalAmountXf; no value flows between them.
     */
    private double amountXf;//货物包装信息-摆货费
    /**
     * amountCodStuff and amountCodFreight are independent doubles, not derived from amountCod.
     */
    private double amountCodStuff;//货物包装信息-代收货款货量服务费
    private double amountCodFreight;//货物包装信息-代收货款运费服务费
    /**
     * Differs from amountYjxf only by the case of the X, and Java names are case-sensitive, so
     * these are two fields; calling the wrong setter writes the other one.
     */
    private double amountYjXf;//货物包装信息-月结摆货费金额
    /**
     * Not linked to amountFreight or amountYjPt; set only through setAmountYj.
     */
    private double amountYj;//货物包装信息-月结运费金额
    //其他费用1-10 及其结算方式
    private double amountOts1;
    /**
     * Each numbered other-fee slot, from 1 to 10, has a double amount plus a code and a label
     * string, and all three are set separately. Slot numbers are part of the method names, so no
     * indexed access exists.
     */
    private String amountOts1Pt;
    private String amountOts1PtValue;
    private double amountOts2;
    /**
     * Slot 2 follows the same pattern, and nothing checks that a nonzero amountOts2 has a
     * settlement method.
     */
    private String amountOts2Pt;
    private String amountOts2PtValue;
    private double amountOts3;
    /**
     * Slot 3: an independent amount, code and label.
     */
    private String amountOts3Pt;
    private String amountOts3PtValue;
    private double amountOts4;
    /**
     * Slot 4: the same three-field pattern.
     */
    private String amountOts4Pt;
    private String amountOts4PtValue;
    private double amountOts5;
    /**
     * Slot 5: the same three-field pattern.
     */
    private String amountOts5Pt;
    private String amountOts5PtValue;
    private double amountOts6;
    /**
     * Slot 6: an independent amount, code and label.
     */
    private String amountOts6Pt;
    private String amountOts6PtValue;
    private double amountOts7;
    /**
     * Slot 7: the same pattern, with no cross-slot total kept.
     */
    private String amountOts7Pt;
    private String amountOts7PtValue;
    private double amountOts8;
    /**
     * Slot 8: the same three-field pattern.
     */
    private String amountOts8Pt;
    private String amountOts8PtValue;
    private double amountOts9;
    /**
     * Slot 9: the same three-field pattern.
     */
    private String amountOts9Pt;
    private String amountOts9PtValue;
    private double amountOts10;
    /**
     * Slot 10 is the last one; there is no method that sums the ten amounts.
     */
    private String amountOts10Pt;
    private String amountOts10PtValue;
    //订单流向字段 分配的路由信息
    private double amountAlloc1;
    /**
     * amountAlloc1 to amountAlloc5 are plain doubles with no ordering or sum rule between them.
     */
    private double amountAlloc2;
    private double amountAlloc3;
    private double amountAlloc4;
    private double amountAlloc5;
    /**
     * The post-signing status code and its label are independent strings.
     */
    private String freeStatus;//签收后订单状态
    private String freeStatusValue;//签收后订单状态
    /**
     * codStatus and codStatusValue are set separately; changing the code does not update the
     * label.
     */
    private String codStatus;//代收货款状态 1--已返款 2--已上报 3--已审批 4--已入账 9--已回退 10--已开单
    private String codStatusValue;//代收货款状态简称 1--已返款 2--已上报 3--已审批 4--已入账 9--已回退 10--已开单
    /**
     * The receipt type and its label are stored apart, declared on either side of hdCount.
     */
    private String hdType;//回单类型 简称 3380100 原件 3380101 复印件
    /**
     * A double rather than an integer, so a fractional count such as 1.5 is accepted and stored
     * unchanged.
     */
    private double hdCount;//回单张数
    private String hdTypeValue;//回单类型 简称 3380100 原件 3380101 复印件
    /**
     * The lost-status code and its label are independent strings.
     */
    private String lostStatus;//丢失状态
    private String lostStatusValue;//丢失状态
    /**
     * A String rather than a boolean, so its getter is getIsLoaded and the bean property is
     * isLoaded; any string is accepted, not only the two values in the comment.
     */
    private String isLoaded;//是否已配载 20--配载，21--未配载
    /**
     * forHd and forFreeItem have no inline description; both are free-form strings that stay null
     * until set.
     */
    private String forHd;
    private String forFreeItem;

    /**
     * Returns the stored rate exactly as set; it is not computed from amountBxf or any other
     * field.
     */
    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public double getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(double amountCcf) {
        this.amountCcf = amountCcf;
    }

    public double getShipperYlati() {
        return shipperYlati;
    }

    public void setShipperYlati(double shipperYlati) {
        this.shipperYlati = shipperYlati;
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

    public String getBillBrandId() {
        return billBrandId;
    }

    public void setBillBrandId(String billBrandId) {
        this.billBrandId = billBrandId;
    }

    /**
     * Returns the raw string; callers compare it themselves because there is no boolean view.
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

    /**
     * Reads the lowercase-x field; compare getAmountYjXf, which reads a different field.
     */
    public double getAmountYjxf() {
        return amountYjxf;
    }

    public void setAmountYjxf(double amountYjxf) {
        this.amountYjxf = amountYjxf;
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

    /**
     * Returns the stored value; there is no fallback to amountFreight when this was never set and
     * still reads 0.0.
     */
    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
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

    public String getDiscProvince() {
        return discProvince;
    }

    public void setDiscProvince(String discProvince) {
        this.discProvince = discProvince;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getBillPrintName() {
        return billPrintName;
    }

    public void setBillPrintName(String billPrintName) {
        this.billPrintName = billPrintName;
    }

    public String getDiscPrintName() {
        return discPrintName;
    }

    public void setDiscPrintName(String discPrintName) {
        this.discPrintName = discPrintName;
    }

    /**
     * Reads amountYjXf, the capital-X field, not the one behind getAmountYjxf.
     */
    public double getAmountYjXf() {
        return amountYjXf;
    }

    public void setAmountYjXf(double amountYjXf) {
        this.amountYjXf = amountYjXf;
    }

    public String getAmountOts9PtValue() {
        return amountOts9PtValue;
    }

    public void setAmountOts9PtValue(String amountOts9PtValue) {
        this.amountOts9PtValue = amountOts9PtValue;
    }

    public String getServiceTypeValue() {
        return serviceTypeValue;
    }

    public void setServiceTypeValue(String serviceTypeValue) {
        this.serviceTypeValue = serviceTypeValue;
    }

    public double getItemAllQty() {
        return itemAllQty;
    }

    public void setItemAllQty(double itemAllQty) {
        this.itemAllQty = itemAllQty;
    }

    public String getAmountOts4PtValue() {
        return amountOts4PtValue;
    }

    public void setAmountOts4PtValue(String amountOts4PtValue) {
        this.amountOts4PtValue = amountOts4PtValue;
    }

    public String getAmountOts8PtValue() {
        return amountOts8PtValue;
    }

    public void setAmountOts8PtValue(String amountOts8PtValue) {
        this.amountOts8PtValue = amountOts8PtValue;
    }

    public String getAmountOts5PtValue() {
        return amountOts5PtValue;
    }

    public void setAmountOts5PtValue(String amountOts5PtValue) {
        this.amountOts5PtValue = amountOts5PtValue;
    }

    public String getCurrentAreaCode() {
        return currentAreaCode;
    }

    public void setCurrentAreaCode(String currentAreaCode) {
        this.currentAreaCode = currentAreaCode;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public double getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(double amountOts6) {
        this.amountOts6 = amountOts6;
    }

    public double getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(double amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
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

    public double getConsigneeXlong() {
        return consigneeXlong;
    }

    public void setConsigneeXlong(double consigneeXlong) {
        this.consigneeXlong = consigneeXlong;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    /**
     * Returns a double, so callers that need a whole number must convert it themselves.
     */
    public double getHdCount() {
        return hdCount;
    }

    public void setHdCount(double hdCount) {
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

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountOts7Pt() {
        return amountOts7Pt;
    }

    public void setAmountOts7Pt(String amountOts7Pt) {
        this.amountOts7Pt = amountOts7Pt;
    }

    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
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

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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

    public double getItemQty() {
        return itemQty;
    }

    public void setItemQty(double itemQty) {
        this.itemQty = itemQty;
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

    public double getConsigneeYlati() {
        return consigneeYlati;
    }

    public void setConsigneeYlati(double consigneeYlati) {
        this.consigneeYlati = consigneeYlati;
    }

    public String getDiscCity() {
        return discCity;
    }

    public void setDiscCity(String discCity) {
        this.discCity = discCity;
    }

    public double getAmountTfys() {
        return amountTfys;
    }

    public void setAmountTfys(double amountTfys) {
        this.amountTfys = amountTfys;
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

    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getOrderModeValue() {
        return orderModeValue;
    }

    public void setOrderModeValue(String orderModeValue) {
        this.orderModeValue = orderModeValue;
    }

    public double getShipperXlong() {
        return shipperXlong;
    }

    public void setShipperXlong(double shipperXlong) {
        this.shipperXlong = shipperXlong;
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

    public String getAmountOts8Pt() {
        return amountOts8Pt;
    }

    public void setAmountOts8Pt(String amountOts8Pt) {
        this.amountOts8Pt = amountOts8Pt;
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

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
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

    /**
     * Returns 0 if setOrderDate was never called, since the field is a primitive long.
     */
    public long getOrderDate() {
        return orderDate;
    }

    /**
     * Accepts any long, including negative values, with no conversion.
     */
    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    /**
     * Returns the raw string flag exactly as set, or null.
     */
    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    public String getAmountOts6PtValue() {
        return amountOts6PtValue;
    }

    public void setAmountOts6PtValue(String amountOts6PtValue) {
        this.amountOts6PtValue = amountOts6PtValue;
    }

    public String getAmountOts7PtValue() {
        return amountOts7PtValue;
    }

    public void setAmountOts7PtValue(String amountOts7PtValue) {
        this.amountOts7PtValue = amountOts7PtValue;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Writes only the code; setOrderStatusValue must be called too if the label should match.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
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

    public String getCurrentLcId() {
        return currentLcId;
    }

    public void setCurrentLcId(String currentLcId) {
        this.currentLcId = currentLcId;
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

    public double getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(double amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getAmountOts10Pt() {
        return amountOts10Pt;
    }

    public void setAmountOts10Pt(String amountOts10Pt) {
        this.amountOts10Pt = amountOts10Pt;
    }

    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public String getAmountOts10PtValue() {
        return amountOts10PtValue;
    }

    public void setAmountOts10PtValue(String amountOts10PtValue) {
        this.amountOts10PtValue = amountOts10PtValue;
    }

    public double getAmountAlloc4() {
        return amountAlloc4;
    }

    public void setAmountAlloc4(double amountAlloc4) {
        this.amountAlloc4 = amountAlloc4;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public String getDiscAreaCode() {
        return discAreaCode;
    }

    public void setDiscAreaCode(String discAreaCode) {
        this.discAreaCode = discAreaCode;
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
     * Returns whatever setTotalRev last stored, or 0.0, never a sum of the individual fees.
     */
    public double getTotalRev() {
        return totalRev;
    }

    /**
     * Overwrites the total directly; the per-fee fields are left as they are.
     */
    public void setTotalRev(double totalRev) {
        this.totalRev = totalRev;
    }

    public String getAmountOts5Pt() {
        return amountOts5Pt;
    }

    public void setAmountOts5Pt(String amountOts5Pt) {
        this.amountOts5Pt = amountOts5Pt;
    }

    public double getAmountAlloc5() {
        return amountAlloc5;
    }

    public void setAmountAlloc5(double amountAlloc5) {
        this.amountAlloc5 = amountAlloc5;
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

    public String getAmountOts9Pt() {
        return amountOts9Pt;
    }

    public void setAmountOts9Pt(String amountOts9Pt) {
        this.amountOts9Pt = amountOts9Pt;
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

    /**
     * Stores the total receipt fee as given; amountHdf and hdCount are not changed.
     */
    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
