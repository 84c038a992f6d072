/*
 * Shows a department's stock as a paged, sortable table, with each query built from the reservoir
 * area and department ids in the intent. initPresenter creates the presenter over a
 * RequestManager. initView styles the table and asks the presenter for the column titles.
 * getReportDetailsTitleSuccess registers those titles, resets paging and requests the first page.
 * showReportDetalisTableDates collects the rows into mJsonArray and rebuilds the table with a
 * totals row, while pull-to-refresh starts again at page 1 and load-more asks for the next page of
 * 20 until the rows received reach the reported total.
 */
package com.prironor.main.modulereport.ui.activity;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportOrderStockDeptDetailsContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderStockDeptParam;
import com.prironor.main.modulereport.presenter.ReportOrderStockDeptDetailsPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.tableFormat.SystemReportDetalisFormat;
import com.prironor.main.modulereport.utills.DetailsTitleKeyNameAndCompareUtils;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.json.JsonHelper;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.utils.DensityUtils;

/**
 * Registered with ARouter under this path, so it can be opened by path as well as by class.
 */
@Route(path = "/report/ReportOrderStockDeptDetailsActivity")
public class ReportOrderStockDeptDetailsActivity extends BaseActivity<ReportOrderStockDeptDetailsPresenter>
        implements ReportOrderStockDeptDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    private RefreshLayout mRefreshLayout;
    private SmartTable mReportTable;

    /**
     * Every title and data request in this activity goes through this presenter.
     */
    private ReportOrderStockDeptDetailsPresenter mPresenter;
    /**
     * Holds every row received since the last page-1 load, in order. It is null before the first
     * non-empty response and after onDestroy.
     */
    private JsonArray mJsonArray;

    /**
     * Fixed report name, passed to RequestManager and used as the name of the main table data.
     */
    private String mCurrentReportType;
    private BaseQueryParam mBaseQueryParam;
    private String mReservoirAreaId;
    private String mDeptId;
    /**
     * Result of registering the column titles. While it is false, pull-to-refresh only shows a
     * toast and sends no request.
     */
    private boolean isHaveTitle;


    /**
     * Page counter: reset to 1 on every fresh load and set to the page after the loaded rows on
     * each load-more.
     */
    private int mPageNum = 1;
    /**
     * Last nonzero total reported with a page. It stays 0 until one arrives, which keeps load-more
     * off.
     */
    private int mTotal = 0;
    /**
     * Counts rows received since the last reset, but only from responses that report a nonzero
     * total. With a total of 45 and pages of 20, 20 and 5, it goes 20, 40, 45, and at 45 load-more
     * is switched off.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {
        mCurrentReportType = "部门库存查看";
        // Either id is null if its extra is absent, and it is copied into every query as it is.
        mReservoirAreaId = getIntent().getStringExtra("reservoirAreaId");
        mDeptId = getIntent().getStringExtra("deptId");
        mBaseQueryParam = new OrderStockDeptParam();
        RequestManager requestManager = new RequestManager(this,mCurrentReportType);
        mPresenter = new ReportOrderStockDeptDetailsPresenter(this,requestManager);
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_details_report;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.report_activity_report_details_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_details_table);
        setToolbarTitle("库存查看");
        initTableConfigAndRefresh();
        // Data is only requested once the titles arrive, in getReportDetailsTitleSuccess, so the
        // table stays empty until then.
        mPresenter.getReportDetailTitle();
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // The cast holds because initPresenter always assigns an OrderStockDeptParam. The ids and
        // the page are written on every call, so each query carries the intent's values and the
        // current page of 20 rows.
        OrderStockDeptParam baseQueryParam = (OrderStockDeptParam) mBaseQueryParam;
        baseQueryParam.setReservoirAreaId(mReservoirAreaId);
        baseQueryParam.setDeptId(mDeptId);
        baseQueryParam.setPageNum(mPageNum);
        baseQueryParam.setPageSize(20);
        return baseQueryParam;
    }

    @Override
    public void showReportDetalisTableDates(JsonArray jsonArray, Object total, int newTotal) {
        // On an empty page the table, both counters and the load-more switch keep their previous
        // values; only the spinner is stopped.
        if (jsonArray == null || jsonArray.size() == 0) {
            ToastUtil.showToast("暂无数据！");
            endRefreshing();
            return;
        }
        endRefreshing();
        // Copies the rows into a new array on page 1, so later changes to the passed array do not
        // reach mJsonArray. Later pages are appended and the whole list is set again.
        if (mPageNum == 1) {
            mJsonArray = new JsonArray();
        }
        mJsonArray.addAll(jsonArray);
        String name = mCurrentReportType;
        // The format is set through a static call before each conversion, so each parse uses the
        // detail format.
        JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
        MapTableData mapTableData = MapTableData.create(name,
                JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
        //汇总条
        JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
        // total must not be null, because its toString is parsed into the totals row.
        MapTableData countTableData = MapTableData.create("",
                JsonHelper.jsonReportTotalToMapList(total.toString()));
        mReportTable.setTableData(mapTableData, countTableData);
        // Both tables are rebuilt on every page, so the first column has to be pinned again each
        // time.
        mReportTable.getTableData().getColumns().get(0).setFixed(true);
        // A zero total leaves both counters unchanged, so such a page is not counted towards the
        // load-more limit.
        if(newTotal!=0){
            mTotal = newTotal;
            mTotalLocal = mTotalLocal + jsonArray.size();
        }
        mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
    }

    @Override
    public void getReportDetailsTitleSuccess(String json) {
        //注册表头
        isHaveTitle = DetailsTitleKeyNameAndCompareUtils.initTitleDetalis(json);
        // Paging is reset before the request, so the response is handled as page 1 and replaces
        // any older rows.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }


    /**
     * 初始化表格样式和刷新配置
     */
    private void initTableConfigAndRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a response reports more rows than have been received.
        mRefreshLayout.setEnableLoadMore(false);
        //配置表格样式
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows with odd indices get the stripe color, and rows with even indices return 0.
                if (cellInfo.row % 2 == 1) {
                    return ContextCompat.getColor(getContext(), R.color.report_content_bg);
                } else {
                    return 0;
                }
            }
        });
        FontStyle fontStyle = new FontStyle(DensityUtils.sp2px(getContext(), 16),
                ContextCompat.getColor(getContext(), R.color.report_text_color));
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
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16),
                        ContextCompat.getColor(getContext(), R.color.white)))
                .setCountStyle(fontStyle).setYSequenceFormat(new BaseSequenceFormat() {
            @Override
            public String format(Integer integer) {
                // Row 1 gets no label and every later row shows one less; for example, 2 shows
                // "1".
                return integer == 1 ? "" : String.valueOf(integer - 1);
            }
        });

        mReportTable.setOnColumnClickListener(columnInfo -> {
            // Clicks on parent columns are ignored. Any other column is sorted in the direction
            // opposite to its current one.
            if (!columnInfo.column.isParent()) {
                mReportTable.setSortColumn(columnInfo.column, !columnInfo.column.isReverseSort());
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without registered titles no data request is made.
        if(!isHaveTitle){
            ToastUtil.showToast("表头初始化失败！");
            return;
        }
        // Same reset as after the titles load, so the rows kept so far are replaced once the first
        // page returns.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // Set from the rows already loaded, so a failed load-more asks for the same page again.
            mPageNum = mJsonArray.size() / 20 + 1;
            mPresenter.getReportDetailData();
        } else {
            // The indicator is closed here because no request is sent that would close it.
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public void endRefreshing() {
        // Both states are checked so this one method closes whichever indicator the finished
        // request started.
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
        // Drops the collected rows after the base class has run its own teardown.
        mJsonArray = null;
    }
}
