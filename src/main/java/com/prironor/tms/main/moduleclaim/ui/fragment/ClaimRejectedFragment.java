/*
 * Shows a paged, pull-to-refresh list of claim orders for one fixed claim status, and each row
 * opens only the claim detail screen. selectClaimOrderListParam builds each query from mPageNum.
 * showListView adds the rows it receives to mTotalLocal and records the server total in mTotal.
 * Refresh or a return from a started screen starts again at page 1, and load-more asks for the
 * next page only while mTotalLocal is below mTotal.
 */
package com.prironor.tms.main.moduleclaim.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.adapter.ClaimCanceledAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimAppliedContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimAppliedPresenter;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimApplyActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimOrderActivity;

import java.util.List;

public class ClaimRejectedFragment extends BaseFragment<ClaimAppliedPresenter> implements ClaimAppliedContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private ClaimCanceledAdapter mAdapter;
    private Button mApplyBtn;
    /**
     * Page number for the next query; reset to 1 by refresh and only raised by load-more.
     */
    private int mPageNum = 1;
    /**
     * Server total from the last response whose total was nonzero.
     */
    private int mTotal = 0;
    /**
     * Count of rows received since the last reset.
     */
    private int mTotalLocal = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.claim_fragment_claim_applied, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimAppliedPresenter(this);
    }

    /**
     * Must run before initEventAndData, which sets listeners on the views and adapter assigned
     * here.
     */
    @Override
    protected boolean initView(View view) {
        //初始化下拉刷新控件
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.claimApplied_refreshLayout);
        mApplyBtn = view.findViewById(R.id.claimApplied_apply_btn);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        //初始化RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.claimApplied_recyclerView);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows use ClaimCanceledAdapter; the click listener below reacts only to
        // item_claim_applied_root_layout.
        mAdapter = new ClaimCanceledAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        //判断是否有申请权限
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The apply button is removed from layout with GONE when the apply permission code is
        // missing.
        if (permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_APPLY.toString())) {
            mApplyBtn.setVisibility(View.VISIBLE);
        } else {
            mApplyBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected void initEventAndData() {
        mRefreshLayout.setDelegate(this);
        //RecyclerView item监听处理
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks on any other child view are ignored; the detail screen gets the claim id and
            // order number as strings, and request code 1 makes its return reload the list.
            if (view.getId() == R.id.item_claim_applied_root_layout) {
                //理赔单据详情-详细信息
                Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ClaimOrderBean.class.getName(), mAdapter.getItem(position).getClaimId());
                bundle.putString(OrderStatus.class.getName(), mAdapter.getItem(position).getOrderNo());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        mApplyBtn.setOnClickListener(v -> {
            //进入理赔申请界面
            Intent addIntent = new Intent(getContext(), ClaimApplyActivity.class);
            // Request code 2 marks a return from the apply screen.
            startActivityForResult(addIntent, 2);
        });
    }

    @Override
    protected void loadFragment() {
        mPresenter.selectClaimOrderList();
    }

    @Override
    public SelectClaimOrderListParam selectClaimOrderListParam() {
        SelectClaimOrderListParam listParam = new SelectClaimOrderListParam();
        // Fixed claim status code for this list, queried 20 rows per page.
        listParam.setClaimStatus("17903");
        listParam.setPageNum(mPageNum);
        listParam.setPageSize(20);
        return listParam;
    }

    @Override
    public void showListView(List<ClaimOrderBean> list, int total) {
        // A response with total 0 updates neither counter.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }

        // Page 1 replaces the adapter data and closes the refresh header; later pages append and
        // close the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Closes both indicators, so whichever one is active stops.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reset before the request so the query is built for page 1 and counting starts again.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With total 25, page 1 brings mTotalLocal to 20, below 25, so page 2 is asked for; after
        // it mTotalLocal is 25 and the next pull shows the toast and returns false.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectClaimOrderList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload from the first page, whatever the result code.
        if (requestCode == 1) {
            // Reuses the refresh callback so the reset and reload live in one place; it ignores
            // its layout argument, which is passed only to fit the signature.
            onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
        } else if (requestCode == 2) {
            onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
        }
    }
}
