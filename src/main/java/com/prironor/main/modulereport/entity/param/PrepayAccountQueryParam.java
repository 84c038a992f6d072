/*
 * Adds one write-only department id filter to the paging and module fields of BaseQueryParam.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 预付款账户管理 查询条件
 */
public class PrepayAccountQueryParam extends BaseQueryParam {

    private String deptId;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
