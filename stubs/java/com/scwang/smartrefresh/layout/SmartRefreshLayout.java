package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (library not served by any registry here). Holds one content
 * child. Pulling down while the content is at its top starts a refresh, pulling up while it is at
 * its bottom loads more when that is enabled; each calls its listener, shows a one-line header or
 * footer and keeps the state (getState) until finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private View mContentView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mPullDistance;
    private float mDownY;
    private boolean mPullHandled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        mHeaderView = makeStateView(context, "正在刷新...");
        mFooterView = makeStateView(context, "正在加载...");
    }

    private static TextView makeStateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setText(text);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content takes the height the header and footer leave.
        mContentView = getChildAt(0);
        if (mContentView != null) {
            LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            mContentView.setLayoutParams(params);
        }
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mPullHandled && mContentView != null && mState == RefreshState.None) {
                    if (dy > mPullDistance && !mContentView.canScrollVertically(-1)) {
                        mPullHandled = true;
                        mState = RefreshState.Refreshing;
                        mHeaderView.setVisibility(VISIBLE);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh(this);
                        }
                    } else if (dy < -mPullDistance && mEnableLoadMore && !mContentView.canScrollVertically(1)) {
                        mPullHandled = true;
                        mState = RefreshState.Loading;
                        mFooterView.setVisibility(VISIBLE);
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore(this);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
        }
        mHeaderView.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        mFooterView.setVisibility(GONE);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }
}
