/*
 * Shows a paged, pull-to-refresh list of renounce orders filtered by one fixed status string, plus
 * a permission-gated button that opens the apply screen. Pull-to-refresh, refreshData and any
 * return from a launched activity reset the page number and running row count, then ask the
 * presenter for the list. Load-more moves to the next page only while fewer rows have arrived than
 * the last reported total. showRenounceOrderList replaces the adapter data on page 1 or appends it
 * on later pages, then stops the matching indicator. One static instance is handed out until it is
 * destroyed.
 */
package com.prironor.tms.main.modulerenounce.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.adapter.RenounceOrderAdapter;
import com.prironor.tms.main.modulerenounce.contract.RenounceAppliedContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;
import com.prironor.tms.main.modulerenounce.presenter.RenounceAppliedPresenter;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceApplyActivity;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceOrderActivity;

import java.util.List;

/**
 * @desc : 已申请
 */
public class RenounceAppliedFragment extends BaseFragment<RenounceAppliedPresenter> implements
        RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * One instance is shared by every caller, so the page counters and adapter contents carry over
     * each time getInstance returns it, until that instance is destroyed.
     */
    private static RenounceAppliedFragment mInstance;
    /**
     * Creates the shared instance lazily under the class lock, so two first calls made at once
     * still end up with one object.
     */
    public static RenounceAppliedFragment getInstance() {
        synchronized (RenounceAppliedFragment.class) {
            if (mInstance == null) {
                mInstance = new RenounceAppliedFragment();
            }
        }
        return mInstance;
    }

    private BGARefreshLayout mRefreshLayout;
    private RenounceOrderAdapter mAdapter;
    private Button mApplyBtn;
    /**
     * One-based page index read by getRenounceOrderParam; showRenounceOrderList treats page 1 as a
     * replace and any later page as an append.
     */
    private int mPageNum = 1;
    /**
     * Total row count from the latest list result, used as the limit for load-more.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1; load-more asks for the next page only while
     * this stays below mTotal.
     */
    private int mTotalLocal = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renounce_fragment_renounce_applied, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.renounceApplied_refreshLayout);
        RecyclerView rvRenounceApplied = view.findViewById(R.id.renounceApplied_recyclerView);
        mApplyBtn = view.findViewById(R.id.renounceApplied_apply_btn);
        rvRenounceApplied.setLayoutManager(new LinearLayoutManager(getActivity(),  RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        // The true flag turns on the load-more footer in this holder, whose text is set once it is
        // attached to the layout.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new RenounceOrderAdapter(rvRenounceApplied);
        rvRenounceApplied.setAdapter(mAdapter);

        PermissionAccess access = new PermissionAccess(getContext());
        // The apply button shows only when the stored permissions include this code; otherwise
        // GONE removes it from the layout instead of just hiding it.
        if (access.hasPermissionByCode("Z.01.16.01")){
            mApplyBtn.setVisibility(View.VISIBLE);
        } else {
            mApplyBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected void initEventAndData() {
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Clicks are told apart by child view id: cancel and audit pass the row's renounce
                // id to the presenter, and a tap on the row itself opens the detail screen.
                if (childView.getId() == R.id.item_renounce_order_cancelApply_btn) {
                    mPresenter.cancelApply(mAdapter.getItem(position).getRenounceId());
                } else if (childView.getId() == R.id.item_renounce_order_audit_btn) {
                    mPresenter.auditRenounceOrder(mAdapter.getItem(position).getRenounceId());
                } else if (childView.getId() == R.id.item_renounce_order_root_layout) {
                    Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets the same status string this list filters by, plus the
                    // renounce id, each keyed by a fully qualified class name, so the screen that
                    // reads them must use the same keys.
                    bundle.putString(RenounceStatus.class.getName(), "18701");
                    bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                    intent.putExtras(bundle);
                    // Launched with Constants.FINISH so that onActivityResult reloads the list
                    // from page 1 when this screen returns.
                    startActivityForResult(intent, Constants.FINISH);
                }
            }
        });

        // The apply screen uses the same request code, so coming back from it also reloads page 1.
        mApplyBtn.setOnClickListener((v) -> {
            Intent intent = new Intent(getActivity(), RenounceApplyActivity.class);
            startActivityForResult(intent, Constants.FINISH);
        });
    }

    @Override
    protected void loadFragment() {
        mPresenter.getRenounceAppliedOrderList();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both counters are reset before the presenter call, so a param built for this request
        // asks for page 1 and the result replaces the list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with page size 20 and a total of 45: pages 1 to 3 raise the running count to 20,
        // 40 and 45, so the next load-more shows the toast instead of asking for page 4. Before
        // any result arrives mTotal is 0, so load-more can only show the toast.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.getRenounceAppliedOrderList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returns false on both branches; when a page is requested, its footer is ended by
        // endLoadingMore in showRenounceOrderList.
        return false;
    }

    @Override
    public SelectRenounceOrderParam getRenounceOrderParam() {
        SelectRenounceOrderParam param = new SelectRenounceOrderParam();
        param.setRenounceStatus("18701");
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showRenounceOrderList(List<RenounceOrderBean> appliedList, int total) {
        // A total of 0 leaves the loaded count unchanged, but the list below is still replaced or
        // appended.
        mTotal = total;
        if (total != 0) {
            mTotalLocal = mTotalLocal + appliedList.size();
        }
        // The branch uses mPageNum as it stands when the result arrives: page 1 replaces the rows
        // and ends pull-to-refresh, while later pages append and end the load-more footer.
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
        // Stops only the pull-to-refresh indicator; the load-more footer is ended in
        // showRenounceOrderList.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshData() {
        // Goes through the refresh callback so that a request from outside resets paging exactly
        // as a pull-to-refresh does.
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code triggers a reload, whatever its result code or data,
        // with the same reset as a pull-to-refresh.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getRenounceAppliedOrderList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (RenounceAppliedFragment.class) {
            // The static is cleared only if it still points at this object, so destroying an older
            // instance cannot drop a newer one.
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
