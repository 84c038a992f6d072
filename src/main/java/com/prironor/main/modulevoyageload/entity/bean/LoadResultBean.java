/*
 * Carries the result of a load: two aggregate figures plus a list of per-order rows, each row held
 * by the nested static class. The class only stores what callers set. totalKgs and totalCbm are
 * not computed from the rows' itemKgs and itemCbm, so whoever fills the bean must keep them in
 * step if they are meant to agree.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.util.List;

public class LoadResultBean {

    /**
     * Primitive totals default to 0.0, so an unset total cannot be told apart from a real zero.
     */
    private double totalKgs;
    private double totalCbm;

    /**
     * Stays null until setOrderHdrInfoList is called, so code that iterates it needs a null check
     * first.
     */
    private List<OrderHdrInfoListBean> orderHdrInfoList;

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<OrderHdrInfoListBean> getOrderHdrInfoList() {
        return orderHdrInfoList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here too.
     */
    public void setOrderHdrInfoList(List<OrderHdrInfoListBean> orderHdrInfoList) {
        this.orderHdrInfoList = orderHdrInfoList;
    }

    /**
     * Static, so rows can be created without an outer instance, as in new
     * LoadResultBean.OrderHdrInfoListBean().
     */
    public static class OrderHdrInfoListBean {

        private double amountFreight;
        private String order_no;
        /**
         * localQty, loadedQty and item_qty are independent ints: no setter checks one against
         * another or rejects negatives, so loadedQty may exceed item_qty unless callers prevent
         * it.
         */
        private int localQty;
        private int loadedQty;
        private String item_desc;
        private String item_pkg;
        private int item_qty;
        private String billDeptName;
        private String discDeptName;
        private String serviceLevel;
        /**
         * These strings are stored as given, with no allowed set of values enforced here.
         */
        private String forHdValue;
        private String discType;
        private String hdLoad;
        /**
         * Per-row figures that default to 0.0; adding them up into the outer totals is left to the
         * caller.
         */
        private double itemCbm;
        private double itemKgs;

        public double getAmountFreight() {
            return amountFreight;
        }

        public void setAmountFreight(double amountFreight) {
            this.amountFreight = amountFreight;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getLocalQty() {
            return localQty;
        }

        public void setLocalQty(int localQty) {
            this.localQty = localQty;
        }

        public int getLoadedQty() {
            return loadedQty;
        }

        public void setLoadedQty(int loadedQty) {
            this.loadedQty = loadedQty;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public void setItem_desc(String item_desc) {
            this.item_desc = item_desc;
        }

        public String getItem_pkg() {
            return item_pkg;
        }

        public void setItem_pkg(String item_pkg) {
            this.item_pkg = item_pkg;
        }

        public int getItem_qty() {
            return item_qty;
        }

        public void setItem_qty(int item_qty) {
            this.item_qty = item_qty;
        }

        public String getBillDeptName() {
            return billDeptName;
        }

        public void setBillDeptName(String billDeptName) {
            this.billDeptName = billDeptName;
        }

        public String getDiscDeptName() {
            return discDeptName;
        }

        public void setDiscDeptName(String discDeptName) {
            this.discDeptName = discDeptName;
        }

        public String getServiceLevel() {
            return serviceLevel;
        }

        public void setServiceLevel(String serviceLevel) {
            this.serviceLevel = serviceLevel;
        }

        public String getForHdValue() {
            return forHdValue;
        }

        public void setForHdValue(String forHdValue) {
            this.forHdValue = forHdValue;
        }

        public String getDiscType() {
            return discType;
        }

        public void setDiscType(String discType) {
            this.discType = discType;
        }

        public String getHdLoad() {
            return hdLoad;
        }

        public void setHdLoad(String hdLoad) {
            this.hdLoad = hdLoad;
        }

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }
    }
}
