/*
 * Holds one dictionary entry of a given type code, scoped by tenant and company, and serves as a
 * selectable item: toString gives dictionaryName for display and getSelectBeanCode gives
 * dictionaryCode as the selection code. All fields are mutable Strings with no validation.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 基础字典
 */
public class DictionaryBean extends BaseSelectBean {
    private String tenantId; //租户
    private String companyId; //公司ID
    private String typeCode; //字典类型编码
    private String dictionaryId; //字典ID
    private String dictionaryCode; //字典编码
    private String dictionaryName; //字典名称
    /**
     * Sort order is text, so ordering by it as a string puts "10" before "9".
     */
    private String sortCode; //排序
    private String remark; //备注
    private String active; //是否可用 1:可用

    public DictionaryBean() {
    }

    /**
     * Sets only the code and name; typeCode, dictionaryId, tenant, company, sort, remark and
     * active all stay null.
     */
    public DictionaryBean(String dictionaryCode, String dictionaryName) {
        this.dictionaryCode = dictionaryCode;
        this.dictionaryName = dictionaryName;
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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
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

    /**
     * 下拉框显示字典名称
     */
    @Override
    public String toString() {
        return dictionaryName;
    }

    /**
     * Returns dictionaryCode, not dictionaryId, so two entries sharing a code report the same
     * selection code.
     */
    @Override
    public String getSelectBeanCode() {
        return dictionaryCode;
    }
}
