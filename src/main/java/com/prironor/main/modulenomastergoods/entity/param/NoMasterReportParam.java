/*
 * Collects the inputs of one report as plain strings, the numeric ones included, and exposes them
 * through accessors that store and return values unchanged. No field is parsed, trimmed or
 * checked, and each stays null until its setter runs.
 */
package com.prironor.main.modulenomastergoods.entity.param;

public class NoMasterReportParam {

    private String itemDesc;//item_desc	物品描述文字

    private String itemPkg;//item_pkg	包装
    private String itemQty;//item_qty
    /**
     * itemCbm and itemKgs are Strings here, while the report beans hold them as numbers. Text such
     * as "1.5" is therefore kept as given, and this class does no format check on it.
     */
    private String itemCbm;//	item_cbm	计费体积

    private String itemKgs;//item_kgs	计费重量

    private String reportDesc;//report_desc	上报备注
    private String reportImgUrl;//	report_img_url	上报图片url路径


    private String unownerId;//null表示真的新增， 不为null表示新增子件

    public String getUnownerId() {
        return unownerId;
    }

    public void setUnownerId(String unownerId) {
        this.unownerId = unownerId;
    }

    public String getReportDesc() {
        return reportDesc;
    }

    public void setReportDesc(String reportDesc) {
        this.reportDesc = reportDesc;
    }

    public String getReportImgUrl() {
        return reportImgUrl;
    }

    public void setReportImgUrl(String reportImgUrl) {
        this.reportImgUrl = reportImgUrl;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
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
