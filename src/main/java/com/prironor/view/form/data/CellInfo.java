/*
 * The constructor takes row before col; both fields stay public and writable.
 */
package com.prironor.view.form.data;

/**
 * 内容单元格的位置：row 为数据行（从 0 开始，按当前显示顺序），col 为列
 */
public class CellInfo {
    public int row;
    public int col;

    public CellInfo(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
