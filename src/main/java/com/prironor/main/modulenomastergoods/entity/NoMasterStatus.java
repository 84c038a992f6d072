package com.prironor.main.modulenomastergoods.entity;

/**
 * 无主件的状态
 */

public class NoMasterStatus {

    //已上报
    public final static String REPORTED = "18601";
    //无主件待收货
    public final static String RECEIVEING = "18602";
    //已确认收货
    public final static String RECEIVEED = "18603";
    //我的上报(我上报的无主件)
    public final static String MY_RECEIVEING = "18801";
    //等待我的收货(我上报的无主件,已经有人确认收货)
    public final static String MY_SURE = "18802";
    //我已撤销
    public final static String MY_REVOKE = "18803";
    //申请撤销列表
    public final static String MY_REJECT = "18804";

}
