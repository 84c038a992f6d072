/*
 * Holds one weight-and-volume confirmation with getters only, so fields are filled by reflection
 * or deserialization; billed figures sit beside their Fact counterparts, and freight has a
 * separate difference field.
 */
package com.prironor.main.moduleweightvolumemanager.entity.bean;

import java.io.Serializable;

/**
 * 重量体积确认单（偷重偷方）：开单与复核的重量、体积、运费及其差额，审核与奖励。
 */
public class WeightVolumeBean implements Serializable {
    private String checkId;
    private String orderNo;
    private String checkStatus;
    /**
     * Stored next to checkStatus; nothing here derives either from the other.
     */
    private String checkStatusValue;
    private String auditStatus;
    /**
     * Doubles default to 0.0, so an absent figure reads as zero, not as missing.
     */
    private double totalKgs;
    private double totalKgsFact;
    private double totalCbm;
    private double totalCbmFact;
    private double amountFreight;
    private double amountFreightFact;
    /**
     * A stored value, not computed here from amountFreight and amountFreightFact, so it holds
     * whatever was set.
     */
    private double amountFreightDiffer;
    private String remark;
    private String imgPath;
    /**
     * Reward department and user are plain Strings; no link between them is checked here.
     */
    private String rewardDeptId;
    private String rewardUser;

    public String getCheckId() {
        return checkId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusValue() {
        return checkStatusValue;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public double getTotalKgsFact() {
        return totalKgsFact;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public double getTotalCbmFact() {
        return totalCbmFact;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public double getAmountFreightFact() {
        return amountFreightFact;
    }

    public double getAmountFreightDiffer() {
        return amountFreightDiffer;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getRewardDeptId() {
        return rewardDeptId;
    }

    public String getRewardUser() {
        return rewardUser;
    }
}
