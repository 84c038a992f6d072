/*
 * Shows a paginated report table for the report type passed in the intent. initPresenter picks the
 * presenter and builds the RequestManager, and initView styles the table and asks for the report
 * title. getReportTitleSuccess records whether the title parsed and then opens the query dialog.
 * Dismissing that dialog resets paging and asks for data, which arrives in showReportTableDates.
 * That method adds the new rows to mJsonArray and rebuilds the whole table, and pull-to-refresh
 * and load-more request later pages through the page number that getBaseQueryParam reads.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.guide.GuideUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.presenter.ReportKPXXTJPresenter;
import com.prironor.main.modulereport.presenter.ReportPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.tableFormat.SystemReportFormat;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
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

/**
 * Registered with ARouter under this path, so other modules can open it by route.
 */
@Route(path = "/report/ReportActivity")
public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartTable mReportTable;
    private RefreshLayout mRefreshLayout;
    /**
     * Holds every row loaded since the last first-page result; the table is rebuilt from all of
     * it, and detail clicks index into it by row position.
     */
    private JsonArray mJsonArray;
    private ReportContract.Presenter mPresenter;
    private RequestManager mRequestManager;
    /**
     * Set from the title parse; until it is true, the query dialog and pull-to-refresh are
     * refused.
     */
    private boolean isHaveTitle;
    /**
     * mPageNum is the page that getBaseQueryParam sends, mTotal is the last non-zero total from
     * the server, and mTotalLocal is the rows counted so far. Load-more stays enabled only while
     * mTotalLocal < mTotal.
     */
    private int mPageNum = 1, mTotal = 0, mTotalLocal = 0;
    private String mCurrentReportType;

    @Override
    protected void initPresenter() {
        // The report type sets the toolbar title, the request configuration, the table format and
        // the table title.
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
        mRequestManager = new RequestManager(this, mCurrentReportType);
        // One report type gets its own presenter class; both presenters share the same
        // RequestManager.
        if ("开票信息统计".equals(mCurrentReportType)) {
            mPresenter = new ReportKPXXTJPresenter(this, mRequestManager);
        } else {
            mPresenter = new ReportPresenter(this, mRequestManager);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_main_report;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.report_activity_report_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_table);
        //设置标题相关属性
        setToolbarTitle(mCurrentReportType);
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        //初始化表格属性和刷新框架
        initTableConfigAndRefresh();
        // Called after the table is configured; its success callback opens the query dialog.
        mPresenter.getReportTitle();

        // The guide is anchored on the filter icon and keyed by this class name.
        GuideUtil.showGuideView(mToolbarOptionIv, ReportActivity.class.getName(), "点击查询筛选查询", this);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> showDialog());
    }

    @Override
    public void showDialog() {
        if(!isHaveTitle) {
            ToastUtil.showToast("表头初始化失败！");
            return;
        }
        IQueryDialog queryDialog = mRequestManager.getQueryDialog();
        queryDialog.show();
        // The listener is attached after show(). Each dismissal starts a new first-page query with
        // whatever parameters the dialog holds.
        queryDialog.setOnDismissListener(() -> {
            BaseQueryParam baseQueryParam = queryDialog.getQueryParam();
            Log.i("report", new Gson().toJson(baseQueryParam));
            // Resetting both counters makes showReportTableDates take its first-page branch and
            // replace the old rows.
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getReportData();
        });
    }

    @Override
    public void showReportTableDates(JsonArray jsonArray, Object footer, int total) {
        if (jsonArray == null || jsonArray.size() == 0) {
            // INVISIBLE rather than GONE keeps the table's space in the layout while there are no
            // rows. An empty later page keeps the rows already loaded. Either way nothing more
            // is loaded.
            if (mPageNum == 1 && mReportTable.getVisibility() == View.VISIBLE)
                mReportTable.setVisibility(View.INVISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            ToastUtil.showToast("暂无数据！");
            endRefreshing();
            return;
        }

        // Brings back a table hidden by an earlier empty first page.
        if (mReportTable.getVisibility() != View.VISIBLE)
            mReportTable.setVisibility(View.VISIBLE);

        SystemReportFormat systemReportFormat = new SystemReportFormat(mCurrentReportType);
        // A first page replaces the accumulated rows, and later pages are appended. In both cases
        // the whole array is re-parsed, so after two pages of 20 the table is built from 40 rows.
        if (mPageNum == 1) {
            mJsonArray = new JsonArray();
            mTotalLocal = 0;
            // Ends the pull-to-refresh spinner when this result came from a refresh.
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            mJsonArray.addAll(jsonArray);
            // The JSON format is set statically on JsonHelper before each parse, and it is set
            // again before the footer parse.
            JsonHelper.setJsonFormat(systemReportFormat);
            MapTableData tableDate = MapTableData.create(mCurrentReportType,
                    JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            // The footer is optional and, when present, becomes a separate totals table.
            if (footer != null) {
                JsonHelper.setJsonFormat(systemReportFormat);
                MapTableData footData = MapTableData.create("",
                        JsonHelper.jsonReportTotalToMapList(footer.toString()));
                mReportTable.setTableData(tableDate, footData);
            } else {
                mReportTable.setTableData(tableDate);
            }
        } else {
            mJsonArray.addAll(jsonArray);
            mRefreshLayout.finishLoadMore();
            JsonHelper.setJsonFormat(systemReportFormat);
            MapTableData tableDate = MapTableData.create(mCurrentReportType,
                    JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            if (footer != null) {
                JsonHelper.setJsonFormat(systemReportFormat);
                MapTableData footData = MapTableData.create("",
                        JsonHelper.jsonReportTotalToMapList(footer.toString()));
                mReportTable.setTableData(tableDate, footData);
            } else {
                mReportTable.setTableData(tableDate);
            }
        }

        // Runs after every setTableData, because the column is read from the table data that was
        // just set.
        Column column = mReportTable.getTableData().getColumns().get(0);
        column.setFixed(true);
        column.setOnColumnItemClickListener((column1, value, o, position) -> {
            // A row opens details only when both the detail module list id and the detail URL are
            // configured. The clicked row's JSON, taken by position from mJsonArray, is combined
            // with the current query parameters.
            if (!TextUtils.isEmpty(mRequestManager.getRequestConfig().getDetailModuleListId()) &&
                    !TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl())) {
                Intent intent = new Intent(this, ReportDetailsActivity.class);
                intent.putExtra("REPORT_TYPE", mCurrentReportType);
                Bundle bundle = new Bundle();
                bundle.putSerializable(BaseQueryParam.class.getName(),
                        mRequestManager.getRequestConfig().getReportDetailQueryParam(getBaseQueryParam(), mJsonArray.get(position).toString()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // A total of 0 leaves both counters unchanged. With total 45, page 1 (20 rows) gives 20 <
        // 45 and keeps load-more on, while page 3 (5 rows) reaches 45 and turns it off.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += jsonArray.size();
        }
        mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
    }

    @Override
    public void getReportTitleSuccess(String result) {
        // The dialog opens right after the title request succeeds, even when parsing failed; in
        // that case it only shows the failure toast.
        isHaveTitle = TitleKeyNameAndCompareUtils.initTitleDetalis(result);
        showDialog();
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // The parameters come from the dialog on every call, and their page fields are
        // overwritten. Page size 20 must match the divisor used in onLoadMore.
        BaseQueryParam queryParam = mRequestManager.getQueryDialog().getQueryParam();
        queryParam.setPageNum(mPageNum);
        queryParam.setPageSize(20);
        return queryParam;
    }

    @Override
    public void setHaveTitle(boolean haveTitle) {
        isHaveTitle = haveTitle;
    }

    private void initTableConfigAndRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);

        // Odd rows get the content background colour, and even rows return 0.
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1) {
                    return ContextCompat.getColor(getContext(), R.color.report_content_bg);
                }
                return 0;
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                //有详情页时第一列使用蓝色字体
                boolean isHaveReportDetalis = !TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl());
                if (cellInfo.col == 0 && isHaveReportDetalis) {
                    return ContextCompat.getColor(getContext(), R.color.base_color_blue);
                }
                return super.getTextColor(cellInfo);
            }
        });

        // A 16sp style shared by the title, sequences, counts and content.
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
                        // Position 1 is the header row and shows nothing, and later positions are
                        // shifted down by one, so position 2 shows "1".
                        return position == 1 ? "" : String.valueOf(position - 1);
                    }
                })
        ;

        // Tapping a column title flips its sort direction; parent (grouped) titles are ignored.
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
            // Ends the spinner that the refresh gesture started, so it does not keep spinning
            // after the refusal.
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            return;
        }

        // Same reset as after the dialog, so the result replaces the current rows.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //判断是否达到最大加载数
        if (mTotalLocal < mTotal) {
            // The page is set from the rows already loaded before the request so that
            // getBaseQueryParam sends the next page number.
            mPageNum = mJsonArray.size() / 20 + 1;
            // With 40 rows loaded, the request asks for page 3 (40 / 20 + 1).
            mPresenter.getReportData();
        } else {
            // Closes the load-more indicator, because no request will end it.
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public void endRefreshing() {
        // Closes whichever indicator is active; called from the empty-result path.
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
