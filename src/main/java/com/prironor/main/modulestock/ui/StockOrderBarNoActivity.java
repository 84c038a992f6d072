/*
 * Lists the barcodes of one order within a stock check, 20 per page, and hands a choice back to
 * the calling screen through setResult. A long press on a row returns that one barcode with
 * "stock" false, and the stock button returns every selected barcode joined by
 * CommonUtil.list2String with "stock" true. Selection lives on each bean's select flag and is set
 * by row checkboxes or by the select-all box. getStockOrderBarNoList takes no arguments and
 * getStockOrderBarNoParam reads mPageNum, so the page is set before each call.
 */
package com.prironor.main.modulestock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockOrderBarNoAdapter;
import com.prironor.main.modulestock.contract.StockOrderBarNoContract;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockOrderBarNoParam;
import com.prironor.main.modulestock.presenter.StockOrderBarNoPresenter;

import java.util.ArrayList;
import java.util.List;

public class StockOrderBarNoActivity extends BaseActivity<StockOrderBarNoPresenter> implements StockOrderBarNoContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private CheckBox mSelectAllCbx;
    private Button mStockBtn;
    private BGARefreshLayout mStockOrderBarNoListRefreshLayout;
    private StockOrderBarNoAdapter mAdapter;
    private ConstraintLayout mLayout;

    //分页参数
    private int mPageNum = 1;
    /**
     * Overwritten by every page's total, including 0.
     */
    private int mTotal = 0;//后台返回的总记录数
    private int mTotalLocal = 0;//本地已加载的记录数

    /**
     * Order bean from the launching Intent; its stock id and order id scope the barcode query.
     */
    private StockOrderBean mStockOrderIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new StockOrderBarNoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("盘点子单明细");
        // 获取传过来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStockOrderIntent = (StockOrderBean) bundle.getSerializable(StockOrderBean.class.getName());
        }

        mSelectAllCbx = findViewById(R.id.stockOrderBarNo_selectAll_cbx);
        mStockBtn = findViewById(R.id.stockOrderBarNo_stock_btn);
        mLayout = findViewById(R.id.stockOrderBarNo_selectAll_layout);
        mStockOrderBarNoListRefreshLayout = findViewById(R.id.stockOrderBarNo_orderBarNoList_refreshLayout);
        RecyclerView mRv = findViewById(R.id.stockOrderBarNo_orderBarNoList_rv);
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockOrderBarNoListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new StockOrderBarNoAdapter(mRv);
        mRv.setAdapter(mAdapter);

        // The select-all row is shown only with permission code "Z.01.07.10".
        mLayout.setVisibility(new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.10") ?
                View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mStockOrderBarNoListRefreshLayout.setDelegate(this);

        // A long press on the row root returns that single barcode and closes the screen; other
        // child views do nothing here.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            StockOrderBarNoBean mData = mAdapter.getItem(position);
            if (viewId == R.id.item_stock_orderBarNo_root_layout) {
                String stringBuilder = mData.getOrderBarNo();
                Intent intent = new Intent();
                intent.putExtra("stock", false);
                intent.putExtra(StockOrderBarNoBean.class.getName(), stringBuilder);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        });

        // Keeps the bean's flag in step with its row checkbox by position, so the stock button
        // sees the choice.
        mAdapter.setOnItemChildCheckedChangeListener((radioGroup, button, i, b) -> {
            int viewId = button.getId();
            if (viewId == R.id.item_stock_orderBarNo_select_cbx) {
                StockOrderBarNoBean mData = mAdapter.getData().get(i);
                mData.setSelect(b);
            }
        });

        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only loaded rows are touched. A row whose scan status is not "21401" is forced off
            // even if it was checked by hand, e.g. statuses "21401" and any other give selected
            // and cleared.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                StockOrderBarNoBean tmpBean = mAdapter.getItem(i);
                if ("21401".equals(tmpBean.getScanStatus())) {
                    tmpBean.setSelect(isChecked);
                } else {
                    tmpBean.setSelect(false);
                }
                // Each row is redrawn so its checkbox follows the updated flag.
                mAdapter.notifyItemChanged(i);
            }
        });

        mStockBtn.setOnClickListener(view -> {
            // With nothing selected this still returns RESULT_OK with "stock" true, and the caller
            // skips the empty joined string.
            List<String> orderBarNoList = new ArrayList<>();
            for (StockOrderBarNoBean orderBarNoBean : mAdapter.getData()) {
                if (orderBarNoBean.isSelect()) {
                    orderBarNoList.add(orderBarNoBean.getOrderBarNo());
                }
            }
            Intent intent = new Intent();
            intent.putExtra("stock", true);
            intent.putExtra(StockOrderBarNoBean.class.getName(), CommonUtil.list2String(orderBarNoList));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showStockOrderBarNoList(List<StockOrderBarNoBean> banOrderNoList, int total) {
        // Rows are counted from the last reset, so load-more stops once mTotalLocal reaches the
        // server total.
        mTotal = total;
        mTotalLocal = mTotalLocal + banOrderNoList.size();
        if (mPageNum == 1) {
            mAdapter.setData(banOrderNoList);
            mStockOrderBarNoListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(banOrderNoList);
            mStockOrderBarNoListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public StockOrderBarNoParam getStockOrderBarNoParam() {
        StockOrderBarNoParam param = new StockOrderBarNoParam();
        param.setStockId(mStockOrderIntent.getStockId());
        param.setOrderId(mStockOrderIntent.getOrderId());
        param.setPageNum(mPageNum);
        // The page size is fixed at 20 here, e.g. a total of 45 loads pages 1 to 3, and then
        // load-more only shows the toast.
        param.setPageSize(20);
        return param;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts again from page 1 and replaces the adapter's rows.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderBarNoList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderBarNoList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.getStockOrderBarNoList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public Context getContext() {
        return StockOrderBarNoActivity.this;
    }

}
