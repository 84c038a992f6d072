package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for BGARefreshLayout's BGARefreshViewHolder (library not served by any registry here).
 * Makes the views a BGARefreshLayout shows while it works: the refresh header (made by the
 * subclass) and the "loading more" footer with its text; also says whether loading more is on.
 */
public abstract class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;
    private String mLoadingMoreText = "加载中...";
    private TextView mLoadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public String getLoadingMoreText() {
        return mLoadingMoreText;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLoadingMoreText = loadingMoreText;
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setText(loadingMoreText);
        }
    }

    /** The header shown above the content while refreshing. */
    protected abstract View getRefreshHeaderView();

    /** The footer shown below the content while loading more. */
    protected View getLoadMoreFooterView() {
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = new TextView(mContext);
            mLoadMoreFooterView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mLoadMoreFooterView.setPadding(0, padding, 0, padding);
            mLoadMoreFooterView.setText(mLoadingMoreText);
        }
        return mLoadMoreFooterView;
    }
}
