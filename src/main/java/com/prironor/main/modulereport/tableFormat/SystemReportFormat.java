/*
 * Formats first-level report tables for the form library's JSON table. Titles and the ordering map
 * come from TitleKeyNameAndCompareUtils, and only Chinese keys are shown. Time and date values
 * follow the same dash and timestamp rules as the detail format. Other values that contain a
 * decimal point are rounded to two places, and a trailing ".00" is dropped.
 */
package com.prironor.main.modulereport.tableFormat;

import android.text.TextUtils;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.data.json.IJsonFormat;
import com.prironor.view.form.utils.LetterUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * SystemReportFormat: 报表 一级页面列表的格式化
 */
public class SystemReportFormat implements IJsonFormat {

    private String reportType;

    public SystemReportFormat(String reportType) {
        this.reportType = reportType;
    }

    @Override
    public String getKeyName(String keyName) {
        return TitleKeyNameAndCompareUtils.getKeyName(keyName);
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
     * 格式化value  --BigDecimal
     *
     * @param key   对应key
     * @param value 对应value
     * @return
     */
    @Override
    public String getKeyValue(String key, Object value) {
        String valueStr = "";
        // Under a time or date key, a value of four characters or fewer with no dash gives an
        // empty string; value must not be null.
        if (key.contains("时间") || key.contains("日期")) {
            if (value.toString().contains("-")) {
                valueStr = value.toString();
            } else if (value.toString().length() > 4) {
                valueStr = DateUtil.formatUnixToString(value.toString());
            }
        } else {
            String str = value.toString();
            if (!TextUtils.isEmpty(str) && str.contains(".")) {
                try {
                    // For example, "1.004" formats to "1.00" and becomes "1", while "2.5" becomes
                    // "2.50" and is kept. DecimalFormat rounds half-even by default, so "0.125"
                    // gives "0.12".
                    DecimalFormat df = new DecimalFormat("0.00");
                    BigDecimal decimal = new BigDecimal(String.valueOf(value));
                    String num = df.format(decimal);
                    if (num.contains(".00")) {
                        num = num.replace(".00", "");
                    }
                    valueStr = num;
                } catch (NumberFormatException e) {
                    // Text with a dot that BigDecimal cannot parse, such as "v1.2", is shown
                    // unchanged.
                    valueStr = value.toString();
                }

            } else {
                valueStr = value.toString();
            }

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

        return TitleKeyNameAndCompareUtils.getSystemCompareMap();
    }

    @Override
    public List<String> compare(List<String> values) {
        // The list is returned as given, with no reordering.
        return values;
    }

    @Override
    public boolean isSystemCompare() {
        return true;
    }

}
