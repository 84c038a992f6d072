/*
 * Holds one order row from getOrderToLoadAndLoadedByPackageId, plus a select flag that
 * loadToPackage reads to decide which orders to load.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

public class PackageOrderBean {

    private String itemDesc;
    /**
     * Sets how many per-item barcodes loadToPackage and unLoadPackageInfo generate, indices 1
     * through itemQty; zero or below yields none.
     */
    private int itemQty;
    private int loadedQty;
    private int localQty;
    private String orderNo;
    private String orderId;
    /**
     * Defaults to false. Unlike GoodsBoxListBean this class is not Serializable.
     */
    private boolean select;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getLocalQty() {
        return localQty;
    }

    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(int loadedQty) {
        this.loadedQty = loadedQty;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
}
