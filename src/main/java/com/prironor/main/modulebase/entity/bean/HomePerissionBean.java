/*
 * Holds an employee login record that Gson parses from JSON. It carries identity and organisation
 * keys, contact and location details, a nested SplitOrderBean parameter record and a list of
 * permission code strings. Gson fills the fields by reflection, matching each JSON key to a field
 * name, except the key "class", which is bound to classX. Fields typed Object take whatever JSON
 * shape arrives, so readers must check the runtime type before casting. There is no logic: each
 * getter returns the stored reference and each setter replaces it, so a caller that edits a
 * returned list edits the bean itself.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePerissionBean {
    private String loginCode;
    /**
     * With default Gson settings, an Object field receives a String for a JSON string, a Double
     * for a number, a map for an object and a list for an array. A missing key or a JSON null
     * leaves it null. The same applies to every Object field below.
     */
    private Object loginPassword;
    private String empId;
    private String brandId;
    private String tenantId;
    private String lcId;
    private String companyId;
    private Object insUser;
    private Object insTime;
    private Object updUser;
    private Object updTime;
    private Object city;
    private Object active;
    private String empCode;
    private String deptNo;
    private String deptId;
    private String deptName;
    private String parentEmpId;
    private String parentEmpCode;
    private String gender;
    private String address;
    private String idcard;
    private String empMobile;
    /**
     * XLong and YLati are capitalised to match the JSON keys "XLong" and "YLati" exactly, because
     * Gson's default naming keeps case. Lower-casing them would leave both null after parsing.
     */
    private Object XLong;
    private Object YLati;
    private String ipHost;
    private String ipAddress;
    private Object machineCode;
    private Object remark;
    private String empName;
    /**
     * "class" is a Java keyword, so this annotation binds the JSON key "class" to classX. Without
     * it, Gson would look for a key named "classX" instead.
     */
    @SerializedName("class")
    private String classX;
    /**
     * This holds the nested JSON object under "splitOrder" and stays null when that key is absent
     * or null.
     */
    private SplitOrderBean splitOrder;
    /**
     * The list is filled from a JSON array: null when the key is absent, empty for [], with
     * duplicates and order kept as sent.
     */
    private List<String> permissionCode;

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

    public Object getInsTime() {
        return insTime;
    }

    public void setInsTime(Object insTime) {
        this.insTime = insTime;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getXLong() {
        return XLong;
    }

    /**
     * The parameter xLong differs in case from the field XLong, so the bare assignment targets the
     * field without needing this. setYLati relies on the same case difference.
     */
    public void setXLong(Object xLong) {
        XLong = xLong;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public SplitOrderBean getSplitOrder() {
        return splitOrder;
    }

    public void setSplitOrder(SplitOrderBean splitOrder) {
        this.splitOrder = splitOrder;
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

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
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

    public void setYLati(Object yLati) {
        YLati = yLati;
    }

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    /**
     * These accessors appear before the field they use, which Java allows. Gson still binds the
     * JSON key "deptTypeCode" to it.
     */
    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    private String deptTypeCode;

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

    /**
     * This returns the live list or null, so a caller that tests for a permission code must
     * null-check first. Adding to or removing from the result changes this bean.
     */
    public List<String> getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(List<String> permissionCode) {
        this.permissionCode = permissionCode;
    }

    /**
     * The class is static so that Gson can construct it without an enclosing HomePerissionBean
     * instance. Its String fields stay null when their keys are absent.
     */
    public static class SplitOrderBean {
        private String paramId;
        private String paramCode;
        private String paramNo;
        private String paramValue;
        private String paramDesc;
        private String allowEdit;
        private String tenantId;
        private String companyId;
        private String insUser;
        /**
         * insTime is a primitive long, so an absent key or a JSON null leaves 0. A value with a
         * fraction, such as 1.5, makes Gson throw instead of truncating. updTime behaves the same.
         */
        private long insTime;
        private String updUser;
        private long updTime;

        public String getParamId() {
            return paramId;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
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

        public String getParamCode() {
            return paramCode;
        }

        public void setParamCode(String paramCode) {
            this.paramCode = paramCode;
        }

        public String getParamNo() {
            return paramNo;
        }

        public void setParamNo(String paramNo) {
            this.paramNo = paramNo;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

        public String getParamDesc() {
            return paramDesc;
        }

        public void setParamDesc(String paramDesc) {
            this.paramDesc = paramDesc;
        }

        public String getAllowEdit() {
            return allowEdit;
        }

        public void setAllowEdit(String allowEdit) {
            this.allowEdit = allowEdit;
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

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }
    }
}
