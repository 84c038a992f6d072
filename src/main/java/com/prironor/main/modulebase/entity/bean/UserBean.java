/*
 * Holds the logged-in user's profile and session data as one mutable bean: employee identity and
 * codes, placement from tenant down to department, the supervising employee, login credentials,
 * personal details, and session values such as client ID, token and device code. Department
 * appears three ways, as deptId, deptName and the free-standing department string, and identity
 * twice, as empId/empCode and as userId/username; nothing here keeps these in agreement. Every
 * field is a String except savePassword, a boolean defaulting to false. Getters return and setters
 * overwrite fields without validation.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 登录用户 / 员工
 */
public class UserBean {
    private String empId; //员工ID
    private String tenantId; //租户
    private String companyId; //公司ID
    private String brandId; //品牌ID
    private String lcId; //物流中心ID
    private String deptId; //部门ID
    private String deptNo; //部门编号
    private String deptName; //部门名称
    /**
     * Type code is text; this class defines no allowed values for it.
     */
    private String deptTypeCode; //部门类型
    /**
     * Refers to another employee by ID; parentEmpCode carries that person's code, and the two are
     * set independently.
     */
    private String parentEmpId; //上级员工ID
    private String parentEmpCode; //上级员工编号
    private String empCode; //员工编号
    private String empName; //员工姓名
    private String loginCode; //登录账号
    /**
     * Holds whatever string the setter receives; the class neither transforms nor clears it.
     */
    private String loginPassword; //登录密码
    private String empMobile; //手机
    private String gender; //性别
    private String address; //地址
    private String idcard; //身份证号
    private String remark; //备注
    /**
     * Text flag, not boolean; compare it as a string.
     */
    private String active; //是否可用
    private String clientId; //客户端ID
    private String username; //用户名
    /**
     * Separate from empId; a user ID and an employee ID can differ in the same bean.
     */
    private String userId; //用户ID
    /**
     * Primitive boolean, so it reads false until setSavePassword(true) is called.
     */
    private boolean savePassword; //是否记住密码
    /**
     * Stored as given; this bean tracks no expiry or refresh for the token.
     */
    private String token; //令牌
    /**
     * Free-text department kept apart from deptId and deptName; it may differ from them.
     */
    private String department; //部门
    /**
     * Stored as given; nothing here derives the device code from the device.
     */
    private String machineCode; //设备号

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getParentEmpId() {
        return parentEmpId;
    }

    public void setParentEmpId(String parentEmpId) {
        this.parentEmpId = parentEmpId;
    }

    public String getParentEmpCode() {
        return parentEmpCode;
    }

    public void setParentEmpCode(String parentEmpCode) {
        this.parentEmpCode = parentEmpCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Uses the is-prefix getter form because the field is a boolean, unlike the String getters.
     */
    public boolean isSavePassword() {
        return savePassword;
    }

    public void setSavePassword(boolean savePassword) {
        this.savePassword = savePassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }
}
