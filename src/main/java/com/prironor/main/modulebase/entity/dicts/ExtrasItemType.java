package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 附加费项目种类
 */
public class ExtrasItemType {

    /**
     * 贵重物品
     */
    public static final String ITEM_TYPE_38801 = "38801";
    /**
     * 包装费
     */
    public static final String ITEM_TYPE_38802 = "38802";
}
