/*
 * Holds the batch id, receipt order ids, return type and return description that the accept-scan
 * presenter sends when accepting or sending back receipts. Each getter turns a null field into an
 * empty string, so a getter never returns null.
 */
package com.prironor.tms.modulereceipt.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class OrderReceiptForAuthParam extends BaseParam {

    private String transferId;

    /**
     * Filled by the accept-scan presenter with CommonUtil.list2String over the chosen receipt
     * order ids; that presenter treats an empty value as nothing chosen or nothing matched and
     * sends no request.
     */
    private String receiptOrderIds;

    private String returnType;

    private String returnDesc;

    public String getTransferId() {
        return transferId== null ? "": transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getReceiptOrderIds() {
        return receiptOrderIds== null ? "": receiptOrderIds;
    }

    public void setReceiptOrderIds(String receiptOrderIds) {
        this.receiptOrderIds = receiptOrderIds;
    }

    public String getReturnType() {
        return returnType== null ? "": returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnDesc() {
        return returnDesc== null ? "": returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }
}
