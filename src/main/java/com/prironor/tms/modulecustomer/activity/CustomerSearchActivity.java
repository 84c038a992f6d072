/*
 * Lists customers matching a typed name, twenty per page, with pull-to-refresh and load-more, and
 * opens CustomerAddActivity or requests deletion from row buttons. search and load-more set
 * mPageNum before calling the presenter's selectCustomerList; selectCustomerParam builds the query
 * from the name field and mPageNum, and showListView takes each page with the total. onResume
 * searches again each time the screen returns.
 */
package com.prironor.tms.modulecustomer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.modulecustomer.R;
import com.prironor.tms.modulecustomer.adapter.CustomerListAdapter;
import com.prironor.tms.modulecustomer.contract.CustomerListContract;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;
import com.prironor.tms.modulecustomer.entity.param.SelectCustomerParam;
import com.prironor.tms.modulecustomer.presenter.CustomerListPresenter;

import java.util.List;

/**
 * 客户信息: the customer files found by name, paged; a row opens the customer, its buttons audit,
 * modify or delete it, and the add button opens a new customer.
 */
@Route(path = "/customerVip/CustomerSearchActivity")
public class CustomerSearchActivity extends BaseActivity<CustomerListContract.Presenter> implements CustomerListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private EditText mCustomerNameEt;
    private BGARefreshLayout mRefreshLayout;
    private CustomerListAdapter mAdapter;
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Rows received since the last search; load-more continues only while this is below mTotal.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new CustomerListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void initView() {
        setToolbarTitle("客户信息");
        mCustomerNameEt = findViewById(R.id.customerSearch_customerName_et);
        Button addBtn = findViewById(R.id.customerSearch_add_btn);
        // Shown only when PermissionAccess grants Z.04.04.01, the same code this button later
        // passes to CustomerAddActivity.
        addBtn.setVisibility(new PermissionAccess(X.app()).hasPermissionByCode("Z.04.04.01") ? View.VISIBLE : View.GONE);
        mRefreshLayout = findViewById(R.id.customerSearch_refreshLayout);
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer; without it,
        // onBGARefreshLayoutBeginLoadingMore would not fire.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        RecyclerView recyclerView = findViewById(R.id.customerSearch_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CustomerListAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.customerSearch_search_btn).setOnClickListener(v -> search());
        findViewById(R.id.customerSearch_add_btn).setOnClickListener(v -> openCustomer(null, "Z.04.04.01"));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Resolved by adapter position, so the id is that of the row as currently listed.
            String customerId = mAdapter.getData().get(position).getCustomerId();
            int id = view.getId();
            if (id == R.id.item_customer_list_audit_btn) {
                openCustomer(customerId, "Z.04.04.04");
            } else if (id == R.id.item_customer_list_update_btn) {
                openCustomer(customerId, "Z.04.04.02");
            } else if (id == R.id.item_customer_list_delete_btn) {
                mPresenter.deleteCustomer(customerId);
            } else {
                // Any other clickable child opens the customer with a null code.
                openCustomer(customerId, null);
            }
        });
    }

    /**
     * Sends the id (null from the add button) and the code as extras keyed by the class names of
     * CustomerBean and MenuPressionStatus; the opened screen must read them with those keys.
     */
    private void openCustomer(String customerId, String code) {
        Intent intent = new Intent(this, CustomerAddActivity.class);
        intent.putExtra(CustomerBean.class.getName(), customerId);
        intent.putExtra(MenuPressionStatus.class.getName(), code);
        startActivity(intent);
    }

    /**
     * Resetting the page and the counter first makes the next showListView replace the list
     * instead of appending; mTotal is refreshed by that response.
     */
    private void search() {
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.selectCustomerList();
    }

    /**
     * Runs on first display and whenever the screen returns, such as from CustomerAddActivity, so
     * changes made there appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        search();
    }

    @Override
    public void showListView(List<CustomerBean> customerList, int total) {
        mTotal = total;
        // Added before the page-1 branch, so after a search it equals the first page's size.
        mTotalLocal += customerList.size();
        if (mPageNum == 1) {
            mAdapter.setNewData(customerList);
            endRefreshing();
        } else {
            mAdapter.addData(customerList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Ends both indicators, so one call clears whichever kind of request was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public SelectCustomerParam selectCustomerParam() {
        SelectCustomerParam param = new SelectCustomerParam();
        param.setCustomerName(mCustomerNameEt.getText().toString().trim());
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        search();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with a total of 45 at 20 per page, 20, 40, then 45 rows are received; at 45 the
        // check fails, so the toast shows and false is returned, and no loading state starts.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectCustomerList();
            return true;
        }
        ToastUtil.showToast("没有更多了");
        return false;
    }
}
