package com.example.moudleaddpayment.entity;

import java.util.List;

/**
 * 代收款转账单详情 (cod/selectCodPaymentHdr): the slip with the waybills it pays.
 */
public class CodPaymentHdrMgr extends CodPaymentHdr {
    private List<AmountCodAudit> codPaymentDtlList;

    public List<AmountCodAudit> getCodPaymentDtlList() {
        return codPaymentDtlList;
    }
}
