/*
 * Shows a paged, pull-to-refresh list of claim orders for one fixed claim status, and each row
 * opens a claim handling screen or the claim detail screen. The presenter is built with this
 * fragment as its view. selectClaimOrderListParam builds each query from mPageNum, and results
 * come back through showListView or endRefreshing. mPageNum, mTotal and mTotalLocal are the shared
 * paging state: refresh and any return from a started screen reset them to page 1, and load-more
 * moves to the next page only while fewer rows are held than the server total.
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
import com.prironor.tms.main.moduleclaim.adapter.ClaimProgressingAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimAppliedContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimAppliedPresenter;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimAcceptActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimApplyActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimOrderActivity;

import java.util.List;

public class ClaimProgressingFragment extends BaseFragment<ClaimAppliedPresenter> implements ClaimAppliedContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private ClaimProgressingAdapter mAdapter;
    private Button mApplyBtn;
    /**
     * Page number used for the next query; starts at 1, is set back to 1 on refresh or on return
     * from a started screen, and only load-more raises it.
     */
    private int mPageNum = 1;
    /**
     * Total row count last reported by the server; a response with total 0 leaves it unchanged.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset; checked against mTotal to decide whether another page
     * exists.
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
     * Must run before initEventAndData, which sets listeners on mRefreshLayout, mAdapter and
     * mApplyBtn assigned here.
     */
    @Override
    protected boolean initView(View view) {
        //初始化下拉刷新控件
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.claimApplied_refreshLayout);
        mApplyBtn = view.findViewById(R.id.claimApplied_apply_btn);
        // The true argument turns on the library's load-more footer, whose text is set just below.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        //初始化RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.claimApplied_recyclerView);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ClaimProgressingAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        //判断是否有申请权限
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // GONE, not INVISIBLE, so the button takes no layout space when the user lacks the apply
        // permission code.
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
            // Every branch starts its screen with request code 1, so onActivityResult reloads from
            // page 1 after any of them returns; a click on any other child id does nothing.
            int id = view.getId();
            if (id == R.id.item_claim_accepted_dealRecord_btn) {
                //处理记录
                Intent intent = new Intent(getContext(), ClaimAcceptActivity.class);
                Bundle bundle = new Bundle();
                // ClaimAcceptActivity gets the whole row bean plus a menu code keyed by class
                // name; the three accept branches differ only in that code, and the pay and finish
                // buttons both send CLAIM_PAY.
                bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_DEAL_RECORD.toString());
                bundle.putSerializable(ClaimOrderBean.class.getName(), mAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            } else if (id == R.id.item_claim_accepted_claimDuty_btn) {
                //理赔责任
                Intent intent = new Intent(getContext(), ClaimAcceptActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_DUTY.toString());
                bundle.putSerializable(ClaimOrderBean.class.getName(), mAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            } else if (id == R.id.item_claim_accepted_claimPay_btn
                    || id == R.id.item_claim_accepted_claimFinish_btn) {
                //理赔付款/完结
                Intent intent = new Intent(getContext(), ClaimAcceptActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_PAY.toString());
                bundle.putSerializable(ClaimOrderBean.class.getName(), mAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            } else if (id == R.id.item_claim_accepted_root_layout) {
                //理赔单据详情-详细信息
                Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets only two strings, the claim id and the order number,
                // under keys named after ClaimOrderBean and OrderStatus.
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
        // The first load runs with the initial state, page 1.
        mPresenter.selectClaimOrderList();
    }

    @Override
    public SelectClaimOrderListParam selectClaimOrderListParam() {
        //理赔中
        SelectClaimOrderListParam listParam = new SelectClaimOrderListParam();
        // Fixed claim status code for this list; the rejected list sends a different code with the
        // same page size.
        listParam.setClaimStatus("17905");
        listParam.setPageNum(mPageNum);
        // Load-more depends on these pages adding up: with total 45, pages bring mTotalLocal to
        // 20, 40, then 45, and then mTotalLocal equals mTotal so no fourth page is asked for.
        listParam.setPageSize(20);
        return listParam;
    }

    @Override
    public void showListView(List<ClaimOrderBean> list, int total) {
        // A response with total 0 updates neither counter, so mTotalLocal counts only rows from
        // responses that reported a total.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }

        // mPageNum still holds the page that was asked for, so page 1 replaces the adapter data
        // and closes the refresh header, while later pages append and close the load-more footer.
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
        // Closes both the header and the footer, so whichever indicator is active stops.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both counters are reset before the request, so the query is built for page 1 and the
        // received count starts again from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout that a load has started, so it keeps its footer showing
        // until endLoadingMore; after the toast, returning false leaves it idle.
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
        // resultCode is not checked, so any return reloads, starting again from the first page.
        if (requestCode == 1) {
            // Both branches repeat the reset and reload of onBGARefreshLayoutBeginRefreshing
            // inline instead of calling it.
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectClaimOrderList();
        } else if (requestCode == 2) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectClaimOrderList();
        }
    }
}
