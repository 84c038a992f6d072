package com.prironor.main.moduledispatch.entity.bean;

/**
 * 派送任务 (deliveryerTask/selectDeliveryHdrByDeliverid 的返回)
 */
public class DispatchConfirmListBean {
}
