/*
 * Holds a POS terminal information response in public string fields, echoing TrxID and AppID and
 * adding merchant, terminal and operator details.
 */
package com.prironor.main.modulepay.entity.pos;

public class PosInfoRes {
    public String TrxID;
    public String TrxText;
    public String ReqTransDate;
    public String ReqTransTime;
    public String AppID;
    public String AppName;
    public String RespCode;
    public String RespDesc;
    public String SignOn;
    public String TerminalID;
    public String MerchantName;
    public String MerchantID;
    public String OperatorID;
    public String TransType;
    public String CardControl;
    public String VersionCode;
}
