/*
 * Shows delivery batches within the current-date window set by the presenter in a pull-to-refresh
 * list, ten per page, and lets the user open a batch in DispatchPlanLoadActivity or send its
 * out-delivery request. Each fetch goes through the presenter, which reads the shared query
 * parameter from getDispatchCarHistoryParam and answers with showDeliveryHdrData, where the page
 * number decides whether the rows replace or extend the list. The list reloads from page 1 on
 * every onResume, on pull-to-refresh and after a successful out-delivery.
 */
package com.prironor.main.moduledispatch.dispatchcarlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchCarSendOrderAdapter;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;
import com.prironor.main.moduledispatch.ui.WaitDeliveryOrderListActivity;

import java.util.List;

@Route(path = "/dispatch/DispatchCarSendOrderActivity")
public class DispatchCarSendOrderActivity extends BaseActivity<DispatchCarSendOrderPresenter>
        implements DispatchCarSendOrderContract.View ,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private Button mAddNewDispatchPlanBtn;

    private DispatchCarSendOrderAdapter mAdapter;
    private DispatchCarHistoryParam mDispatchCarHistoryParam;

    /**
     * Paging state: mPageNum is the page being requested, mTotal is the server's overall count,
     * mDataSize is the row count of the last page received, and mTotalSize counts the rows before
     * the current request. Load-more compares mTotal with mTotalSize.
     */
    private int mPageNum = 1;
    private int mTotal;
    private int mDataSize;
    private int mTotalSize;

    @Override
    protected void initPresenter() {
        mDispatchCarHistoryParam = new DispatchCarHistoryParam();
        mPresenter = new DispatchCarSendOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_car_send_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers the first display, since onResume follows creation, and it reloads whenever
        // the user returns from the screens this activity opens.
        getOrRefreshDate();
    }

    @Override
    protected void initView() {
        setToolbarTitle("派车送货");
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        RecyclerView mRecycleView = findViewById(R.id.base_include_recycler);
        mAddNewDispatchPlanBtn = findViewById(R.id.dispatch_carSendOrder_confirm_btn);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        normalRefreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new DispatchCarSendOrderAdapter(mRecycleView);
        // One Intent is reused for every click; setClass and putExtra overwrite the same class and
        // key each time, so nothing from an earlier click remains.
        Intent intent = new Intent();
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {//整个列表单击
            // Only rows whose deliveryStatus is 16301 open the load screen; a click on any other
            // row does nothing.
            if (mAdapter.getData().get(position).getDeliveryStatus().equals("16301")){
                intent.setClass(DispatchCarSendOrderActivity.this, DispatchPlanLoadActivity.class);
                intent.putExtra(DispatchCarHistoryBean.class.getName(), mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {
        //新增派送计划
        mAddNewDispatchPlanBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, WaitDeliveryOrderListActivity.class);
            startActivity(intent);
        });
        //出库
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_dispatch_order_outDelivery_tv) {
                mPresenter.outDelivery(mAdapter.getItem(position).getDeliveryId());
            }
        });
    }

    @Override
    public void showDeliveryHdrData(List<DispatchCarHistoryBean> dispatchCarHistoryBeans, int total) {
        mDataSize = dispatchCarHistoryBeans.size();
        mTotal = total;
        // Page 1 replaces the adapter data and stops the refresh spinner; later pages append and
        // stop the load-more indicator.
        if (mPageNum == 1){
            mRefreshLayout.endRefreshing();
            mAdapter.setData(dispatchCarHistoryBeans);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(dispatchCarHistoryBeans);
        }
    }

    @Override
    public DispatchCarHistoryParam getDispatchCarHistoryParam() {
        // Mutates the one shared parameter object with the current page and a fixed page size of
        // 10 on each fetch, so the presenter always sends the latest page number.
        mDispatchCarHistoryParam.setPageNum(mPageNum);
        mDispatchCarHistoryParam.setPageSize(10);
        return mDispatchCarHistoryParam;
    }

    @Override
    public void afterOutDeliveryOption() {
        ToastUtil.showToast("出库成功");
        getOrRefreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.selectDeliveryHdr();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // With no network the refresh indicator is stopped here, since no response will arrive
            // to stop it.
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Worked example with total 25: after page 1 returns 10 rows, load-more sets page 2
            // and mTotalSize 10, and 25 > 10 sends the request. After page 2 returns 10, it sets
            // page 3 and mTotalSize 20. After page 3 returns 5, it sets page 4 and mTotalSize 25,
            // which is not below 25, so only the no-more-data toast appears.
            mPageNum = mPageNum + 1;
            mTotalSize = mTotalSize + mDataSize;
            if (mTotal > mTotalSize) {
                mPresenter.selectDeliveryHdr();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Resets paging as pull-to-refresh does, but without the network check or the refresh spinner.
     */
    private void getOrRefreshDate(){
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.selectDeliveryHdr();
    }
}
