/*
 * Carries the three password fields of a password-change request: the current password, the new
 * one and its confirmation. It only holds values through getters and setters; nothing here checks
 * that the new password and the confirmation match or are non-empty.
 */
package com.prironor.main.modulemain.entity.param;

public class ModifyPasswordBean {
    /**
     * 旧密码
     */
    private String loginPassword;
    /**
     * 新密码
     */
    private String nowPassword;
    /**
     * 确认密码
     */
    private String confirmPassword;

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getNowPassword() {
        return nowPassword;
    }

    public void setNowPassword(String nowPassword) {
        this.nowPassword = nowPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
