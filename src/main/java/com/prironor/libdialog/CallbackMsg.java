/*
 * Confirm and cancel button callbacks used by DialogUtil.createMessageDialog.
 */
package com.prironor.libdialog;

public interface CallbackMsg {
    void confirmClick();

    void cancelClick();
}
