/*
 * Carries one permission record through plain getters and setters, with Serializable marking it
 * for Java object serialization. Most string setters trim their input, while tenantId, companyId
 * and the Integer fields store values exactly as given. toString lists all fourteen fields in
 * declaration order.
 */
package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * 权限
 */
public class SystemPermission implements Serializable {

    /**
     * The fields are private, so a field whose setter trims can only hold a value with no leading
     * or trailing whitespace.
     */
    private String permissionId;
    private String tenantId;
    private String companyId;
    private String parentPermissionId;
    private String permissionCode;
    private String permissionName;
    private String permissionDesc;
    private String permissionUrl;
    private Integer permissionType;
    private String menuId;
    private Integer sortCode;
    private Integer active;
    private String insUser;
    private String updUser;

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        // A null stays null, "  P01 " is stored as "P01", and "   " becomes "" rather than null,
        // so a blank check has to test isEmpty as well as null.
        this.permissionId = permissionId == null ? null : permissionId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        // Unlike most of the string setters, this one does not trim, so " t1" and "t1" are stored
        // as different values and are not equal.
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        // Stored untrimmed, just like tenantId.
        this.companyId = companyId;
    }

    public String getParentPermissionId() {
        return parentPermissionId;
    }

    public void setParentPermissionId(String parentPermissionId) {
        this.parentPermissionId = parentPermissionId == null ? null : parentPermissionId.trim();
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode == null ? null : permissionCode.trim();
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName == null ? null : permissionName.trim();
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc == null ? null : permissionDesc.trim();
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl == null ? null : permissionUrl.trim();
    }

    public Integer getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(Integer permissionType) {
        // The Integer fields accept null; assigning an unset getter result to an int unboxes it
        // and throws NullPointerException.
        this.permissionType = permissionType;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId == null ? null : menuId.trim();
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser == null ? null : updUser.trim();
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Integer fields are not; a null string
        // prints as 'null', which looks the same as the text "null".
        return "SystemPermission{" +
                "permissionId='" + permissionId + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", parentPermissionId='" + parentPermissionId + '\'' +
                ", permissionCode='" + permissionCode + '\'' +
                ", permissionName='" + permissionName + '\'' +
                ", permissionDesc='" + permissionDesc + '\'' +
                ", permissionUrl='" + permissionUrl + '\'' +
                ", permissionType=" + permissionType +
                ", menuId='" + menuId + '\'' +
                ", sortCode=" + sortCode +
                ", active=" + active +
                ", insUser='" + insUser + '\'' +
                ", updUser='" + updUser + '\'' +
                '}';
    }
}
