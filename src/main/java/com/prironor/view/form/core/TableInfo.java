/*
 * Plain holder: the heights array is replaced whole through its setter, while rangeCells has no
 * setter.
 */
package com.prironor.view.form.core;

import com.prironor.view.form.data.Cell;

/**
 * 表格测量结果：每个数据行的行高，以及合并单元格表
 */
public class TableInfo {
    /**
     * Starts as an empty array rather than null, so reading its length before any measurement
     * gives 0.
     */
    private int[] lineHeightArray = new int[0];
    /**
     * 合并单元格；本表的数据不合并单元格，保持为 null
     */
    private Cell[][] rangeCells;

    public int[] getLineHeightArray() {
        return lineHeightArray;
    }

    public void setLineHeightArray(int[] lineHeightArray) {
        this.lineHeightArray = lineHeightArray;
    }

    public Cell[][] getRangeCells() {
        return rangeCells;
    }
}
