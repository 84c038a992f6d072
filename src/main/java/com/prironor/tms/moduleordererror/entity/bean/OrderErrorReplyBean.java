/*
 * Holds whom a reply is requested from: a company, a department given by id, name and type, and a
 * user, all as strings with plain getters and setters.
 */
package com.prironor.tms.moduleordererror.entity.bean;

public class OrderErrorReplyBean
{
    /**
     * 要求回复公司
     */
    private String            replyCompanyId;

    /**
     * 要求回复部门
     */
    private String            replyDeptId;

    /**
     * 要求回复部门 名字
     */
    private String            replyDeptName;
    /**
     * 要求回复部门 类型
     */
    private String            replyDeptType;

    /**
     * 要求回复人员
     */
    private String            replyUser;


    /**
     * Accessors store and return the given reference unchanged and check nothing, so null or empty
     * values pass through as they were set; every field is null until its setter runs.
     */
    public String getReplyCompanyId() {
        return replyCompanyId;
    }

    public void setReplyCompanyId(String replyCompanyId) {
        this.replyCompanyId = replyCompanyId;
    }

    public String getReplyDeptId() {
        return replyDeptId;
    }

    public void setReplyDeptId(String replyDeptId) {
        this.replyDeptId = replyDeptId;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getReplyDeptType() {
        return replyDeptType;
    }

    public void setReplyDeptType(String replyDeptType) {
        this.replyDeptType = replyDeptType;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }
}
