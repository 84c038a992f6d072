/*
 * Holds one returned-receipt line of a handover as a mutable bean extending BaseSelectBean, with
 * each field read and written through a plain getter and setter pair. The fields cover the
 * returned receipt itself, the waybill and its shipper, the signing company and department, the
 * stowage company and department, and the sign-in, handover, arrival and receipt events. Text
 * getters hand back the stored reference unchanged, so an unset one reads as null, while the long
 * time fields read as 0 until set. TransferHdrAndDtl keeps a list of these beside one
 * TransferReceiptBean header.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import com.prironor.main.core.adapter.BaseSelectBean;

/**
 * 返单交接订单
 *
 */
public class TransferDtlBean extends BaseSelectBean {

    /**
     * Arrival time as a long; like every long time field in this bean it starts at 0, so 0 cannot
     * be told apart from a time that was never set.
     */
    private long arrivedTime;
    //返单单号
    private String receiptOrderNo;
    //签单部门名称
    private String billDeptName;
    //签单部门类型值
    private String billDeptTypeValue;
    //签单部门类型
    private String billDeptType;
    //返单ID
    private String receiptOrderId;
    //签单公司名称
    private String billCompanyName;
    //交接人
    private String transferUser;
    //交接时间
    private long transferTime;
    //发货人
    private String customerName;
    //货物名称
    private String itemDesc;
    //当前公司ID
    private String currentCompanyId;
    //当前公司名称
    private String currentCompanyName;
    //签收人
    private String signinUser;
    //签收人证件号码
    private String signinIdcard;
    //签收时间
    private long signinTime;
    //发货人手机号
    private String customerMobile;
    //发货时间
    private long orderDate;
    //返单状态
    private String receiptStatus;

    //签单公司ID
    private String billCompanyId;
    //运单号
    private String orderNo;
    //返单状态值
    private String receiptStatusValue;
    //配载公司ID
    private String discCompanyId;
    //配载公司名称
    private String discCompanyName;
    //配载部门名称
    private String discDeptName;
    //配载部门类型
    private String discDeptType;
    //配载部门类型值
    private String discDeptTypeValue;
    //已装载标识
    private String isLoaded;
    //返单份数
    private String receiptCount;
    //到达人
    private String arrivedUser;


    /**
     * Returns the stored status value as is, null when never set; unlike TransferReceiptBean, no
     * getter in this bean swaps null for an empty string.
     */
    public String getReceiptStatusValue() {
        return receiptStatusValue;
    }

    public void setReceiptStatusValue(String receiptStatusValue) {
        this.receiptStatusValue = receiptStatusValue;
    }

    public String getDiscCompanyName() {
        return discCompanyName;
    }

    public void setDiscCompanyName(String discCompanyName) {
        this.discCompanyName = discCompanyName;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    /**
     * The signing company ID and name are separate fields, and setting one never updates the
     * other, so callers must set both to keep them matched.
     */
    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getArrivedUser() {
        return arrivedUser;
    }

    public void setArrivedUser(String arrivedUser) {
        this.arrivedUser = arrivedUser;
    }

    /**
     * The loaded flag is kept as a String rather than a boolean, so any text, null included,
     * passes through the setter unchecked.
     */
    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * Reads the receipt time field, which is declared below these accessors rather than with the
     * other fields; as a primitive it still defaults to 0 when unset.
     */
    public long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }

    //返单时间
    private long receiptTime;


    /**
     * The current company ID and name are independent strings with no link enforced between them.
     */
    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    public String getReceiptOrderNo() {
        return receiptOrderNo;
    }

    public void setReceiptOrderNo(String receiptOrderNo) {
        this.receiptOrderNo = receiptOrderNo;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    /**
     * The type and type value of the signing department are two separate strings, and nothing here
     * keeps them consistent with each other.
     */
    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    /**
     * The receipt count is a String here, while TransferReceiptBean stores its count as an int, so
     * a caller moving the count between them must convert it, and Integer.parseInt would throw on
     * null or non-numeric text.
     */
    public String getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(String receiptCount) {
        this.receiptCount = receiptCount;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    /**
     * The stowage department type and its type value follow the same pattern as the signing
     * department pair and are likewise set independently.
     */
    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    /**
     * The transfer time is a long here, whereas TransferReceiptBean keeps its transfer time as a
     * String, so values copied between the two beans need converting.
     */
    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }

    public String getTransferUser() {
        return transferUser;
    }

    public void setTransferUser(String transferUser) {
        this.transferUser = transferUser;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiptOrderId() {
        return receiptOrderId;
    }

    public void setReceiptOrderId(String receiptOrderId) {
        this.receiptOrderId = receiptOrderId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getCurrentCompanyName() {
        return currentCompanyName;
    }

    public void setCurrentCompanyName(String currentCompanyName) {
        this.currentCompanyName = currentCompanyName;
    }

    public String getSigninUser() {
        return signinUser;
    }

    public void setSigninUser(String signinUser) {
        this.signinUser = signinUser;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    /**
     * The signer's ID card number is stored as plain text with no format check in the setter.
     */
    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public long getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(long signinTime) {
        this.signinTime = signinTime;
    }

    /**
     * The shipping date is a long like the other times in this bean, not a date object, and reads
     * 0 until set.
     */
    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    /**
     * Receipt status and receipt status value are stored separately; setting this one leaves
     * receiptStatusValue untouched.
     */
    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }


}
