package com.prironor.main.moduleprint.entity.bean;

/**
 * 转运班次打印bean
 */
public class TransportHdrPrintBean {
}
