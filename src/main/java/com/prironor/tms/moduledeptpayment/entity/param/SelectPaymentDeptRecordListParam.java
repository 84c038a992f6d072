/*
 * Carries the filters for listing the payment records of one write-off: its id and a paid-time
 * range, all as nullable Strings with plain accessors.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * <p>
 * 付款记录查询 入参.
 *
 */
public class SelectPaymentDeptRecordListParam extends BaseParam {

    /**
     * 销账ID
     */
    private String paymentId;

    /**
     * 开始日期
     */
    private String paidTimeBegin;

    /**
     * 结束日期
     */
    private String paidTimeEnd;

    /**
     * Begin and end are kept as unparsed text; nothing here checks their format or that begin
     * comes before end.
     */
    public String getPaidTimeBegin() {
        return paidTimeBegin;
    }

    public void setPaidTimeBegin(String paidTimeBegin) {
        this.paidTimeBegin = paidTimeBegin;
    }

    public String getPaidTimeEnd() {
        return paidTimeEnd;
    }

    public void setPaidTimeEnd(String paidTimeEnd) {
        this.paidTimeEnd = paidTimeEnd;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
