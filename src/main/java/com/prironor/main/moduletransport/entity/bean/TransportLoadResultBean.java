/*
 * Holds the result of loading orders onto a voyage, the type the service's loadOrderToVoyage
 * returns inside BaseResponse. It has two totals, totalKgs and totalCbm, as doubles, plus one
 * entry per order. The field names copy the keys in the sample payload exactly, snake_case
 * included, so renaming a field stops it matching that key. Unlike TransportHdr, it is not
 * Serializable.
 */
package com.prironor.main.moduletransport.entity.bean;

import java.util.List;

public class TransportLoadResultBean {

    /**
     * orderHdrInfoList : [{"amountFreight":5,"item_desc":"文件","item_pkg":"CTN","item_qty":1,"loadedQty":1,"localQty":1,"order_no":"W120120199693"}]
     * totalCbm : 2.17
     * totalKgs : 4.8
     */

    private double totalKgs;
    /**
     * Primitive doubles default to 0.0, so a response that never sets this key reads the same as a
     * real zero total.
     */
    private double totalCbm;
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

    public List<OrderHdrInfoListBean> getOrderHdrInfoList() {
        return orderHdrInfoList;
    }

    public void setOrderHdrInfoList(List<OrderHdrInfoListBean> orderHdrInfoList) {
        this.orderHdrInfoList = orderHdrInfoList;
    }

    /**
     * One order line of the load result. Counts are ints and amountFreight is a double, all
     * defaulting to zero when unset, so a zero loadedQty cannot be told apart from a missing one.
     * The class keeps no relation between item_qty, loadedQty and localQty; each is set
     * independently.
     */
    public static class OrderHdrInfoListBean {
        /**
         * amountFreight : 5.0
         * item_desc : 文件
         * item_pkg : CTN
         * item_qty : 1
         * loadedQty : 1
         * localQty : 1
         * order_no : W120120199693
         */

        private double amountFreight;
        private String item_desc;
        private String item_pkg;
        private int item_qty;
        private int loadedQty;
        private int localQty;
        private String order_no;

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
    }
}
