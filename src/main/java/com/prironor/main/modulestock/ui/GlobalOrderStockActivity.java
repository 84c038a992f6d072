/*
 * Shows the company-wide stock report for the user's department: totals in a header and one row
 * per reservoir department below it. The presenter is asked for data on start and on each
 * pull-to-refresh; it builds the request from getGlobalStockQueryParam and returns results through
 * showGlobalStockDate. Tapping a row passes that row's GlobalStockReportBean to
 * DeptOrderStockActivity, which then scopes its own query to that row's reservoir area.
 */
package com.prironor.main.modulestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.GlobalOrderStockAdapter;
import com.prironor.main.modulestock.contract.GlobalOrderStockContract;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;
import com.prironor.main.modulestock.entity.param.GlobalStockQueryParam;
import com.prironor.main.modulestock.presenter.GlobalOrderStockPresenter;

import java.util.List;

/**
 * 全局级订单库存查询
 */
@Route(path = "/stock/GlobalOrderStockActivity")
public class GlobalOrderStockActivity extends BaseActivity<GlobalOrderStockPresenter> implements GlobalOrderStockContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private GlobalOrderStockAdapter mAdapter;
    private TextView mTotalOrderCountTv;
    private TextView mTotalItemKgsTv;
    private TextView mTotalItemCbmTv;
    private TextView mTotalAmountFreightTv;
    private BGARefreshLayout mRefreshLayout;
    private TextView mGlobalNameTv;

    @Override
    protected void initPresenter() {
        mPresenter = new GlobalOrderStockPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_global_order_stock;
    }

    @Override
    protected void initView() {
        setToolbarTitle("库存查看");
        mGlobalNameTv = findViewById(R.id.global_order_stock_global_name);
        mTotalOrderCountTv = findViewById(R.id.global_order_stock_total_order_count_tv);
        mTotalItemKgsTv = findViewById(R.id.global_order_stock_total_order_kgs_tv);
        mTotalItemCbmTv = findViewById(R.id.global_order_stock_total_order_cbm_tv);
        mTotalAmountFreightTv = findViewById(R.id.global_order_stock_total_order_amount_freight_tv);
        mRefreshLayout = findViewById(R.id.global_order_stock_refreshLayout);
        RecyclerView globalOrderStockRv = findViewById(R.id.global_order_stock_rv);

        //设置分割线，数字代表space,base_bg_color_gray代表分割线颜色
        globalOrderStockRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        globalOrderStockRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new GlobalOrderStockAdapter(globalOrderStockRv);
        // The adapter is built here, so initEvent, which sets its click listener, must run after
        // initView.
        globalOrderStockRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // The row is taken from the adapter's current data, so it matches what the user sees.
            GlobalStockReportBean globalStockReportBean = mAdapter.getData().get(position);
            Intent intent = new Intent(this, DeptOrderStockActivity.class);
            Bundle bundle = new Bundle();
            // Key is the class name; DeptOrderStockActivity reads the bean back with the same key,
            // and the bean travels as a Serializable.
            bundle.putSerializable(GlobalStockReportBean.class.getName(), globalStockReportBean);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Initial load, started after the click listener is in place.
        mPresenter.getGlobalStockDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No paging: the full report is fetched in one request, so load-more is refused.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Runs the same query as the first load; showGlobalStockDate ends the refresh.
        mPresenter.getGlobalStockDate();
    }

    @Override
    public GlobalStockQueryParam getGlobalStockQueryParam() {
        GlobalStockQueryParam param = new GlobalStockQueryParam();
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Module name is the name of the permission entry found by code Z.01.26.01 through
        // PermissionAccess.
        param.setModule(permissionAccess.getPermissionByCode("Z.01.26.01").getName());
        param.setPageSize(1);
        param.setPageSize(2011);
        // The query is always scoped by the logged-in user's department id.
        param.setDeptId(SharedPreferencesUser.getInstance().getUser(this).getDeptId());
        return param;
    }

    @Override
    public void showGlobalStockDate(List<GlobalStockReportBean> list, Object total) {
        // The header always shows the user's department name, since this screen has no parent row.
        mGlobalNameTv.setText(SharedPreferencesUser.getInstance().getUser(this).getDeptName());
        // total is an untyped Object; converting it to JSON and back maps it onto
        // GlobalStockReportBean, so its keys must match that bean's fields.
        GlobalStockReportBean bean = GsonUtil.GsonToBean(GsonUtil.GsonString(total), GlobalStockReportBean.class);
        mTotalOrderCountTv.setText(String.valueOf(bean.getOrderCount()));
        mTotalItemKgsTv.setText(String.valueOf(bean.getItemKgs()));
        mTotalItemCbmTv.setText(String.valueOf(bean.getItemCbm()));
        mTotalAmountFreightTv.setText(String.valueOf(bean.getAmountRev()));

        // An empty or null result clears old rows instead of leaving the previous list in place.
        if (list != null && list.size() > 0) {
            mAdapter.setData(list);
        } else {
            mAdapter.clear();
        }
        // Ends the pull-to-refresh indicator after every result, empty or not.
        mRefreshLayout.endRefreshing();
    }
}
