/*
 * Callback that the report query dialogs here invoke after their search button has closed them.
 */
package com.prironor.main.modulereport.request.view;

public interface OnDismissListener {
    void dismiss();
}
