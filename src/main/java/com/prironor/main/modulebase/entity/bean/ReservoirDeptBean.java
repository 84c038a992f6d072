/*
 * Holds an arrival department's ID and name as a selectable item: toString gives deptName for
 * display and getSelectBeanCode gives deptId as its code.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 库区下的到达部门
 */
public class ReservoirDeptBean extends BaseSelectBean {
    private String deptId; //部门ID
    private String deptName; //部门名称

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returns null when deptName was never set.
     */
    @Override
    public String toString() {
        return deptName;
    }

    @Override
    public String getSelectBeanCode() {
        return deptId;
    }
}
