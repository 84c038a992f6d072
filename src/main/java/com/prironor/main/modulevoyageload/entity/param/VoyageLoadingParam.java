/*
 * Holds one load request for a voyage. It carries either a single order bar code or batches of bar
 * codes, package numbers and order numbers, plus a scan flag, each through a plain getter and
 * setter.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class VoyageLoadingParam {
    // 航次ID
    private String voyageId;
    // 装货类型
    private String loadType;
    // 订单条码
    private String orderBarNo;
    // 是否扫码
    private int isScan;
    // 批量：订单条码
    private String[] orderBarNos;
    // 批量：包号
    private String[] packageNos;
    // 批量：订单号
    private String[] orderNos;

    public String[] getOrderNos() {
        return orderNos;
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to the array show
     * through getOrderNos. The other two array setters behave the same way.
     */
    public void setOrderNos(String[] orderNos) {
        this.orderNos = orderNos;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String[] getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(String[] orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String[] getPackageNos() {
        return packageNos;
    }

    public void setPackageNos(String[] packageNos) {
        this.packageNos = packageNos;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public int getIsScan() {
        return isScan;
    }

    /**
     * isScan is an int, not a boolean, and defaults to 0 when unset. No range is enforced, so any
     * int is stored.
     */
    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }
}
