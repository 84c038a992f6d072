/*
 * Holds the filter values for a Cod summary report query on top of BaseQueryParam. Unlike the
 * plain pass-through beans beside it, every getter here maps a null field to an empty string, so
 * readers never see null: a field never set, or set to null, reads back as "". Setters store the
 * value as given, so the field itself can still hold null even though no getter exposes it.
 */
package com.prironor.main.modulereport.entity.param;

public class CodSummaryReportParam extends BaseQueryParam {
    private String contractNo;                //合同ID
    private String contractName;              // 合同名称
    private String bankName;                     //银行名称
    private String bankAccount;                  //银行账号
    private String billDeptId;                   //开单部门ID
    private String discDeptId;                   //部门编码
    private String amountCodService;             //COD服务费
    /**
     * orderDateBen and orderDateEnd are kept as raw strings; neither getter parses them, and an
     * unset bound reads as "" rather than null.
     */
    private String orderDateBen;                 //开单日期开始时间
    private String orderDateEnd;                 //开单日期结束时间
    private String orderNo;                      //运单号


    public String getContractNo() {
        // Because null becomes "" here, a caller cannot tell an unset contract number from one
        // explicitly set to the empty string; the same holds for every other getter in this class.
        return contractNo == null ? "" : contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName == null ? "" : contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount == null ? "" : bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBillDeptId() {
        return billDeptId == null ? "" : billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId == null ? "" : discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getAmountCodService() {
        return amountCodService == null ? "" : amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getOrderDateBen() {
        return orderDateBen == null ? "" : orderDateBen;
    }

    public void setOrderDateBen(String orderDateBen) {
        this.orderDateBen = orderDateBen;
    }

    public String getOrderDateEnd() {
        return orderDateEnd == null ? "" : orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
