/*
 * Unchecked exception a custom view throws when a required XML attribute is missing.
 */
package com.prironor.main.modulebase.view.exception;

/**
 * 自定义view初始化属性异常
 */
public class ViewInitAttrException extends RuntimeException {
    public ViewInitAttrException() {
    }

    public ViewInitAttrException(String detailMessage) {
        super(detailMessage);
    }
}
