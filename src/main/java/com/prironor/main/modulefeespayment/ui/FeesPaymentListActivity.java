/*
 * Shows a paged, pull-to-refresh list of daily fee entries, filtered by the query param passed in
 * the launching Intent. The presenter reads the filter through getFeesPaymentQueryParam and
 * returns each page through showListView. refreshDate and the load-more callback move mPageNum,
 * and they reset or check the running counts mTotal and mTotalLocal to decide whether another page
 * exists. The add and audit screens are opened for a result, and coming back from either one
 * reloads page 1. A delete goes to the presenter together with the tapped position, which
 * removeItem later uses.
 */
package com.prironor.main.modulefeespayment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulefeespayment.R;
import com.prironor.main.modulefeespayment.adapter.FeesPaymentListAdapter;
import com.prironor.main.modulefeespayment.contract.FeesPaymentListContract;
import com.prironor.main.modulefeespayment.entity.bean.FeesPaymentBean;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentQueryParam;
import com.prironor.main.modulefeespayment.presenter.FeesPaymentListPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * 日常费用挂账列表界面
 */
public class FeesPaymentListActivity extends BaseActivity<FeesPaymentListPresenter> implements FeesPaymentListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private FeesPaymentListAdapter mAdapter;

    private BGARefreshLayout mRefreshLayout;
    private Button mAddBtn;

    private FeesPaymentQueryParam mFeesPaymentQueryParam;

    /**
     * Page to request next; refreshDate resets it to 1, and load-more raises it only when rows are
     * still unfetched. showListView uses it to choose between replacing and appending.
     */
    private int mPageNum = 1;
    /**
     * Row count reported by the server in the latest response whose total was non-zero.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh, summed over every page, and compared with mTotal to
     * stop paging.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new FeesPaymentListPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The query screen stores the param under the class name as key.
            // getFeesPaymentQueryParam writes into this same object, so it has to be present
            // before the first load.
            mFeesPaymentQueryParam  = (FeesPaymentQueryParam) bundle.getSerializable(FeesPaymentQueryParam.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_fees_payment_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("日常费用");

        mAddBtn = findViewById(R.id.fees_payment_list_add_btn);
        mRefreshLayout = findViewById(R.id.fees_payment_list_refreshLayout);
        //配置下拉刷新
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = findViewById(R.id.fees_payment_list_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new FeesPaymentListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // The add button is shown or hidden according to the result of the permission code check.
        mAddBtn.setVisibility(AccessUtil.getViewByPermission("Z.05.07.01"));
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);

        mAddBtn.setOnClickListener(v -> {
            // Drops a tap that comes too soon after the previous one, so the add screen is not
            // opened twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code Constants.FINISH is shared with the audit screen, so returning from
            // either one reloads from page 1, whatever the result code.
            startActivityForResult(new Intent(this, FeesPaymentAddActivity.class), Constants.FINISH);
        });

        mAdapter.setOnItemChildClickListener((parent, child, position) -> {
            //审核按钮实现
            if (R.id.item_fees_payment_list_audit_btn == child.getId()){
                Intent intent = new Intent(this, FeesPaymentAuditActivity.class);
                // The position comes from the adapter callback, so the bean is read from the
                // adapter's current data.
                FeesPaymentBean bean = mAdapter.getData().get(position);
                intent.putExtra(FeesPaymentBean.class.getName(), (Serializable) bean);
                startActivityForResult(intent, Constants.FINISH);
            }
            //删除按钮实现
            else if (R.id.item_fees_payment_list_delete_btn == child.getId()){
                // The position is passed along so removeItem can later take that row out of the
                // adapter without reloading the list.
                mPresenter.deleteFeesPaymentByChargeId(mAdapter.getData().get(position).getChargeId(), position);
            }
        });
    }

    @Override
    public FeesPaymentQueryParam getFeesPaymentQueryParam() {
        // Each call overwrites the module, the page number and a fixed page size of 20 on the
        // shared param object, so every request carries the current mPageNum.
        mFeesPaymentQueryParam.setModule("chargePending");
        mFeesPaymentQueryParam.setPageNum(mPageNum);
        mFeesPaymentQueryParam.setPageSize(20);
        return mFeesPaymentQueryParam;
    }

    @Override
    public void showListView(List<FeesPaymentBean> list, int total) {
        // A zero total leaves both counters untouched. Example with 45 rows: page 1 brings 20 (20
        // < 45, more to load), page 2 brings the count to 40, page 3 to 45, and the next load-more
        // shows the no-more toast.
        if (total != 0) {
            mTotal = total;
            mTotalLocal = mTotalLocal + list.size();
        }

        // Page 1 replaces the adapter's data and closes the pull-down header; later pages append
        // and close the loading-more footer.
        if (mPageNum == 1){
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        }else{
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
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
        // Another page is requested only while fewer rows have arrived than the server total;
        // otherwise a toast is shown and mPageNum stays as it is.
        if (mTotalLocal < mTotal){
            mPageNum++;
            mPresenter.selectFeesPaymentList();
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * 刷新数据
     */
    private void refreshDate(){
        // Both values restart so that the next response rebuilds mTotalLocal from page 1 instead
        // of adding to the old sum.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectFeesPaymentList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Constants.FINISH == requestCode){
            refreshDate();
        }
    }
}
