package com.prironor.main.core.util.pinyin;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * 汉字转拼音，用于部门的快速查询字符
 */
public class PinYin {

    private static Transliterator sTransliterator;

    /**
     * 汉字转为不带声调、不带空格的拼音，ü 按拼音输入习惯写作 v，其他字符保留，
     * 例如 "北京转运中心A1" 为 "beijingzhuanyunzhongxinA1"，"旅行" 为 "lvxing"；null 为 ""
     */
    public static String toPinYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (sTransliterator == null) {
            // Han-Latin writes tone marks; they are removed, the diaeresis of ü is kept.
            sTransliterator = Transliterator.getInstance(
                    "Han-Latin; NFD; [\\u0300\\u0301\\u0304\\u030C] Remove; NFC");
        }
        return sTransliterator.transliterate(text).replace('ü', 'v').replaceAll("\\s+", "");
    }
}
