/*
 * Renders one value of type T to a printer, allowing any checked exception.
 */
package com.prironor.main.moduleprint;

/**
 * 打印内容
 */

public interface IPrintContent<T> {

    void print(T t) throws Exception;
}
