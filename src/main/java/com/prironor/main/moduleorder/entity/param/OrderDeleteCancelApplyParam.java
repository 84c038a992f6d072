/*
 * Names the deletion request to withdraw by applyId. It implements Serializable and does not
 * extend BaseParam, so applyId is all it carries.
 */
package com.prironor.main.moduleorder.entity.param;

import java.io.Serializable;

/**
 * 运单删除申请撤销参数
 */
public class OrderDeleteCancelApplyParam implements Serializable {
    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
