/*
 * Holds one order's audit record as returned by PaymentService.selectAmountCodAuditByOrderNo, and
 * supplies the order number and amounts that PaymentAddAdapter shows in each row. Most String
 * setters trim surrounding whitespace and pass null through, but the setters for paymentNo,
 * paymentId, shipper and shipperMobile store values untouched. Most money fields are nullable
 * Double objects; totalCod and totalStuff are primitive doubles that read 0.0 until set, and every
 * timestamp is a primitive long that reads 0 until set.
 */
package com.example.moudleaddpayment.entity;

/** NOD订单审核表*/
public class AmountCodAudit {
    /** NOD表ID*/
    private String orderId;
    /** 租户ID*/
    private String tenantId;
    /** 公司ID*/
    private String companyId;
    /** 运单号*/
    private String orderNo;
    /** 运单日期*/
    private long orderlong;
    /** 开单部门ID*/
    private String billDeptId;
    /** 开单名称*/
    private String billDeptName;
    /** 开单公司*/
    private String billCompanyId;
    /** 发站部门ID*/
    private String discDeptId;
    /** 发站部门名称*/
    private String discDeptName;
    /** 发车时间*/
    private long shpTime;
    /** 托运联系人*/
    private String contractNo;
    /** 托运联系人名称*/
    private String contractName;
    /** 托运联系人电话*/
    private String contractTel;
    /** 托运手机*/
    private String contractMobile;
    /** NOD打款银行卡*/
    private String bankName;
    /** NOD银行卡账号*/
    private String bankAccount;
    /** 代收金额*/
    private Double amountCod;
    /** 代收手续费*/
    private String amountCodService;
    /** 代收手续费*/
    private Double amountCodStuff;
    /** 代收费用*/
    private Double amountCodFreight;
    /** 代收运费手续费*/
    private Double amountFrtStuff;
    /** 应转NOD货款*/
    private Double transferCodStuff;
    /** 保底费用*/
    private Double totalAmountKf;
    /** 实转NOD货款*/
    private Double amountCodFact;
    /** 支付渠道*/
    private String paymentChannel;
    /** 支付人*/
    private String paymentUser;
    /** 支付凭证*/
    private String paymentPic;
    /** 付款部门id*/
    private String paymentDeptId;
    /** 付款部门*/
    private String paymentDeptName;
    /** 付款时间*/
    private long paymentTime;
    /** 支付状态*/
    private String paymentStatus;
    /** 备注*/
    private String paymentDesc;
    /** 丢失赔偿状态*/
    private String lostStatus;
    /** 审核状态*/
    private String auditStatus;
    /** 审核人*/
    private String auditUser;
    /** 审核图片*/
    private String auditPic;
    /** 审核部门*/
    private String auditDeptId;
    /** 审核部门名称*/
    private String auditDeptName;
    /** 审核时间*/
    private long auditTime;
    /** 登记人*/
    private String insUser;
    /** 登记时间*/
    private long insTime;
    /** 修改人*/
    private String updUser;
    /** 修改时间*/
    private long updTime;

    /**
     * Primitive, so an object that never sets it reads 0.0 here rather than null, unlike the
     * Double amounts above.
     */
    private double totalCod;
    private String paymentNo;
    private String paymentId;
    /**
     * Also primitive, so it reads 0.0 until set.
     */
    private double totalStuff;//合计代收手续费

    /**
     * Its setter applies no trimming, unlike the contract fields above.
     */
    private String shipper;//发货人
    private String shipperMobile;//托运人手机


    public String getShipper() {
        return shipper;
    }

    /**
     * Stores the value as given: surrounding spaces are kept and null stays null.
     */
    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        // Null stays null; any other value is trimmed, so " A1 " is stored as "A1" and a value of
        // only spaces becomes an empty string.
        this.orderId = orderId == null ? null : orderId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    /**
     * The add-payment list row shows this value directly, with no formatting.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? null : orderNo.trim();
    }

    /**
     * Primitive long, so an unset value reads 0 rather than null; no unit or time zone is applied
     * here.
     */
    public long getOrderlong() {
        return orderlong;
    }

    public void setOrderlong(long orderlong) {
        this.orderlong = orderlong;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId == null ? null : billDeptId.trim();
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName == null ? null : billDeptName.trim();
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId == null ? null : billCompanyId.trim();
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId == null ? null : discDeptId.trim();
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName == null ? null : discDeptName.trim();
    }

    public long getShpTime() {
        return shpTime;
    }

    public void setShpTime(long shpTime) {
        this.shpTime = shpTime;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo == null ? null : contractNo.trim();
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName == null ? null : contractName.trim();
    }

