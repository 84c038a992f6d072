/*
 * Shows the detail rows behind one row of a main report, opened with a report type and a
 * serialized BaseQueryParam in the intent. initPresenter reads both and builds the presenter, and
 * initView styles the table and requests the detail title. getReportDetailsTitleSuccess stores the
 * title flag and loads page 1 at once, with no query dialog. Results arrive in
 * showReportDetalisTableDates, which adds them to mJsonArray and rebuilds the table. Refresh and
 * load-more follow the same 20-row paging as the main report, reusing the passed-in parameters
 * with their page fields overwritten.
 */
package com.prironor.main.modulereport.ui.activity;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportDetailsContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.presenter.ReportDetailsPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.tableFormat.SystemReportDetalisFormat;
import com.prironor.main.modulereport.utills.DetailsTitleKeyNameAndCompareUtils;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.json.JsonHelper;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.utils.DensityUtils;

public class ReportDetailsActivity extends BaseActivity<ReportDetailsPresenter> implements ReportDetailsContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartTable mReportTable;
    private RefreshLayout mRefreshLayout;
    private JsonArray mJsonArray;
    private boolean isHaveTitle;
    private ReportDetailsPresenter mPresenter;
    private String mCurrentReportType;
    /**
     * mPageNum is the page that getBaseQueryParam sends, mTotal is the last non-zero server total,
     * and mTotalLocal is the rows counted so far; load-more stays enabled while mTotalLocal <
     * mTotal.
     */
    private int mPageNum = 1, mTotal = 0, mTotalLocal = 0;
    /**
     * The filter passed by the caller; it is the same object for every request.
     */
    private BaseQueryParam mBaseQueryParam;

    @Override
    protected void initPresenter() {
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
        // The extras bundle must be present; ReportActivity sets it when it starts this screen.
        mBaseQueryParam = (BaseQueryParam) getIntent().getExtras().getSerializable(BaseQueryParam.class.getName());
        // Kept only inside the presenter; this activity holds no reference to it.
        RequestManager mRequestManager = new RequestManager(this, mCurrentReportType);
        mPresenter = new ReportDetailsPresenter(this, mRequestManager);
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_details_report;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.report_activity_report_details_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_details_table);
        //设置标题相关属性
        setToolbarTitle(mCurrentReportType + "详情");
        //初始化表格属性和刷新框架
        initTableConfigAndRefresh();
        // The success callback requests the first data page directly.
        mPresenter.getReportDetailTitle();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // Overwrites the page fields on the shared parameter object before each request.
        mBaseQueryParam.setPageNum(mPageNum);
        mBaseQueryParam.setPageSize(20);
        return mBaseQueryParam;
    }

    @Override
    public void showReportDetalisTableDates(JsonArray jsonArray, Object footer, int total) {
        // Unlike the main report, an empty result leaves any rows already shown visible. Nothing
        // more is loaded after it.
        if (jsonArray == null || jsonArray.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            ToastUtil.showToast("暂无数据！");
            endRefreshing();
            return;
        }
        // A first page replaces the accumulated rows, and a later page is appended. The full array
        // is re-parsed each time, so the table always shows every loaded page.
        if (mPageNum == 1) {
            mJsonArray = new JsonArray();
            mTotalLocal = 0;
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            mJsonArray.addAll(jsonArray);
            // The detail format is set on JsonHelper before each parse, including the footer
            // parse.
            JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
            MapTableData tableDate = MapTableData.create(mCurrentReportType + "详情",
                    JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            if (footer != null) {
                JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
                MapTableData footData = MapTableData.create("",
                        JsonHelper.jsonReportTotalToMapList(footer.toString()));
                mReportTable.setTableData(tableDate, footData);
            } else {
                mReportTable.setTableData(tableDate);
            }
        } else {
            mJsonArray.addAll(jsonArray);
            mRefreshLayout.finishLoadMore();
            JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
            MapTableData tableDate = MapTableData.create(mCurrentReportType + "详情",
                    JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            if (footer != null) {
                JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
                MapTableData footData = MapTableData.create("",
                        JsonHelper.jsonReportTotalToMapList(footer.toString()));
                mReportTable.setTableData(tableDate, footData);
            } else {
                mReportTable.setTableData(tableDate);
            }
        }
        // The first column is re-fixed after every rebuild. No click listener is attached, so
        // detail rows do not open further screens.
        Column column = mReportTable.getTableData().getColumns().get(0);
        column.setFixed(true);
        // A total of 0 leaves the counters unchanged. With total 30, page 1 (20 rows) keeps
        // load-more on, and page 2 (10 rows) reaches 30 and turns it off.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += jsonArray.size();
        }
        mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
    }

    @Override
    public void getReportDetailsTitleSuccess(String result) {
        // Data is requested whatever this flag ends up as; the flag only gates later
        // pull-to-refresh.
        isHaveTitle = DetailsTitleKeyNameAndCompareUtils.initTitleDetalis(result);
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }

    private void initTableConfigAndRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);

        // Odd rows get the content background, and even rows return 0; text colour is left at the
        // default.
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1) {
                    return ContextCompat.getColor(getContext(), R.color.report_content_bg);
                }
                return 0;
            }
        });

        FontStyle fontStyle = new FontStyle(DensityUtils.sp2px(getContext(), 16)
                , ContextCompat.getColor(getContext(), R.color.report_text_color));
        mReportTable.getConfig()
                .setShowTableTitle(true)
                .setTableTitleStyle(fontStyle)
                .setFixedYSequence(true)
                .setShowXSequence(true)
                .setFixedXSequence(true)
                .setXSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setLeftAndTopBackgroundColor(ContextCompat.getColor(getContext(), R.color.report_xy_bg))
                .setXSequenceStyle(fontStyle)
                .setYSequenceStyle(fontStyle)
                .setYSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setXSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setCountBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setContentStyle(fontStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.color_navigation)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.white)))
                .setCountStyle(fontStyle)
                .setYSequenceFormat(new BaseSequenceFormat() {
                    @Override
                    public String format(Integer position) {
                        // Position 1 is the header row and stays blank, so position 2 shows "1".
                        return position == 1 ? "" : String.valueOf(position - 1);
                    }
                })
        ;

        // Tapping a leaf column title flips its sort direction.
        mReportTable.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                if (!columnInfo.column.isParent())
                    mReportTable.setSortColumn(columnInfo.column, !columnInfo.column.isReverseSort());
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!isHaveTitle) {
            ToastUtil.showToast("表头初始化失败！");
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                // Ends the refresh spinner, because no request will end it.
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        // Reset so the result takes the first-page branch and replaces the rows.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //判断是否达到最大加载数
        if (mTotalLocal < mTotal) {
            // Set from the rows already loaded before the request, because getBaseQueryParam reads
            // mPageNum.
            mPageNum = mJsonArray.size() / 20 + 1;
            // With 20 rows loaded, this asks for page 2 (20 / 20 + 1).
            mPresenter.getReportDetailData();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public void endRefreshing() {
        // Closes whichever indicator is active; used by the empty-result path.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the accumulated rows.
        mJsonArray = null;
    }
}
