/*
 * One tab of the deletion-application list, holding rows filtered by a single apply-status string.
 * The request is built in getSelectDeleteOrderListParam from the host activity's query parameters
 * plus this tab's status and page, and each page arrives in showListView. Pull-to-refresh resets
 * to page 1. Load-more advances the page while fewer rows have been loaded than the reported
 * total. Item buttons either cancel an application or open the audit screen, and a return from
 * that screen reloads only the tab with status "41901".
 */
package com.prironor.main.moduleorder.ui.deleteapply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.OrderDeleteStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderDeleteAdapter;
import com.prironor.main.moduleorder.contract.OrderDeleteContract;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;
import com.prironor.main.moduleorder.presenter.DeleteOrderPresenter;
import com.prironor.main.moduleorder.ui.deleteapply.OrderDeleteApplyAuditActivity;
import com.prironor.main.moduleorder.ui.deleteapply.OrderDeleteApplyListActivity;

import java.util.List;

public class DeleteApplyFragment extends BaseFragment<DeleteOrderPresenter> implements OrderDeleteContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private OrderDeleteApplyListActivity mActivity;
    private OrderDeleteAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * 1-based number of the page last requested. Page 1 replaces the list and later pages are
     * appended.
     */
    private int mPageNum = 1;
    /**
     * The total row count last reported with a non-zero value.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset. Compared with mTotal, it decides whether load-more
     * fetches another page.
     */
    private int mTotalLocal = 0;
    private String mDeleteStatus;

    /**
     * Used when the system recreates the fragment; initView takes the activity and the status back.
     */
    public DeleteApplyFragment() {
    }

    /**
     * The status is also saved in the arguments, so initView can restore it after the system has
     * rebuilt the fragment through the no-argument constructor.
     */
    public DeleteApplyFragment(OrderDeleteApplyListActivity activity, String deleteStatus) {
        mActivity = activity;
        mDeleteStatus = deleteStatus;
        Bundle args = new Bundle();
        args.putString("deleteStatus", deleteStatus);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment_order_delete, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeleteOrderPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        // Taken from the host and the arguments, so that a recreated fragment has them too.
        mActivity = (OrderDeleteApplyListActivity) getActivity();
        // This depends on the arguments set by the two-argument constructor.
        mDeleteStatus = getArguments().getString("deleteStatus");
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.order_fragment_delete_refreshLayout);

        // The true flag turns on the load-more footer that onBGARefreshLayoutBeginLoadingMore
        // drives.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.order_fragment_delete_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter receives the same status string as this tab.
        mAdapter = new OrderDeleteAdapter(recyclerView, mDeleteStatus);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mRefreshLayout.setDelegate(this);
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (ViewUtil.isFastClick()) return;
            int id = view.getId();
            if (id == R.id.item_order_delete_repeal_btn) {
                // The row's position is passed with the cancel request, and removeItem later uses
                // a position to drop a row.
                DeleteOrderBean data = mAdapter.getData().get(position);
                mPresenter.cancelOrderDeleteApply(data.getApplyId(),data.getBusinessAttributes(),position);
            } else if (id == R.id.item_order_delete_audit_btn) {
                // The audit screen receives the application id under DeleteOrderBean's class name
                // and the order number under OrderDeleteStatus's class name, so it must read those
                // keys. Request code 1 is checked in onActivityResult.
                Intent intent = new Intent(getContext(), OrderDeleteApplyAuditActivity.class);
                intent.putExtra(DeleteOrderBean.class.getName(),mAdapter.getItem(position).getApplyId());
                intent.putExtra(OrderDeleteStatus.class.getName(),mAdapter.getItem(position).getOrderNo());
                intent.putExtra("orderDeleteApply",mAdapter.getItem(position).getApplyImgUrl());
                intent.putExtra("applyReason", CommonUtil.judgmentTxtValue(mAdapter.getItem(position).getApplyReason()));
                intent.putExtra("businessAttributes",mAdapter.getItem(position).getBusinessAttributes());
                intent.putExtra("orderId",mAdapter.getItem(position).getOrderId());
                intent.putExtra("applyStatus",mAdapter.getItem(position).getApplyStatus());
                intent.putExtra("auditRemark",mAdapter.getItem(position).getAuditRemark());
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void loadFragment() {
        mPresenter.selectDeleteOrderList();
    }

    @Override
    public SelectDeleteOrderListParam getSelectDeleteOrderListParam() {
        // This call sets this tab's status, the current page and a fixed page size of 20 on the
        // object the host returns. With size 20, page 3 is the third block of 20 rows.
        SelectDeleteOrderListParam selectDeleteOrderListParam = mActivity.getSelectDeleteOrderListParam();
        selectDeleteOrderListParam.setApplyStatus(mDeleteStatus);
        selectDeleteOrderListParam.setPageNum(mPageNum);
        selectDeleteOrderListParam.setPageSize(20);
        return selectDeleteOrderListParam;
    }

    @Override
    public void showListView(List<DeleteOrderBean> listEntities, int total) {
        // A total of 0 leaves both counters unchanged. For example, with a total of 45, pages of
        // 20, 20 and 5 bring mTotalLocal to 45, and the next load-more only shows the "no more"
        // toast.
        if (total != 0){
            mTotal = total;
            mTotalLocal += listEntities.size();
        }
        // The page number chooses both the adapter update and which spinner ends: refresh for page
        // 1, load-more for later pages.
        if (mPageNum == 1){
            mAdapter.setData(listEntities);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(listEntities);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshDate() {
        // Both counters are reset before reloading so the count starts again with page 1.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectDeleteOrderList();
    }

    @Override
    public void removeItem(int position) {
        mAdapter.removeItem(position);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number is increased before the request, so getSelectDeleteOrderListParam asks
        // for the next page. Once mTotalLocal reaches mTotal, no request is made.
        if (mTotalLocal<mTotal){
            mPageNum += 1;
            mPresenter.selectDeleteOrderList();
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the audit screen counts, whatever the result code. Only the tab with
        // status "41901" reloads, from page 1.
        if(requestCode == 1){
            if(mDeleteStatus.equals("41901")){
                refreshDate();
            }
        }
    }
}
