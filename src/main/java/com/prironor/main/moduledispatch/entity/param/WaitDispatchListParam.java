/*
 * Extends BaseParam with one waybill-number filter, stored as given and null until set.
 */
package com.prironor.main.moduledispatch.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 待派送运单查询参数
 */
public class WaitDispatchListParam extends BaseParam {
    private String orderNo;    // 运单号

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
