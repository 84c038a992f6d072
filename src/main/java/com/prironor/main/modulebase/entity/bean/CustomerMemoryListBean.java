/*
 * Holds one remembered customer entry: contact name, mobile, phone, unit and address, tenant and
 * company scope, the owning department and the customer's own department, plus delivery method,
 * delivery flag and who entered it and when. It is a plain mutable bean with getter/setter pairs
 * and no validation; every field is a String except insTime, a long that defaults to 0 rather than
 * null when never set.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 客户记忆
 */
public class CustomerMemoryListBean {
    /**
     * Distinct from customerDeptId below; the two can hold different departments and nothing here
     * keeps them in step.
     */
    private String deptId; //部门ID
    private String customerName; //客户名称
    private String customerMobile; //客户手机
    private String tenantId; //租户
    private String companyId; //公司ID
    private String customerCompany; //客户单位
    private String customerTel; //客户电话
    private String customerAddr; //客户地址
    private String customerDeptId; //客户所属部门ID
    private String deliveryType; //提货方式
    /**
     * Flag is text, not boolean, and is kept apart from deliveryType; no check keeps the two
     * consistent.
     */
    private String forDelivery; //是否送货
    private String insUser; //录入人
    /**
     * Primitive long, so an unset time reads as 0 rather than null and cannot be told apart from a
     * stored 0.
     */
    private long insTime; //录入时间

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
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

    public String getCustomerCompany() {
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerAddr() {
        return customerAddr;
    }

    public void setCustomerAddr(String customerAddr) {
        this.customerAddr = customerAddr;
    }

    public String getCustomerDeptId() {
        return customerDeptId;
    }

    public void setCustomerDeptId(String customerDeptId) {
        this.customerDeptId = customerDeptId;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    /**
     * Accepts any long, including negative values; there is no range check.
     */
    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }
}
