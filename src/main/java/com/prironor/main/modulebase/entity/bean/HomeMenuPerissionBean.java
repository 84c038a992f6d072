/*
 * Holds one home-menu permission node with both a menu link and a permission link: each has its
 * own ID and parent ID, so one record can place itself in a menu tree and in a permission tree at
 * once. The remaining fields are display and routing data, namely name, path, component, title and
 * icon, all kept as mutable Strings without validation.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 首页菜单权限
 */
public class HomeMenuPerissionBean {
    private String menuId; //菜单ID
    /**
     * Refers to another record's menuId; nothing here checks that the parent exists or that the
     * chain has no cycle.
     */
    private String menuParentId; //上级菜单ID
    private String permissionId; //权限ID
    /**
     * Independent of menuParentId; the two hierarchies need not match.
     */
    private String parentPermissionId; //上级权限ID
    private String permissionCode; //权限编码
    private String name; //名称
    private String path; //路径
    private String component; //组件
    private String title; //标题
    private String icon; //图标

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuParentId() {
        return menuParentId;
    }

    public void setMenuParentId(String menuParentId) {
        this.menuParentId = menuParentId;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public String getParentPermissionId() {
        return parentPermissionId;
    }

    public void setParentPermissionId(String parentPermissionId) {
        this.parentPermissionId = parentPermissionId;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
