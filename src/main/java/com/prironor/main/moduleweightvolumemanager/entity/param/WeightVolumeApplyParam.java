/*
 * Carries one application against a check record: the check and order identifiers, an image path,
 * the measured total volume and weight, the actual freight and its difference, and a remark. Every
 * field is a String, including the numeric ones, so all conversion and validation take place
 * outside this class.
 */
package com.prironor.main.moduleweightvolumemanager.entity.param;

public class WeightVolumeApplyParam {
    private String checkId;  // 轻抛差异核查ID
    private String orderNo;  // 运单号
    /**
     * Holds only a path string, and no file is read or checked here.
     */
    private String imgPath;  // 图片路径
    private String totalCbmFact;  // 总体积
    private String totalKgsFact;  // 总重量
    private String amountFreightFact; // 实际运费
    /**
     * The difference is stored on its own; nothing here computes it from the actual freight or
     * checks that the two agree.
     */
    private String amountFreightDiffer; // 运费差异
    private String remark;    // 申请备注
  
    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getTotalKgsFact() {
        return totalKgsFact;
    }

    public void setTotalKgsFact(String totalKgsFact) {
        this.totalKgsFact = totalKgsFact;
    }

    public String getTotalCbmFact() {
        return totalCbmFact;
    }

    public void setTotalCbmFact(String totalCbmFact) {
        this.totalCbmFact = totalCbmFact;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmountFreightDiffer() {
        return amountFreightDiffer;
    }

    public void setAmountFreightDiffer(String amountFreightDiffer) {
        this.amountFreightDiffer = amountFreightDiffer;
    }

    public String getAmountFreightFact() {
        return amountFreightFact;
    }

    public void setAmountFreightFact(String amountFreightFact) {
        this.amountFreightFact = amountFreightFact;
    }
}
