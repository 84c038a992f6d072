/*
 * Carries a POS consumption request in public, directly assigned fields; amounts and dates are
 * held as strings, so the code that fills or reads them must do any formatting or parsing.
 */
package com.prironor.main.modulepay.entity.pos;

import java.io.Serializable;
import java.util.List;

public class PosConsumptionReq implements Serializable {
    public String ReqTransDate;
    public String ReqTransTime;
    public String TrxID;
    public String TrxText;
    public String AppID;
    public String AppName;
    public String OptCode;
    public String OptPass;
    public String TransType;
    public String PaidAmount;
    public String TransAmount;
    public String ServiceCharge;
    public String AmountFreight;
    public String AmountCod;
    public String BusinessType;
    public String BusinessContent;
    public String TotalAmount;
    public String RequestJson;
    /**
     * Each PosOrder keeps its amounts as doubles, unlike the string amounts here; the list stays
     * null until it is assigned.
     */
    public List<PosOrder> OrderList;
    public String tradeIdData;
    public String PrintLogo;
    public String IsPrintLogo;


}
