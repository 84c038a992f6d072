/*
 * Four constants: plain and array variants of Own and Child.
 */
package com.prironor.view.form.annotation;

/**
 * @desc  规定实体中，成员变量的归属类型、属于歌成员变量和数组对象成员
 */
public enum ColumnType {
    Own,

    Child,

    ArrayOwn,

    ArrayChild
}
