/*
 * Mutable public fields, both 0 until assigned; there is no constructor logic.
 */
package com.prironor.view.form.data;

/**
 * 合并单元格：col、row 为合并的列数和行数；被合并掉的单元格为 -1
 */
public class Cell {
    public int col;
    public int row;
}
