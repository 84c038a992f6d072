/*
 * Callback that hands a click's integer tag, the clicked view and its row holder back to the
 * adapter.
 */
package com.prironor.main.core.adapter.listview;

import android.view.View;

public interface OnClickBack {
    void onClickBack(int tag, View v, BaseViewHolder viewHolder);
}
