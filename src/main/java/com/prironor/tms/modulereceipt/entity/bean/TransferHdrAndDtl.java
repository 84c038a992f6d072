/*
 * Pairs one handover header, a TransferReceiptBean, with the TransferDtlBean lines that belong to
 * it so both travel as one object; both fields start null.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import java.util.List;

public class TransferHdrAndDtl {

    private TransferReceiptBean transferReceiptHdr;
    private List<TransferDtlBean> transferReceiptDtls;

    public TransferReceiptBean getTransferReceiptHdr() {
        return transferReceiptHdr;
    }

    public void setTransferReceiptHdr(TransferReceiptBean transferReceiptHdr) {
        this.transferReceiptHdr = transferReceiptHdr;
    }

    /**
     * Returns the same list object that was set, so changes a caller makes to it are seen here.
     */
    public List<TransferDtlBean> getTransferReceiptDtls() {
        return transferReceiptDtls;
    }

    public void setTransferReceiptDtls(List<TransferDtlBean> transferReceiptDtls) {
        this.transferReceiptDtls = transferReceiptDtls;
    }
}
