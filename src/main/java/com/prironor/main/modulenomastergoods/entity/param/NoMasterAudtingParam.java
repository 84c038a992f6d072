/*
 * Holds two string identifiers, unownerId and unownerDtlId, through plain accessors. Neither is
 * checked for null or format, and both stay null until set.
 */
package com.prironor.main.modulenomastergoods.entity.param;

public class NoMasterAudtingParam {//确认收货还是撤回

    private String unownerId;//收货id

    public String getUnownerId() {
        return unownerId;
    }

    public void setUnownerId(String unownerId) {
        this.unownerId = unownerId;
    }

    private String unownerDtlId;//抢单id

    public String getUnownerDtlId() {
        return unownerDtlId;
    }

    public void setUnownerDtlId(String unownerDtlId) {
        this.unownerDtlId = unownerDtlId;
    }
}
