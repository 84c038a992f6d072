package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for BGARefreshLayout (library not served by any registry here). Holds one content
 * child (a list). Pulling down while the content is at its top begins refreshing, pulling up while
 * it is at its bottom begins loading more; beginRefreshing()/beginLoadingMore() do the same from
 * code. Each calls the delegate and shows the view holder's header or footer until
 * endRefreshing()/endLoadingMore().
 */
public class BGARefreshLayout extends LinearLayout {

    /** Told when a refresh or a load of more rows begins. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns true when more rows are being loaded; the layout then waits for endLoadingMore. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mContentView;
    private View mHeaderView;
    private View mFooterView;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mPullDistance;
    private float mDownY;
    private boolean mPullHandled;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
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
    }

    public BGARefreshLayoutDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        mFooterView.setVisibility(mLoadingMore ? VISIBLE : GONE);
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
                if (!mPullHandled && mContentView != null) {
                    if (dy > mPullDistance && !mContentView.canScrollVertically(-1)) {
                        mPullHandled = true;
                        beginRefreshing();
                    } else if (dy < -mPullDistance && !mContentView.canScrollVertically(1)) {
                        mPullHandled = true;
                        beginLoadingMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void beginRefreshing() {
        if (mRefreshing || mLoadingMore || mDelegate == null) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
        }
        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    public void beginLoadingMore() {
        if (mRefreshing || mLoadingMore || mDelegate == null || mRefreshViewHolder == null
                || !mRefreshViewHolder.mIsLoadingMoreEnabled) {
            return;
        }
        mLoadingMore = true;
        mFooterView.setVisibility(VISIBLE);
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }
}
