/*
 * Filters the list of deletion requests on top of BaseParam by status, waybill number, applicant
 * name, department and two date ranges. The fields are nullable strings with getters and setters
 * and no checks.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 运单删除申请查询参数
 */
public class SelectDeleteOrderListParam extends BaseParam {
    private String applyStatus;
    private String orderNo;
    private String applyUserName;
    private String applyDeptId;
    /**
     * orderDateBgn and orderDateEnd bound the waybill date, while applyTimeBng and applyTimeEnd
     * bound when the request was made. The two ranges are independent of each other.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    /**
     * The accessors follow the field's spelling, so they are getApplyTimeBng and setApplyTimeBng.
     */
    private String applyTimeBng;
    private String applyTimeEnd;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getApplyTimeBng() {
        return applyTimeBng;
    }

    public void setApplyTimeBng(String applyTimeBng) {
        this.applyTimeBng = applyTimeBng;
    }

    public String getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(String applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }
}
