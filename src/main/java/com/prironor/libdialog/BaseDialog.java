/*
 * Builder stores the settings, and create applies them all to a new dialog: the content first,
 * then the window's gravity, animation, padding and size. Each create call builds a fresh dialog
 * from the builder's current values.
 */
package com.prironor.libdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：通用弹框，由 Builder 设置内容、位置、宽度、偏移和边距
 */
public class BaseDialog extends Dialog {

    /**
     * Themed constructor; create passes mDialogStyle here.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private View mContentView;
        /**
         * By default the dialog is centred and uses the center animation.
         */
        private int mGravity = Gravity.CENTER;
        private boolean mFillWidth;
        private int mWy;
        private int mMarginLeft;
        private int mMarginTop;
        private int mMarginRight;
        private int mMarginBottom;
        /**
         * This theme is used unless setDialogStyle replaces it.
         */
        private int mDialogStyle = R.style.base_dialog_style;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * Gravity.TOP / BOTTOM / CENTER，进出动画随之从上、从下或居中缩放
         */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * true 时宽度铺满屏幕（减去左右边距），否则按内容宽度
         */
        public Builder setFillWidth(boolean fillWidth) {
            mFillWidth = fillWidth;
            return this;
        }

        /**
         * 窗口在 gravity 方向上的 y 偏移，单位 px
         */
        public Builder setWy(int wy) {
            mWy = wy;
            return this;
        }

        /**
         * 内容四周的边距，单位 px
         */
        public Builder setMargin(int left, int top, int right, int bottom) {
            mMarginLeft = left;
            mMarginTop = top;
            mMarginRight = right;
            mMarginBottom = bottom;
            return this;
        }

        public Builder setDialogStyle(int dialogStyle) {
            mDialogStyle = dialogStyle;
            return this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext, mDialogStyle);
            dialog.setContentView(mContentView);
            Window window = dialog.getWindow();
            // With no window, the dialog is returned with only its content set.
            if (window != null) {
                window.setGravity(mGravity);
                // Only the vertical bits choose the animation. BOTTOM | CENTER_HORIZONTAL gives
                // the bottom one, while CENTER, CENTER_VERTICAL or no vertical gravity gives the
                // center one.
                int verticalGravity = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (verticalGravity == Gravity.TOP) {
                    window.setWindowAnimations(R.style.top_dialog_animation);
                } else if (verticalGravity == Gravity.BOTTOM) {
                    window.setWindowAnimations(R.style.bottom_dialog_animation);
                } else {
                    window.setWindowAnimations(R.style.center_dialog_animation);
                }
                // The margins are applied as padding on the decor view, so with fill width the
                // content spans the screen minus the left and right margins.
                window.getDecorView().setPadding(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
                WindowManager.LayoutParams lp = window.getAttributes();
                // With fill width off, the window is only as wide as the content view.
                lp.width = mFillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.y = mWy;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
