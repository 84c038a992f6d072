/*
 * Shows the paged detail rows for one row picked on ReportMainActivity. It reuses the query object
 * passed in the intent and changes only its page number and size. Paging works as on the main
 * screen: refreshDate resets the counters and loads page 1, load-more computes the next page from
 * the rows received, and the presenter delivers results through showDateList. Tapping a row that
 * has an order number routes to the order tracking screen by path.
 */
package com.prironor.main.modulereport.second.activity;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.entity.bean.ReportBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.ReportManager;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.request.total.ITotalDialog;
import com.prironor.main.modulereport.second.contract.ReportSecondDetailsContract;
import com.prironor.main.modulereport.second.presenter.ReportSecondDetailsPresenter;

import java.util.List;

/**
 * 展示统计查询详情结果
 */
public class ReportSecondDetailsActivity extends BaseActivity<ReportSecondDetailsPresenter>
        implements ReportSecondDetailsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private FloatingActionButton mTotalBt;
    private ReportMainAdapter mAdapter;

    private ReportManager mReportManager;
    private ITotalDialog mTotalDialog;
    private String mReportType;

    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;
    /**
     * Deserialized from the intent once and changed for every page request, so all requests share
     * this one object.
     */
    private BaseQueryParam mBaseQueryParam;

    @Override
    protected void initPresenter() {
        // The intent must carry extras holding a BaseQueryParam under its class name, as
        // ReportMainActivity puts it.
        mBaseQueryParam = (BaseQueryParam) getIntent().getExtras().getSerializable(BaseQueryParam.class.getName());
        mReportType = getIntent().getStringExtra("REPORT_TYPE");
        mPresenter = new ReportSecondDetailsPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_second_details_report;
    }

    @Override
    protected void initView() {
        setToolbarTitle(mReportType + "详情");

        mTotalBt = findViewById(R.id.report_details_total_bt);
        mRefreshLayout = findViewById(R.id.report_details_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = findViewById(R.id.report_details_recycler);
        mReportManager = new ReportManager(this, mReportType, recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(
                new MyDividerDecoration(this, 10,
                        ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = mReportManager.getDetailsAdapter();
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setDelegate(this);
        mTotalDialog = mReportManager.getDetailsDialog();
        // Unlike the main screen there is no query dialog, so the first page is requested right
        // away.
        mTotalBt.hide();
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            // Rows without an order number are ignored; other rows open the tracking screen with
            // that number.
            if (TextUtils.isEmpty(mAdapter.getData().get(position).getOrderNo())){
                return;
            }
            ARouter.getInstance()
                    .build("/order/OrderTrackActivity")
                    .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                    .navigation(getContext());
        });

        // Only showDateList shows this button, and only when mTotalDialog is non-null, so the
        // button is never visible while the dialog is null.
        mTotalBt.setOnClickListener(v -> mTotalDialog.show());
    }

    @Override
    public void showDateList(List<ReportBean> list, ReportBean reportBean, int count) {
        if (mTotalDialog != null && reportBean != null){
            mTotalDialog.setTotalReportBean(reportBean);
            mTotalBt.show();
        }
        // A count of 0 leaves the counters at their reset values, which then blocks load-more.
        if (count != 0){
            mTotal = count;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the rows and ends the pull indicator; any later page appends and ends
        // the load-more indicator.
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
            // Example: with 60 rows reported and 20 received, the next page is 20 / 20 + 1 = 2.
            // Once the rows received reach the total, a no-more toast appears and false is
            // returned.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getReportDetailData();
            return true;
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }


    @Override
    public BaseQueryParam getBaseQueryParam() {
        // Page size is fixed at 20, which matches the divisor used to compute mPageNum.
        mBaseQueryParam.setPageNum(mPageNum);
        mBaseQueryParam.setPageSize(20);
        return mBaseQueryParam;
    }

    @Override
    public IRequestConfig getRequestConfig() {
        return mReportManager.getRequestConfig();
    }

    @Override
    public void refreshDate() {
        mTotal = 0;
        // The counters reset before the request so that the response for page 1 replaces the list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }

    @Override
    public void endRefreshing() {
        // Ends both indicators, whichever one is active.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
