/*
 * Carries a company's ID and name as a selectable item: toString yields the name for display and
 * getSelectBeanCode yields the ID as the selection code.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 公司
 */
public class CompanyBean extends BaseSelectBean {
    private String companyId; //公司ID
    private String companyName; //公司名称

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns null when companyName was never set.
     */
    @Override
    public String toString() {
        return companyName;
    }

    @Override
    public String getSelectBeanCode() {
        return companyId;
    }
}
