/*
 * Lists vehicles in a pull-to-refresh list that loads one page at a time. From the list the user
 * can open the edit screen to add or change a vehicle, or confirm a delete. Paging state lives in
 * three fields: the page to request, the server's total and the number of rows received. Each
 * reload (resume, pull-down, or closing the query dialog) resets the page to 1 and the count to 0
 * before asking the presenter. The presenter reads the query through getTruckQueryParam and
 * answers through showTruckInfos, while removeItem drops a deleted row.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.guide.GuideUtil;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.adapter.TruckInfoAdapter;
import com.prironor.tms.main.moduletruckdriver.contract.TruckListContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckQueryParam;
import com.prironor.tms.main.moduletruckdriver.presenter.TruckListPresenter;
import com.prironor.tms.main.moduletruckdriver.view.OnDismissListener;
import com.prironor.tms.main.moduletruckdriver.view.TruckQueryDialog;

import java.util.List;

@Route(path = "/truckdriver/TruckListActivity")
public class TruckListActivity extends BaseActivity<TruckListPresenter> implements TruckListContract.View,
                                                                                   BGARefreshLayout.BGARefreshLayoutDelegate, OnDismissListener {

    private BGARefreshLayout         mRefreshLayout;
    private Button                   mAddBt;
    TruckInfoAdapter mAdapter;
    private TruckQueryDialog mDialog;
    /**
     * mPageNum is the 1-based page to request next. mTotal is the server's row count and
     * mTotalLocal the rows received since the last reset; onBGARefreshLayoutBeginLoadingMore
     * compares the two.
     */
    private int              mPageNum  = 1;
    private int              mTotal    = 0;
    private int              mTotalLocal  = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new TruckListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_truck_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("车辆信息");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        GuideUtil.showGuideView(mToolbarOptionIv, DriverListActivity.class.getName(), "点击查询", this);
        mAddBt = findViewById(R.id.truck_info_add_btn);
        mRefreshLayout = findViewById(R.id.truck_info_refreshLayout);
        RecyclerView mRecyclerView = findViewById(R.id.truck_info_rv);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");
        mAdapter = new TruckInfoAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mDialog = new TruckQueryDialog(this);
        mDialog.setOnDismissListener(this);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> mDialog.show());
        // Both buttons look up the row's id by adapter position; an empty id shows a toast instead
        // of opening the editor or deleting.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            int viewId = childView.getId();
            if (viewId == R.id.item_truck_edit_btn) {
                String truckId = mAdapter.getData().get(position).getTruckId();
                if (TextUtils.isEmpty(truckId)) {
                    ToastUtil.showToast("车辆id为空");
                    return;
                }
                Intent intent = new Intent(TruckListActivity.this, TruckInfoEditActivity.class);
                // This code makes the edit screen read the vehicle id and run in edit mode. The
                // add button below sends a different code, so no id is read there.
                intent.putExtra(MenuPressionStatus.Truck.class.getName(), "Z.07.01.02");
                intent.putExtra(TruckBean.class.getName(), truckId);
                startActivity(intent);
            } else if (viewId == R.id.item_truck_delete_btn) {
                DialogUtil.createMessageDialog(this, "确认删除该车辆信息？",
                                               "确认", "取消", new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                                // The id is read again at confirm time by the same position, and
                                // that position is passed on so removeItem can drop the matching
                                // row.
                                String truckId = mAdapter.getData().get(position).getTruckId();
                                if (TextUtils.isEmpty(truckId)) {
                                    ToastUtil.showToast("车辆id为空");
                                    return;
                                }
                                mPresenter.deleteTruck(truckId, position);
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
            }
        });
        mAddBt.setOnClickListener(view -> {
            Intent intent = new Intent(TruckListActivity.this, TruckInfoEditActivity.class);
            intent.putExtra(MenuPressionStatus.Truck.class.getName(), "Z.07.01.01");
            startActivity(intent);
        });
    }

    /**
     * Uses the query dialog's filters when the dialog exists and adds paging: page mPageNum with
     * 20 rows per page.
     */
    @Override
    public TruckQueryParam getTruckQueryParam() {
        TruckQueryParam truckQueryParam;
        if(mDialog == null){
            truckQueryParam = new TruckQueryParam();
        }else {
            truckQueryParam = mDialog.getQueryParam();
        }
        truckQueryParam.setPageNum(mPageNum);
        truckQueryParam.setPageSize(20);
        return truckQueryParam;
    }

    /**
     * Page 1 replaces the list and closes the pull-down indicator. Later pages are appended and
     * close the load-more footer.
     */
    @Override
    public void showTruckInfos(List<TruckBean> truckBeans, int total) {
        // The total is always taken; a response with total 0 leaves the local count unchanged.
        mTotal = total;
        if (total != 0){
            mTotalLocal += truckBeans.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(truckBeans);
           endRefreshing();
        } else {
            mAdapter.addMoreData(truckBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    /**
     * Removes the row at that position and redraws the whole list.
     */
    @Override
    public void removeItem(int position) {
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the paging reset is skipped and the refresh indicator is stopped at
        // once.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getTruckListInfo();
        } else {
            ToastUtil.showToast("网络不可用");
            endRefreshing();
        }
    }

    /**
     * Example with 20 rows per page and a total of 45. After page 1, mTotalLocal is 20, so page 2
     * is requested; after page 2 it is 40, so page 3 is requested. After page 3 it is 45, which is
     * no longer below 45, so the toast shows and returning false tells the layout no load started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getTruckListInfo();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Reloading from page 1 here also refreshes the list when the user comes back from the edit
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTruckListInfo();
    }

    /**
     * Runs when the query dialog closes. Restarting at page 1 applies the dialog's new filters,
     * which getTruckQueryParam picks up.
     */
    @Override
    public void dismiss() {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTruckListInfo();
    }


}
