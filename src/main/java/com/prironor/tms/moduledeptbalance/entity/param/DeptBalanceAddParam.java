/*
 * Carries one new department balance payment to the add request. The presenter sets the module
 * through the inherited setModule and flattens the object to a string map, so every field goes out
 * as text.
 */
package com.prironor.tms.moduledeptbalance.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 网点剩余金额添加请求参数
 */
public class DeptBalanceAddParam extends BaseParam {

    private String paidDeptId;
    private String paidDeptName;
    private String paidUser;
    /**
     * This is the trimmed text typed in the dialog and is never parsed, so its number format is
     * whatever the user entered.
     */
    private String paidAmount;
    private String paidRemark;
    /**
     * Holds the dictionary code of the chosen line type, mapped from the spinner's display name,
     * not the name itself.
     */
    private String lineTypeCode;

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public void setPaidDeptName(String paidDeptName) {
        this.paidDeptName = paidDeptName;
    }

    public String getPaidRemark() {
        return paidRemark;
    }

    public void setPaidRemark(String paidRemark) {
        this.paidRemark = paidRemark;
    }

    public String getPaidUser() {
        return paidUser;
    }

    public void setPaidUser(String paidUser) {
        this.paidUser = paidUser;
    }

    public String getLineTypeCode() {
        return lineTypeCode;
    }

    public void setLineTypeCode(String lineTypeCode) {
        this.lineTypeCode = lineTypeCode;
    }
}
