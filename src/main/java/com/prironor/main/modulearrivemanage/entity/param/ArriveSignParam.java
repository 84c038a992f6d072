/*
 * Holds the parameters of an arrival sign operation as plain mutable fields: a module name, an
 * order barcode number, page number and size, a voyage id, two detail lists carried as JSON
 * strings, a scan flag and a typed list of SignOrderBarNoBean entries. Every member is a bare
 * getter or setter with no checks, so nulls and zeros pass through untouched. The inner SignOrder
 * class groups the ids of one order detail and its package.
 */
package com.prironor.main.modulearrivemanage.entity.param;

import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;

public class ArriveSignParam {
    private String module;
    private String orderBarNo;
    /**
     * Both paging ints default to 0 until set; nothing here checks that they are positive.
     */
    private int pageNum;
    private int pageSize;
    private String voyageId;
    /**
     * Both detail lists are kept as already-serialized JSON text; this class neither parses nor
     * checks it.
     */
    private String voyageDtlListJson;
    private String transOrderDtlListJson;
    /**
     * An int flag that stays 0 unless setIsScan is called.
     */
    private int isScan;
    private List<SignOrderBarNoBean> orderDtlList;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<SignOrderBarNoBean> getOrderDtlList() {
        return orderDtlList;
    }

    /**
     * Stores the caller's list reference as is; a null list is accepted.
     */
    public void setOrderDtlList(List<SignOrderBarNoBean> orderDtlList) {
        this.orderDtlList = orderDtlList;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getVoyageDtlListJson() {
        return voyageDtlListJson;
    }

    public void setVoyageDtlListJson(String voyageDtlListJson) {
        this.voyageDtlListJson = voyageDtlListJson;
    }

    public String getTransOrderDtlListJson() {
        return transOrderDtlListJson;
    }

    public void setTransOrderDtlListJson(String transOrderDtlListJson) {
        this.transOrderDtlListJson = transOrderDtlListJson;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    /**
     * Declared as a non-static inner class, so each SignOrder needs an enclosing ArriveSignParam
     * instance to be created, as in outer.new SignOrder().
     */
    public class SignOrder {
        private String orderDtlId;
        private String orderId;
        private String detailType;
        private String orderNo;
        private String packageNo;
        private String orderBarNo;
        private String packageId;
        /**
         * Independent of the outer voyageId field; nothing keeps the two in step.
         */
        private String voyageId;

        public String getOrderDtlId() {
            return orderDtlId;
        }

        public void setOrderDtlId(String orderDtlId) {
            this.orderDtlId = orderDtlId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getVoyageId() {
            return voyageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public void setVoyageId(String voyageId) {
            this.voyageId = voyageId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }
    }
}
