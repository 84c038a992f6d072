/*
 * Carries one waybill's print data from the server to the print templates, with one field per
 * value a template can show. The label printer reuses a single instance for every label of a
 * waybill: for each index it writes curQty and orderBarNo before printing. After the loop these
 * two therefore hold the last label printed, not the values first received. Money, weight and
 * volume are doubles that default to 0.0, while flags, dates and masked personal data are strings
 * that stay null if the server omits them.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * 运单打印Bean：orderHdr/PrintSelectOrderHdrById 返回的运单打印数据。模板中的 *字段名* 按同名 getter 取值，
 * 标签循环时 curQty 与 orderBarNo 按当前件改写。
 */
public class OrderPrintBean {

    /**
     * Getter names are the lookup keys templates use, per the class comment, so renaming any
     * accessor here changes which template field name resolves to it.
     */
    private String orderId;//运单ID
    /**
     * Prefix of every label bar code: BluePrintJLP351 builds orderBarNo as this value followed by
     * BarcodeType.formatOrderBarNoByIndex of the label index. Changing it between labels changes
     * the bar codes that follow.
     */
    private String orderNo;//运单号
    /**
     * Overwritten for each label before it prints. When only selected labels are reprinted it is
     * also compared with the requested bar numbers, so it is only meaningful for the label
     * currently printing.
     */
    private String orderBarNo;//当前件条码
    /**
     * Upper bound of the loop that prints selected labels, with indices running 1..itemQty; a
     * count of 0 or less makes that loop print nothing. Example: itemQty 3 gives indices 1, 2, 3.
     */
    private int itemQty;//件数
    /**
     * Keeps whatever the server data held (0 if absent) until a label loop sets it. In range
     * printing it follows startLabel to endLabel, which may differ from 1..itemQty.
     */
    private int curQty;//当前件序号
    /**
     * Kept as text, so its values are whatever the server sends; no boolean conversion is done
     * here.
     */
    private String reprint;//补打标识
    /**
     * Kept as formatted text; no date parsing happens here, so the server's format is what a
     * template gets.
     */
    private String orderDate;//开单日期
    private String orderSales;//开单业务员
    private String contractNo;//会员卡号
    /**
     * The plain name is carried alongside the masked shipperDsz further down; which one a template
     * shows depends only on the field name the template uses.
     */
    private String shipper;//发货人
    private String shipperMobile;//发货人电话
    private String consignee;//收货人
    private String consigneeMobile;//收货人电话
    private String consigneeAddr;//收货人地址
    private String billDeptName;//制单网点
    private String billDeptTel;//制单网点电话
    /**
     * A short form kept separately from billDeptName; neither is derived from the other here.
     */
    private String billPrintName;//制单网点简称
    private String discDeptName;//到站网点
    private String discDeptTel;//到站网点电话
    private String discPrintName;//到站网点简称
    private String destPrintName;//目的地简称
    private String itemName;//货物名
    private String itemDesc;//货物描述
    private String itemPkgValue;//包装
    /**
     * Weight and volume are doubles here, unlike the strings in PreOrderBean, so a missing value
     * reads as 0.0 rather than null.
     */
    private double itemKgs;//重量
    private double itemCbm;//体积
    /**
     * Every fee from here to amountOts3 is a primitive double defaulting to 0.0, so a fee absent
     * from the server reply cannot be told apart from a zero fee.
     */
    private double amountFreight;//运费
    private String amountFreightPtValue;//运费付款方式
    private double amountBxf;//保险费
    private double amountBzf;//保价费
    private double amountCod;//代收货款
    private double amountJhf;//接货费
    private double amountShf;//送货费
    private double amountYj;//垫付
    private double amountTransfer;//外转费
    private double amountOts1;//其他费1
    private double amountOts3;//上楼费
    /**
     * The three totals are stored as received and never recomputed here; changing a fee field does
     * not update totalAmount, totalAmountTf or totalAmountXf.
     */
    private double totalAmount;//费用合计
    private double totalAmountTf;//提付合计
    private double totalAmountXf;//现付合计
    /**
     * The for* flags and isAutoNo are strings, so a template or caller checking them must compare
     * text; null means the server sent no value.
     */
    private String forHd;//是否货到付款
    private String forFreeItem;//是否免费件
    private String forReceive;//是否接货
    private String forDelivery;//是否送货
    private String isAutoNo;//单号生成方式
    private String customerRemark;//客户备注
    private String deliveryTypeValue;//交货方式
    private String deliveryWayValue;//派送方式
    private String serviceProductValue;//运输产品
    /**
     * Each *Dsz field is a separately received masked copy. Setting shipper, shipperMobile,
     * consignee or consigneeMobile does not update it, and no masking happens in this class.
     */
    private String shipperDsz;//发货人(脱敏)
    private String shipperMobileDsz;//发货人电话(脱敏)
    private String shipperIdcardDsz;//发货人身份证(脱敏)
    private String consigneeDsz;//收货人(脱敏)
    private String consigneeMobileDsz;//收货人电话(脱敏)
    /**
     * This class has no unmasked bank account field, so the masked form is the only account value
     * a template can read from it.
     */
    private String bankAccountDsz;//银行账号(脱敏)
    /**
     * Set as text; nothing here fills in the current time, so it stays null unless the server or a
     * caller sets it.
     */
    private String printTime;//打印时间
    private String fbAreaCode;//分拨区域码
    /**
     * A string marker read as given; this class does not branch on it.
     */
    private String newSystem;//新系统标识

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    /**
     * BluePrintJLP351 calls this once per label with orderNo plus the index suffix, so code that
     * keeps the bean afterwards sees the last label's bar code.
     */
    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getCurQty() {
        return curQty;
    }

