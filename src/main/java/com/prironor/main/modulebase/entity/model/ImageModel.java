/*
 * Pairs an item type with an image address, both fixed at construction since the class has no
 * setters and only two getters.
 */
package com.prironor.main.modulebase.entity.model;

/**
 * 图片列表项：itemType 为图片类型（1002、1003 按地址加载），imgUrl 为图片地址
 */
public class ImageModel {
    private int itemType;
    private String imgUrl;

    public ImageModel(int itemType, String imgUrl) {
        this.itemType = itemType;
        this.imgUrl = imgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
