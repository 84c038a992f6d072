/*
 * Displays renounce orders that match one fixed status string, loading them 20 at a time through
 * the presenter with pull-to-refresh and load-more. Three counters drive the paging: the page
 * number, the total last reported, and the rows received since the last reset. Refresh,
 * refreshData and any activity result reset them before requesting again, and load-more only
 * advances while rows remain. Results replace the list on page 1 and are appended on later pages.
 * Row clicks can cancel, audit or open a detail screen, and one static instance is shared until
 * destroyed.
 */
package com.prironor.tms.main.modulerenounce.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.adapter.RenounceOrderAdapter;
import com.prironor.tms.main.modulerenounce.contract.RenounceAppliedContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;
import com.prironor.tms.main.modulerenounce.presenter.RenounceAppliedPresenter;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceOrderActivity;

import java.util.List;

/**
 * @desc : 已取消
 */
public class RenounceCanceledFragment extends BaseFragment<RenounceAppliedPresenter> implements
        RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * One instance is shared by every caller, so its counters and list persist between uses of
     * getInstance until that instance is destroyed.
     */
    private static RenounceCanceledFragment mInstance;
    /**
     * The class lock guards creation, so only one instance is made even when first calls overlap.
     */
    public static RenounceCanceledFragment getInstance() {
        synchronized (RenounceCanceledFragment.class) {
            if (mInstance == null) {
                mInstance = new RenounceCanceledFragment();
            }
        }
        return mInstance;
    }

    private BGARefreshLayout mRefreshLayout;
    private RenounceOrderAdapter mAdapter;
    /**
     * Page sent in each query; page 1 makes showRenounceOrderList replace rows, and any higher
     * page makes it append them.
     */
    private int mPageNum = 1;
    /**
     * Total from the most recent result; it bounds load-more.
     */
    private int mTotal = 0;
    /**
     * Count of rows received since the last reset; load-more compares it with mTotal.
     */
    private int mTotalLocal = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renounce_fragment_renounce_canceled, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.rencounceCanceled_refreshLayout);
        RecyclerView rvRenounceApplied = view.findViewById(R.id.rencounceCanceled_recyclerView);
        rvRenounceApplied.setLayoutManager(new LinearLayoutManager(getActivity(),  RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer for this holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new RenounceOrderAdapter(rvRenounceApplied);
        rvRenounceApplied.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Dispatches on the child's id: cancel and audit forward the row's renounce id,
                // and the root layout opens the detail screen.
                if (childView.getId() == R.id.item_renounce_order_cancelApply_btn) {
                    mPresenter.cancelApply(mAdapter.getItem(position).getRenounceId());
                } else if (childView.getId() == R.id.item_renounce_order_audit_btn) {
                    mPresenter.auditRenounceOrder(mAdapter.getItem(position).getRenounceId());
                } else if (childView.getId() == R.id.item_renounce_order_root_layout) {
                    Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes this list's status string and the renounce id, keyed by the full
                    // names of the two classes, so the detail screen must read the same keys.
                    bundle.putString(RenounceStatus.class.getName(), "18702");
                    bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                    intent.putExtras(bundle);
                    // Because of this request code, closing the detail screen reloads page 1
                    // through onActivityResult.
                    startActivityForResult(intent, Constants.FINISH);
                }
            }
        });
    }

    @Override
    protected void loadFragment() {
        mPresenter.getRenounceAppliedOrderList();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting both counters before the call makes this request target page 1 and replace the
        // list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with a total of 25, page 1 brings 20 rows, so page 2 is fetched; at 25 rows the
        // next pull shows the no-more toast. While mTotal is still 0, only the toast shows.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.getRenounceAppliedOrderList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Always false; when a page was requested, showRenounceOrderList ends its footer.
        return false;
    }

    @Override
    public SelectRenounceOrderParam getRenounceOrderParam() {
        SelectRenounceOrderParam param = new SelectRenounceOrderParam();
        param.setRenounceStatus("18702");
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showRenounceOrderList(List<RenounceOrderBean> appliedList, int total) {
        // A zero total leaves the loaded count as it was, but the list is still replaced or
        // appended below.
        mTotal = total;
        if (total != 0) {
            mTotalLocal = mTotalLocal + appliedList.size();
        }
        // Page 1 swaps in the new rows and stops pull-to-refresh; later pages add to the end and
        // stop the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(appliedList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(appliedList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Ends the pull-to-refresh indicator only.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshData() {
        // Delegates to the refresh callback so paging resets exactly as on a pull.
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored; matching the request code alone triggers a reload
        // from page 1.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getRenounceAppliedOrderList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (RenounceCanceledFragment.class) {
            if (mInstance == this) {
                // Cleared only when the static still holds this object, so a newer instance
                // survives an older one's destruction.
                mInstance = null;
            }
        }
    }
}
