/*
 * Lists claim orders filtered by a fixed claim status, twenty per page, with pull-to-refresh and
 * load-more. The fragment is its own refresh delegate: refresh resets the page to 1, load-more
 * advances it, and selectClaimOrderListParam supplies the request for the current page.
 * showListView replaces the list on page 1 and appends on later pages, while mTotal and
 * mTotalLocal decide when load-more stops. Tapping a row opens the claim order screen and the
 * apply button opens the apply screen, and returning from either reloads page 1.
 */
package com.prironor.tms.main.moduleclaim.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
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
import com.prironor.tms.main.moduleclaim.adapter.ClaimFinishedAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimAppliedContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimAppliedPresenter;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimApplyActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimOrderActivity;

import java.util.List;

public class ClaimFinishedFragment extends BaseFragment<ClaimAppliedPresenter> implements ClaimAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 1-based page index placed in each request. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int mPageNum = 1;
    /**
     * Total row count from the last response whose total was not 0. Refresh does not reset it.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh, summed page by page. Load-more continues while this is
     * below mTotal.
     */
    private int mTotalLocal = 0;

    private ClaimFinishedAdapter mAdapter;

    private BGARefreshLayout mRefreshLayout;
    private Button mApplyBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.claim_fragment_claim_applied, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {

        mRefreshLayout = view.findViewById(R.id.claimApplied_refreshLayout);
        mApplyBtn = view.findViewById(R.id.claimApplied_apply_btn);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = view.findViewById(R.id.claimApplied_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new ClaimFinishedAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        PermissionAccess access = new PermissionAccess(getContext());
        // The apply button is shown only when the cached permissions contain the CLAIM_APPLY code.
        // Otherwise it is removed from the layout.
        if(access.hasPermissionByCode(MenuPressionStatus.CLAIM_APPLY.toString())){
            mApplyBtn.setVisibility(View.VISIBLE);
        }else{
            mApplyBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected void initEventAndData() {

        mRefreshLayout.setDelegate(this);

        // Only taps on the row's root layout open the order screen. The claim id and order number
        // are passed as plain strings keyed by the ClaimOrderBean and OrderStatus class names, and
        // request code 1 sends the return to onActivityResult.
        mAdapter.setOnItemChildClickListener((adapter, mview, i) -> {
            if (mview.getId() == R.id.item_claim_accepted_root_layout) {
                Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ClaimOrderBean.class.getName(), mAdapter.getItem(i).getClaimId());
                bundle.putString(OrderStatus.class.getName(), mAdapter.getItem(i).getOrderNo());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        // Request code 2 lets onActivityResult reload the list once the apply screen closes.
        mApplyBtn.setOnClickListener(view -> {
            startActivityForResult(new Intent(getContext(), ClaimApplyActivity.class), 2);
        });
    }

    @Override
    protected void loadFragment() {
        mPresenter.selectClaimOrderList();
    }

    /**
     * Builds the request for the current page, using the fixed claim-status code below and a page
     * size of 20. After two load-more calls, for example, it asks for page 3, which holds rows 41
     * to 60.
     */
    @Override
    public SelectClaimOrderListParam selectClaimOrderListParam() {
        SelectClaimOrderListParam param = new SelectClaimOrderListParam();
        param.setClaimStatus("17906");
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    /**
     * A response with total 0 leaves both counters untouched. Take total 45: page 1 brings
     * mTotalLocal to 20, page 2 to 40 and page 3 to 45, and after that load-more stops. Page 1
     * replaces the adapter data and ends refreshing, while later pages append and end
     * loading-more.
     */
    @Override
    public void showListView(List<ClaimOrderBean> bean, int total) {
        if (total != 0) {
            mTotal = total;
            mTotalLocal += bean.size();
        }

        if (mPageNum == 1) {
            mAdapter.setData(bean);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(bean);
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * Closes both indicators, because either one may be active when the presenter calls this.
     */
    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Clears the local count and the page so that the response replaces the list instead of
     * appending to it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
    }

    /**
     * Returning true keeps the layout in its loading state until showListView or endRefreshing
     * ends it. When every reported row is already loaded, it shows a toast and returns false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectClaimOrderList();
            return true;
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes reload from the first page whatever the resultCode is.
        switch (requestCode) {
            case 1:
                onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
                break;
            case 2:
                onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
                break;
            default:
                break;
        }
    }
}
