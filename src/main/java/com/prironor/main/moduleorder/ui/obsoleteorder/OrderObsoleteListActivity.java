/*
 * Shows a paged list of voided orders for the search criteria passed in from the query screen,
 * with pull-to-refresh and load-more. Each time the screen resumes, it resets to page 1 and asks
 * the presenter to load. The presenter calls back getObsoleteOrderListParam, which stamps the
 * current page onto the received parameter object, and later showObsoleteOrderList with the rows
 * and the server total. That method replaces or appends the rows depending on mPageNum, so
 * mPageNum must already hold the requested page when the result arrives.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.ObsoleteOrderListAdapter;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;
import com.prironor.main.moduleorder.entity.param.ObsoleteOrderListParam;
import com.prironor.main.moduleorder.ui.obsoleteorder.detail.OrderObsoleteDetailActivity;

import java.util.List;

public class OrderObsoleteListActivity extends BaseActivity<OrderObsoleteQueryPresenter> implements OrderObsoleteQueryContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mOrderRefreshLayout;
    private ObsoleteOrderListAdapter mOrderListAdapter;
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Rows already shown before the most recent page; together with mDataSize and mTotal it
     * decides whether another page exists.
     */
    private int mTotalSize;
    /**
     * Row count of the last page received.
     */
    private int mDataSize;
    /**
     * Total matching rows reported by the server with the last page.
     */
    private int mTotal;
    /**
     * Comes from the query screen's presenter, which stores it in the extras under the class name;
     * it stays null if the extra is absent, and getObsoleteOrderListParam writes into it on every
     * request.
     */
    private ObsoleteOrderListParam mIntentOrderparameter;
    @Override
    protected void initPresenter() {
        mPresenter = new OrderObsoleteQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_obsolete_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("作废记录");
        //获取Intent过来的参数
        mIntentOrderparameter = (ObsoleteOrderListParam) getIntent().getSerializableExtra(ObsoleteOrderListParam.class.getName());
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.obsoleteOrder_recycle_view);
        mOrderRefreshLayout = (BGARefreshLayout)findViewById(R.id.obsoleteOrder_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOrderRefreshLayout.setDelegate(this);
        //实例化下拉刷新样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(OrderObsoleteListActivity.this, true);
        mOrderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // Tapping an item child opens its detail; see initEvent.
        mOrderListAdapter = new ObsoleteOrderListAdapter(recyclerView, OrderObsoleteListActivity.this,
                false,
                false,
                false);
        recyclerView.setAdapter(mOrderListAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the detail screen always shows page 1
        // again.
        notifyOrderData();
    }


    /**
     * Resets paging to the first page so showObsoleteOrderList replaces the adapter data instead
     * of appending.
     */
    public void notifyOrderData(){
        //刷新数据
        mPageNum = 1;
        mPageSize = 10;
        mTotalSize = 0;
        mPresenter.getObsoleteListData();
    }

    @Override
    protected void initEvent() {
        mOrderListAdapter.setOnItemChildClickListener((parent, view, position) -> {
            Intent intent = new Intent(getContext(),OrderObsoleteDetailActivity.class);
            // Only the order number is passed on; the detail screen looks up the rest itself.
            intent.putExtra("orderNo",mOrderListAdapter.getData().get(position).getOrderNo());
            startActivity(intent);
        });
    }
    @Override
    public ObsoleteOrderListParam getObsoleteOrderListParam() {
        // The same param instance is reused, so the filters from the query screen persist and only
        // the paging fields change between requests.
        mIntentOrderparameter.setPageNum(mPageNum);
        mIntentOrderparameter.setPageSize(mPageSize);
        return mIntentOrderparameter;
    }

    @Override
    public void showObsoleteOrderList(List<ObsoleteOrderBean> list, int total) {
        mDataSize = list.size();
        mTotal = total;
        // Page 1 replaces the list and closes the pull-down indicator; any later page is appended
        // and closes the load-more indicator.
        if (mPageNum == 1) {
            mOrderListAdapter.setData(list);
            mOrderRefreshLayout.endRefreshing();
        } else {
            mOrderListAdapter.addMoreData(list);
            mOrderRefreshLayout.endLoadingMore();
        }
    }
    @Override
    public void setViewBillDeptName(List<String> billDeptNameList) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            mPresenter.getObsoleteListData();
            mTotalSize = 0;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageSize = 10;
            // Example with total 25 and pages of 10: after page 1, 0+10 < 25 so page 2 is
            // requested and mTotalSize becomes 10; after page 2, 10+10 < 25 so page 3 is requested
            // and mTotalSize becomes 20; page 3 returns 5, and 20+5 is not below 25, so the "no
            // more data" toast is shown.
            if (mTotal > mTotalSize + mDataSize) {
                // The page number is advanced before the request because getObsoleteOrderListParam
                // reads it when the presenter builds the query.
                mPageNum++;
                mTotalSize = mTotalSize + mDataSize;
                mPresenter.getObsoleteListData();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endLoadingMore();
        }
        return false;
    }
}
