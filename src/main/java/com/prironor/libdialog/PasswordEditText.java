/*
 * Draws a row of password cells in place of the EditText's own text. The constructor reads the
 * styled attributes, falling back to defaults when an attribute is absent. It then fixes the field
 * to digits only, with at most passwordNumber of them, and hides the cursor and the stock
 * background. onDraw reads the same fields to paint three things: the outer rounded border, the
 * dividers between cells, and one filled dot per character entered. mPaint and mRectF are reused
 * on every frame instead of being allocated in onDraw.
 */
package com.prironor.libdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 描述：支付密码输入框；按 passwordNumber 格画出边框与分割线，每输入一位画一个圆点，
 * 最多输入 passwordNumber 位（默认 6 位）
 */
public class PasswordEditText extends AppCompatEditText {

    private int mPasswordNumber;
    private int mPasswordRadius;
    private int mPasswordColor;
    private int mDivisionLineColor;
    private int mDivisionLineSize;
    private int mBgColor;
    private int mBgSize;
    private int mBgCorner;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRectF = new RectF();

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // The same count sets the input length limit below and is the divisor of the cell width in
        // onDraw.
        mPasswordNumber = array.getInt(R.styleable.PasswordEditText_passwordNumber, 6);
        mPasswordRadius = array.getDimensionPixelSize(R.styleable.PasswordEditText_passwordRadius, DensityUtils.dp2px(context, 5));
        mPasswordColor = array.getColor(R.styleable.PasswordEditText_passwordColor, Color.BLACK);
        mDivisionLineColor = array.getColor(R.styleable.PasswordEditText_divisionLineColor, Color.GRAY);
        mDivisionLineSize = array.getDimensionPixelSize(R.styleable.PasswordEditText_divisionLineSize, DensityUtils.dp2px(context, 1));
        mBgColor = array.getColor(R.styleable.PasswordEditText_bgColor, Color.GRAY);
        mBgSize = array.getDimensionPixelSize(R.styleable.PasswordEditText_bgSize, DensityUtils.dp2px(context, 1));
        mBgCorner = array.getDimensionPixelSize(R.styleable.PasswordEditText_bgCorner, 0);
        // Every value is read before recycle, because the TypedArray must not be used after it is
        // recycled.
        array.recycle();

        // setFilters replaces any filters from XML, and the length cap keeps the dot count within
        // the number of cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPasswordNumber)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // Without a background, the default EditText underline does not show under the drawn
        // border.
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画文字和光标，只画密码格
        float half = mBgSize / 2f;
        // A stroke is centred on its path, so the rectangle is inset by half the stroke to keep
        // the border inside the view; with bgSize 2, it runs from 1 to width - 1.
        mRectF.set(half, half, getWidth() - half, getHeight() - half);
        // mPaint is shared by all three drawing passes, so each pass sets its own style, width and
        // colour before drawing.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBgSize);
        mPaint.setColor(mBgColor);
        canvas.drawRoundRect(mRectF, mBgCorner, mBgCorner, mPaint);

        // The border width is taken off both sides before splitting; with width 320, bgSize 2 and
        // 6 cells, each cell is (320 - 4) / 6 ≈ 52.67.
        float cellWidth = (getWidth() - mBgSize * 2f) / mPasswordNumber;
        mPaint.setStrokeWidth(mDivisionLineSize);
        mPaint.setColor(mDivisionLineColor);
        // Starting at 1 gives passwordNumber - 1 dividers, so no line is drawn over the left or
        // right border.
        for (int i = 1; i < mPasswordNumber; i++) {
            float x = mBgSize + cellWidth * i;
            canvas.drawLine(x, mBgSize, x, getHeight() - mBgSize, mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mPasswordColor);
        int length = length();
        for (int i = 0; i < length; i++) {
            // The dot sits at the centre of cell i; for i = 0 with the numbers above, cx = 2 +
            // 26.33 = 28.33.
            float cx = mBgSize + cellWidth * i + cellWidth / 2;
            canvas.drawCircle(cx, getHeight() / 2f, mPasswordRadius, mPaint);
        }
    }
}
