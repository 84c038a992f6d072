/*
 * Wraps one image path that is read back through its single getter.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 系统图片地址
 */
public class SystemImageUrlBean {
    private String imageUrl; //图片路径

    public String getImageUrl() {
        return imageUrl;
    }
}
