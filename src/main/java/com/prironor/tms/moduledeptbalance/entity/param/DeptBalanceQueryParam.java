/*
 * Adds a department id and a department type to the fields inherited from BaseParam, for querying
 * and updating department deposits.
 */
package com.prironor.tms.moduledeptbalance.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 保证金查询入参 (网点保证金列表与更新).
 */
public class DeptBalanceQueryParam extends BaseParam {
    private String deptId;
    private String deptType;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }
}
