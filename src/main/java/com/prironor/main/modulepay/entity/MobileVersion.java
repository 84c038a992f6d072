package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * The latest app version of a terminal type (mobileVersion/selectMobileVersionByApkType).
 */
public class MobileVersion implements Serializable {
    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
