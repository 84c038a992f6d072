/*
 * Holds a single mutable branch-name string with a getter and a setter.
 */
package com.prironor.main.libbaidumap.entity.param;

/**
 * Func: 网点参数
 */
public class DepartmenParam {
    private String DeptName;

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }
}
