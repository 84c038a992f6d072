/*
 * Holds the result of a POS transaction in public string fields that start as null. It echoes
 * request fields such as TrxID, ReqTransDate and OptCode next to terminal, card, amount and
 * authorization data, and nothing here validates or converts them.
 */
package com.prironor.main.modulepay.entity.pos;

import java.io.Serializable;

public class PosConsumptionRes implements Serializable {

    public String RespCode;
    public String RespDesc;
    public String TrxID;
    public String TrxText;
    public String ReqTransDate;
    public String ReqTransTime;
    public String OptCode;
    public String OptPass;
    public String TerminalID;
    public String BatchNum;
    public String TransDate;
    public String TransTime;
    public String CardNum;
    public String CSN;
    public String TSI;
    public String TVR;
    public String AID;
    public String APPLAB;
    public String APPNAME;
    public String TransAmount;
    public String Reference;
    public String AppVersion;
    public String UNPRNUM;
    public String MID;
    public String TID;
    /**
     * This class writes AppId while the request class writes AppID, so copying fields by name
     * needs that pair mapped by hand.
     */
    public String AppId;
    public String AppName;
    /**
     * Java names are case-sensitive, so optCode and OptCode are two separate fields; setting one
     * leaves the other null.
     */
    public String optCode;
    public String FeeAmount;
    public String TransType;
    public String CertNum;
    public String Expiry;
    public String BalanceAmount;
    public String IAD;
    public String AIP;
    public String ATC;
    public String PrintMID;
    public String PrintTID;
    public String IssuerName;
    public String AcquirerName;
    public String AuthCode;
    public String AuthNo;
    public String ReferCode;
    public String ARQC;
    public String TransIndexCode;
    public String TermCap;
    public String cardInfo2;
    public String cardInfo3;
    public String tradeIdData;
}
