package com.prironor.main.moduleprint;

/**
 * 运单打印
 */

public interface IPrint {

    /**
     * 打印
     */
    void print();

    /**
     * 打印标签
     */
    void printLabel();

    /**
     * 打印运单信息
     */
    void printOrder();


}
