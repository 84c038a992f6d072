package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the codbking date picker dialog (com.codbking.widget), which no registry here
 * serves. It shows the platform's date picker (and, for TYPE_YMDHM, a 24-hour time picker) set to
 * now, with the picked date above them in the message format; the year limit keeps the pick
 * within that many years of now. Confirming hands the formatted date to the OnSureLisener.
 */
public class DatePickDialog extends AlertDialog {

    private final Calendar mCalendar = Calendar.getInstance();
    private int mYearLimit;
    private DateType mType;
    private String mMessageFormat = "yyyy-MM-dd";
    private OnChangeLisener mOnChangeLisener;
    private OnSureLisener mOnSureLisener;
    private TextView mMessageTv;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    public void setType(DateType type) {
        mType = type;
    }

    public void setMessageFormat(String messageFormat) {
        mMessageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        mOnChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        mOnSureLisener = onSureLisener;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mMessageTv = new TextView(context);
        mMessageTv.setText(formatDate());
        layout.addView(mMessageTv);

        DatePicker datePicker = new DatePicker(context);
        if (mYearLimit > 0) {
            Calendar bound = Calendar.getInstance();
            bound.add(Calendar.YEAR, -mYearLimit);
            datePicker.setMinDate(bound.getTimeInMillis());
            bound.add(Calendar.YEAR, 2 * mYearLimit);
            datePicker.setMaxDate(bound.getTimeInMillis());
        }
        datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    mCalendar.set(year, month, day);
                    dateChanged();
                });
        layout.addView(datePicker);

        if (mType == DateType.TYPE_YMDHM) {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            // setHour/setMinute need API 23.
            timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                mCalendar.set(Calendar.MINUTE, minute);
                dateChanged();
            });
            layout.addView(timePicker);
        }

        setView(layout);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> { });
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (mOnSureLisener != null) {
                mOnSureLisener.onSure(formatDate());
            }
        });
        super.onCreate(savedInstanceState);
    }

    private void dateChanged() {
        mMessageTv.setText(formatDate());
        if (mOnChangeLisener != null) {
            mOnChangeLisener.onChanged(formatDate());
        }
    }

    private String formatDate() {
        return new SimpleDateFormat(mMessageFormat, Locale.getDefault()).format(mCalendar.getTime());
    }
}
