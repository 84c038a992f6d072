/*
 * Holds one system parameter record scoped by tenant and company, identified by a parameter code
 * plus a sequence number, with a main value, four further value slots and an edit-permission flag.
 * It is a plain mutable bean: each getter returns its field and each setter overwrites it without
 * checks, and every field is a String that defaults to null.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 系统参数
 */
public class ConfigSystemBean {
    private String paramId; //参数ID
    private String tenantId; //租户
    private String companyId; //公司ID
    private String paramCode; //参数编码
    /**
     * Sequence number is text, so numeric ordering needs parsing: "10" sorts before "9" as
     * strings.
     */
    private String paramNo; //参数序号
    /**
     * paramValue and paramValue1 to paramValue4 are independent slots; nothing in this class links
     * them or says which one a given paramCode uses.
     */
    private String paramValue; //参数值
    private String paramValue1; //参数值1
    private String paramValue2; //参数值2
    private String paramValue3; //参数值3
    private String paramValue4; //参数值4
    private String paramDesc; //参数描述
    /**
     * Flag is text, not boolean; this class fixes no allowed values for it.
     */
    private String allowEdit; //是否允许修改
    private String insUser; //录入人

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

    public String getParamValue1() {
        return paramValue1;
    }

    public void setParamValue1(String paramValue1) {
        this.paramValue1 = paramValue1;
    }

    public String getParamValue2() {
        return paramValue2;
    }

    public void setParamValue2(String paramValue2) {
        this.paramValue2 = paramValue2;
    }

    public String getParamValue3() {
        return paramValue3;
    }

    public void setParamValue3(String paramValue3) {
        this.paramValue3 = paramValue3;
    }

    public String getParamValue4() {
        return paramValue4;
    }

    public void setParamValue4(String paramValue4) {
        this.paramValue4 = paramValue4;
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
}
