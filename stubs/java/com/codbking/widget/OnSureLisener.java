package com.codbking.widget;

/**
 * Stand-in for the codbking date picker's confirm callback (com.codbking.widget): gets the picked
 * date as text in the dialog's message format.
 */
public interface OnSureLisener {

    void onSure(String date);
}
