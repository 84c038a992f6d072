/*
 * Carries one system parameter value as a string, and is Serializable so it can be passed whole,
 * for example as an Intent extra.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * 系统参数（网页版本等）
 */
public class AppWebVersionBean implements Serializable {
    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
