/*
 * Holds a department id, a disc department id and a reservoirAreaId on top of BaseQueryParam; each
 * accessor passes its string through unchanged, so an unset value reads as null.
 */
package com.prironor.main.modulereport.entity.param;

public class OrderStockDeptParam extends BaseQueryParam {
  private String deptId;
  private String discDeptId;
  private String reservoirAreaId;

    public String getReservoirAreaId() {
        return reservoirAreaId;
    }

    public void setReservoirAreaId(String reservoirAreaId) {
        this.reservoirAreaId = reservoirAreaId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
