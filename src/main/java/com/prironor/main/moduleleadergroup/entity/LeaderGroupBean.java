/*
 * Describes one group row from the group-list endpoint: its ids, leader, member count, active flag
 * and creation info. Most String setters trim their input and keep null as null, so values stored
 * through them have no surrounding whitespace.
 */
package com.prironor.main.moduleleadergroup.entity;

import java.io.Serializable;

/**
 * There is no equals override, so list operations such as remove match instances by identity.
 */
public class LeaderGroupBean  implements Serializable {

    private String loaderGroupId;

    private String tenantId;

    private String companyId;

    private String loaderGroupName;

    private String leaderId;

    private String leaderName;

    /**
     * Held as a String and shown as-is in the list item; unlike most setters, its setter does not
     * trim.
     */
    private String groupCount;

    private String active;

    private String insUser;

    /**
     * Creation time as a Long, which the group list formats with DateUtil.formatLongDate.
     */
    private Long insTime;


    public String getLoaderGroupId() {
        return loaderGroupId;
    }

    public void setLoaderGroupId(String loaderGroupId) {
        // For example, " 12 " is stored as "12", while null stays null instead of failing on trim.
        this.loaderGroupId = loaderGroupId == null ? null : loaderGroupId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getLoaderGroupName() {
        return loaderGroupName;
    }

    public void setLoaderGroupName(String loaderGroupName) {
        this.loaderGroupName = loaderGroupName == null ? null : loaderGroupName.trim();
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId == null ? null : leaderId.trim();
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName == null ? null : leaderName.trim();
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active == null ? null : active.trim();
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public Long getInsTime() {
        return insTime;
    }

    public void setInsTime(Long insTime) {
        this.insTime = insTime;
    }

}
