/*
 * Holds the three strings taken from the item description dialog: item number, item name, and the
 * package type as a PackageType dictionary code rather than its display name.
 */
package com.prironor.main.moduleorder.ui.dialog;

public class ItemDescAddParam {

    // 货物编号
    private String itemDescNo;
    // 货物名称
    private String itemDescName;
    // 包装代码
    private String itemPkg;

    public String getItemDescNo() {
        return itemDescNo;
    }

    public void setItemDescNo(String itemDescNo) {
        this.itemDescNo = itemDescNo;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getItemDescName() {
        return itemDescName;
    }

    public void setItemDescName(String itemDescName) {
        this.itemDescName = itemDescName;
    }
}
