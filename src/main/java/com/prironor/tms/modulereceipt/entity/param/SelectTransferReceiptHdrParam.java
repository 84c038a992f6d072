/*
 * Holds the filter the send and accept list presenters read from their views when querying receipt
 * transfer batches: batch status, sending and arriving department and a transfer time range. Each
 * getter maps a null field to an empty string, so an unset filter reads as "". The presenters also
 * fill the module field inherited from BaseParam before converting the object to a request map.
 */
package com.prironor.tms.modulereceipt.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class SelectTransferReceiptHdrParam extends BaseParam {

    private String transferStatus;

    private String transferDeptId;

    private String arrivedDeptId;

    /**
     * The start and end times are kept as plain strings; nothing here parses or checks their
     * format or order, so the view must supply whatever the query endpoint expects.
     */
    private String startTransferTime;

    private String endTransferTime;

    public String getTransferStatus() {
        return transferStatus== null ? "": transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferDeptId() {
        return transferDeptId== null ? "": transferDeptId;
    }

    public void setTransferDeptId(String transferDeptId) {
        this.transferDeptId = transferDeptId;
    }

    public String getArrivedDeptId() {
        return arrivedDeptId== null ? "": arrivedDeptId;
    }

    public void setArrivedDeptId(String arrivedDeptId) {
        this.arrivedDeptId = arrivedDeptId;
    }

    public String getStartTransferTime() {
        return startTransferTime== null ? "": startTransferTime;
    }

    public void setStartTransferTime(String startTransferTime) {
        this.startTransferTime = startTransferTime;
    }

    public String getEndTransferTime() {
        return endTransferTime== null ? "": endTransferTime;
    }

    public void setEndTransferTime(String endTransferTime) {
        this.endTransferTime = endTransferTime;
    }
}
