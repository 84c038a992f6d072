package com.prironor.main.modulereport.entity.param;

/**
 * 应装车/应卸车统计 and 返程中转(开/到) 查询条件. sumType "0" sums by bill dept, "1" by disc dept.
 */
public class VoyageInLoadQueryParam extends BaseQueryParam {

    private String deptIds;
    private String deptName;
    private String sumType;

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSumType(String sumType) {
        this.sumType = sumType;
    }
}
