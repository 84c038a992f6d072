/*
 * Wraps a single package-type string in a Serializable holder with a getter and a setter.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * 包装类型
 */
public class ItemType implements Serializable {
    private String itemType;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
