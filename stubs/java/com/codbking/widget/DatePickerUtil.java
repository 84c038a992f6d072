package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the codbking date picker's DatePickerUtil (com.codbking.widget), which no registry
 * here serves. showMonthDialog lets the user turn a year (within ten years of now) and a month,
 * starting at the current month, and on confirm writes the pick as "yyyy-MM" into the text view.
 */
public class DatePickerUtil {

    public static void showMonthDialog(Context context, final TextView textView) {
        Calendar now = Calendar.getInstance();
        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 10);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 10);
        yearPicker.setValue(now.get(Calendar.YEAR));
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);

        new AlertDialog.Builder(context)
                .setTitle("选择月份")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> textView.setText(String.format(Locale.US,
                        "%d-%02d", yearPicker.getValue(), monthPicker.getValue())))
                .show();
    }
}
