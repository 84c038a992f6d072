package com.prironor.main.modulebase.view;

/**
 * 此接口为获取本基础Spinner中选择项的编码
 */
public interface BaseSpinnerCode {
    /**
     * 获取Spinner选择项的编码
     */
    public String getSelectBeanCode();
}
