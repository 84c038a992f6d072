/*
 * Gives the tab layout library a title fixed at construction; both icon methods return 0 rather
 * than a resource id.
 */
package com.prironor.main.modulepreorder.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签页：只有标题，没有图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
