/*
 * Builds two static lookup tables from a JSON array of header entries: one from position to label,
 * and one from prop to label. initTitleDetalis must run before getKeyName, because the key map
 * stays null until the first non-empty parse. The state is shared by all callers and is replaced
 * as a whole on each non-empty parse. An empty list leaves the previous maps in place but sets
 * initTitleSuccess to false.
 */
package com.prironor.main.modulereport.utills;

import android.text.TextUtils;

import com.prironor.main.modulereport.entity.bean.TitleDetalis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表头key 中文名称 对应表
 *
 */
public class DetailsTitleKeyNameAndCompareUtils {
    private static List<TitleDetalis> titleDetalis;
    private static Map<Integer, String> mCompareMap;
    private static Map<String, String> mKeyNameMap;
    public static boolean initTitleSuccess = false;

    public static boolean initTitleDetalis(String jsonString) {
        titleDetalis = FastJsonUtils.parseToList2(jsonString, TitleDetalis.class);
        initCompareMap();
        return initTitleSuccess;
    }

    private static void initCompareMap() {
        if (titleDetalis != null && titleDetalis.size() > 0) {
            int n = 0;
            mCompareMap = new HashMap<>();
            mKeyNameMap = new HashMap<>();
            for (int i = 0; i < titleDetalis.size(); i++) {
                TitleDetalis titleDetali = titleDetalis.get(i);
                // Entries whose label is empty or the literal text "null" are skipped, and n
                // counts only the kept entries, so positions stay dense: labels A, "", B give 0→A
                // and 1→B.
                if (!TextUtils.isEmpty(titleDetali.getLabel()) && !"null".equals(titleDetali.getLabel())) {
                    mCompareMap.put(n, titleDetali.getLabel());
                    n++;
                    mKeyNameMap.put(titleDetali.getProp(), titleDetali.getLabel());
                }
            }
            initTitleSuccess = true;
        } else {
            initTitleSuccess = false;
        }
    }

    /**
     * Returns the key itself when no non-empty label is mapped to it.
     */
    public static String getKeyName(String key) {
        String s = mKeyNameMap.get(key);
        if (!TextUtils.isEmpty(s)) {
            return s;
        } else {
            return key;
        }
    }

    public static Map<Integer, String> getSystemCompareMap() {
        return mCompareMap;
    }

}
