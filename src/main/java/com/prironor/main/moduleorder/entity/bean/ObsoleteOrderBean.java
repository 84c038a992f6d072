/*
 * Holds a flat, mutable snapshot of a voided order, together with who voided it, why and when, so
 * the record can still be read after the live order is gone. Every field is private and reached
 * only through a plain getter and setter pair. No method validates, converts or derives a value,
 * so each total is whatever the caller stored rather than a sum of its parts. Most fees that have
 * a payment method keep a code and its display name as two independent strings. Being
 * Serializable, instances can be written as a byte stream, and every field is a primitive or a
 * String.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 *  @ClassName ObsoleteOrderBean
 *  @Description  废除的实际订单，只要用于存放此类订单的信息备份，以供查询此类废除订单的操作日志。
 */

public class ObsoleteOrderBean implements Serializable {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单总金额
     */
    private double totalAmount;

    /**
     * 订单录入日期
     */
    private long orderDate;

    /**
     * 合同编号
     */
    private String ContractNo;

    /**
     * 服务类型
     */
    private String itemPkg;

    /**
     * 服务类型名称
     */
    private String itemPkgValue;

    /**
     * 中文品名
     */
    private String itemDesc;

    /**
     * 数量
     */
    private int itemQty;

    /**
     * 毛重
     */
    private double itemKgs;

    /**
     * 体积
     */
    private double itemCbm;

    /**
     * 发货人
     */
    private String shipper;

    /**
     * 发货人电话
     */
    private String shipperMobile;

    /**
     * 收货人
     */
    private String consignee;

    /**
     * 收货人电话
     */
    private String consigneeMobile;

    /**
     * 提货网点，暂记为配送网点
     */
    private String discDeptName;

    /**
     * 保费
     */
    private double amountBzf;

    /**
     * 保费支付方式
     */
    private String amountBzfPt;

    /**
     * 保费支付方式名称
     */
    private String amountBzfPtValue;

    /**
     * 保价费
     */
    private double amountBxf;

    /**
     * 转运费
     */
    private double amountTransfer;

    /**
     * 转运费支付方式
     */
    private String amountTransferPt;

    /**
     * 转运费支付方式名称
     */
    private String amountTransferPtValue;

    /**
     * 其他费用1
     */
    private double amountOts1;

    /**
     * 其他费用1支付方式
     */
    private String amountOts1Pt;

    /**
     * 其他费用1支付方式名称
     */
    private String amountOts1PtValue;

    /** 废除的另一重要信息——操作理由及操作时间、操作人 */
    /** 删除原因 */
    private String deleteReason;

    /** 删除人 */
    private String deleteUser;

    /** 删除时间 */
    private long deleteTime;

    /**
     * 回单费
     */
    private double amountHdf;

    /**
     * 接货费
     */
    private double amountJhf;

    /**
     * 接货费支付方式
     */
    private String amountJhfPt;

    /**
     * 接货费支付方式名称
     */
    private String amountJhfPtValue;

    /**
     * 配送费
     */
    private double amountTf;

    /**
     * 运输金额合计（不含迟到罚金和upu税金）
     */
    private double totalAmountTf;

    /**
     * Nothing in the class links this value to totalAmountTfyj below. Each of the two holds only
     * what its own setter was given, and 0.0 if its setter was never called.
     */
    private double amountTfyj;

    /**
     * 运输金额合计（不含迟到罚金和upu税金）总和
     */
    private double totalAmountTfyj;


    /**
     * 营业部名称
     */
    private String createDeptName;

    /**
     * 废除用户
     */
    private String deleteUserName;

    /**
     * This amount and totalAmountXf are stored separately. Setting this one does not change the
     * total, so a caller that changes it must update totalAmountXf itself if the two are to agree.
     */
    private double amountXf;

    /**
     * Not computed from amountXf or any other field. It reads 0.0 until setTotalAmountXf is
     * called.
     */
    private double totalAmountXf;

    /**
     * 转运费(押金)
     */
    private double amountXfyj;

    /**
     * 转运费(押金)总和
     */
    private double totalAmountXfyj;

    /**
     * No accessor recomputes this figure from the individual amounts. If the caller stores 100.0
     * here while the fee fields sum to 90.0, getTotalRev still returns 100.0.
     */
    private double totalRev;

    /**
     * 打包费
     */
    private double amountDff;

    /**
     * 存储费
     */
    private double amountKf;

    /**
     * 存储费总和
     */
    private double totalAmountKf;

    /**
     * 回单费总和
     */
    private double totalAmountHdf;

    /**
     * 派送费金额/提货费
     */
    private double amountShf;

