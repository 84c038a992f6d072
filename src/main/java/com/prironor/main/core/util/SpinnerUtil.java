/*
 * Fills spinners from object lists and selects or locates items by their shown text.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.prironor.main.core.R;

import java.util.List;

/**
 * 下拉框工具类
 */
public class SpinnerUtil {

    /**
     * 用对象列表填充下拉框，每项显示其 toString()，选中项可取回原对象
     */
    public static <T> void initObjectSpinnerAdapter(Spinner spinner, List<T> list, Context context) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context, R.layout.core_item_spinner, list);
        // The same row layout serves the closed spinner and the drop-down.
        adapter.setDropDownViewResource(R.layout.core_item_spinner);
        spinner.setAdapter(adapter);
    }

    /**
     * 选中显示文字等于 value 的项；没有这一项时不变
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || value == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf matches the toString() text that ArrayAdapter shows; the first match
            // wins.
            if (value.equals(String.valueOf(adapter.getItem(i)))) {
                spinner.setSelection(i, true);
                return;
            }
        }
    }

    /**
     * value 在字符串数组资源 arrayId 中的位置；没有时为 0
     */
    public static int getIndex(Context context, String value, int arrayId) {
        // A missing value, including null, falls through to 0, the same as a match on the first
        // item.
        String[] items = context.getResources().getStringArray(arrayId);
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }
}
