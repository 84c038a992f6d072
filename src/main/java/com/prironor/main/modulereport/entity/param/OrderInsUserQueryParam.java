/*
 * Filter fields for the order-entry clerk performance report, on top of the paging and module
 * fields of BaseQueryParam. Each is a string that can only be set.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 开单员业绩 查询条件
 */
public class OrderInsUserQueryParam extends BaseQueryParam {

    private String orderInsUser;
    private String billDeptId;
    /**
     * The order date range is two strings rather than dates, so nothing here makes the start come
     * before the end.
     */
    private String startOrderDate;
    private String endOrderDate;

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }
}
