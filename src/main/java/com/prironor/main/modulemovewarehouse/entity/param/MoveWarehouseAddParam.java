/*
 * Holds the four text fields of a new warehouse move request; MoveWarehouseAddActivity fills it,
 * and MoveWarehouseAddPresenter checks each field for emptiness before turning it into a request
 * map with ConvertMapUtils.
 */
package com.prironor.main.modulemovewarehouse.entity.param;

public class MoveWarehouseAddParam {

    private String moveReason;

    private String orderId;

    private String intoDeptId;

    /**
     * Selected sub-order bar numbers joined with commas, for example "A1,A2".
     */
    private String orderBarNos;

    public String getMoveReason() {
        return moveReason;
    }

    public void setMoveReason(String moveReason) {
        this.moveReason = moveReason;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIntoDeptId() {
        return intoDeptId;
    }

    public void setIntoDeptId(String intoDeptId) {
        this.intoDeptId = intoDeptId;
    }

    public String getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(String orderBarNos) {
        this.orderBarNos = orderBarNos;
    }
}
