/*
 * An autocomplete text field that reports focus changes from onFocusChanged to a separately stored
 * listener, so callers can watch focus without replacing the view's standard
 * OnFocusChangeListener.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * 描述：自动补全输入框；焦点变化时通知 setOnAutoFocusChangeListener 设置的监听，
 * 不占用 View 自身的 OnFocusChangeListener
 */
public class AutoEditTextView extends AppCompatAutoCompleteTextView {

    private View.OnFocusChangeListener mOnAutoFocusChangeListener;

    public AutoEditTextView(Context context) {
        super(context);
    }

    public AutoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held; passing null removes it.
     */
    public void setOnAutoFocusChangeListener(View.OnFocusChangeListener listener) {
        mOnAutoFocusChangeListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The super call runs first, so the view's own focus handling, including the standard
        // OnFocusChangeListener, finishes before the extra listener sees the new state.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mOnAutoFocusChangeListener != null) {
            mOnAutoFocusChangeListener.onFocusChange(this, focused);
        }
    }
}
