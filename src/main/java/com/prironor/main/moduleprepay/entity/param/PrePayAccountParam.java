/*
 * Holds the department id and module name that PrePayManagePresenter fills in and converts into a
 * map for the prepay account request.
 */
package com.prironor.main.moduleprepay.entity.param;

public class PrePayAccountParam {

    private String deptId;
    private String module;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
