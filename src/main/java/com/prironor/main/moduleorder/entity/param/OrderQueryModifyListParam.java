/*
 * Filters the change-request list by waybill number and editStatus on top of BaseParam. Both are
 * strings that stay null when unset.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 改单申请查询参数
 */
public class OrderQueryModifyListParam extends BaseParam {
    private String orderNo;
    private String editStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }
}
