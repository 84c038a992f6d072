/*
 * Override format to relabel; the default turns a null position into "null".
 */
package com.prironor.view.form.data.format.sequence;

/**
 * 序号格式：position 从 1 开始，默认显示数字本身
 */
public class BaseSequenceFormat {

    public String format(Integer position) {
        return String.valueOf(position);
    }
}
