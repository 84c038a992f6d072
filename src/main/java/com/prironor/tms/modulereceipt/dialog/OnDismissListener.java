/*
 * No-argument callback that ReceiptQueryDialog runs after its search button closes it.
 */
package com.prironor.tms.modulereceipt.dialog;

public interface OnDismissListener {
    void dismiss();
}
