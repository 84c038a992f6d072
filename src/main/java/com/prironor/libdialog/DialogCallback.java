/*
 * Confirm and cancel callbacks that receive the Dialog, so the handler can dismiss it.
 */
package com.prironor.libdialog;

import android.app.Dialog;

public interface DialogCallback {
    // 点击确定事件
    void confirmClick(Dialog dialog);

    // 点击取消事件
    void cancelClick(Dialog dialog);
}
