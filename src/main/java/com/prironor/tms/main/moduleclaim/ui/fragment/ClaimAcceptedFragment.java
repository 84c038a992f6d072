/*
 * Shows a paged list of claim orders for one fixed claim status in a pull-to-refresh RecyclerView.
 * The presenter is built with this fragment as its view. Through the contract methods, the
 * fragment supplies each request with selectClaimOrderListParam and takes results back in
 * showListView or endRefreshing. A pull-down or a return from any child screen resets paging to
 * page 1. A pull-up asks for the next page only while fewer rows have arrived than the last
 * reported total. Row buttons open the accept screen in a mode set by the button, and a tap on the
 * row opens the order detail screen.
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
import com.prironor.tms.main.moduleclaim.adapter.ClaimAcceptedAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimAppliedContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimAppliedPresenter;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimAcceptActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimApplyActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimOrderActivity;

import java.util.List;

/**
 * 理赔已受理
 */
public class ClaimAcceptedFragment extends BaseFragment<ClaimAppliedPresenter>
    implements ClaimAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
  private Button mApplyBtn;
  private ClaimAcceptedAdapter mAdapter;
  private BGARefreshLayout mRefreshLayout;

  /**
   * mPageNum is the 1-based page the next request asks for, and mTotal is the last non-zero total
   * from the server. mTotalLocal counts rows received since the last reset. Load-more compares the
   * last two.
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
    mAdapter = new ClaimAcceptedAdapter(mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
    //权限判断
    PermissionAccess access = new PermissionAccess(getContext());
    // Only users holding the CLAIM_APPLY code see the apply button, and GONE also frees its space
    // in the layout.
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
    // One listener serves every clickable child of a row, so the branch is picked by the clicked
    // view's ID, and position selects that row's bean.
    mAdapter.setOnItemChildClickListener((parent, view, position) -> {
      int id = view.getId();
      if (id == R.id.item_claim_accepted_dealRecord_btn) {
        //处理记录
        Intent intent = new Intent(getContext(), ClaimAcceptActivity.class);
        Bundle bundle = new Bundle();
        // Extras are keyed by class names. The mode string goes under the MenuPressionStatus name
        // and the whole serialized bean under the ClaimOrderBean name, so the accept screen must
        // read them back with the same keys and types.
        bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_DEAL_RECORD.toString());
        bundle.putSerializable(ClaimOrderBean.class.getName(), mAdapter.getItem(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      } else if (id == R.id.item_claim_accepted_claimDuty_btn) {
        //责任判定
        Intent intent = new Intent(getContext(), ClaimAcceptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_DUTY.toString());
        bundle.putSerializable(ClaimOrderBean.class.getName(), mAdapter.getItem(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      } else if (id == R.id.item_claim_accepted_claimPay_btn
          || id == R.id.item_claim_accepted_claimFinish_btn) {
        //理赔支付
        Intent intent = new Intent(getContext(), ClaimAcceptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_PAY.toString());
        bundle.putSerializable(ClaimOrderBean.class.getName(), mAdapter.getItem(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      } else if (id == R.id.item_claim_accepted_root_layout) {
        //点击单据
        Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
        Bundle bundle = new Bundle();
        // Here the ClaimOrderBean key carries only the claim ID string and the OrderStatus key the
        // order number, not the bean.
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
    // The status code is fixed for this tab and the page size is 20. mPageNum is read when this is
    // called, so it must be set before the presenter is asked to load.
    param.setClaimStatus("17904");
    param.setPageNum(mPageNum);
    param.setPageSize(20);
    return param;
  }

  @Override
  public void showListView(List<ClaimOrderBean> claimOrderList, int total) {
    // A zero total leaves both counters as they were, so an empty answer neither lowers mTotal nor
    // adds to the loaded count.
    if (total != 0) {
      mTotal = total;
      mTotalLocal += claimOrderList.size();
    }
    // Page 1 replaces the adapter data and closes the pull-down header, while later pages are
    // appended and close the load-more footer.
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
    // Both counters are reset before the request because showListView chooses between replacing
    // and appending by mPageNum.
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
    // Example: a total of 45 with pages of 20. After page 1 mTotalLocal is 20, so page 2 loads
    // (40), then page 3 (45). The next pull-up finds 45 < 45 false, shows the toast and returns
    // false, telling the layout there is nothing more to load.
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
    // resultCode is not checked, so the list is requested even when the child screen is cancelled.
    // The request starts again from page 1.
    switch (requestCode) {
      case 2:
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
        break;
      // Case 1 has no break but falls only into an empty default, so it acts exactly like case 2.
      case 1:
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimOrderList();
      default:
    }
  }
}
