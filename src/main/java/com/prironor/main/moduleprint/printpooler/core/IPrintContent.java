package com.prironor.main.moduleprint.printpooler.core;

/**
 * One layout per data type; each implementation chooses its templates.
 */
public interface IPrintContent<T>{
    /**
    * 打印内容
    * @param data 数据
    * @throws Exception 打印失败
    * */
    void print(T data) throws Exception;
}
