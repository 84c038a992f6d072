/*
 * Holds an employee record with login data as mutable fields: identity and codes, organisation
 * ids, the employee's own outlet fields, a nested DepartmentBean, network and machine details, and
 * lists of menu names and permission codes. Several outlet fields (deptId, deptName, deptNo,
 * deptTypeCode, companyId, brandId, lcId, tenantId) also exist on the nested DepartmentBean, and
 * nothing here keeps the two copies in step. Many fields are typed Object, so any value is
 * accepted and readers must check the runtime type before use. No accessor validates, copies or
 * defaults anything.
 */
package com.prironor.main.modulebase.entity.bean;

import java.util.List;

public class EmployeeLoginInfoBean {
    private String interconnectCompanyCode;
    private String lcId;
    private String deptName;
    private String empId;
    private String empMobile;
    private String gender;
    /**
     * insTime, passwordTime, updTime and the other Object fields carry no declared type, so a time
     * may arrive as a number or as text; in DepartmentBean, by contrast, insTime and updTime are
     * longs.
     */
    private Object insTime;
    private Object passwordTime;
    private Object city;
    private String empType;
    /**
     * The getter getXLong keeps the property name XLong under JavaBeans rules because its first
     * two letters are capitals, and YLati works the same way; both values are Object here but
     * String in DepartmentBean.
     */
    private Object XLong;
    private String loginCode;
    private Object remark;
    private String deptNo;
    /**
     * isSaasSystem and isInterconnect are Strings, not booleans, and their getters are
     * getIsSaasSystem and getIsInterconnect, so the property names keep the is prefix.
     */
    private String isSaasSystem;
    private Object empMachine;
    private Object updUser;
    private String ipHost;
    private Object updTime;
    private String empName;
    private Object loginPassword;
    private String isInterconnect;
    private String interconnectCompanyName;
    /**
     * Nested outlet record, null until set; its fields are separate from the flat deptId, deptName
     * and related fields on this bean.
     */
    private DepartmentBean department;
    private String address;
    private Object machineCode;
    private Object authLogin;
    private String deptId;
    private String ipAddress;
    private String parentEmpId;
    private Object YLati;
    private Object active;
    private String deptTypeCode;
    private String companyId;
    private String empCode;
    private String brandId;
    private String idcard;
    private String parentEmpCode;
    private String tenantId;
    private Object insUser;
    /**
     * Both lists are null until set, and the setters keep the caller's reference, so an empty list
     * and no list are distinct states, and any later edits to the list show through.
     */
    private List<String> menuName;
    private List<String> permissionCode;

    public String getInterconnectCompanyCode() {
        return interconnectCompanyCode;
    }

    public void setInterconnectCompanyCode(String interconnectCompanyCode) {
        this.interconnectCompanyCode = interconnectCompanyCode;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the raw Object as stored, so callers must cast it, and a wrong cast fails with
     * ClassCastException at the call site.
     */
    public Object getInsTime() {
        return insTime;
    }

    public void setInsTime(Object insTime) {
        this.insTime = insTime;
    }

    public Object getPasswordTime() {
        return passwordTime;
    }

    public void setPasswordTime(Object passwordTime) {
        this.passwordTime = passwordTime;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public Object getXLong() {
        return XLong;
    }

    public void setXLong(Object XLong) {
        this.XLong = XLong;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getIsSaasSystem() {
        return isSaasSystem;
    }

    public void setIsSaasSystem(String isSaasSystem) {
        this.isSaasSystem = isSaasSystem;
    }

    public Object getEmpMachine() {
        return empMachine;
    }

    public void setEmpMachine(Object empMachine) {
        this.empMachine = empMachine;
    }

    public Object getUpdUser() {
        return updUser;
    }

    public void setUpdUser(Object updUser) {
        this.updUser = updUser;
    }

    public String getIpHost() {
        return ipHost;
    }

    public void setIpHost(String ipHost) {
        this.ipHost = ipHost;
    }

    public Object getUpdTime() {
        return updTime;
    }

    public void setUpdTime(Object updTime) {
        this.updTime = updTime;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Object getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(Object loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getIsInterconnect() {
        return isInterconnect;
    }

    public void setIsInterconnect(String isInterconnect) {
        this.isInterconnect = isInterconnect;
    }

    public String getInterconnectCompanyName() {
        return interconnectCompanyName;
    }

    public void setInterconnectCompanyName(String interconnectCompanyName) {
        this.interconnectCompanyName = interconnectCompanyName;
    }

    /**
     * Returns the nested bean itself, so edits made through it change the record this bean holds.
     */
    public DepartmentBean getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(Object machineCode) {
        this.machineCode = machineCode;
    }

    public Object getAuthLogin() {
        return authLogin;
    }

    public void setAuthLogin(Object authLogin) {
        this.authLogin = authLogin;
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

    public String getParentEmpId() {
        return parentEmpId;
    }

    public void setParentEmpId(String parentEmpId) {
        this.parentEmpId = parentEmpId;
    }

    public Object getYLati() {
        return YLati;
    }

    public void setYLati(Object YLati) {
        this.YLati = YLati;
    }

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getParentEmpCode() {
        return parentEmpCode;
    }

    public void setParentEmpCode(String parentEmpCode) {
        this.parentEmpCode = parentEmpCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Object getInsUser() {
        return insUser;
    }

    public void setInsUser(Object insUser) {
        this.insUser = insUser;
    }

    public List<String> getMenuName() {
        return menuName;
    }

    public void setMenuName(List<String> menuName) {
        this.menuName = menuName;
    }

    public List<String> getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(List<String> permissionCode) {
        this.permissionCode = permissionCode;
    }
}
