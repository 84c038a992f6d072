/*
 * Custom View that measures, paints, scrolls and hit-tests a whole table by itself. measureTable
 * turns the data into parallel arrays of row and column codes, sizes and offsets in table
 * coordinates, and onDraw and onTap map them to the screen through the scroll offsets. A code is
 * either a data index of 0 or more or one of the negative markers, and styleOf, textOf, drawCell
 * and onCellClick all branch on it. measureTable must run again after any change to the data or
 * the row order, which setTableData and setSortColumn do. Drawing and tapping share screenLefts,
 * screenTops and the same four layers, painted bottom-up and searched top-down, so a tap lands on
 * the cell that is visible.
 */
package com.prironor.view.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prironor.view.form.component.GridDrawer;
import com.prironor.view.form.component.ITableTitle;
import com.prironor.view.form.component.TableTitle;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.TableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.listener.OnColumnItemClickListener;
import com.prironor.view.form.utils.LetterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 表格控件：上方为表名，其下依次为 X 序号行（列序号）、列头行、数据行和汇总行，左侧为 Y 序号列（行序号）。
 * 列宽、行高按各单元格文字和字体测量；表格大于控件时可拖动滚动，固定的序号行/列和固定列停在边上。
 * 点击列头回调 OnColumnClickListener，点击数据单元格回调该列的 OnColumnItemClickListener
 */
public class SmartTable extends View {
    /**
     * Color of the 1-pixel frame stroked around every painted cell.
     */
    private static final int GRID_COLOR = 0xFFD0D0D0;
    /**
     * 行、列的编号：数据行和数据列为从 0 开始的下标，其余为以下负数
     */
    private static final int X_SEQUENCE = -1;
    private static final int COLUMN_TITLE = -2;
    private static final int COUNT = -3;
    /**
     * Same value as X_SEQUENCE; they do not clash, because row codes and column codes live in
     * separate arrays and are compared separately.
     */
    private static final int Y_SEQUENCE = -1;

    private final TableConfig config = new TableConfig();
    private final ITableTitle tableTitle = new TableTitle();
    private final GridDrawer<Object> gridDrawer = new GridDrawer<>();
    /**
     * Formats the column numbers in the X sequence row; the Y sequence uses the format from the
     * config instead.
     */
    private final BaseSequenceFormat xSequenceFormat = new BaseSequenceFormat();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Rect titleRect = new Rect();
    private final Rect tableRect = new Rect();
    private final Rect cellRect = new Rect();

    private TableData<Object> tableData;
    /**
     * 按当前排序显示的数据行；汇总行（没有时为 null）
     */
    private List<Object> rows = new ArrayList<>();
    private Object countRow;
    private OnColumnClickListener onColumnClickListener;

