/*
 * Shows the strings through the stock spinner layouts, recolouring every view after the base class
 * inflates or reuses it. The closed spinner shows white text, and each drop-down row shows black
 * text on a white fill.
 */
package com.prironor.main.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 描述：放在深色底上的下拉框适配器：选中项用白字显示，下拉列表为白底黑字。
 * beans 是 items 背后的对象（第 i 个文字是第 i 个对象的显示内容），只显示 items，
 * 宿主按 position 从自己的列表取对象。
 */
public class WhiteSpinnerAdapter extends ArrayAdapter<String> {

    public WhiteSpinnerAdapter(Context context, List<String> items, List<?> beans) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_spinner_item is a single TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The colour is set on every call, since a reused view may come back with whatever state
        // it had.
        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        // The fill is set explicitly, so the black text stays readable whatever drop-down colour
        // the theme uses.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }
}
