/*
 * List screen for accepted pre-orders, with pull-to-refresh, paged load-more, row and select-all
 * checkboxes, and a print button. The presenter asks the fragment for a query and gets rows back
 * through showConfirmedPreOrderList. That method replaces the adapter data on page 1 and appends
 * it on later pages. mPageNum, mTotal and mTotalLocal track paging: a refresh resets them, and
 * load-more advances the page only while fewer rows are loaded than the server total. Selection is
 * kept in each bean's select flag, and setResult shows the loaded and selected counts after every
 * change.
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

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.PreOrderStatus;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderConfirmedAdapter;
import com.prironor.main.modulepreorder.contract.PreOrderConfirmedContract;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.PreOrderConfirmedPresenter;

import java.util.ArrayList;
import java.util.List;

public class PreOrderConfirmedFragment extends BaseFragment<PreOrderConfirmedPresenter>
        implements PreOrderConfirmedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mPreOrderCountTv;
    private TextView mSelectCountTv;
    private CheckBox mSelectAllCbx;

    private CheckBox mIsPrintOrderCbx;
    private CheckBox mIsPrintLabelCbx;
    private Button mPrintBtn;

    private BGARefreshLayout mRefreshLayout;
    private PreOrderConfirmedAdapter mAdapter;

    /**
     * One shared instance is created lazily with double-checked locking. onDestroy clears it, so
     * the next getInstance builds a new fragment.
     */
    private static PreOrderConfirmedFragment mInstance = null;
    /**
     * This field is static and shared by every instance. setQueryPreOrderParam must be called
     * before the first load, because getQueryConfirmedPreOrderParam writes into it without a null
     * check.
     */
    private static QueryPreOrderParam mQueryPreOrderParam;

    /**
     * These hold the 1-based page number, the server total from the last response and the number
     * of rows loaded so far.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    public static PreOrderConfirmedFragment getInstance() {
        if (mInstance == null) {
            synchronized (PreOrderConfirmedFragment.class) {
                if (mInstance == null) {
                    mInstance = new PreOrderConfirmedFragment();
                }
            }
        }
        return mInstance;
    }

    public void setQueryPreOrderParam(QueryPreOrderParam queryPreOrderParam) {
        mQueryPreOrderParam = queryPreOrderParam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preorder_fragment_preorder_confirmed, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderConfirmedPresenter(this);
    }

    @Override
    protected boolean initView(View rootView) {
        mRefreshLayout = rootView.findViewById(R.id.preOrderConfirmed_refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.preOrderConfirmed_recyclerView);

        mSelectAllCbx = rootView.findViewById(R.id.preOrderConfirmed_selectAll_cbx);
        mPreOrderCountTv = rootView.findViewById(R.id.preOrderConfirmed_preOrderCount_tv);
        mSelectCountTv = rootView.findViewById(R.id.preOrderConfirmed_selectCount_tv);

        mIsPrintOrderCbx = rootView.findViewById(R.id.preOrderConfirmed_isPrintOrder_cbx);
        mIsPrintLabelCbx = rootView.findViewById(R.id.preOrderConfirmed_isPrintLabel_cbx);
        mPrintBtn = rootView.findViewById(R.id.preOrderConfirmed_print_btn);

        // 分隔线
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 2,
                R.color.base_divider_color_gray));
        //纵向布局的
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //添加下拉刷新
        mRefreshLayout.setDelegate(this);
        // Passing true enables load-more, which makes the layout call
        // onBGARefreshLayoutBeginLoadingMore when the list is scrolled to the end.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //加载更多时的提示文字
        refreshViewHolder.setLoadingMoreText("加载中....");
        // 设置适配器，一开始没有数据
        mAdapter = new PreOrderConfirmedAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mSelectAllCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes the flag to every loaded row and notifies each position, then
                // recounts. The listener also fires when the box is changed from code.
                for (int i = 0; i < mAdapter.getData().size(); i++){
                    mAdapter.getItem(i).setSelect(isChecked);
                    mAdapter.notifyItemChanged(i);
                }
                setResult(mAdapter.getData().size(), getSelectPreOrderList());
            }
        });
        mPrintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps so one tap prints once. The two checkboxes
                // decide whether orders and labels are printed.
                if (ViewUtil.isFastClick()) { return; }
                mPresenter.print(mIsPrintOrderCbx.isChecked(), mIsPrintLabelCbx.isChecked());
            }
        });
        // item子控件的点击事件
        mAdapter.setOnItemChildClickListener((ViewGroup parent, View childView, int position) ->{
            // Only the update button reacts. It opens the edit page with the row's pre-order id,
            // stored under the PreOrderBean class name as the extra key.
            if (childView.getId() == R.id.item_preOrder_confirmed_update_btn){
                if (ViewUtil.isFastClick()) { return; }
                Intent intent = new Intent(getActivity(), PreOrderEditWebViewActivity.class);
                intent.putExtra(PreOrderBean.class.getName(), mAdapter.getData().get(position).getPreOrderId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener(new BGAOnItemChildCheckedChangeListener() {
            @Override
            public void onItemChildCheckedChanged(ViewGroup viewGroup, CompoundButton compoundButton, int position, boolean isChecked) {
                // Only the row's select checkbox changes the bean flag, and both counts are then
                // recomputed from all loaded rows.
                if (compoundButton.getId() == R.id.item_preOrder_confirmed_select_cbx){
                    mAdapter.getData().get(position).setSelect(isChecked);
                    setResult(mAdapter.getData().size(), getSelectPreOrderList());
                }
            }
        });
    }

    @Override
    protected void loadFragment() {
        // The first load requests page 1, because mPageNum stays 1 until a load-more.
        mPresenter.getConfirmedPreOrderList();
    }

    @Override
    public QueryPreOrderParam getQueryConfirmedPreOrderParam() {
        // The status is fixed to accepted and the page size to 20. The current page is written
        // into the shared static query object, and that same object is returned.
        mQueryPreOrderParam.setPreOrderStatus(PreOrderStatus.HAS_ACCEPTED.toString());
        mQueryPreOrderParam.setPageNum(mPageNum);
        mQueryPreOrderParam.setPageSize(20);
        return mQueryPreOrderParam;
    }

    @Override
    public void showConfirmedPreOrderList(List<PreOrderBean> preOrderBeanList, int total) {
        // A total of 0 sets mTotal to 0, so load-more reports no more data. Example: with a total
        // of 45, three pages bring mTotalLocal to 20, 40 and then 45, after which load-more
        // reports no more data.
        mTotal = total;
        mTotalLocal += preOrderBeanList.size();
        // Page 1 comes from a refresh, so the rows replace the list and the refresh header closes.
        // Later pages are appended and close the load-more footer.
        if (mPageNum == 1) {//刷新界面
            mAdapter.setData(preOrderBeanList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(preOrderBeanList);
            mRefreshLayout.endLoadingMore();
        }
        // The counts are updated after each page, because selection flags may come with the newly
        // loaded rows.
        setResult(mAdapter.getData().size(), getSelectPreOrderList());
    }

    private void setResult(int preOrderCount, List<PreOrderBean> selectPreOrderBeanList) {
        mPreOrderCountTv.setText(String.valueOf(preOrderCount));
        mSelectCountTv.setText(String.valueOf(selectPreOrderBeanList.size()));
    }

    @Override
    public List<PreOrderBean> getSelectPreOrderList() {
        // Each call builds a new list by scanning every loaded row for its select flag. The list
        // is empty when nothing is selected.
        List<PreOrderBean> selectPreOrderBeanList = new ArrayList<>();
        for (PreOrderBean bean : mAdapter.getData()){
            if (bean.isSelect()) {
                selectPreOrderBeanList.add(bean);
            }
        }
        return selectPreOrderBeanList;
    }

    /**
     * 开始刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting the page and the loaded count before the request makes the reply replace the
        // list instead of appending to it.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getConfirmedPreOrderList();
    }

    /**
     * 开始加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with a total of 45 and 40 rows loaded, the page moves from 2 to 3. Returning
        // true keeps the footer visible until endLoadingMore. Returning false after the toast
        // means every row is already loaded.
        if (mTotalLocal < mTotal){
            mPageNum += 1;
            mPresenter.getConfirmedPreOrderList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which the presenter stores as its context for dialogs and
        // navigation.
        return this.getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static instance and the adapter's data lets getInstance create a new
        // fragment and drops the loaded rows.
        if (mInstance != null) {
            mInstance = null;
        }
        if (mAdapter!=null) {
            mAdapter.getData().clear();
            mAdapter = null;
        }
    }
}
