/*
 * showGuideView checks a per-label flag, builds a Controller around a ViewHighLight of the target
 * view, and posts show. The flag is written only when the guide is removed, so a guide that is
 * shown but never dismissed appears again on the next call.
 */
package com.prironor.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.view.View;

import com.prironor.guide.guide1.Controller;
import com.prironor.guide.guide1.HighLight;
import com.prironor.guide.guide1.HighlightOptions;
import com.prironor.guide.guide1.OnGuideChangedListener;

/**
 * 描述：新手引导：在界面上盖一层半透明蒙层，圆形高亮指定控件并显示提示文字，点击任意处消失。
 * 每个 label 只显示一次（记在 SharedPreferences），同一 label 的其他界面不再显示。
 */
public class GuideUtil {

    private static final String PREFERENCES_NAME = "guide";

    public static void showGuideView(final View view, final String label, String tip, Activity activity) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (preferences.getBoolean(label, false)) {
            return;
        }
        final Controller controller = new Controller(activity, new ViewHighLight(view), tip);
        controller.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                // apply writes asynchronously. The flag it sets is what makes the check at the top
                // skip later calls for this label.
                preferences.edit().putBoolean(label, true).apply();
            }
        });
        // 在 initView 中调用时控件还没有布局，等布局完成后再显示
        view.post(controller::show);
    }

    /**
     * 以控件在引导层中的位置为高亮区域，圆形，半径取控件宽高较大者的一半再加 4dp
     */
    private static class ViewHighLight implements HighLight {
        private final View mView;

        ViewHighLight(View view) {
            mView = view;
        }

        @Override
        public RectF getRectF(View parent) {
            int[] viewLocation = new int[2];
            int[] parentLocation = new int[2];
            // Both locations are window coordinates, so subtracting them gives the view's offset
            // inside the guide layer. A view at (100, 300) under a layer at (0, 75) yields a
            // rectangle starting at (100, 225).
            mView.getLocationInWindow(viewLocation);
            parent.getLocationInWindow(parentLocation);
            float left = viewLocation[0] - parentLocation[0];
            float top = viewLocation[1] - parentLocation[1];
            return new RectF(left, top, left + mView.getWidth(), top + mView.getHeight());
        }

        @Override
        public Shape getShape() {
            return Shape.CIRCLE;
        }

        @Override
        public float getRadius() {
            // Example at density 2: a 120 by 48 px view gives 120 / 2 + 4 * 2 = 68 px.
            return Math.max(mView.getWidth(), mView.getHeight()) / 2f
                    + 4 * mView.getResources().getDisplayMetrics().density;
        }

        @Override
        public int getRound() {
            return 0;
        }

        /**
         * Null is returned here; GuideLayout reads no options when it draws.
         */
        @Override
        public HighlightOptions getOptions() {
            return null;
        }
    }
}