    /**
     * Called before setOrderBarNo on each label pass; both must be set before print so the
     * template shows a matching index and bar code.
     */
    public void setCurQty(int curQty) {
        this.curQty = curQty;
    }

    public String getReprint() {
        return reprint;
    }

    public void setReprint(String reprint) {
        this.reprint = reprint;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getBillDeptTel() {
        return billDeptTel;
    }

    public void setBillDeptTel(String billDeptTel) {
        this.billDeptTel = billDeptTel;
    }

    public String getBillPrintName() {
        return billPrintName;
    }

    public void setBillPrintName(String billPrintName) {
        this.billPrintName = billPrintName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDiscDeptTel() {
        return discDeptTel;
    }

    public void setDiscDeptTel(String discDeptTel) {
        this.discDeptTel = discDeptTel;
    }

    public String getDiscPrintName() {
        return discPrintName;
    }

    public void setDiscPrintName(String discPrintName) {
        this.discPrintName = discPrintName;
    }

    public String getDestPrintName() {
        return destPrintName;
    }

    public void setDestPrintName(String destPrintName) {
        this.destPrintName = destPrintName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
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

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public double getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(double amountBxf) {
        this.amountBxf = amountBxf;
    }

    public double getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(double amountBzf) {
        this.amountBzf = amountBzf;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public double getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(double amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public double getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(double amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    public String getForReceive() {
        return forReceive;
    }

    public void setForReceive(String forReceive) {
        this.forReceive = forReceive;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getDeliveryTypeValue() {
        return deliveryTypeValue;
    }

    public void setDeliveryTypeValue(String deliveryTypeValue) {
        this.deliveryTypeValue = deliveryTypeValue;
    }

    public String getDeliveryWayValue() {
        return deliveryWayValue;
    }

    public void setDeliveryWayValue(String deliveryWayValue) {
        this.deliveryWayValue = deliveryWayValue;
    }

    public String getServiceProductValue() {
        return serviceProductValue;
    }

    public void setServiceProductValue(String serviceProductValue) {
        this.serviceProductValue = serviceProductValue;
    }

    public String getShipperDsz() {
        return shipperDsz;
    }

    public void setShipperDsz(String shipperDsz) {
        this.shipperDsz = shipperDsz;
    }

    public String getShipperMobileDsz() {
        return shipperMobileDsz;
    }

    public void setShipperMobileDsz(String shipperMobileDsz) {
        this.shipperMobileDsz = shipperMobileDsz;
    }

    public String getShipperIdcardDsz() {
        return shipperIdcardDsz;
    }

    public void setShipperIdcardDsz(String shipperIdcardDsz) {
        this.shipperIdcardDsz = shipperIdcardDsz;
    }

    public String getConsigneeDsz() {
        return consigneeDsz;
    }

    public void setConsigneeDsz(String consigneeDsz) {
        this.consigneeDsz = consigneeDsz;
    }

    public String getConsigneeMobileDsz() {
        return consigneeMobileDsz;
    }

    public void setConsigneeMobileDsz(String consigneeMobileDsz) {
        this.consigneeMobileDsz = consigneeMobileDsz;
    }

    public String getBankAccountDsz() {
        return bankAccountDsz;
    }

    public void setBankAccountDsz(String bankAccountDsz) {
        this.bankAccountDsz = bankAccountDsz;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getFbAreaCode() {
        return fbAreaCode;
    }

    public void setFbAreaCode(String fbAreaCode) {
        this.fbAreaCode = fbAreaCode;
    }

    public String getNewSystem() {
        return newSystem;
    }

    public void setNewSystem(String newSystem) {
        this.newSystem = newSystem;
    }
}
