/*
 * Adds a start and an end time for the dispatch-slip search to BaseParam's fields; both are
 * Strings with setters only, stored without checking that the start comes before the end.
 */
package com.prironor.main.moduledispatch.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 派车单查询参数
 */
public class DispatchCarHistoryParam extends BaseParam {
    private String deliveryTimeBgn;    // 配载时间起
    private String deliveryTimeEnd;    // 配载时间止

    public void setDeliveryTimeBgn(String deliveryTimeBgn) {
        this.deliveryTimeBgn = deliveryTimeBgn;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }
}
