package com.prironor.view.form.listener;

import com.prironor.view.form.data.column.Column;

/**
 * 列中单元格点击：value 为显示的值，t 为该行数据，position 为该行在 TableData 数据列表中的下标
 */
public interface OnColumnItemClickListener {
    void onClick(Column column, String value, Object t, int position);
}
