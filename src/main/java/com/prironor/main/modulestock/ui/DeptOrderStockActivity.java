/*
 * Shows one department's (or one reservoir area's) stock report: a header with order count,
 * weight, volume and revenue totals, above a list of per-department rows. The scope comes from a
 * GlobalStockReportBean passed in the intent extras by GlobalOrderStockActivity; without it, the
 * logged-in user's department is used. initEvent and pull-to-refresh both ask the presenter to
 * load data, and the presenter reads getDeptStockQueryParam. Results come back through
 * showDeptStockDate. Tapping a row opens the department detail report through ARouter.
 */
package com.prironor.main.modulestock.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.DeptOrderStockAdapter;
import com.prironor.main.modulestock.contract.DeptOrderStockContract;
import com.prironor.main.modulestock.entity.DeptStockReportBean;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;
import com.prironor.main.modulestock.entity.param.DeptStockQueryParam;
import com.prironor.main.modulestock.presenter.DeptOrderStockPresenter;

import java.util.List;

/**
 * 部门级库存报表
 */
@Route(path = "/stock/DeptOrderStockActivity")
public class DeptOrderStockActivity extends BaseActivity<DeptOrderStockPresenter> implements DeptOrderStockContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Parent row chosen on the global screen, or null when this screen was opened without one; it
     * decides both the query scope and the header name.
     */
    private GlobalStockReportBean mGlobalStockReportBean;
    private DeptOrderStockAdapter mAdapter;
    private TextView mTotalOrderCountTv;
    private TextView mTotalItemKgsTv;
    private TextView mTotalItemCbmTv;
    private TextView mTotalAmountFreightTv;
    private BGARefreshLayout mRefreshLayout;
    private TextView mDeptNameTv;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptOrderStockPresenter(this);
        // Read under the class-name key, which must match the key GlobalOrderStockActivity uses in
        // putSerializable; initView and getDeptStockQueryParam read the field set here.
        GlobalStockReportBean globalStockReportBean = (GlobalStockReportBean) getIntent().getExtras().getSerializable(GlobalStockReportBean.class.getName());
        mGlobalStockReportBean = globalStockReportBean;
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_dept_order_stock;
    }

    @Override
    protected void initView() {
        setToolbarTitle("库存查看");
        mDeptNameTv = findViewById(R.id.dept_order_stock_dept_name);
        mTotalOrderCountTv = findViewById(R.id.dept_order_stock_total_order_count_tv);
        mTotalItemKgsTv = findViewById(R.id.dept_order_stock_total_order_kgs_tv);
        mTotalItemCbmTv = findViewById(R.id.dept_order_stock_total_order_cbm_tv);
        mTotalAmountFreightTv = findViewById(R.id.dept_order_stock_total_order_amount_freight_tv);
        mRefreshLayout = findViewById(R.id.dept_order_stock_refreshLayout);
        RecyclerView deptOrderStockRv = findViewById(R.id.dept_order_stock_rv);

        //设置分割线，数字代表space,base_bg_color_gray代表分割线颜色
        deptOrderStockRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        deptOrderStockRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new DeptOrderStockAdapter(deptOrderStockRv);
        deptOrderStockRv.setAdapter(mAdapter);

        // Shows the parent's department name at once, so the header is not blank before the first
        // result arrives.
        if (mGlobalStockReportBean != null) {
            mDeptNameTv.setText(mGlobalStockReportBean.getReservoirDeptName());
        }
    }

    @Override
    protected void initEvent() {
        // First load; later loads come only from pull-to-refresh.
        mPresenter.getDeptStockDate();
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // position indexes the adapter's current data, so it refers to the list last passed to
            // setData.
            DeptStockReportBean deptStockReportBean = mAdapter.getData().get(position);
            ARouter.getInstance()
                    .build("/report/ReportOrderStockDeptDetailsActivity")
                    .withString("reservoirAreaId", deptStockReportBean.getReservoirAreaId())
                    .withString("deptId", deptStockReportBean.getDeptId())
                    .navigation(this);
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false because the whole report comes in one request; there is no paging here.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the same query; showDeptStockDate ends the refresh indicator when data returns.
        mPresenter.getDeptStockDate();
    }

    @Override
    public DeptStockQueryParam getDeptStockQueryParam() {
        DeptStockQueryParam param = new DeptStockQueryParam();
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // The module name is looked up through PermissionAccess by the fixed code Z.01.26.02, so
        // the request carries that entry's name.
        param.setModule(permissionAccess.getPermissionByCode("Z.01.26.02").getName());
        param.setPageSize(1);
        param.setPageSize(2011);
        //如果来源于父级，需要传父级返回的AreaId
        if (mGlobalStockReportBean != null) {
            // With a parent, the query is scoped by the parent's reservoir area id and no deptId
            // is set; otherwise only the user's deptId is sent.
            param.setReservoirAreaId(mGlobalStockReportBean.getReservoirAreaId());
        } else {
            param.setDeptId(SharedPreferencesUser.getInstance().getUser(this).getDeptId());
        }
        return param;
    }

    @Override
    public void showDeptStockDate(List<DeptStockReportBean> list, Object total) {
        // The header name follows the same rule as the query scope: parent department name if
        // present, else the user's own department name.
        if (mGlobalStockReportBean != null) {
            mDeptNameTv.setText(mGlobalStockReportBean.getReservoirDeptName());
        }else {
            mDeptNameTv.setText(SharedPreferencesUser.getInstance().getUser(this).getDeptName());
        }
        // total arrives as an untyped Object, so it is serialized to JSON and parsed back into
        // GlobalStockReportBean; its keys must match that bean's fields for the totals to fill in.
        GlobalStockReportBean bean = GsonUtil.GsonToBean(GsonUtil.GsonString(total), GlobalStockReportBean.class);
        mTotalOrderCountTv.setText(String.valueOf(bean.getOrderCount()));
        mTotalItemKgsTv.setText(String.valueOf(bean.getItemKgs()));
        mTotalItemCbmTv.setText(String.valueOf(bean.getItemCbm()));
        // The freight label shows the revenue amount from getAmountRev.
        mTotalAmountFreightTv.setText(String.valueOf(bean.getAmountRev()));
        // An empty or null list clears the adapter, so rows from the previous load do not stay on
        // screen.
        if (list != null && list.size() > 0) {
            mAdapter.setData(list);
        } else {
            mAdapter.clear();
        }
        // Stops the pull-to-refresh animation started by the user or left from the first load.
        mRefreshLayout.endRefreshing();
    }
}
