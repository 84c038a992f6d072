package com.prironor.main.modulenomastergoods.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the screen's tab bar: a title, no icons.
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
