/*
 * Prepares server values for display: empty-looking strings become "" or "0", amount strings are
 * checked and formatted with two decimals, and a number is dialled directly. judgmentCostValue
 * feeds isAbove and formatNum, so empty input counts as zero there.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 通用工具类：显示前的空值判断、金额格式化、拨号
 */
public class CommonUtil {

    /**
     * Shared rule for the judgment methods: null, "" and the literal "null" count as empty, but
     * whitespace alone does not.
     */
    private static boolean isNull(String value) {
        return TextUtils.isEmpty(value) || "null".equals(value);
    }

    /**
     * 文字判空：null、"" 和 "null"（空对象拼成的字符串）都显示为 ""
     */
    public static String judgmentTxtValue(String value) {
        return isNull(value) ? "" : value;
    }

    /**
     * 数字或文字判空：空值显示为 ""；整数值去掉末尾的 ".0"，例如 "150.0" 显示为 "150"
     */
    public static String judgmentTxtNumber(String value) {
        if (isNull(value)) {
            return "";
        }
        // isNumber stops non-numeric text from being cut, e.g. "v1.0" stays as it is while "-3.0"
        // becomes "-3".
        if (value.endsWith(".0") && LetterUiils.isNumber(value)) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * 金额、数量判空：空值为 "0"，其他原样返回，以便 parseDouble / parseInt
     */
    public static String judgmentCostValue(String value) {
        // Blank strings such as "  " also give "0", and other values are trimmed, so " 12 " gives
        // "12".
        return isNull(value) || TextUtils.isEmpty(value.trim()) ? "0" : value.trim();
    }

    /**
     * 金额是否大于 0，不是数字按否
     */
    public static boolean isAbove(String value) {
        try {
            // BigDecimal treats "0.00" as zero, and text that is not a number throws and lands in
            // the catch.
            return new BigDecimal(judgmentCostValue(value)).compareTo(BigDecimal.ZERO) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 保留两位小数，不分组，可再解析成数字，例如 25.6 显示为 "25.60"
     */
    public static String formartNum(double num) {
        DecimalFormat format = new DecimalFormat("0.00");
        // HALF_UP rounds halves away from zero instead of DecimalFormat's default HALF_EVEN; e.g.
        // 3.14159 gives "3.14", and 1234.5 gives "1234.50" without grouping.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * 报表金额：千分位加两位小数，例如 "12345.5" 显示为 "12,345.50"；空值或不是数字显示为 "0.00"
     */
    public static String formatNum(String num) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        try {
            // Formatting the BigDecimal keeps the exact decimal digits, e.g. "12345.555" gives
            // "12,345.56".
            return format.format(new BigDecimal(judgmentCostValue(num)));
        } catch (NumberFormatException e) {
            return format.format(0);
        }
    }

    /**
     * 用逗号拼接，空列表为 ""
     */
    public static String list2String(List<String> list) {
        // Items are joined with no spaces, e.g. ["a", "b"] gives "a,b".
        return TextUtils.join(",", list);
    }

    /**
     * 直接拨打电话（调用前需已获得 CALL_PHONE 权限）
     */
    public static void callPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets a non-Activity context start the call; without CALL_PHONE granted,
        // startActivity throws SecurityException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
