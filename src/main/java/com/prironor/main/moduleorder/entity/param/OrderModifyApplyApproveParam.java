/*
 * Plain holder for approving an order modify apply. It carries the edit id, the order id, a remark
 * and the resulting edit status, all as strings with getters and setters and no validation.
 */
package com.prironor.main.moduleorder.entity.param;

public class OrderModifyApplyApproveParam {
    private String editId;
    private String orderId;
    private String editRemark;
    /**
     * A String, so the status value is passed through exactly as the caller sets it.
     */
    private String orderEditStatus;

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEditRemark() {
        return editRemark;
    }

    public void setEditRemark(String editRemark) {
        this.editRemark = editRemark;
    }

    public String getOrderEditStatus() {
        return orderEditStatus;
    }

    public void setOrderEditStatus(String orderEditStatus) {
        this.orderEditStatus = orderEditStatus;
    }
}
