/*
 * The view is its own OnKeyboardActionListener. Taps reach onKey, which forwards digits and delete
 * to the registered OnKeyboardListener and drops everything else. onDraw keeps the default key
 * drawing and paints a custom delete key over it. shuffleKeyboard changes both the code and the
 * label of each digit key, so what a key shows and what it reports stay the same.
 */
package com.prironor.libdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：数字密码键盘（R.xml.keyboard_number：数字键 0-9、一个空白键和删除键），
 * 点击数字回调 onInsertKeyEvent，点击删除回调 onDeleteKeyEvent
 */
public class NumberKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    /**
     * onKey returns early for this code, so a key that uses it does nothing.
     */
    private static final int KEYCODE_EMPTY = -10;

    private Keyboard mKeyboard;
    private OnKeyboardListener mOnKeyboardListener;

    private int mDeleteBackgroundColor;
    private Drawable mDeleteDrawable;
    /**
     * A value of -1 from the attributes means the drawable's own size is used.
     */
    private int mDeleteWidth;
    private int mDeleteHeight;
    /**
     * Reused for every delete-key background.
     */
    private Paint mPaint = new Paint();

    public interface OnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyboardView);
        mDeleteBackgroundColor = array.getColor(R.styleable.NumberKeyboardView_deleteBackgroundColor, Color.TRANSPARENT);
        mDeleteDrawable = array.getDrawable(R.styleable.NumberKeyboardView_deleteDrawable);
        mDeleteWidth = array.getDimensionPixelSize(R.styleable.NumberKeyboardView_deleteWidth, -1);
        mDeleteHeight = array.getDimensionPixelSize(R.styleable.NumberKeyboardView_deleteHeight, -1);
        array.recycle();

        mKeyboard = new Keyboard(context, R.xml.keyboard_number);
        setKeyboard(mKeyboard);
        setEnabled(true);
        // No popup preview appears above a pressed key.
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    public void setIOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        mOnKeyboardListener = onKeyboardListener;
    }

    /**
     * 打乱数字键的位置，空白键和删除键不动
     */
    public void shuffleKeyboard() {
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        for (Keyboard.Key key : mKeyboard.getKeys()) {
            // Digit keys are those whose first code is the character code of '0' to '9', not the
            // numbers 0 to 9.
            if (key.codes[0] >= '0' && key.codes[0] <= '9') {
                digitKeys.add(key);
            }
        }
        List<Integer> digits = new ArrayList<>();
        // Makes one digit per digit key, starting at '0'. With the ten keys of the layout this
        // gives '0' to '9'.
        for (int i = 0; i < digitKeys.size(); i++) {
            digits.add((int) '0' + i);
        }
        Collections.shuffle(digits);
        for (int i = 0; i < digitKeys.size(); i++) {
            Keyboard.Key key = digitKeys.get(i);
            // The code decides what onKey reports and the label decides what is drawn. For
            // example, the first digit key may now both show and send 7.
            key.codes[0] = digits.get(i);
            key.label = String.valueOf((char) digits.get(i).intValue());
        }
        // All keys are redrawn so the new labels appear.
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The default drawing runs first, so the delete key's custom look is painted over it.
        super.onDraw(canvas);
        for (Keyboard.Key key : mKeyboard.getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawDeleteKey(canvas, key);
            }
        }
    }

    private void drawDeleteKey(Canvas canvas, Keyboard.Key key) {
        // Key positions leave out the view's padding, so it is added here.
        int left = key.x + getPaddingLeft();
        int top = key.y + getPaddingTop();
        mPaint.setColor(mDeleteBackgroundColor);
        canvas.drawRect(left, top, left + key.width, top + key.height, mPaint);
        if (mDeleteDrawable != null) {
            int width = mDeleteWidth > 0 ? mDeleteWidth : mDeleteDrawable.getIntrinsicWidth();
            int height = mDeleteHeight > 0 ? mDeleteHeight : mDeleteDrawable.getIntrinsicHeight();
            // Centres the icon: a 240 by 160 key with a 64 by 48 icon places it 88 px from the
            // key's left edge and 56 px from its top.
            int dl = left + (key.width - width) / 2;
            int dt = top + (key.height - height) / 2;
            mDeleteDrawable.setBounds(dl, dt, dl + width, dt + height);
            mDeleteDrawable.draw(canvas);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Without a listener, every key is ignored.
        if (mOnKeyboardListener == null || primaryCode == KEYCODE_EMPTY) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            mOnKeyboardListener.onDeleteKeyEvent();
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            mOnKeyboardListener.onInsertKeyEvent(String.valueOf((char) primaryCode));
        }
    }

    /**
     * The remaining callbacks do nothing but are required by the listener interface.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
