/*
 * Shows the pre-orders still awaiting acceptance in a paged list with pull-to-refresh and
 * load-more, and lets the user tick rows, edit or submit one row, or submit all ticked rows. The
 * presenter reads its query through getQueryUnconfirmPreOrderParam and hands results back to
 * showUnconfirmPreOrderList. The refresh and load-more callbacks share the paging fields mPageNum,
 * mTotal and mTotalLocal with that result method. Each row's ticked state lives on its
 * PreOrderBean, and setResult rebuilds the footer after every change. setQueryPreOrderParam must
 * be called before the first load.
 */
package com.prironor.main.modulepreorder.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.PreOrderStatus;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderUnconfirmAdapter;
import com.prironor.main.modulepreorder.contract.PreOrderUnconfirmContract;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.PreOrderUnconfirmPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描   述:未确认预订单
 */
public class PreOrderUnconfirmFragment extends BaseFragment<PreOrderUnconfirmPresenter>
    implements PreOrderUnconfirmContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Shared instance handed out by getInstance; onDestroy clears it so the next call builds a new
     * fragment.
     */
    private static PreOrderUnconfirmFragment mInstance;

    private CheckBox mSelectAllCbx;
    private TextView mPreOrderCountTv;
    private TextView mTotalAmountXfTv;
    private TextView mSelectCountTv;
    private Button mConfirmBtn;
    private BGARefreshLayout mRefreshLayout;
    private PreOrderUnconfirmAdapter mAdapter;

    /**
     * One-based page to request; page 1 replaces the list, and any higher page appends to it.
     */
    private int mPageNum = 1;
    /**
     * Total row count from the last response whose total was non-zero; load-more compares
     * mTotalLocal against it.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh.
     */
    private int mTotalLocal = 0;

    /**
     * Must be non-null before the first load, because getQueryUnconfirmPreOrderParam writes into
     * it without a check.
     */
    private QueryPreOrderParam mQueryPreOrderParam;

    /**
     * Outer check skips the lock once the instance exists; the inner check under the class lock
     * stops two threads from each creating one.
     */
    public static PreOrderUnconfirmFragment getInstance() {
        if (mInstance == null) {
            synchronized (PreOrderUnconfirmFragment.class) {
                if (mInstance == null) {
                    mInstance = new PreOrderUnconfirmFragment();
                }
            }
        }
        return mInstance;
    }

    /**
     * Kept as the same reference, so the status and paging values written later show up in the
     * caller's object too.
     */
    public void setQueryPreOrderParam(QueryPreOrderParam queryPreOrderParam) {
        mQueryPreOrderParam = queryPreOrderParam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preorder_fragment_preorder_unconfirm, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderUnconfirmPresenter(this);
    }

    @Override
    protected boolean initView(View rootView) {
        mRefreshLayout = rootView.findViewById(R.id.preOrderUnconfirm_refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.preOrderUnconfirm_recyclerView);
        mSelectAllCbx = rootView.findViewById(R.id.preOrderUnconfirm_selectAll_cbx);
        mPreOrderCountTv = rootView.findViewById(R.id.preOrderUnconfirm_preOrderCount_tv);
        mTotalAmountXfTv = rootView.findViewById(R.id.preOrderUnconfirm_totalAmountXf_tv);
        mSelectCountTv = rootView.findViewById(R.id.preOrderUnconfirm_selectCount_tv);
        mConfirmBtn = rootView.findViewById(R.id.preOrderUnconfirm_confirm_btn);
        // 设置线性布局
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 设置下拉刷新代理
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new PreOrderUnconfirmAdapter(recyclerView, true);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Copies the select-all state onto every loaded row and redraws each row, then
        // recalculates the footer totals.
        mSelectAllCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(b);
                    mAdapter.notifyItemChanged(i);
                }
                setResult(mAdapter.getData().size(), getSelectPreOrderList());
            }
        });
        // Fast repeat taps are ignored; the batch conversion runs only when at least one row is
        // ticked, otherwise a toast asks for a selection.
        mConfirmBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            if (getSelectPreOrderList().size() > 0) {
                mPresenter.preOrderTransformOrder();
            } else {
                ToastUtil.showToast("请至少选择一条");
            }
        });
        // The edit button opens the web edit screen with the row's pre-order id under the
        // PreOrderBean class name as key; the commit button converts that single pre-order.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_preOrder_unconfirm_update_btn) {
                if (ViewUtil.isFastClick()) return;
                Intent preOrderEditWebViewActivity = new Intent(getActivity(), PreOrderEditWebViewActivity.class);
                preOrderEditWebViewActivity.putExtra(PreOrderBean.class.getName(), mAdapter.getData().get(position).getPreOrderId());
                startActivity(preOrderEditWebViewActivity);
            } else if (viewId == R.id.item_preOrder_unconfirm_commit_btn) {
                if (ViewUtil.isFastClick()) return;
                mPresenter.preOrderTransformOrderSign(mAdapter.getData().get(position).getPreOrderId());
            }
        });
        // Only the row checkbox changes the bean's ticked state; the select-all box is left as it
        // is.
        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) -> {
            if (childView.getId() == R.id.item_preOrder_unconfirm_select_cbx) {
                mAdapter.getData().get(position).setSelect(isChecked);
                setResult(mAdapter.getData().size(), getSelectPreOrderList());
            }
        });
    }

    @Override
    protected void loadFragment() {
        // First load uses the current mPageNum, which is 1 unless load-more has advanced it.
        mPresenter.getUnconfirmPreOrderList();
    }

    @Override
    public QueryPreOrderParam getQueryUnconfirmPreOrderParam() {
        // Status is fixed to TO_ACCEPT and the page size to 10, whatever the caller put in these
        // fields.
        mQueryPreOrderParam.setPreOrderStatus(PreOrderStatus.TO_ACCEPT.toString());
        mQueryPreOrderParam.setPageNum(mPageNum);
        mQueryPreOrderParam.setPageSize(10);
        return mQueryPreOrderParam;
    }

    @Override
    public void showUnconfirmPreOrderList(List<PreOrderBean> dataList, int total) {
        // A zero total leaves both counters untouched; with total 25, pages of 10, 10 and 5 raise
        // mTotalLocal to 10, 20 and 25.
        if (0 != total) {
            mTotal = total;
            mTotalLocal = mTotalLocal + dataList.size();
        }
        // Which spinner to stop depends on the page: page 1 ends the pull-down refresh, later
        // pages end the load-more footer.
        if (1 == mPageNum) {
            mAdapter.setData(dataList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(dataList);
            mRefreshLayout.endLoadingMore();
        }
        setResult(mAdapter.getData().size(), getSelectPreOrderList());
    }

    /**
     * Shows the loaded row count, the sum of totalAmountXf over the ticked rows, and how many rows
     * are ticked.
     */
    private void setResult(int preOrderCount, List<PreOrderBean> selectPreOrderList) {
        double sumTotalAmountXf = 0.0;
        for (int i = 0; i < selectPreOrderList.size(); i++) {
            sumTotalAmountXf += selectPreOrderList.get(i).getTotalAmountXf();
        }
        mPreOrderCountTv.setText(String.valueOf(preOrderCount));
        // With no rows ticked this shows 0.0; two ticked rows of 10.0 and 2.5 show 12.5.
        mTotalAmountXfTv.setText(String.valueOf(sumTotalAmountXf));
        mSelectCountTv.setText(String.valueOf(selectPreOrderList.size()));
    }

    @Override
    public List<PreOrderBean> getSelectPreOrderList() {
        // Builds a new list on each call, in adapter order; it is empty when nothing is ticked.
        List<PreOrderBean> dataList = new ArrayList<>();
        for (PreOrderBean preOrderBean : mAdapter.getData()) {
            if (preOrderBean.isSelect()) {
                dataList.add(preOrderBean);
            }
        }
        return dataList;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting the counters and page makes the next response count as page 1, so it replaces
        // the list instead of appending.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getUnconfirmPreOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With mTotal 25 and mTotalLocal 20, page 3 is requested and true keeps the footer
        // loading; once mTotalLocal reaches 25, a toast shows and false is returned.
        if (mTotalLocal < mTotal) {
            // Advances the page by exactly one; the assignment stores the value the pre-increment
            // already produced.
            mPageNum = ++mPageNum;
            mPresenter.getUnconfirmPreOrderList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets getInstance create a fresh fragment; the adapter's
        // list is emptied in place before the adapter is dropped.
        if (null != mInstance) {
            mInstance = null;
        }
        if (null != mAdapter) {
            mAdapter.getData().clear();
            mAdapter = null;
        }
    }
}
