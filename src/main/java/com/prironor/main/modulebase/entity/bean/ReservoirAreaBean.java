/*
 * Holds one reservoir area parsed from JSON: its code, name and id, the department it belongs to,
 * and a list, sub, of ReservoirDeptBean entries under it. As a BaseSelectBean it supplies
 * reservoirAreaId through getSelectBeanCode and renders as its name through toString.
 */
package com.prironor.main.modulebase.entity.bean;

import java.util.List;

public class ReservoirAreaBean extends BaseSelectBean {
    private String reservoirAreaCode;
    private String reservoirAreaName;
    private String companyId;
    private String reservoirDeptName;
    private String updUser;
    private String tenantId;
    private String insUser;
    private String reservoirDeptId;
    private String reservoirAreaId;
    /**
     * This is null when the JSON key is absent and empty for []. getSub returns this same list, so
     * a caller's edits change the bean.
     */
    private List<ReservoirDeptBean> sub;

    public String getReservoirAreaCode() {
        return reservoirAreaCode;
    }

    public void setReservoirAreaCode(String reservoirAreaCode) {
        this.reservoirAreaCode = reservoirAreaCode;
    }

    public String getReservoirAreaName() {
        return reservoirAreaName;
    }

    public void setReservoirAreaName(String reservoirAreaName) {
        this.reservoirAreaName = reservoirAreaName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getReservoirDeptName() {
        return reservoirDeptName;
    }

    public void setReservoirDeptName(String reservoirDeptName) {
        this.reservoirDeptName = reservoirDeptName;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getReservoirDeptId() {
        return reservoirDeptId;
    }

    public void setReservoirDeptId(String reservoirDeptId) {
        this.reservoirDeptId = reservoirDeptId;
    }

    public String getReservoirAreaId() {
        return reservoirAreaId;
    }

    public void setReservoirAreaId(String reservoirAreaId) {
        this.reservoirAreaId = reservoirAreaId;
    }

    public List<ReservoirDeptBean> getSub() {
        return sub;
    }

    public void setSub(List<ReservoirDeptBean> sub) {
        this.sub = sub;
    }

    /**
     * This returns reservoirAreaName as is, which is null if the name was never set.
     */
    @Override
    public String toString() {
        return reservoirAreaName;
    }

    /**
     * This returns reservoirAreaId, not reservoirAreaCode; the two are separate fields. Switching
     * which one is returned changes the key that every caller of getSelectBeanCode receives.
     */
    @Override
    public String getSelectBeanCode() {
        return reservoirAreaId;
    }
}
