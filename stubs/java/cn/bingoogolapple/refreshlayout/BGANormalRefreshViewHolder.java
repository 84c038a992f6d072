package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for BGARefreshLayout's BGANormalRefreshViewHolder (library not served by any registry
 * here): the plain look, a one-line "refreshing" header above the content.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private TextView mRefreshHeaderView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    protected View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = new TextView(mContext);
            mRefreshHeaderView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mRefreshHeaderView.setPadding(0, padding, 0, padding);
            mRefreshHeaderView.setText("正在刷新...");
        }
        return mRefreshHeaderView;
    }
}
