/*
 * Describes one table column by its name and uses that name as the key to read each row's text.
 * The remaining fields hold per-column state set from outside: measured width, fixed flag, sort
 * direction and a cell click listener. These fields have no logic of their own.
 */
package com.prironor.view.form.data.column;

import com.prironor.view.form.listener.OnColumnItemClickListener;

import java.util.Map;

/**
 * 表格的一列：列名即每行 Map 中的 key
 */
public class Column {
    private String columnName;
    private int computeWidth;
    private boolean fixed;
    private boolean reverseSort;
    private OnColumnItemClickListener onColumnItemClickListener;

    public Column(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * 该行在本列显示的值；没有该 key 时为空串
     */
    public String format(Object row) {
        // The row must be a Map: any other type throws ClassCastException, and a null row throws
        // NullPointerException. For a row {金额=800.0} and the column 金额, the result is "800.0".
        Object value = ((Map<?, ?>) row).get(columnName);
        return value == null ? "" : value.toString();
    }

    /**
     * 按内容测量出的列宽（px）
     */
    public int getComputeWidth() {
        return computeWidth;
    }

    public void setComputeWidth(int computeWidth) {
        this.computeWidth = computeWidth;
    }

    /**
     * 固定列：横向滚动时停在表格左侧
     */
    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * 本表的列没有子列（不分组）
     */
    public boolean isParent() {
        return false;
    }

    public boolean isReverseSort() {
        return reverseSort;
    }

    public void setReverseSort(boolean reverseSort) {
        this.reverseSort = reverseSort;
    }

    public OnColumnItemClickListener getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener onColumnItemClickListener) {
        this.onColumnItemClickListener = onColumnItemClickListener;
    }
}
