/*
 * Corrects a cell's drawing rectangle for merged cells, using the range cells read from the table
 * info. setTableData must be called before correctCellRect, because that call caches the range
 * cells and holds the data that provides column widths and line heights.
 */
package com.prironor.view.form.component;

import android.graphics.Rect;

import com.prironor.view.form.data.Cell;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.table.TableData;

import java.util.List;

public class GridDrawer<T> {
    /**
     * Null means an ordinary cell, -1 in col or row marks a cell covered by a merge, and other
     * values give the span in columns and rows.
     */
    private Cell[][] rangePoints;
    private TableData<T> tableData;

    public GridDrawer() {
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        this.rangePoints = tableData.getTableInfo().getRangeCells();
    }

    /**
     * 按合并单元格的跨度修正rect；被合并掉的单元格返回null
     */
    public Rect correctCellRect(int row, int col, Rect rect, float zoom) {
        // Rows past the end of the array and unmerged cells keep the given rect unchanged.
        if (this.rangePoints == null || this.rangePoints.length <= row) {
            return rect;
        } else if (this.rangePoints[row][col] == null) {
            return rect;
        } else if (this.rangePoints[row][col].col == -1 || this.rangePoints[row][col].row == -1) {
            return null;
        } else {
            List<Column> cols = this.tableData.getChildColumns();
            int[] linesHeights = this.tableData.getTableInfo().getLineHeightArray();
            int width = 0;
            int i;
            // Sums the computed widths of the spanned columns, capped at the column count; a cell
            // at col 1 spanning 3 adds columns 1 to 3, and heights are summed the same way over
            // line heights.
            for (i = col; i < Math.min(cols.size(), this.rangePoints[row][col].col + col); ++i) {
                width += cols.get(i).getComputeWidth();
            }

            int height = 0;

            for (i = row; i < Math.min(linesHeights.length, this.rangePoints[row][col].row + row); ++i) {
                height += linesHeights[i];
            }

            // Both sums are scaled by zoom and measured from the rect's left and top edges, and
            // the rect passed in is changed in place.
            rect.right = (int) (rect.left + width * zoom);
            rect.bottom = (int) (rect.top + height * zoom);
            return rect;
        }
    }
}
