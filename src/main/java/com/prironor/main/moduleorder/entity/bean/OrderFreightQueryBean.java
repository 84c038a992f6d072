/*
 * Groups six String query values: an item name plus bill, disc and dest department ids and names.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * @description: 账单新增页面的查询条件
 **/
public class OrderFreightQueryBean {

    private String itemName;
    private String billDeptId;
    private String billDeptName;
    private String discDeptName;
    private String discDeptId;
    private String destDeptName;
}
