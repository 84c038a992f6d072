/*
 * Serializable holder of one box number whose toString returns that number unchanged, or null when
 * none is set.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

import java.io.Serializable;

/**
 * 一个货箱：下拉列表按箱号显示
 */
public class PackageInfoBean implements Serializable {

    /**
     * 箱号
     */
    private String packageNumber;

    public String getPackageNumber() {
        return packageNumber;
    }

    @Override
    public String toString() {
        return packageNumber;
    }
}
