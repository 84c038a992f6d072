/*
 * Gathers a recheck of one waybill's weight and volume; it has setters only, so its values are
 * read back only by reflection or serialization.
 */
package com.prironor.main.moduleweightvolumemanager.entity;

/**
 * 复核重量体积的新增参数。
 */
public class WeightVolumeManagerParam {
    private String orderNo;
    /**
     * The figures stay Strings, so no number format is checked here.
     */
    private String totalKgsFact;
    private String totalCbmFact;
    private String remark;
    private String imgPath;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotalKgsFact(String totalKgsFact) {
        this.totalKgsFact = totalKgsFact;
    }

    public void setTotalCbmFact(String totalCbmFact) {
        this.totalCbmFact = totalCbmFact;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
