package com.prironor.guide.guide1;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one guide page over an activity's content and removes it again. The page is a
 * GuideLayout holding the highlights and a tip; a tap anywhere on it removes the guide.
 */
public class Controller {

    private final Activity mActivity;
    private final GuideLayout mGuideLayout;
    private OnGuideChangedListener mOnGuideChangedListener;

    public Controller(Activity activity, HighLight highLight, String tip) {
        mActivity = activity;
        mGuideLayout = new GuideLayout(activity, highLight, tip);
        mGuideLayout.setOnClickListener(v -> remove());
    }

    public void setOnGuideChangedListener(OnGuideChangedListener listener) {
        mOnGuideChangedListener = listener;
    }

    public void show() {
        if (mActivity.isFinishing() || mGuideLayout.getParent() != null) {
            return;
        }
        FrameLayout content = mActivity.findViewById(android.R.id.content);
        content.addView(mGuideLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mOnGuideChangedListener != null) {
            mOnGuideChangedListener.onShowed(this);
        }
    }

    public void remove() {
        ViewGroup parent = (ViewGroup) mGuideLayout.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(mGuideLayout);
        if (mOnGuideChangedListener != null) {
            mOnGuideChangedListener.onRemoved(this);
        }
    }
}
