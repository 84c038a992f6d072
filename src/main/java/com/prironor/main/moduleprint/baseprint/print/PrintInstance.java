package com.prironor.main.moduleprint.baseprint.print;

/*
 * 打印模板实例
 */
public class PrintInstance {

}
