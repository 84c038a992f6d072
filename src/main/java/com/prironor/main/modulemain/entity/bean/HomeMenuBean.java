/*
 * Holds one menu section: a title and its list of child entries. The list is kept as the same
 * reference that was passed in, with no copy or null check, so changes made through
 * getMenuChildBeanList() or by the caller show up in the bean.
 */
package com.prironor.main.modulemain.entity.bean;

import java.util.List;

public class HomeMenuBean {

    private String menuTitle ;
    private List<HomeMenuChildBean> menuChildBeanList;

    public HomeMenuBean(String menuTitle, List<HomeMenuChildBean> menuChildBeanList) {
        this.menuTitle = menuTitle;
        this.menuChildBeanList = menuChildBeanList;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public List<HomeMenuChildBean> getMenuChildBeanList() {
        return menuChildBeanList;
    }

    public void setMenuChildBeanList(List<HomeMenuChildBean> menuChildBeanList) {
        this.menuChildBeanList = menuChildBeanList;
    }
}
