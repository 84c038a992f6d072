/*
 * Callback that the query dialogs invoke after closing themselves from the search button.
 */
package com.prironor.tms.main.moduletruckdriver.view;

public interface OnDismissListener {
    /**
     * 回调函数
     */
    void dismiss();
}