    public String getContractTel() {
        return contractTel;
    }

    public void setContractTel(String contractTel) {
        this.contractTel = contractTel == null ? null : contractTel.trim();
    }

    public String getContractMobile() {
        return contractMobile;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile == null ? null : contractMobile.trim();
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName == null ? null : bankName.trim();
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * Trimmed like the other text setters; the account text is stored without any format check or
     * masking.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount == null ? null : bankAccount.trim();
    }

    /**
     * May return null; the add-payment row turns it into text by concatenation, where null becomes
     * "null".
     */
    public Double getAmountCod() {
        return amountCod;
    }

    /**
     * Stores the Double object as given, with no rounding or range check, so negative values and
     * null are both accepted.
     */
    public void setAmountCod(Double amountCod) {
        this.amountCod = amountCod;
    }

    /**
     * Unlike the numeric fee fields, this value is text, and it is trimmed on the way in.
     */
    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService == null ? null : amountCodService.trim();
    }

    /**
     * Shown in the add-payment row's Sxf column.
     */
    public Double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(Double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    /**
     * Shown in the add-payment row's CodFreight column.
     */
    public Double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(Double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    /**
     * Stored as received; the add-payment row does not display it.
     */
    public Double getAmountFrtStuff() {
        return amountFrtStuff;
    }

    public void setAmountFrtStuff(Double amountFrtStuff) {
        this.amountFrtStuff = amountFrtStuff;
    }

    public Double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(Double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
    }

    /**
     * Shown in the add-payment row's kf column.
     */
    public Double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(Double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    /**
     * Shown in the add-payment row's realPaidAmount column; nothing here derives it from the other
     * amounts.
     */
    public Double getAmountCodFact() {
        return amountCodFact;
    }

    public void setAmountCodFact(Double amountCodFact) {
        this.amountCodFact = amountCodFact;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel == null ? null : paymentChannel.trim();
    }

    public String getPaymentUser() {
        return paymentUser;
    }

    public void setPaymentUser(String paymentUser) {
        this.paymentUser = paymentUser == null ? null : paymentUser.trim();
    }

    public String getPaymentPic() {
        return paymentPic;
    }

    public void setPaymentPic(String paymentPic) {
        this.paymentPic = paymentPic == null ? null : paymentPic.trim();
    }

    public String getPaymentDeptId() {
        return paymentDeptId;
    }

    public void setPaymentDeptId(String paymentDeptId) {
        this.paymentDeptId = paymentDeptId == null ? null : paymentDeptId.trim();
    }

    public String getPaymentDeptName() {
        return paymentDeptName;
    }

    public void setPaymentDeptName(String paymentDeptName) {
        this.paymentDeptName = paymentDeptName == null ? null : paymentDeptName.trim();
    }

    /**
     * Primitive long like the other timestamps, so it reads 0 when unset.
     */
    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Trimmed status text; no check is made here on which values are allowed.
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus == null ? null : paymentStatus.trim();
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc == null ? null : paymentDesc.trim();
    }

    public String getLostStatus() {
        return lostStatus;
    }

    public void setLostStatus(String lostStatus) {
        this.lostStatus = lostStatus == null ? null : lostStatus.trim();
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus == null ? null : auditStatus.trim();
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser == null ? null : auditUser.trim();
    }

    public String getAuditPic() {
        return auditPic;
    }

    public void setAuditPic(String auditPic) {
        this.auditPic = auditPic == null ? null : auditPic.trim();
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId == null ? null : auditDeptId.trim();
    }

    public String getAuditDeptName() {
        return auditDeptName;
    }

    public void setAuditDeptName(String auditDeptName) {
        this.auditDeptName = auditDeptName == null ? null : auditDeptName.trim();
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser == null ? null : updUser.trim();
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * Returns 0.0 rather than null when unset, because the field is primitive.
     */
    public double getTotalCod() {
        return totalCod;
    }

    /**
     * Takes a primitive, so passing a null Double unboxes it and throws NullPointerException.
     */
    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    /**
     * Unlike setOrderNo, this applies no trimming: the value is stored exactly as passed, null
     * included.
     */
    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    /**
     * Also untrimmed, so an id with surrounding spaces is kept as it is.
     */
    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Reads 0.0 when never set.
     */
    public double getTotalStuff() {
        return totalStuff;
    }

    /**
     * Primitive parameter, so a null Double from a caller throws NullPointerException on unboxing.
     */
    public void setTotalStuff(double totalStuff) {
        this.totalStuff = totalStuff;
    }
}
