package com.prironor.view.form.data.json;

import java.util.List;
import java.util.Map;

/**
 * JSON 行转表格时的 key 命名、显示、取值格式化和列排序
 */
public interface IJsonFormat {

    /**
     * JSON 的 key 转为列名
     */
    String getKeyName(String keyName);

    /**
     * 该列名是否显示
     */
    boolean isShow(String key);

    /**
     * 格式化列名为 key 的值
     */
    String getKeyValue(String key, Object value);

    /**
     * 两个列名的先后（isSystemCompare 为 false 时使用）
     */
    int compare(String key1, String key2);

    /**
     * 序号到列名的对照表，按序号排列列（isSystemCompare 为 true 时使用）
     */
    Map<Integer, String> getSystemCompareMap();

    /**
     * 对按 compare(key1, key2) 排好的列名做最后调整（isSystemCompare 为 false 时使用）
     */
    List<String> compare(List<String> values);

    boolean isSystemCompare();
}
