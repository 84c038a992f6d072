/*
 * Pairs a voyage id and an order id with an int arrival flag, as plain fields with no validation.
 */
package com.prironor.main.modulearrivemanage.entity.param;

public class SignOrderBarNoParam {

    private String voyageId;
    private String orderId;
    /**
     * Defaults to 0 when never set.
     */
    private int isArrived;

    public String getVoyageId() {
        return voyageId;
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

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }
}
