/*
 * Holds the name, row list and column list as the references passed in, plus a TableInfo made for
 * each instance.
 */
package com.prironor.view.form.data.table;

import com.prironor.view.form.core.TableInfo;
import com.prironor.view.form.data.column.Column;

import java.util.List;

/**
 * 表格数据：表名、数据行和列
 */
public class TableData<T> {
    private String tableName;
    private List<T> t;
    private List<Column> columns;
    /**
     * Each table starts with its own empty measurement info, which is read back through
     * getTableInfo.
     */
    private TableInfo tableInfo = new TableInfo();

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * 数据行，保持传入的顺序（排序只改变显示顺序）
     */
    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /**
     * 最底层的列；列不分组，即全部列
     */
    public List<Column> getChildColumns() {
        // Returns the very same list as getColumns, so a change made through one shows in the
        // other.
        return columns;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }
}
