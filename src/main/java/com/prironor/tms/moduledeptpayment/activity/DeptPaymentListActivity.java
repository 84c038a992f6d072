/*
 * Shows a paged, pull-to-refresh list of department payment records, loaded through
 * DeptPaymentListPrensenter and filtered by a SelectPaymentDeptHdrListParam taken from the intent
 * extras. The contract exposes that filter to the presenter through
 * selectPaymentDeptHdrListParam(), and results come back into showListView(). The fields mPageNum,
 * mTotal and mTotalLocal hold the paging state that the refresh and load-more callbacks share.
 * Pull-to-refresh, refreshData() and any return from the add or detail screens all reset this
 * state to page 1 before loading again, so the new result replaces the list.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.adapter.DeptPaymentListAdapter;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentListContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;
import com.prironor.tms.moduledeptpayment.presenter.DeptPaymentListPrensenter;

import java.util.List;

/**
 * 部门回款列表
 */
public class DeptPaymentListActivity
        extends BaseActivity<DeptPaymentListPrensenter>
        implements DeptPaymentListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate
{

    private Button mAddBtn;
    private BGARefreshLayout mRefreshLayout;
    private DeptPaymentListAdapter mAdapter;
    /**
     * 页数
     */
    private int mPageNum = 1;
    /**
     * Total row count reported with the last result whose total was non-zero; it is compared with
     * mTotalLocal to decide whether another page exists.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1. For example, with a total of 45, three loads
     * bring it to 20, 40 and 45, and the next load-more shows the no-more toast.
     */
    private int mTotalLocal = 0;

    /**
     * The same filter object serves every page request; its module, page number and page size are
     * rewritten each time selectPaymentDeptHdrListParam() is called.
     */
    private SelectPaymentDeptHdrListParam mSelectPaymentDeptHdrListParam;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptPaymentListPrensenter(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The key must match the one DeptPaymentSearchActivity uses; when no extras arrive,
            // an empty filter is used instead.
            mSelectPaymentDeptHdrListParam = (SelectPaymentDeptHdrListParam) bundle.getSerializable(SelectPaymentDeptHdrListParam.class.getName());
        }
        if(mSelectPaymentDeptHdrListParam == null) {
            mSelectPaymentDeptHdrListParam = new SelectPaymentDeptHdrListParam();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("部门回款单");
        mAddBtn = findViewById(R.id.deptPaymentList_add_btn);
        mRefreshLayout = findViewById(R.id.deptPaymentList_refreshLayout);
        // The second argument turns on the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder vh = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(vh);
        vh.setLoadingMoreText("加载中....");
        // 初始化列表布局
        RecyclerView baseProductRv = findViewById(R.id.deptPaymentList_recyclerView);
        baseProductRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DeptPaymentListAdapter(baseProductRv);
        baseProductRv.setAdapter(mAdapter);

        // The first load runs with mPageNum still at 1, so showListView replaces the adapter data
        // instead of appending.
        mPresenter.selectDeptPaymentList();
        // 控制 新增回款单 按钮显示
        PermissionAccess permissionAccess = new PermissionAccess(this);
        mAddBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.05.06.04") ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);

        mAddBtn.setOnClickListener(view -> {
            // Ignores rapid repeat taps so the add screen is not launched twice.
            if(ViewUtil.isFastClick()) return;
            Intent intent = new Intent(DeptPaymentListActivity.this, DeptPaymentAddActivity.class);
            startActivityForResult(intent, Constants.FINISH);
        });

        // The audit and add-payment buttons both open the detail screen, passing the payment id
        // under the DeptPaymentBean class-name key.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(R.id.item_dept_payment_list_audit_btn == view.getId()) {
                Intent intent = new Intent(getBaseContext(), DeptPaymentDetailActivity.class);
                intent.putExtra(DeptPaymentBean.class.getName(), mAdapter.getItem(position).getPaymentId());
                startActivityForResult(intent, Constants.FINISH);
            } else if(R.id.item_dept_payment_list_cancelAudit_btn == view.getId()) {
                // Only the presenter is asked to cancel the audit; the list changes only if the
                // presenter later calls back into this view.
                mPresenter.cancelAudit(mAdapter.getItem(position).getPaymentId());
            } else if(R.id.item_dept_payment_list_addPayment_btn == view.getId()) {
                Intent intent = new Intent(getBaseContext(), DeptPaymentDetailActivity.class);
                intent.putExtra(DeptPaymentBean.class.getName(), mAdapter.getItem(position).getPaymentId());
                startActivityForResult(intent, Constants.FINISH);
            } else if(view.getId() == R.id.item_dept_payment_list_delete_btn) {
                // The position is passed along, but removeItem finds the row again by its payment
                // id.
                mPresenter.deleteDeptPayment(mAdapter.getItem(position).getPaymentId(), position);
            }

        });
    }


    // --------------- Listener -----------------

    @Override
    public SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam() {
        // The module name comes from the permission entry with code "Z.05.06".
        mSelectPaymentDeptHdrListParam.setModule(new PermissionAccess(getBaseContext()).getPermissionByCode("Z.05.06").getName());
        mSelectPaymentDeptHdrListParam.setPageNum(mPageNum);
        // Page size is fixed at 20, but mTotalLocal counts the rows actually returned rather than
        // pages times 20.
        mSelectPaymentDeptHdrListParam.setPageSize(20);
        return mSelectPaymentDeptHdrListParam;
    }

    @Override
    public void showListView(List<DeptPaymentBean> list, int total) {
        // A result with a total of zero leaves both counters untouched.
        if(total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the list and ends the refresh indicator; later pages append and end the
        // load-more indicator.
        if(mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Ends both indicators because the caller does not say which kind of request finished.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void removeItem(String paymentId) {
        // Matches by payment id and returns right after the first removal, so iteration does not
        // continue over the changed list.
        for (DeptPaymentBean bean : mAdapter.getData()) {
            if (paymentId.equals(bean.getPaymentId())) {
                mAdapter.removeItem(bean);
                return;
            }
        }
    }

    @Override
    public void refreshData() {
        // Passes null because the handler does not use its argument.
        onBGARefreshLayoutBeginRefreshing(null);
    }

    // --------------- BGARefreshLayout listener-----------------
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The counters are reset before the request so that showListView counts from zero and
        // takes the page-1 branch.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectDeptPaymentList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Another page is requested only while fewer rows are held than the server total, e.g. 40
        // held of 45 asks for page 3.
        if(mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectDeptPaymentList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returns false when no page request was made.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and detail screens share request code Constants.FINISH. Any return from them
        // reloads the list, whatever the resultCode.
        if(requestCode == Constants.FINISH) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectDeptPaymentList();
        }

    }


    @Override
    public Context getContext() {
        // Returns the activity itself, which is used here both for the refresh header and for the
        // list layout manager.
        return this;
    }
}
