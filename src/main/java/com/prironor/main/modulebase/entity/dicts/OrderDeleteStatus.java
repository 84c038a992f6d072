/*
 * Holds the four application status codes 41901 to 41904, a module word, and six strings whose
 * values equal their own constant names. The status names match MenuPressionStatus.OrderDelete's
 * names, but the values differ.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 申请状态
 */
public class OrderDeleteStatus {

    public final static String Apply = "41901";
    public final static String Repeal = "41902";
    public final static String Audit = "41903";
    public final static String Reject = "41904";

    public final static String module = "orderDeleteApply";

    public final static String orderNo = "orderNo";
    public final static String businessAttributes = "businessAttributes";
    public final static String applyStatus = "applyStatus";
    public final static String auditRemark = "auditRemark";
    public final static String applyReason = "applyReason";
    public final static String orderId = "orderId";

}