    /**
     * 派送费金额支付方式(现金、签单、月结、提付、账户、第三方)/提货费支付方式付
     */
    private String amountShfPt;
    /**
     * Independent of amountShfPt. Setting the code leaves this string unchanged, and it stays null
     * until its own setter runs.
     */
    private String amountShfPtValue;

    /**
     * 提货上楼费
     */
    private double amountFreight;
    /**
     * Paired by name with amountFreight but stored on its own. A null here with a nonzero
     * amountFreight is a state the class allows.
     */
    private String amountFreightPt;
    /**
     * Updated only through setAmountFreightPtValue. Changing amountFreightPt does not refresh this
     * value.
     */
    private String amountFreightPtValue;

    /**押金*/
    private double amountYj;
    /**
     * Held separately from amountYj, and null by default.
     */
    private String amountYjPt;
    /**
     * Set and read independently of amountYjPt. Callers that copy an order into this bean must set
     * both.
     */
    private String amountYjPtValue;

    /**退货费*/
    private double amountCod;
    /**
     * Kept apart from amountCod. Nothing here adds amountCodFreight and amountCodStuff into
     * amountCod, so all three are copied one by one.
     */
    private double amountCodFreight;
    /**
     * Reads 0.0 when never set, the same value as an explicit zero, so a reader cannot tell "not
     * recorded" from "no charge".
     */
    private double amountCodStuff;

    /**
     * The field is named ContractNo with a capital letter, but this getter follows the JavaBeans
     * pattern, so bean-based tools see the property as contractNo.
     */
    public String getContractNo() {
        return ContractNo;
    }

    /**
     * The parameter differs from the field only in case, which is why the assignment works without
     * this. Renaming either one so they match would make the line assign the parameter to itself.
     */
    public void setContractNo(String contractNo) {
        ContractNo = contractNo;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    /**
     * Returns 0 for a bean whose quantity was never set. Because the field is a primitive int,
     * there is no null to mark a missing value.
     */
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(double amountXf) {
        this.amountXf = amountXf;
    }

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
    }

    /**
     * Returns only the stored code. The matching display text comes from getAmountBzfPtValue and
     * is not looked up from this code.
     */
    public String getAmountBzfPt() {
        return amountBzfPt;
    }

    public void setAmountBzfPt(String amountBzfPt) {
        this.amountBzfPt = amountBzfPt;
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

    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    /**
     * The order number is the only identifier this bean holds for the voided order. It is null
     * until setOrderNo is called, and nothing checks for duplicates or an empty string.
     */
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

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public double getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(double amountOts1) {
        this.amountOts1 = amountOts1;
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

    /**
     * Returns the stored total as given. It is not the sum of amountBzf, amountBxf, amountTransfer
     * and the other fees, and it can disagree with them.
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

    /**
     * The deletion time is a primitive long, so an unset bean reports 0 rather than null. A caller
     * that checks whether a deletion was recorded has to treat 0 as the unset case.
     */
    public long getDeleteTime() {
        return deleteTime;
    }

    /**
     * Any long is accepted, including negative values and 0, and no unit or time zone is enforced
     * here.
     */
    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Holds deleteUser only. deleteUserName is a separate field with its own accessors, so filling
     * one leaves the other null.
     */
    public String getDeleteUser() {
        return deleteUser;
    }

    public void setDeleteUser(String deleteUser) {
        this.deleteUser = deleteUser;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    /**
     * The entry date is also a raw long, defaulting to 0. Its relation to deleteTime is not
     * checked, so a delete time earlier than the order date is stored without complaint.
     */
    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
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

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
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

    /**
     * Returns exactly what setTotalRev stored, with no rounding applied, because the accessor does
     * no arithmetic.
     */
    public double getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(double totalRev) {
        this.totalRev = totalRev;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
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

    /**
     * The deletion reason is null unless set, and an empty string is stored as given.
     */
    public String getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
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

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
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

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    /**
     * Independent of getDeleteUser. A bean may carry a user value with no name, or a name with no
     * user value.
     */
    public String getDeleteUserName() {
        return deleteUserName;
    }

    public void setDeleteUserName(String deleteUserName) {
        this.deleteUserName = deleteUserName;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    /**
     * Stored separately from totalAmountHdf. Setting amountHdf to 5.0 leaves getTotalAmountHdf
     * returning its previous value, 0.0 if never set.
     */
    public double getAmountHdf() {
        return amountHdf;
    }

    /**
     * Overwrites the previous value with no check for negatives or NaN, since the setter only
     * assigns.
     */
    public void setAmountHdf(double amountHdf) {
        this.amountHdf = amountHdf;
    }
}
