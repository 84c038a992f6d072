/*
 * Wraps kyleduo's SwitchButton so that listeners receive this subclass instead of the base
 * CompoundButton.
 */
package com.prironor.main.moduleorder.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 开关按钮：kyleduo 的 SwitchButton，监听回调带出本控件
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The lambda passes this instead of buttonView, so callers get the subclass without
        // casting.
        super.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }
}
