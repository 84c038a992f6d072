/*
 * Two code strings for the page kinds named in the comments below.
 */
package com.prironor.main.modulebase.entity.dicts;

public class PageType {

    /**
     * 单据
     */
    public static final String PAGE_ORDER = "29401";

    /**
     * 标签
     */
    public static final String PAGE_LABEL = "29402";

}
