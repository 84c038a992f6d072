/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package com.prironor.view.form.exception;

/**
 * 表格数据异常
 */
public class TableException extends RuntimeException {

    public TableException(String message) {
        super(message);
    }
}
