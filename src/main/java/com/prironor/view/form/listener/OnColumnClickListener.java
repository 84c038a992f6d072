/*
 * A single callback that receives the clicked column wrapped in ColumnInfo.
 */
package com.prironor.view.form.listener;

import com.prironor.view.form.data.column.ColumnInfo;

/**
 * 列头点击
 */
public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
