/*
 * No-argument callback that ItemDescAddDialog fires after its add button closes it.
 */
package com.prironor.main.moduleorder.ui.dialog;

public interface OnDismissListener {

    void dismiss();
}