    /**
     * 测量结果（表格坐标，未滚动）：各行、各列的编号、起点和大小
     */
    private int[] rowCodes = new int[0];
    private int[] rowTops = new int[0];
    private int[] rowHeights = new int[0];
    private int[] colCodes = new int[0];
    private int[] colLefts = new int[0];
    private int[] colWidths = new int[0];
    private int tableWidth;
    private int tableHeight;
    /**
     * Scroll offsets of the table's top-left corner in pixels, kept by clampTranslate between 0
     * and table size minus area size.
     */
    private float translateX;
    private float translateY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for GestureDetector to report the scroll and
                // tap events that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so adding it moves the content
                // left; clamping then stops it at either edge.
                translateX += distanceX;
                translateY += distanceY;
                clampTranslate();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap((int) e.getX(), (int) e.getY());
                return true;
            }
        });
        // 不识别双击：连续点两个单元格时第二次点击也要回调
        gestureDetector.setOnDoubleTapListener(null);
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<Object> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<Object> tableData) {
        setTableData(tableData, null);
    }

    /**
     * countData 的第一行作为汇总行画在表格底部，按列名对应到各列
     */
    public void setTableData(TableData<Object> tableData, TableData<Object> countData) {
        this.tableData = tableData;
        // A copy, so sorting reorders only this view's list; positionOf still searches the
        // TableData list in its original order.
        rows = new ArrayList<>(tableData.getT());
        // A null countData, or one with no rows, means there is no count row.
        countRow = countData == null || countData.getT().isEmpty() ? null : countData.getT().get(0);
        measureTable();
        invalidate();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    /**
     * 按该列的值排序显示的数据行：两边都是数字时按数值，否则按字符串；isReverseSort 为降序
     */
    public void setSortColumn(Column column, boolean isReverseSort) {
        column.setReverseSort(isReverseSort);
        // Collections.sort is stable, so equal values keep their previous order. Example: "10" and
        // "9" are both numbers and compare as 10 > 9, while "10" and "a" compare as strings.
        Collections.sort(rows, (row1, row2) -> {
            String value1 = column.format(row1);
            String value2 = column.format(row2);
            int result = LetterUtils.isNumber(value1) && LetterUtils.isNumber(value2)
                    ? new BigDecimal(value1).compareTo(new BigDecimal(value2)) : value1.compareTo(value2);
            return isReverseSort ? -result : result;
        });
        measureTable();
        invalidate();
    }

    /**
     * 每个单元格的宽高为文字宽高加两边留白；一列取最宽的单元格，一行取最高的单元格
     */
    private void measureTable() {
        List<Column> columns = tableData.getColumns();
        // Example: with the X sequence on, 3 data rows and a count row, there are 1 + 1 + 3 + 1 =
        // 6 rows; the column-title row is always included.
        int rowCount = (config.isShowXSequence() ? 1 : 0) + 1 + rows.size() + (countRow != null ? 1 : 0);
        rowCodes = new int[rowCount];
        int r = 0;
        if (config.isShowXSequence()) {
            rowCodes[r++] = X_SEQUENCE;
        }
        rowCodes[r++] = COLUMN_TITLE;
        for (int i = 0; i < rows.size(); i++) {
            rowCodes[r++] = i;
        }
        if (countRow != null) {
            rowCodes[r] = COUNT;
        }
        // One extra column in front for the Y sequence, included without any config check.
        colCodes = new int[columns.size() + 1];
        colCodes[0] = Y_SEQUENCE;
        for (int i = 0; i < columns.size(); i++) {
            colCodes[i + 1] = i;
        }

        rowHeights = new int[rowCodes.length];
        colWidths = new int[colCodes.length];
        // All cells in a row share the row height and all cells in a column share the column
        // width, so both maxima come from one pass over every cell.
        for (r = 0; r < rowCodes.length; r++) {
            for (int c = 0; c < colCodes.length; c++) {
                FontStyle style = styleOf(rowCodes[r], colCodes[c]);
                style.fillPaint(paint);
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                int padding = style.getPadding();
                // Rounded up so that a fractional text width is not cut off.
                int width = (int) Math.ceil(paint.measureText(textOf(rowCodes[r], colCodes[c]))) + padding * 2;
                colWidths[c] = Math.max(colWidths[c], width);
                rowHeights[r] = Math.max(rowHeights[r], fm.descent - fm.ascent + padding * 2);
            }
        }

        colLefts = new int[colCodes.length];
        tableWidth = 0;
        for (int c = 0; c < colCodes.length; c++) {
            colLefts[c] = tableWidth;
            tableWidth += colWidths[c];
            // Only data columns get their measured width written back to their Column.
            if (colCodes[c] >= 0) {
                columns.get(colCodes[c]).setComputeWidth(colWidths[c]);
            }
        }
        rowTops = new int[rowCodes.length];
        // Heights of the data rows only, indexed by position in the current sort order, passed on
        // to TableInfo.
        int[] lineHeights = new int[rows.size()];
        tableHeight = 0;
        for (r = 0; r < rowCodes.length; r++) {
            rowTops[r] = tableHeight;
            tableHeight += rowHeights[r];
            if (rowCodes[r] >= 0) {
                lineHeights[rowCodes[r]] = rowHeights[r];
            }
        }
        tableData.getTableInfo().setLineHeightArray(lineHeights);
        // The grid drawer gets the table again after each measure; onDraw asks it which data cells
        // to skip.
        gridDrawer.setTableData(tableData);
    }

    private FontStyle styleOf(int rowCode, int colCode) {
        // Order matters: the X sequence row wins even in the Y sequence column, and the Y column
        // wins over the title and count rows.
        if (rowCode == X_SEQUENCE) {
            return config.getXSequenceStyle();
        } else if (colCode == Y_SEQUENCE) {
            return config.getYSequenceStyle();
        } else if (rowCode == COLUMN_TITLE) {
            return config.getColumnTitleStyle();
        } else if (rowCode == COUNT) {
            return config.getCountStyle();
        }
        return config.getContentStyle();
    }

    /**
     * Y 序号的第 1 位是列头行，数据行从第 2 位起；汇总行不编号
     */
    private String textOf(int rowCode, int colCode) {
        if (rowCode == X_SEQUENCE) {
            // Columns are numbered from 1; the corner cell is blank.
            return colCode == Y_SEQUENCE ? "" : xSequenceFormat.format(colCode + 1);
        } else if (colCode == Y_SEQUENCE) {
            return rowCode == COUNT ? "" : config.getYSequenceFormat().format(ySequencePosition(rowCode));
        }
        Column column = tableData.getColumns().get(colCode);
        if (rowCode == COLUMN_TITLE) {
            return column.getColumnName();
        } else if (rowCode == COUNT) {
            return column.format(countRow);
        }
        return column.format(rows.get(rowCode));
    }

    private int ySequencePosition(int rowCode) {
        // Example: the title row shows 1, data row 0 shows 2 and data row 4 shows 6.
        return rowCode == COLUMN_TITLE ? 1 : rowCode + 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before setTableData.
        if (tableData == null) {
            return;
        }
        layoutTableRect();
        if (config.isShowTableTitle()) {
            tableTitle.onDraw(canvas, titleRect, tableData.getTableName(), config);
        }
        // Clamped after layout, so a size change that shrinks the scroll range cannot leave the
        // content past its edge.
        clampTranslate();
        int[] lefts = screenLefts();
        int[] tops = screenTops();
        // 先画随内容滚动的单元格，再画固定的列、固定的行；每层不画到比它更固定的行、列所占的条带里
        for (int layer = 0; layer < 4; layer++) {
            canvas.save();
            canvas.clipRect(tableRect);
            // Layers 0 and 2 cut out the fixed-column strips and layers 0 and 1 cut out the
            // fixed-row strips, so layer 3, the fixed corner, is the only one that draws
            // everywhere.
            for (int c = 0; c < colCodes.length && (layer & 1) == 0; c++) {
                if (isFixedColumn(c)) {
                    canvas.clipRect(lefts[c], tableRect.top, lefts[c] + colWidths[c], tableRect.bottom, Region.Op.DIFFERENCE);
                }
            }
            for (int r = 0; r < rowCodes.length && (layer & 2) == 0; r++) {
                if (isFixedRow(r)) {
                    canvas.clipRect(tableRect.left, tops[r], tableRect.right, tops[r] + rowHeights[r], Region.Op.DIFFERENCE);
                }
            }
            for (int r = 0; r < rowCodes.length; r++) {
                for (int c = 0; c < colCodes.length; c++) {
                    if (layerOf(r, c) != layer) {
                        continue;
                    }
                    cellRect.set(lefts[c], tops[r], lefts[c] + colWidths[c], tops[r] + rowHeights[r]);
                    // Cells wholly outside the table area are skipped.
                    if (!Rect.intersects(cellRect, tableRect)) {
                        continue;
                    }
                    // For data cells, a null from correctCellRect means the cell is not drawn at
                    // all.
                    if (rowCodes[r] >= 0 && colCodes[c] >= 0
                            && gridDrawer.correctCellRect(rowCodes[r], colCodes[c], cellRect, 1) == null) {
                        continue;
                    }
                    drawCell(canvas, rowCodes[r], colCodes[c], cellRect);
                }
            }
            canvas.restore();
        }
    }

    private void drawCell(Canvas canvas, int rowCode, int colCode, Rect rect) {
        // 0 means keep the color from the style.
        int textColor = 0;
        // The corner cell gets only a fill, and only when a non-zero color is configured; its text
        // is empty.
        if (rowCode == X_SEQUENCE && colCode == Y_SEQUENCE) {
            if (config.getLeftAndTopBackgroundColor() != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(config.getLeftAndTopBackgroundColor());
                canvas.drawRect(rect, paint);
            }
        } else if (rowCode == X_SEQUENCE) {
            textColor = drawBackground(canvas, rect, config.getXSequenceBackground(),
                    config.getXSequenceCellBgFormat(), colCode + 1);
        } else if (colCode == Y_SEQUENCE) {
            textColor = drawBackground(canvas, rect, config.getYSequenceBackground(),
                    rowCode == COUNT ? null : config.getYSequenceCellBgFormat(), ySequencePosition(rowCode));
        } else if (rowCode == COLUMN_TITLE) {
            // Title and count rows ignore any returned text color, since they pass no cell format.
            drawBackground(canvas, rect, config.getColumnTitleBackground(), null, null);
        } else if (rowCode == COUNT) {
            drawBackground(canvas, rect, config.getCountBackground(), null, null);
        } else {
            textColor = drawBackground(canvas, rect, null,
                    config.getContentCellBackgroundFormat(), new CellInfo(rowCode, colCode));
        }

        styleOf(rowCode, colCode).fillPaint(paint);
        if (textColor != 0) {
            paint.setColor(textColor);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.drawText(textOf(rowCode, colCode), rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2f, paint);

        // The frame is stroked after the text, so it sits on top of the background and the text.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(GRID_COLOR);
        canvas.drawRect(rect, paint);
    }

    /**
     * 先画整条的背景，再画单元格的背景；返回单元格格式给出的字体颜色（0 为用样式的颜色）
     */
    private <T> int drawBackground(Canvas canvas, Rect rect, BaseBackgroundFormat background,
                                   BaseCellBackgroundFormat<T> cellFormat, T t) {
        // The whole-band background is drawn first, then the per-cell background over it.
        if (background != null) {
            background.drawBackground(canvas, rect, paint);
        }
        if (cellFormat == null) {
            return 0;
        }
        cellFormat.drawBackground(canvas, rect, t, paint);
        return cellFormat.getTextColor(t);
    }

    /**
     * 控件去掉内边距，再去掉表名所占的一条，余下为表格区域
     */
    private void layoutTableRect() {
        // Rebuilt from the padding on every call, because onMeasure shrinks tableRect in place;
        // measuring the same rect twice would cut the title band off twice.
        tableRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (config.isShowTableTitle()) {
            tableTitle.onMeasure(tableRect, titleRect, config);
        }
    }

    private void clampTranslate() {
        layoutTableRect();
        // Example: a table 1000 wide in an area 400 wide allows 0 to 600; if the table is
        // narrower, the upper bound is negative and max pins it to 0.
        translateX = Math.max(0, Math.min(translateX, tableWidth - tableRect.width()));
        translateY = Math.max(0, Math.min(translateY, tableHeight - tableRect.height()));
    }

    private boolean isFixedColumn(int c) {
        // The Y sequence column is fixed through the config, and a data column through its Column.
        return colCodes[c] == Y_SEQUENCE ? config.isFixedYSequence() : tableData.getColumns().get(colCodes[c]).isFixed();
    }

    private boolean isFixedRow(int r) {
        // Only the X sequence row can be fixed; the title and count rows always scroll.
        return rowCodes[r] == X_SEQUENCE && config.isFixedXSequence();
    }

    private int layerOf(int r, int c) {
        // Layer 0 scrolls both ways, 1 is a fixed column, 2 is a fixed row and 3 is both; higher
        // layers are painted later and so lie on top.
        return (isFixedRow(r) ? 2 : 0) + (isFixedColumn(c) ? 1 : 0);
    }

    /**
     * 各列在屏幕上的左边：滚动后的位置；固定列滚出左边时停在左侧已固定的列之后
     */
    private int[] screenLefts() {
        int[] lefts = new int[colCodes.length];
        int fixedRight = tableRect.left;
        for (int c = 0; c < colCodes.length; c++) {
            lefts[c] = tableRect.left + colLefts[c] - (int) translateX;
            if (isFixedColumn(c)) {
                // Example: with a fixed Y column 40 wide and a scroll of 100, that column sticks
                // at tableRect.left, and a fixed data column scrolled off to the left sticks 40
                // pixels further right.
                lefts[c] = Math.max(lefts[c], fixedRight);
                fixedRight = lefts[c] + colWidths[c];
            }
        }
        return lefts;
    }

    private int[] screenTops() {
        int[] tops = new int[rowCodes.length];
        int fixedBottom = tableRect.top;
        for (int r = 0; r < rowCodes.length; r++) {
            tops[r] = tableRect.top + rowTops[r] - (int) translateY;
            if (isFixedRow(r)) {
                tops[r] = Math.max(tops[r], fixedBottom);
                fixedBottom = tops[r] + rowHeights[r];
            }
        }
        return tops;
    }

    /**
     * 找出点中的单元格（盖在上面的优先）：列头回调列点击，数据单元格回调该列的单元格点击
     */
    private void onTap(int x, int y) {
        if (tableData == null) {
            return;
        }
        clampTranslate();
        // Taps on the title band or in the padding are ignored.
        if (!tableRect.contains(x, y)) {
            return;
        }
        int[] lefts = screenLefts();
        int[] tops = screenTops();
        // Searched from the top layer down, so a fixed cell that covers a scrolled one gets the
        // tap.
        for (int layer = 3; layer >= 0; layer--) {
            for (int r = 0; r < rowCodes.length; r++) {
                for (int c = 0; c < colCodes.length; c++) {
                    if (layerOf(r, c) == layer && x >= lefts[c] && x < lefts[c] + colWidths[c]
                            && y >= tops[r] && y < tops[r] + rowHeights[r]) {
                        onCellClick(rowCodes[r], colCodes[c]);
                        return;
                    }
                }
            }
        }
    }

    private void onCellClick(int rowCode, int colCode) {
        // Y sequence cells and the corner do nothing when tapped.
        if (colCode < 0) {
            return;
        }
        Column column = tableData.getColumns().get(colCode);
        if (rowCode == COLUMN_TITLE) {
            if (onColumnClickListener != null) {
                onColumnClickListener.onClick(new ColumnInfo(column));
            }
        } else if (rowCode >= 0 && column.getOnColumnItemClickListener() != null) {
            Object row = rows.get(rowCode);
            OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
            // The position passed on is the row's index in the original data, not its place in the
            // sorted order.
            listener.onClick(column, column.format(row), row, positionOf(row));
        }
    }

    /**
     * 该行在 TableData 数据列表（传入顺序）中的下标
     */
    private int positionOf(Object row) {
        List<Object> data = tableData.getT();
        for (int i = 0; i < data.size(); i++) {
            // Compares by identity, so an equal but separate object does not match; returns -1
            // when the row is not found.
            if (data.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event, so the detector sees the whole gesture from down to up.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        clampTranslate();
        // Tells parents such as scroll containers whether this view can still scroll; for example,
        // translateY 0 means it cannot scroll up.
        return direction < 0 ? translateY > 0 : translateY < tableHeight - tableRect.height();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        clampTranslate();
        return direction < 0 ? translateX > 0 : translateX < tableWidth - tableRect.width();
    }
}
