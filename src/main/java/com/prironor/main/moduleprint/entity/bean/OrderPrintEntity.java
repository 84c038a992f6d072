package com.prironor.main.moduleprint.entity.bean;

/**
 * 运单打印实体：打印池（printpooler）由同一份运单打印数据解析出的实体，字段同 OrderPrintBean
 */
public class OrderPrintEntity extends OrderPrintBean {
}
