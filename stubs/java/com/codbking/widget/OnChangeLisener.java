package com.codbking.widget;

/**
 * Stand-in for the codbking date picker's change callback (com.codbking.widget): gets the date
 * as text in the dialog's message format each time the user turns a field.
 */
public interface OnChangeLisener {

    void onChanged(String date);
}
