/*
 * Shows a paged list of claim orders for one fixed claim status in a pull-to-refresh RecyclerView,
 * driven by a presenter that receives this fragment as its view. Pull-down, returning from the
 * detail screen and returning from the apply screen all reset paging to page 1 and request again.
 * Pull-up fetches further pages of 20 while the loaded count is below the server's total. The only
 * row action is a tap on the row, which opens the order detail screen.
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

/**
 * 理赔已撤销
 */
public class ClaimCanceledFragment extends BaseFragment<ClaimAppliedPresenter>
    implements ClaimAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
  private Button mApplyBtn;
  private ClaimCanceledAdapter mAdapter;
  private BGARefreshLayout mRefreshLayout;

  /**
   * mPageNum is the 1-based page for the next request, mTotal the last non-zero total reported,
   * and mTotalLocal the rows received since the last reset.
   */
  private int mPageNum = 1;
  private int mTotal = 0;
  private int mTotalLocal = 0;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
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
    // 在 BGARefreshLayout 初始化完毕后，更新下拉刷新下拉刷新控件的样式
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    refreshViewHolder.setLoadingMoreText("加载中....");
    RecyclerView mRecyclerView = view.findViewById(R.id.claimApplied_recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    mAdapter = new ClaimCanceledAdapter(mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
    //权限判断
    PermissionAccess access = new PermissionAccess(getContext());
    // The apply button is shown on this tab too, behind the same CLAIM_APPLY permission check.
    if ( access.hasPermissionByCode(MenuPressionStatus.CLAIM_APPLY.toString()) ){
      mApplyBtn.setVisibility(View.VISIBLE);
    } else {
      mApplyBtn.setVisibility(View.GONE);
    }
    return true;
  }

  @Override
  protected void initEventAndData() {
    mRefreshLayout.setDelegate(this);
    // Only a tap on the row itself acts, and clicks on any other child view do nothing.
    mAdapter.setOnItemChildClickListener((parent, view, position) -> {
      if (view.getId() == R.id.item_claim_applied_root_layout) {
        //点击单据
        Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
        Bundle bundle = new Bundle();
        // The claim ID and order number are passed as strings, keyed by the ClaimOrderBean and
        // OrderStatus class names.
        bundle.putString(ClaimOrderBean.class.getName(), mAdapter.getItem(position).getClaimId());
        bundle.putString(OrderStatus.class.getName(), mAdapter.getItem(position).getOrderNo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      }
    });
    //申请索赔
    mApplyBtn.setOnClickListener(view ->
        startActivityForResult(new Intent(getContext(), ClaimApplyActivity.class), 2));
  }

  @Override
  protected void loadFragment() {
    mPresenter.selectClaimOrderList();
  }

  @Override
  public SelectClaimOrderListParam selectClaimOrderListParam() {
    SelectClaimOrderListParam param = new SelectClaimOrderListParam();
    // The status code is fixed for this tab, and mPageNum is read at call time to choose the page.
    param.setClaimStatus("17902");
    param.setPageNum(mPageNum);
    param.setPageSize(20);
    return param;
  }

  @Override
  public void showListView(List<ClaimOrderBean> claimOrderList, int total) {
    // A zero total changes neither counter, so an empty result leaves the earlier mTotal in place.
    if (total != 0) {
      mTotal = total;
      mTotalLocal += claimOrderList.size();
    }
    // The first page replaces the rows and closes the header, and later pages append rows and
    // close the footer.
    if (mPageNum == 1) {
      mAdapter.setData(claimOrderList);
      mRefreshLayout.endRefreshing();
    } else {
      mAdapter.addMoreData(claimOrderList);
      mRefreshLayout.endLoadingMore();
    }
  }

  @Override
  public void endRefreshing() {
    mRefreshLayout.endRefreshing();
    mRefreshLayout.endLoadingMore();
  }

  /**
   * 开始下拉刷新
   *
   * @param refreshLayout 刷新控件
   */
  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // The counters are reset before the request so showListView treats the answer as page 1.
    mTotalLocal = 0;
    mPageNum = 1;
    mPresenter.selectClaimOrderList();
  }

  /**
   * 开始上拉加载更多
   *
   * @param refreshLayout 刷新控件
   * @return 是否加载更多，false-没有更多，true-有更多
   */
  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Example: with no items ever reported, mTotal stays 0 and 0 < 0 is false, so the first
    // pull-up shows the toast and returns false without a request.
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
    // The list is requested again from page 1 for both codes regardless of resultCode.
    switch (requestCode) {
      // Code 2 comes from the apply button and code 1 from the row tap, and both reload from page
      // 1.
      case 2:
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
        break;
      // Case 1 lacks a break but falls only into an empty default.
      case 1:
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
      default:
    }
  }
}
