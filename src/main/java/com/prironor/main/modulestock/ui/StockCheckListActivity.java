/*
 * Lists stock checks for one check mode, chosen by the "code" intent extra, and lets the user
 * create, scan, finish or delete them. initView maps the code to a title, a StockType and whether
 * the add button shows. onResume and pull-to-refresh reset paging and reload page 1; load-more
 * requests the next page until the counted rows reach the server's total. The presenter reads
 * getStockCheckListParam and answers through showStockCheckList. In the sorting mode a
 * StockAreaCreateDialog collects a reservoir area first, and its dismiss callback hands the filled
 * StockCreateParam back for creation.
 */
package com.prironor.main.modulestock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.ReservoirAreaBean;
import com.prironor.main.modulebase.entity.dicts.StockStatus;
import com.prironor.main.modulebase.entity.dicts.StockType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckListAdapter;
import com.prironor.main.modulestock.contract.StockCheckListContract;
import com.prironor.main.modulestock.dialog.SortStockCheckCreateDialog;
import com.prironor.main.modulestock.dialog.StockAreaCreateDialog;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.entity.param.StockCreateParam;
import com.prironor.main.modulestock.presenter.StockCheckListPresenter;

import java.util.List;

/**
 * 盘点记录
 */
@Route(path = "/stock/StockCheckListActivity")
public class StockCheckListActivity extends BaseActivity<StockCheckListPresenter> implements StockCheckListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, SortStockCheckCreateDialog.SortStockCheckCreateDialogDismissListener, StockAreaCreateDialog.StockAreaCreateDismissListener {
    private Button mAddStockCheckBtn;
    private BGARefreshLayout mStockCheckListRefreshLayout;
    /**
     * Page to request next; 1 means replace the list, higher pages append.
     */
    private int mPageNum = 1;
    private StockCheckListAdapter mAdapter;
    private String mStockType = null;
    /**
     * Row count the server last reported for the whole query.
     */
    private int mTotal = 0;
    /**
     * Rows loaded so far in this refresh cycle; compared with mTotal to decide whether another
     * page exists.
     */
    private int mTotalLocal = 0;
    /**
     * Created only for code Z.01.07.09; setReservoirAreaBeans and the add button use it only in
     * that mode.
     */
    private StockAreaCreateDialog mCreateDialog;
    private String stockCode;

    @Override
    protected void initPresenter() {
        mPresenter = new StockCheckListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_list;
    }

    @Override
    protected void initView() {
        // The code selects the mode; each later branch compares against the same three values.
        stockCode = getIntent().getStringExtra("code");
        boolean isVisible = false;
        // Each known code sets a title, a StockType string sent with list and create requests, and
        // shows the add button; any other code leaves mStockType null and hides the button.
        if (stockCode.equals("Z.01.07.06")) {
            setToolbarTitle("滞留盘点");
            mStockType = StockType.SEND.toString();
            isVisible = true;
        } else if (stockCode.equals("Z.01.07.07")) {
            setToolbarTitle("运营盘点");
            mStockType = StockType.ARRIVE.toString();
            isVisible = true;
        } else if (stockCode.equals("Z.01.07.09")) {
            setToolbarTitle("分拨盘点");
            mStockType = StockType.SCAN.toString();
            isVisible = true;
            // Sorting mode needs an area picked before creating, so the dialog is built and areas
            // are requested now; setReservoirAreaBeans fills the dialog later.
            mCreateDialog = new StockAreaCreateDialog(this);
            mPresenter.selectReservoirArea();
            mCreateDialog.setDialogDismissListener(this);
        }
        mStockCheckListRefreshLayout = findViewById(R.id.stockCheckList_stockCheckList_refreshLayout);
        mAddStockCheckBtn = findViewById(R.id.stockCheckList_addStockCheck_btn);
        mAddStockCheckBtn.setVisibility(isVisible == true ? View.VISIBLE : View.GONE);
        RecyclerView stockCheckListRv = findViewById(R.id.stockCheckList_stockCheckList_rv);
        stockCheckListRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        stockCheckListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mStockCheckListRefreshLayout.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockCheckListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new StockCheckListAdapter(stockCheckListRv);
        stockCheckListRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows checks created, scanned or finished on other screens; it
        // also resets paging to page 1.
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            StockCheckBean stockCheckBean = mAdapter.getItem(position);
            if (id == R.id.item_stock_check_list_stockScan_btn) {
                // Scanning opens only for checks in PLAN or STOCKING status; any other status
                // shows a toast instead.
                if (stockCheckBean.getStockStatus().equals(StockStatus.PLAN.toString()) || stockCheckBean.getStockStatus().equals(StockStatus.STOCKING.toString())) {
                    Intent intent = new Intent(getContext(), StockCheckScanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StockCheckBean.class.getName(), stockCheckBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("盘点已结束，不可继续盘点");
                }
            } else if (id == R.id.item_stock_check_list_stockFinish_btn) {
                // Finish and delete go straight to the presenter with the tapped row.
                mPresenter.stockFinish(stockCheckBean);
            } else if (id == R.id.item_stock_check_list_stock_delete_btn) {
                mPresenter.stockDelete(stockCheckBean);
            }
        });
        mAddStockCheckBtn.setOnClickListener(v -> {
            // Sorting mode goes through the area dialog, whose dismiss callback creates the check;
            // other modes create at once with mStockType.
            if ("Z.01.07.09".equals(stockCode)) {
                mCreateDialog.show();
            } else {
                mPresenter.createStockCheck(mStockType);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with 250 total rows and page size 100: after pages 1 and 2, mTotalLocal is 200 <
        // 250, so page 3 loads and brings it to 250; the next pull shows the no-more toast.
        if (mTotalLocal < mTotal) {
            mPageNum += 1;
            mPresenter.getStockCheckList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returns false to the layout in both cases; showStockCheckList ends load-more when the
        // page arrives.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public void showStockCheckList(List<StockCheckBean> list, int total) {
        // A reported total of 0 leaves both counters unchanged; otherwise the count of received
        // rows is added to mTotalLocal.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter data and ends refresh; later pages append and end load-more.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mStockCheckListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mStockCheckListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public StockCheckListParam getStockCheckListParam() {
        StockCheckListParam param = new StockCheckListParam();
        param.setStockType(mStockType);
        param.setPageNum(mPageNum);
        // Page size 100 is the step used when comparing mTotalLocal with mTotal.
        param.setPageSize(100);
        // The retention mode lists only checks dated today: the start and end of the current date
        // are turned into Unix times. Other modes filter by the fixed status list below instead.
        if (stockCode.equals("Z.01.07.06")) {
            param.setStockDateBen(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 00:00:00:000"));
            param.setStockDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 23:59:59:999"));
        } else {
            param.setStockStatusList("21101,21102");
        }
        return param;
    }

    @Override
    public void refreshDate() {
        // Counters reset before the request, so the first page that comes back counts from zero
        // and replaces the list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockCheckList();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void setCompanyBeans(List<CompanyBean> companyBeans) {
    }

    @Override
    public void setReservoirAreaBeans(List<ReservoirAreaBean> reservoirAreaBeans) {
        // Forwards areas to the creation dialog; this relies on mCreateDialog existing, which
        // holds only in the Z.01.07.09 mode.
        mCreateDialog.setReservoirAreaBeans(reservoirAreaBeans);
    }

    @Override
    public void dismiss(StockCreateParam beanParam) {
        // The dialog fills the area fields; the stock type is added here from the current mode
        // before the create request.
        beanParam.setStockType(mStockType);
        mPresenter.createStockCheck(beanParam);
    }
}
