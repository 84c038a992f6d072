/*
 * Carries a version check's result read-only: only getters exist, so the four string fields arrive
 * already set by whatever builds the object, and updateMust is a string rather than a boolean.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 版本更新信息
 */
public class CheckUpdateBean {
    private String versionCode; //版本号
    private String apkUrl; //安装包地址
    private String updateMust; //是否强制更新 1:强制
    private String remark; //更新说明

    public String getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateMust() {
        return updateMust;
    }

    public String getRemark() {
        return remark;
    }
}
