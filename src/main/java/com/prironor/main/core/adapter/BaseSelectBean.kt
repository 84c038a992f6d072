/*
 * A Serializable base for checkable items whose selection flag lives on the item itself; its code
 * is null unless a subclass overrides it.
 */
package com.prironor.main.core.adapter

import java.io.Serializable

/**
 * 可勾选条目的基类：select 记录条目是否选中（Java 中为 isSelect()/setSelect()），
 * getSelectBeanCode 给出条目的编码，子类按需覆盖
 */
open class BaseSelectBean : Serializable {

    @get:JvmName("isSelect")
    var select: Boolean = false

    open fun getSelectBeanCode(): String? {
        return null
    }
}
