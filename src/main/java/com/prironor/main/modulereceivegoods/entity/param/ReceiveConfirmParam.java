/*
 * Carries one confirm or fail request from screen to screen and then to the request map. The list
 * screen sets the order id, completedStatus and receiveId; the fail screen adds failStatus and
 * remark; getReceiveConfirmParam sets module. It is Serializable so the whole object can travel as
 * an Intent extra and come back in the result.
 */
package com.prironor.main.modulereceivegoods.entity.param;

import java.io.Serializable;

public class ReceiveConfirmParam implements Serializable {

    private String receiveId;
    private String preOrderIds;
    private String completedStatus;
    private String failStatus;
    private String remark;
    private String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCompletedStatus() {
        return completedStatus;
    }

    public void setCompletedStatus(String completedStatus) {
        this.completedStatus = completedStatus;
    }

    public String getPreOrderIds() {
        return preOrderIds;
    }

    public void setPreOrderIds(String preOrderIds) {
        this.preOrderIds = preOrderIds;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getFailStatus() {
        return failStatus;
    }

    public void setFailStatus(String failStatus) {
        this.failStatus = failStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
