/*
 * Holds a delivery employee's ID, name and mobile number as a plain mutable bean with no
 * validation; every field is a String that stays null until its setter runs.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 送货员
 */
public class DeliveryerBean {
    private String empMobile; //手机
    private String empName; //姓名
    private String empId; //员工ID

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
