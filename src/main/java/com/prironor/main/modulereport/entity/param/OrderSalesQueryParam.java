/*
 * Holds an order date range, an orderInsUser, a bill department id and an orderSales value for an
 * order sales query, on top of BaseQueryParam. Each getter returns the stored string as is, so
 * unset fields read as null rather than as the empty string.
 */
package com.prironor.main.modulereport.entity.param;

public class OrderSalesQueryParam  extends BaseQueryParam {

    /**
     * The two date bounds are independent strings; no parsing or ordering check happens here.
     */
    private String startOrderDate;                //开单日期开始日期
    private String endOrderDate;                  //开单日期结束日期
    private String orderInsUser;                   //开单客服
    private String billDeptId;                     //开单部门ID
    private String orderSales;                      //开单业务员ID


    public String getStartOrderDate() {
        return startOrderDate;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }

    public String getEndOrderDate() {
        return endOrderDate;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }
}
