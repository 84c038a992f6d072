/*
 * Wraps the clicked Column in a public, writable field.
 */
package com.prironor.view.form.data.column;

/**
 * 被点击的列头
 */
public class ColumnInfo {
    public Column column;

    public ColumnInfo(Column column) {
        this.column = column;
    }
}
