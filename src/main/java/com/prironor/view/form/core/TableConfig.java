/*
 * Collects every style setting a table view reads: fonts for the title, column heads, content,
 * count row and both sequence bands, solid backgrounds for those bands, per-cell background
 * formats, the row-number text format and a corner color. All state is instance fields with
 * defaults set at construction, and nothing is computed here. Every setter returns the same
 * instance, so a config can be built in one chain such as new
 * TableConfig().setShowXSequence(true).setFixedXSequence(true). Getters hand back the stored
 * references unchanged, so a reader sees exactly what was last set.
 */
package com.prironor.view.form.core;

import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.style.FontStyle;

/**
 * 表格的样式配置。X 序号为列头上方的列序号行，Y 序号为左侧的行序号列（第 1 位是列头行）
 */
public class TableConfig {
    /**
     * One shared default: 36 is the text size and the second argument is the text color, in
     * FontStyle's constructor order. FontStyle exposes no setters, so the six style fields that
     * start from this one instance can share it without a change to one reaching the others.
     */
    private static final FontStyle DEFAULT_STYLE = new FontStyle(36, 0xFF333333);

    /**
     * All four flags start false. Until a setter turns them on there is no table title and no X
     * sequence row, and neither sequence band stays fixed while scrolling.
     */
    private boolean showTableTitle;
    private boolean showXSequence;
    private boolean fixedXSequence;
    private boolean fixedYSequence;
    private FontStyle tableTitleStyle = DEFAULT_STYLE;
    private FontStyle columnTitleStyle = DEFAULT_STYLE;
    private FontStyle contentStyle = DEFAULT_STYLE;
    private FontStyle countStyle = DEFAULT_STYLE;
    private FontStyle xSequenceStyle = DEFAULT_STYLE;
    private FontStyle ySequenceStyle = DEFAULT_STYLE;
    /**
     * The four band backgrounds have no default and stay null until set, so their getters return
     * null before that.
     */
    private BaseBackgroundFormat columnTitleBackground;
    private BaseBackgroundFormat countBackground;
    private BaseBackgroundFormat xSequenceBackground;
    private BaseBackgroundFormat ySequenceBackground;
    /**
     * Per-cell formats also stay null until set. The content one is asked with a CellInfo, which
     * holds the data row in display order and the column; the two sequence ones are asked with the
     * Integer position of the row or column.
     */
    private BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private BaseCellBackgroundFormat<Integer> xSequenceCellBgFormat;
    private BaseCellBackgroundFormat<Integer> ySequenceCellBgFormat;
    /**
     * The only format with a non-null default; its format turns position 3 into "3".
     */
    private BaseSequenceFormat ySequenceFormat = new BaseSequenceFormat();
    /**
     * A plain int, so it is 0 until set.
     */
    private int leftAndTopBackgroundColor;

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /**
     * 纵向滚动时 X 序号行停在顶部
     */
    public boolean isFixedXSequence() {
        return fixedXSequence;
    }

    public TableConfig setFixedXSequence(boolean fixedXSequence) {
        this.fixedXSequence = fixedXSequence;
        return this;
    }

    /**
     * 横向滚动时 Y 序号列停在左侧
     */
    public boolean isFixedYSequence() {
        return fixedYSequence;
    }

    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
        return this;
    }

    public FontStyle getTableTitleStyle() {
        return tableTitleStyle;
    }

    /**
     * Setters store the argument as given with no null check; passing null here replaces
     * DEFAULT_STYLE with null for every later getter call.
     */
    public TableConfig setTableTitleStyle(FontStyle tableTitleStyle) {
        this.tableTitleStyle = tableTitleStyle;
        return this;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public FontStyle getContentStyle() {
        return contentStyle;
    }

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public FontStyle getCountStyle() {
        return countStyle;
    }

    public TableConfig setCountStyle(FontStyle countStyle) {
        this.countStyle = countStyle;
        return this;
    }

    public FontStyle getXSequenceStyle() {
        return xSequenceStyle;
    }

    public TableConfig setXSequenceStyle(FontStyle xSequenceStyle) {
        this.xSequenceStyle = xSequenceStyle;
        return this;
    }

    public FontStyle getYSequenceStyle() {
        return ySequenceStyle;
    }

    public TableConfig setYSequenceStyle(FontStyle ySequenceStyle) {
        this.ySequenceStyle = ySequenceStyle;
        return this;
    }

    public BaseBackgroundFormat getColumnTitleBackground() {
        return columnTitleBackground;
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
        return this;
    }

    public BaseBackgroundFormat getCountBackground() {
        return countBackground;
    }

    public TableConfig setCountBackground(BaseBackgroundFormat countBackground) {
        this.countBackground = countBackground;
        return this;
    }

    public BaseBackgroundFormat getXSequenceBackground() {
        return xSequenceBackground;
    }

    public TableConfig setXSequenceBackground(BaseBackgroundFormat xSequenceBackground) {
        this.xSequenceBackground = xSequenceBackground;
        return this;
    }

    public BaseBackgroundFormat getYSequenceBackground() {
        return ySequenceBackground;
    }

    public TableConfig setYSequenceBackground(BaseBackgroundFormat ySequenceBackground) {
        this.ySequenceBackground = ySequenceBackground;
        return this;
    }

    public BaseCellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat) {
        this.contentCellBackgroundFormat = contentCellBackgroundFormat;
        return this;
    }

    public BaseCellBackgroundFormat<Integer> getXSequenceCellBgFormat() {
        return xSequenceCellBgFormat;
    }

    public TableConfig setXSequenceCellBgFormat(BaseCellBackgroundFormat<Integer> xSequenceCellBgFormat) {
        this.xSequenceCellBgFormat = xSequenceCellBgFormat;
        return this;
    }

    public BaseCellBackgroundFormat<Integer> getYSequenceCellBgFormat() {
        return ySequenceCellBgFormat;
    }

    public TableConfig setYSequenceCellBgFormat(BaseCellBackgroundFormat<Integer> ySequenceCellBgFormat) {
        this.ySequenceCellBgFormat = ySequenceCellBgFormat;
        return this;
    }

    public BaseSequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    /**
     * The stored format replaces the default outright; setting null leaves getYSequenceFormat
     * returning null.
     */
    public TableConfig setYSequenceFormat(BaseSequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
        return this;
    }

    public int getLeftAndTopBackgroundColor() {
        return leftAndTopBackgroundColor;
    }

    public TableConfig setLeftAndTopBackgroundColor(int leftAndTopBackgroundColor) {
        this.leftAndTopBackgroundColor = leftAndTopBackgroundColor;
        return this;
    }
}
