/*
 * Holds one cargo line (description, type, quantity, package code, volume, weight) as strings. It
 * adds a lazily derived package label for display.
 */
package com.prironor.main.moduleprint.entity.bean;

import com.prironor.main.modulebase.entity.dicts.PackageType;

public class ItemBean {
   private String itemDesc;//货物描述
   private String itemType;//货物类型
   private String itemQty;//货物数量
   private String itemPkg;//货物包装
   private String itemCbm;//货物体积
   private String itemKgs;//货物重量
    private String itemPkgValue;//包装

    /**
     * On the first read, looks up the label for itemPkg through PackageType.packageTypeValue and
     * caches it. A later setItemPkg does not refresh the cached label. If the lookup returns null,
     * it is tried again on the next call.
     */
    public String getItemPkgValue() {
        if (itemPkgValue==null){
            itemPkgValue=PackageType.packageTypeValue(itemPkg);
        }
        return itemPkgValue;
    }

    /**
     * An explicit value overrides the lookup. Setting null makes the next getItemPkgValue derive
     * the label from itemPkg again.
     */
    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }
}
