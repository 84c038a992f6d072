/*
 * Shows a paged list of report rows for the report type passed in the intent, with pull-to-refresh
 * and load-more driven by BGARefreshLayout. ReportManager supplies the adapter, query dialog,
 * total dialog and request config. The presenter fetches data through getBaseQueryParam and
 * getRequestConfig and returns it through showDateList. Paging state lives in three counters that
 * refreshDate resets and load-more advances, always in pages of 20. Tapping a row opens
 * ReportSecondDetailsActivity with a detail query built from the current query and that row.
 */
package com.prironor.main.modulereport.second.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.entity.bean.ReportBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.ReportManager;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.request.total.ITotalDialog;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.second.contract.ReportMainContract;
import com.prironor.main.modulereport.second.presenter.ReportMainPresenter;

import java.util.List;

/**
 * 展示统计查询结果
 */
public class ReportMainActivity extends BaseActivity<ReportMainPresenter>
        implements ReportMainContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private FloatingActionButton mTotalBt;
    private ReportMainAdapter mAdapter;
    private ReportManager mReportManager;
    private String mReportType;
    private IQueryDialog mQueryDialog;
    private ITotalDialog mTotalDialog;

    /**
     * mTotal is the row count reported by the server, mTotalLocal is the number of rows received
     * so far, and mPageNum is the page to request next. Together they decide whether load-more may
     * run.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mReportType = getIntent().getStringExtra("REPORT_TYPE");
        mPresenter = new ReportMainPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main_report;
    }

    @Override
    protected void initView() {
        setToolbarTitle(mReportType);
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mTotalBt = findViewById(R.id.report_main_total_bt);
        mRefreshLayout = findViewById(R.id.report_main_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = findViewById(R.id.report_main_recycler);
        mReportManager = new ReportManager(this, mReportType, recyclerView, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(
                new MyDividerDecoration(this, 10,
                        ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = mReportManager.getAdapter();
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setDelegate(this);
        mTotalDialog = mReportManager.getTotalDialog();
        mQueryDialog = mReportManager.getQueryDialog();
        // The total button stays hidden until a total bean arrives. No data is requested here: the
        // first load happens when the user taps search in the query dialog, through the listener
        // set in initEvent.
        mTotalBt.hide();
        showDialog();
    }

    @Override
    protected void initEvent() {

        mToolbarOptionIv.setOnClickListener(v -> showDialog());

        // A search always restarts from page 1 with the dialog's current values.
        mQueryDialog.setOnDismissListener(this::refreshDate);

        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            // Rows can be clicked only when the config defines both a detail list id and a detail
            // URL.
            if (TextUtils.isEmpty(mReportManager.getRequestConfig().getDetailModuleListId()) ||
                    TextUtils.isEmpty(mReportManager.getRequestConfig().getReportDetailUrl())){
                return;
            }
            Intent intent = new Intent(ReportMainActivity.this,
                    ReportSecondDetailsActivity.class);
            intent.putExtra("REPORT_TYPE", mReportType);
            Bundle bundle = new Bundle();
            // The detail query is built from the current query plus the clicked row as JSON. It is
            // stored under the BaseQueryParam class name, which is the key the details screen
            // reads.
            bundle.putSerializable(BaseQueryParam.class.getName(),
                    mReportManager.getRequestConfig().getReportDetailQueryParam(
                            getBaseQueryParam(), GsonUtil.GsonString(mAdapter.getData().get(position)))
            );
            intent.putExtras(bundle);
            startActivity(intent);
        });

        mTotalBt.setOnClickListener(v -> {
            if (mTotalDialog != null) mTotalDialog.show();
        });
    }

    @Override
    public void showDateList(List<ReportBean> list, ReportBean reportBean, int count) {
        if (mTotalDialog != null && reportBean != null){
            mTotalDialog.setTotalReportBean(reportBean);
            mTotalBt.show();
        }
        // A count of 0 leaves the counters untouched, so after a refresh both stay 0 and load-more
        // is refused.
        if (count != 0){
            mTotal = count;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the list and ends the pull indicator; later pages append to the list and
        // end the load-more indicator.
        if (mPageNum == 1){
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal){
           // Example: with mTotal at 45 and 40 rows loaded, the next page is 40 / 20 + 1 = 3.
           // Returning true keeps the load-more indicator running until showDateList or
           // endRefreshing ends it.
           mPageNum = mTotalLocal / 20 + 1;
           mPresenter.getReportData();
           return true;
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void showDialog() {
        mQueryDialog.show();
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // The dialog's fields are read afresh on every call, so load-more pages use whatever the
        // dialog holds at that moment.
        BaseQueryParam baseQueryParam = mReportManager.getQueryDialog().getQueryParam();
        baseQueryParam.setPageNum(mPageNum);
        baseQueryParam.setPageSize(20);
        return baseQueryParam;
    }

    @Override
    public IRequestConfig getRequestConfig() {
        return mReportManager.getRequestConfig();
    }

    @Override
    public void refreshDate() {
        // Resetting to page 1 makes showDateList replace the list instead of appending to it.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportData();
    }

    @Override
    public void endRefreshing() {
        // Both indicators are ended, whichever one is running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
