/*
 * Formats second-level report tables for the form library's JSON table. Column titles come from
 * DetailsTitleKeyNameAndCompareUtils, and only keys with Chinese text are shown. Time or date
 * columns turn bare timestamps into date strings; other values pass through as their toString
 * text.
 */
package com.prironor.main.modulereport.tableFormat;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulereport.utills.DetailsTitleKeyNameAndCompareUtils;
import com.prironor.view.form.data.json.IJsonFormat;
import com.prironor.view.form.utils.LetterUtils;

import java.util.List;
import java.util.Map;

/**
 * SystemReportDetalisFormat: 报表 二级列表的格式化
 */
public class SystemReportDetalisFormat implements IJsonFormat {

    @Override
    public String getKeyName(String keyName) {
        return DetailsTitleKeyNameAndCompareUtils.getKeyName(keyName);
    }

    /**
     * 是否是中文。如果是中文显示
     *
     * @param key 需要显示的key
     * @return
     */
    @Override
    public boolean isShow(String key) {
        return LetterUtils.isChinese(key);
    }

    /**
     * 格式化value  --时间/日期字段由时间戳转为字符串
     *
     * @param key   对应key
     * @param value 对应value
     * @return
     */
    @Override
    public String getKeyValue(String key, Object value) {
        String valueStr = "";
        // value.toString() is called on every path, so value must not be null. A value that
        // already contains a dash is taken as already formatted. Under a time or date key, a value
        // with no dash and at most four characters, such as "0", fits neither branch and is shown
        // as an empty string.
        if (key.contains("时间") || key.contains("日期")) {
            if (value.toString().contains("-")) {
                valueStr = value.toString();
            } else if (value.toString().length() > 4) {
                valueStr = DateUtil.formatUnixToString(value.toString());
            }
        } else {
            valueStr = value.toString();
        }
        return valueStr;
    }

    /**
     * 返回 key  大小比较  返回当前数字大的 key
     * 使用工具类LetterUtils.getStringMax(key1,key2);
     *
     * @param key1 key1
     * @param key2 key2
     * @return
     */

    @Override
    public int compare(String key1, String key2) {
        int keyStr = LetterUtils.getStringMax(key1, key2);
        return keyStr;
    }

    @Override
    public Map<Integer, String> getSystemCompareMap() {

        return DetailsTitleKeyNameAndCompareUtils.getSystemCompareMap();
    }

    @Override
    public List<String> compare(List<String> values) {
        // The list is returned as it came, so this method does no reordering.
        return values;
    }

    @Override
    public boolean isSystemCompare() {
        return true;
    }
}
