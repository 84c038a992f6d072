/*
 * Shows the list of renounce orders with status code "18703" and pages through them with
 * pull-to-refresh and load-more. A RenounceAppliedPresenter does the loading; it is told to load
 * on first display, on pull-down, on load-more and when the detail screen returns. The list comes
 * back through showRenounceOrderList. Paging state lives in three fields: the page to request, the
 * server total and the count loaded so far. Refresh and return from the detail screen reset that
 * state to page 1, and load-more advances it.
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
 * 已驳回
 */
public class RenounceRejectedFragment extends BaseFragment<RenounceAppliedPresenter>
        implements RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Pull-to-refresh container; both endRefreshing and endLoadingMore must be called on it, or
     * its spinner stays up.
     */
    private BGARefreshLayout mRefreshLayout;
    private RenounceOrderAdapter mAdapter;

    // 请求页面
    private int mPageNum = 1;
    // 总数
    private int mTotal = 0;
    // 本地加载的总数
    private int mTotalLocal = 0;

    /**
     * Shared instance handed out by getInstance; it is created on the first call and the same
     * object is returned until that fragment is destroyed.
     */
    private static RenounceRejectedFragment mInstance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static RenounceRejectedFragment getInstance() {
        if (mInstance == null) {
            synchronized (RenounceRejectedFragment.class) {
                if (mInstance == null)
                    mInstance = new RenounceRejectedFragment();
            }
        }
        return mInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this fragment, so destroying an
        // older fragment cannot drop a newer one that getInstance already handed out.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renounce_fragment_renounce_rejected, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View inflate) {
        mRefreshLayout = inflate.findViewById(R.id.rencounceRejected_refreshLayout);
        RecyclerView recyclerView = inflate.findViewById(R.id.rencounceRejected_recyclerView);
        // Vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));

        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new RenounceOrderAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        return true;
    }

    @Override
    protected void initEventAndData() {
        // One listener serves all item children; the clicked view's id picks the action, and the
        // adapter position picks the order's renounce id.
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int i = childView.getId();
                if (i == R.id.item_renounce_order_cancelApply_btn) {
                    mPresenter.cancelApply(mAdapter.getItem(position).getRenounceId());
                } else if (i == R.id.item_renounce_order_audit_btn) {
                    mPresenter.auditRenounceOrder(mAdapter.getItem(position).getRenounceId());
                } else if (i == R.id.item_renounce_order_root_layout) {
                    Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The bundle keys are class names; the status value matches the one sent in
                    // getRenounceOrderParam.
                    bundle.putString(RenounceStatus.class.getName(), "18703");
                    bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                    intent.putExtras(bundle);
                    // Request code Constants.FINISH is matched in onActivityResult, which reloads
                    // the list when the detail screen returns.
                    startActivityForResult(intent, Constants.FINISH);
                }
            }
        });
    }

    @Override
    protected void loadFragment() {
        // First load runs with mPageNum at its initial value 1, so the result takes the setData
        // branch of showRenounceOrderList.
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both counters are reset before the request, because showRenounceOrderList uses mPageNum
        // == 1 to replace the list instead of appending.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with page size 20 and a total of 45: after pages 1, 2 and 3 the local count is
        // 20, 40, then 45, and the next pull shows "没有更多了" and sends no request.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getRenounceAppliedOrderList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returns false in both branches.
        return false;
    }

    @Override
    public SelectRenounceOrderParam getRenounceOrderParam() {
        SelectRenounceOrderParam param = new SelectRenounceOrderParam();
        param.setRenounceStatus("18703");
        param.setPageNum(mPageNum);
        // Page size 20 here is the step by which mTotalLocal grows on each full page.
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showRenounceOrderList(List<RenounceOrderBean> renounceOrderBeans, int total) {
        // A response with a total of 0 leaves mTotalLocal as it was.
        this.mTotal = total;
        if (total != 0) {
            mTotalLocal += renounceOrderBeans.size();
        }
        // Page 1 replaces the adapter data and closes the refresh header; any later page appends
        // and closes the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(renounceOrderBeans);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(renounceOrderBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Lets the presenter close the refresh header without delivering a list.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshData() {
        // Reuses the pull-to-refresh path, so paging is reset the same way.
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 directly, without starting the pull-down animation, so the list
        // shows any change made on the detail screen.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getRenounceAppliedOrderList();
        }
    }
}
