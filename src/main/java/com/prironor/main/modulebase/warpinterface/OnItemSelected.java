/*
 * A Spinner selection listener that makes onItemSelected the only callback subclasses must write.
 */
package com.prironor.main.modulebase.warpinterface;

import android.view.View;
import android.widget.AdapterView;

/**
 * 功能描述: 封装Spinner选择监听，只需实现onItemSelected<br>
 */
public abstract class OnItemSelected implements AdapterView.OnItemSelectedListener {
    @Override
    public abstract void onItemSelected(AdapterView<?> parent, View view, int position, long id);

    /**
     * Clearing the selection is ignored.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
