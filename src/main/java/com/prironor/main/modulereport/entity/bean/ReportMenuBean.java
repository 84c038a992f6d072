/*
 * Holds one report menu entry: the name the menu adapter shows, a code string, and an int icon
 * resource id that the adapter draws.
 */
package com.prironor.main.modulereport.entity.bean;

public class ReportMenuBean {

    private String name;
    private String code;
    private int menuChildIcon;

    /**
     * Arguments come in the order name, icon, code, which differs from the field order; passing
     * the code as the first argument still compiles.
     */
    public ReportMenuBean(String name,int menuChildIcon,String code) {
        this.name = name;
        this.menuChildIcon = menuChildIcon;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMenuChildIcon() {
        return menuChildIcon;
    }

    public void setMenuChildIcon(int menuChildIcon) {
        this.menuChildIcon = menuChildIcon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
