/*
 * Groups two lists of DepartmentBean records, billing outlets and arrival outlets, each null until
 * its setter stores the caller's list reference.
 */
package com.prironor.main.modulebase.entity.bean;

import java.util.List;

public class GoToDepartmentBean {
    private List<DepartmentBean> billDept; //开单部门
    private List<DepartmentBean> discDept; //到达部门

    public List<DepartmentBean> getBillDept() {
        return billDept;
    }

    public void setBillDept(List<DepartmentBean> billDept) {
        this.billDept = billDept;
    }

    public List<DepartmentBean> getDiscDept() {
        return discDept;
    }

    public void setDiscDept(List<DepartmentBean> discDept) {
        this.discDept = discDept;
    }
}
