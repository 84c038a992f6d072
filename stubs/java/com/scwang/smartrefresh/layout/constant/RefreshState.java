package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (library not served by any registry here):
 * what a refresh layout is doing now.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
