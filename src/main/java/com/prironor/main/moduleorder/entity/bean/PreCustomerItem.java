/*
 * Holds one item record as strings: tenant and company ids, contract number, name and mobile, and
 * the item's code, description and package fields. Accessors only read or write one field, with no
 * checks, and toString gives a readable dump.
 */
package com.prironor.main.moduleorder.entity.bean;

public class PreCustomerItem {

    /**
     * Declared apart from the other fields; like them, these default to null until set.
     */
    private String itemCode;
    private String itemPkgValue;

    private String preItemId;
    private String tenantId;
    private String companyId;
    private String contractNo;
    private String contractName;
    private String contractMobile;
    private String itemDesc;
    /**
     * itemPkg and itemPkgValue are separate strings; this class never derives one from the other.
     */
    private String itemPkg;

    public String getPreItemId() {
        return preItemId;
    }

    public void setPreItemId(String preItemId) {
        this.preItemId = preItemId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    /**
     * Builds a dump of eight fields, printing null values as the text null. itemCode and
     * itemPkgValue do not appear, so two items that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "PreCustomerItem{" +
                "preItemId='" + preItemId + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", contractName='" + contractName + '\'' +
                ", contractMobile='" + contractMobile + '\'' +
                ", itemDesc='" + itemDesc + '\'' +
                ", itemPkg='" + itemPkg + '\'' +
                '}';
    }
}
