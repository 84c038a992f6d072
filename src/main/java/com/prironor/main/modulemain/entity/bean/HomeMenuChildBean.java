/*
 * Describes one child entry of the home menu that cannot change after it is built: the constructor
 * sets all four fields and only getters follow.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 首页菜单子项
 */
public class HomeMenuChildBean {

    private String name; //名称
    /**
     * Kept as an int value, not as a path or URL.
     */
    private int menuChildIcon; //图标
    private String code; //权限编码
    private String route; //路由

    public HomeMenuChildBean(String name, int menuChildIcon, String code, String route) {
        this.name = name;
        this.menuChildIcon = menuChildIcon;
        this.code = code;
        this.route = route;
    }

    public String getName() {
        return name;
    }

    public int getMenuChildIcon() {
        return menuChildIcon;
    }

    public String getCode() {
        return code;
    }

    public String getRoute() {
        return route;
    }
}
