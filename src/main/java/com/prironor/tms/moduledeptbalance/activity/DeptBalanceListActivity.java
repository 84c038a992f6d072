/*
 * Lists department balance rows in a pull-to-refresh, load-more recycler, filtered by a typed
 * department name and a department type picked from a dictionary-filled spinner. Every fetch goes
 * through the presenter. The presenter pulls filters and the page from getQueryParam and returns
 * rows through showDeptBalanceList. mPageNum, mTotal and mTotalLocal are the shared paging state
 * that decides whether a result replaces or extends the list. Toolbar and row buttons trigger
 * balance updates or open the add dialog, and dismissing that dialog hands its parameters to the
 * presenter.
 */
package com.prironor.tms.moduledeptbalance.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.moduledeptbalance.R;
import com.prironor.tms.moduledeptbalance.adapter.DeptBalanceListAdapter;
import com.prironor.tms.moduledeptbalance.contract.DeptBalanceListContract;
import com.prironor.tms.moduledeptbalance.dialog.DeptBalanceAddDialog;
import com.prironor.tms.moduledeptbalance.entity.bean.DeptBalanceBean;
import com.prironor.tms.moduledeptbalance.entity.param.DeptBalanceQueryParam;
import com.prironor.tms.moduledeptbalance.presenter.DeptBalanceListPresenter;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 网点资金流控制
 */
@Route(path = "/deptBalance/DeptBalanceListActivity")
public class DeptBalanceListActivity extends BaseActivity<DeptBalanceListPresenter>
        implements DeptBalanceListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, DeptBalanceAddDialog.OnDismissListener {
    private AutoCompleteTextView mDeptNameEt;
    private NiceSpinner mDeptTypeSpn;
    private Button mQueryBtn;
    private BGARefreshLayout mRefreshLayout;
    private DeptBalanceListAdapter mAdapter;
    private DeptBalanceAddDialog mDialog;
    /**
     * Row count reported by the server for the current query; it stays 0 when a response reports a
     * total of 0.
     */
    private int mTotal = 0;
    /**
     * Rows received so far across pages, compared with mTotal to decide whether another page
     * exists.
     */
    private int mTotalLocal = 0;
    /**
     * Page 1 means the next result replaces the list; higher pages append to it.
     */
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptBalanceListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_balance_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("保证金");
        mToolbarOptionTv.setText("更新");
        // The toolbar update action is shown only when this permission check passes, and the
        // adapter uses the same code for its per-row update button.
        boolean btnVisibility = new PermissionAccess(this).hasPermissionByCode("Z.05.08.01");
        mToolbarOptionTv.setVisibility(btnVisibility ? View.VISIBLE : View.GONE);
        mDeptNameEt = findViewById(R.id.dept_balance_dept_name_at);
        mDeptTypeSpn = findViewById(R.id.dept_balance_dept_type_sp);
        mQueryBtn = findViewById(R.id.dept_balance_query_bt);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        // Fills the spinner from the DeptType dictionary, and getQueryParam maps the chosen name
        // back to its code through the same type.
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "DeptType", mDeptTypeSpn);
        final BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView mRecycler = findViewById(R.id.base_include_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecycler.addItemDecoration(new MyDividerDecoration(this, 10,
                        ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new DeptBalanceListAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mDialog = new DeptBalanceAddDialog(this);
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);
        mDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the name lookup on every text change; getDeptIdByName turns the typed name
                // into an id when the query is built.
                AccessUtil.getDeptNameByQry(DeptBalanceListActivity.this, mDeptNameEt);
            }
        });
        mQueryBtn.setOnClickListener(view -> refreshDate());
        // The toolbar action passes an empty department id, while a row's update button passes
        // that row's id.
        mToolbarOptionTv.setOnClickListener(v -> mPresenter.upDeptBalance(""));
        mDialog.setOnDismissListener(this);
        // Buttons are told apart by view id, and these are the three ids the adapter registers for
        // child clicks; position selects the row whose data is used.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            final int id = childView.getId();
            DeptBalanceBean item = mAdapter.getItem(position);
            if (id == R.id.item_balance_up_bt) {
                mPresenter.upDeptBalance(item.getDeptId());
            } else if (id == R.id.item_balance_add_payment_bt) {
                mDialog.showByDeptNameAndType(item.getDeptName(), "添加收款");
            } else if (id == R.id.item_balance_add_balance_bt) {
                mDialog.showByDeptNameAndType(item.getDeptName(), "添加额度");
            }
        });
    }

    @Override
    public void showDeptBalanceList(List<DeptBalanceBean> resultList, int total) {
        // A zero total leaves both counters untouched, so after a refresh they stay 0 and
        // load-more reports no more data.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += resultList.size();
        }
        // Example: 250 rows at page size 100 arrive as pages of 100, 100 and 50. Page 1 replaces
        // the data and ends the refresh, while pages 2 and 3 append and end load-more.
        if (mPageNum == 1) {
            mAdapter.setData(resultList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(resultList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public DeptBalanceQueryParam getQueryParam() {
        DeptBalanceQueryParam param = new DeptBalanceQueryParam();
        param.setDeptId(AccessUtil.getDeptIdByName(mDeptNameEt));
        // The selected spinner text is used as the dictionary name, so the spinner must hold an
        // item when the query is built.
        param.setDeptType(AccessUtil.getDictionaryCodeByName("DeptType", mDeptTypeSpn.getSelectedItem().toString()));
        param.setPageNum(mPageNum);
        param.setPageSize(100);
        return param;
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void upDeptBalanceSuccess() {
        refreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Continuing the example, after pages 1 and 2 mTotalLocal is 200, which is below 250, so
        // page 3 is requested. After page 3 it is 250, which is not below 250, so the toast is
        // shown instead.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getDeptBalanceList();
        } else {
            ToastUtil.showToast("没有更多了");
            return false;
        }
        return false;
    }

    /**
     * 刷新数据
     */
    private void refreshDate() {
        // The counters are reset before fetching, so the result is treated as page 1 and replaces
        // the list instead of being appended.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getDeptBalanceList();
    }

    @Override
    public void dismiss() {
        // Dismissing the add dialog forwards the dialog's parameters to the presenter's add call.
        mPresenter.addDeptBalance(mDialog.getQueryParam());
    }

}
