/*
 * Holds an audit decision on one check record. It has a punishment side and a reward side, each
 * with a remark, a person, company and department identifiers, a department name and a total
 * amount, plus the auditor's remark. Fields are public and also have getters and setters that only
 * assign, so a direct field write and a setter call have the same effect, and neither validates.
 * Every value, the two amounts included, is a String.
 */
package com.prironor.main.moduleweightvolumemanager.entity.param;

public class WeightVolumeAuditParam {
    /**
     * Because the fields are public, code elsewhere can read or write them directly, so renaming
     * one breaks those uses as well as the accessor callers.
     */
    public String checkId;          // 轻抛差异核查ID
    public String punishRemark;     // 惩罚意见
    public String punishUser;       // 惩罚责任人ID
    public String punishCompanyId;  // 惩罚责任人公司ID
    public String punishDeptId;     // 惩罚责任人部门ID
    public String punishDeptName;   // 惩罚责任人部门

    /**
     * The reward fields mirror the six punishment fields name for name.
     */
    public String rewardRemark;     //奖励措施
    public String rewardUser;       // 奖励人ID
    public String rewardCompanyId;  // 奖励人公司ID
    public String rewardDeptId;     // 奖励人申请部门ID
    public String rewardDeptName;   // 奖励人申请部门
    public String auditRemark;      // 审核人意见
    /**
     * Amounts are text, so a total such as "12.50" must be parsed before any arithmetic or
     * comparison; new BigDecimal throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    public String punishAmount;     // 惩罚总金额
    public String rewardAmount;     // 奖励总金额

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getPunishRemark() {
        return punishRemark;
    }

    public void setPunishRemark(String punishRemark) {
        this.punishRemark = punishRemark;
    }

    public String getPunishUser() {
        return punishUser;
    }

    public void setPunishUser(String punishUser) {
        this.punishUser = punishUser;
    }

    public String getPunishCompanyId() {
        return punishCompanyId;
    }

    public void setPunishCompanyId(String punishCompanyId) {
        this.punishCompanyId = punishCompanyId;
    }

    public String getPunishDeptId() {
        return punishDeptId;
    }

    public void setPunishDeptId(String punishDeptId) {
        this.punishDeptId = punishDeptId;
    }

    public String getPunishDeptName() {
        return punishDeptName;
    }

    public void setPunishDeptName(String punishDeptName) {
        this.punishDeptName = punishDeptName;
    }

    public String getRewardRemark() {
        return rewardRemark;
    }

    public void setRewardRemark(String rewardRemark) {
        this.rewardRemark = rewardRemark;
    }

    public String getRewardUser() {
        return rewardUser;
    }

    public void setRewardUser(String rewardUser) {
        this.rewardUser = rewardUser;
    }

    public String getRewardCompanyId() {
        return rewardCompanyId;
    }

    public void setRewardCompanyId(String rewardCompanyId) {
        this.rewardCompanyId = rewardCompanyId;
    }

    public String getRewardDeptId() {
        return rewardDeptId;
    }

    public void setRewardDeptId(String rewardDeptId) {
        this.rewardDeptId = rewardDeptId;
    }

    public String getRewardDeptName() {
        return rewardDeptName;
    }

    public void setRewardDeptName(String rewardDeptName) {
        this.rewardDeptName = rewardDeptName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getPunishAmount() {
        return punishAmount;
    }

    public void setPunishAmount(String punishAmount) {
        this.punishAmount = punishAmount;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
