/*
 * Lists claim orders for one fixed claim status page by page in a pull-to-refresh RecyclerView,
 * paired with a presenter that takes this fragment as its view. The contract methods carry the
 * request out through selectClaimOrderListParam and the rows back through showListView and
 * endRefreshing. Row buttons choose the next screen. Cancel and audit open the order detail screen
 * with a mode string, update opens the apply screen in update mode, and a plain row tap opens the
 * detail screen with no mode. Every return from those screens, or from the apply button, reloads
 * from page 1 through the pull-down handler.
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
import com.prironor.tms.main.moduleclaim.adapter.ClaimAppliedAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimAppliedContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimAppliedPresenter;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimApplyActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimOrderActivity;

import java.util.List;

/**
 * 理赔已申请
 */
public class ClaimAppliedFragment extends BaseFragment<ClaimAppliedPresenter>
    implements ClaimAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
  private Button mApplyBtn;
  private ClaimAppliedAdapter mAdapter;
  private BGARefreshLayout mRefreshLayout;

  /**
   * Paging state shared by the refresh callbacks and showListView. mPageNum is the 1-based page to
   * request, mTotal the server's last non-zero total, and mTotalLocal the rows received since the
   * last reset.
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
    mAdapter = new ClaimAppliedAdapter(mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
    //权限判断
    PermissionAccess access = new PermissionAccess(getContext());
    // The apply button is shown only when the user holds the CLAIM_APPLY permission code.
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
    // The clicked child's ID selects the action, and position picks the row whose claim ID and
    // order number are passed on.
    mAdapter.setOnItemChildClickListener((parent, view, position) -> {
      int id = view.getId();
      if (id == R.id.item_claim_applied_cancelApply_btn) {
        //取消申请
        Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
        Bundle bundle = new Bundle();
        // Cancel and audit open the same detail screen and differ only in the mode string under
        // the MenuPressionStatus key. The claim ID and order number travel as strings under
        // class-name keys.
        bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_CANCEL.toString());
        bundle.putString(ClaimOrderBean.class.getName(), mAdapter.getItem(position).getClaimId());
        bundle.putString(OrderStatus.class.getName(), mAdapter.getItem(position).getOrderNo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      } else if (id == R.id.item_claim_applied_updateApply_btn) {
        //修改申请
        Intent intent = new Intent(getContext(), ClaimApplyActivity.class);
        Bundle bundle = new Bundle();
        // This opens the same apply screen the apply button opens with no extras, but here in
        // CLAIM_UPDATE mode with the claim to edit.
        bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_UPDATE.toString());
        bundle.putString(ClaimOrderBean.class.getName(), mAdapter.getItem(position).getClaimId());
        bundle.putString(OrderStatus.class.getName(), mAdapter.getItem(position).getOrderNo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      } else if (id == R.id.item_claim_applied_auditApply_btn) {
        //审批申请
        Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(MenuPressionStatus.class.getName(), MenuPressionStatus.CLAIM_AUDIT.toString());
        bundle.putString(ClaimOrderBean.class.getName(), mAdapter.getItem(position).getClaimId());
        bundle.putString(OrderStatus.class.getName(), mAdapter.getItem(position).getOrderNo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      } else if (id == R.id.item_claim_applied_root_layout) {
        //点击单据
        Intent intent = new Intent(getContext(), ClaimOrderActivity.class);
        Bundle bundle = new Bundle();
        // No mode string is put for a plain row tap, unlike the cancel and audit branches that
        // open the same screen.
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
    // The status code is fixed for this tab, so only the page number changes between requests.
    param.setClaimStatus("17901");
    param.setPageNum(mPageNum);
    param.setPageSize(20);
    return param;
  }

  @Override
  public void showListView(List<ClaimOrderBean> claimOrderList, int total) {
    // When the server reports zero, mTotal keeps its earlier value and the loaded count is not
    // increased.
    if (total != 0) {
      mTotal = total;
      mTotalLocal += claimOrderList.size();
    }
    // On page 1 the list is replaced and the pull-down header closed, and on any later page rows
    // are appended and the footer closed.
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
    // This stops both the pull-down header and the load-more footer, since the call does not say
    // which one is running.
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
    // The reset must come before the request because showListView branches on mPageNum to replace
    // or append.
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
    // Example: a total of 20 with a page size of 20. Page 1 brings mTotalLocal to 20, so 20 < 20
    // is false, the toast is shown and no request is sent. With a total of 21, page 2 is fetched.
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
    // Both request codes request the list again from page 1 whatever the resultCode.
    switch (requestCode) {
      case 2:
        // Reusing the pull-down handler keeps the reset and reload identical to a manual refresh.
        // The refresh header is not started here, because beginRefreshing is not called.
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
        break;
      case 1:
        // Case 1 has no break, but the default below it is empty, so the effect matches case 2.
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
      default:
    }
  }
}
