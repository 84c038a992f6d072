/*
 * Shows a paged list of orders filtered by an OrderListParam taken from the launching Intent, with
 * pull-to-refresh and load-more that first check network availability. Each row can be deleted
 * after a reason dialog, edited in a web-view input screen, tracked, or used to reprint either the
 * order or its label. Paging state lives in fields. refreshOrderData resets it, getOrderQueryInfo
 * writes the page number and size into the Intent's param before each request, and the presenter
 * hands results to showOrderList. The first load runs from initView, while onResume only calls
 * super.
 */
package com.prironor.main.moduleorder.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderListAdapter;
import com.prironor.main.moduleorder.contract.OrderListContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.presenter.OrderListPresenter;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.prironor.main.moduleorder.ui.activity.OrderReprintActivity;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 运单管理
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mOrderRefreshLayout;
    private OrderListAdapter mOrderListAdapter;
    /**
     * mPageNum is the one-based page for the next request, and mPageSize is kept at 10 by both
     * refresh and load-more.
     */
    private int mPageSize = 10, mPageNum = 1;
    /**
     * mDataSize is the size of the latest page only. mTotal is the reported total, and mTotalSize
     * counts the rows of earlier pages, advanced just before each load-more request.
     */
    private int mDataSize, mTotal, mTotalSize;
    private OrderListParam mIntentOrderparameter;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单管理");
        // The object is read under the OrderBean class-name key and cast to OrderListParam.
        // getOrderQueryInfo writes paging into it, so the launching Intent needs to carry it under
        // this key.
        mIntentOrderparameter = (OrderListParam) getIntent().getSerializableExtra(OrderBean.class.getName());
        RecyclerView mRecyclerView = findViewById(R.id.order_recycle_view);
        mOrderRefreshLayout = findViewById(R.id.order_refresh_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderListActivity.this, LinearLayoutManager.VERTICAL, false));
        mOrderRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(OrderListActivity.this, true);
        mOrderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        // The new instance isn't kept, so only whatever its constructor does takes effect.
        new PermissionAccess(getContext());
        mOrderListAdapter = new OrderListAdapter(mRecyclerView, this);
        mRecyclerView.setAdapter(mOrderListAdapter);
        // The list loads once here. onResume doesn't reload, so coming back from the edit or
        // reprint screens shows the old list until the user pulls to refresh.
        refreshOrderData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvent() {
        mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.order_item_order_list_delete_btn) {
                // Deletion goes through a confirmation dialog that also collects a reason.
                showDeleteAlertDialog(mOrderListAdapter.getData().get(position));
            } else if (viewId == R.id.order_item_order_list_update_btn) {
                Intent intent = new Intent();
                intent.setClass(OrderListActivity.this, OrderInputWebViewActivity.class);
                // The cast selects the Serializable overload of putExtra for the order handed to
                // the edit screen.
                intent.putExtra(OrderBean.class.getName(), (Serializable) mOrderListAdapter.getData().get(position));
                startActivity(intent);
            } else if (viewId == R.id.order_item_order_list_root_layout) {
                Intent intent = new Intent(getContext(), OrderTrackActivity.class);
                intent.putExtra("orderNo", mOrderListAdapter.getData().get(position).getOrderNo());
                startActivity(intent);
            } else if (viewId == R.id.order_item_order_list_reprint_order_btn) {
                Intent intent = new Intent(getContext(), OrderReprintActivity.class);
                // Both reprint buttons open the same screen. A boolean extra keyed by the RePrint
                // class's simple name is true here for the order and false below for the label.
                intent.putExtra(MenuPressionStatus.RePrint.class.getSimpleName(), true);
                intent.putExtra(OrderBean.class.getName(), mOrderListAdapter.getItem(position));
                startActivity(intent);
            } else if (viewId == R.id.order_item_order_list_reprint_label_btn) {
                Intent intent = new Intent(getContext(), OrderReprintActivity.class);
                intent.putExtra(MenuPressionStatus.RePrint.class.getSimpleName(), false);
                intent.putExtra(OrderBean.class.getName(), mOrderListAdapter.getItem(position));
                startActivity(intent);
            }
        });


    }

    @Override
    public void showOrderList(List<OrderBean> orderBeanList, int totals) {
        // Stored, not accumulated. Load-more adds it to mTotalSize before asking for the next
        // page.
        mDataSize = orderBeanList.size();
        mTotal = totals;
        // Page 1 replaces the list and closes the pull-down header. Later pages are appended and
        // close the load-more footer.
        if (mPageNum == 1) {
            mOrderListAdapter.setData(orderBeanList);
            mOrderRefreshLayout.endRefreshing();
        } else {
            mOrderListAdapter.addMoreData(orderBeanList);
            mOrderRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void refreshOrderData() {
        mTotalSize = 0;
        mPageNum = 1;
        mPageSize = 10;
        mPresenter.getOrderList();
    }

    @Override
    public OrderListParam getOrderQueryInfo() {
        // The same Intent-supplied object is updated in place and returned on every call, so it
        // carries the latest page number and size.
        mIntentOrderparameter.setPageNum(mPageNum);
        mIntentOrderparameter.setPageSize(mPageSize);
        return mIntentOrderparameter;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the header is closed at once so it doesn't stay spinning with no request
        // pending.
        if (NetworkUtil.isNetworkAvailable(OrderListActivity.this)) {
            refreshOrderData();
        } else {
            Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(OrderListActivity.this)) {
            mPageSize = 10;
            // The page number is advanced only when a request follows. Example: with 25 rows and
            // pages of 10, the totals go 10, then 20 (both below 25, so a request is sent), then
            // 25, which stops with a toast.
            if (mTotal > mTotalSize + mDataSize) {
                mPageNum++;
                mTotalSize += mDataSize;
                mPresenter.getOrderList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            // The same offline handling applies to the load-more footer, which is closed
            // immediately.
            mOrderRefreshLayout.endLoadingMore();
        }
        return false;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for the adapter, toasts and the Intents built
        // here.
        return this;
    }

    private void showDeleteAlertDialog(OrderBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.order_dialog_order_delete, null);
        builder.setView(dialogView);
        final EditText contactEt = dialogView.findViewById(R.id.dialog_order_delete_reasonEt);
        builder.setTitle("提示");
        builder.setMessage("请输入删除运单原因");
        // The dialog closes first, then the order id and the reason are sent exactly as typed. The
        // reason is not checked for empty text.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            mPresenter.deleteOrderList(bean.getOrderId(), contactEt.getText().toString());
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the adapter and presenter once the activity is destroyed.
        if (mOrderListAdapter != null) {
            mOrderListAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }
}
