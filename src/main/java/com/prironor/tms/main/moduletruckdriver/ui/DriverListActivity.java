/*
 * Shows a paged list of drivers with pull-to-refresh, load-more, a query dialog and per-row edit
 * and delete. Three fields hold the paging state: mPageNum, mTotal and mTotalLocal. Loading is
 * triggered from onResume, from the refresh callback and when the query dialog is dismissed. Each
 * of these resets to page 1 and zero local rows, then asks the presenter to load. The presenter
 * pulls the filters through getDriverQueryParam and returns rows through showDriverInfos.
 * Load-more advances the page while fewer rows are held than the server total. Add and edit open
 * DriverInfoEditActivity, and returning from it runs onResume, which reloads the list.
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
import com.prironor.tms.main.moduletruckdriver.adapter.DriverInfoAdapter;
import com.prironor.tms.main.moduletruckdriver.contract.DriverListContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverQueryParam;
import com.prironor.tms.main.moduletruckdriver.presenter.DriverListPresenter;
import com.prironor.tms.main.moduletruckdriver.view.DriverQueryDialog;
import com.prironor.tms.main.moduletruckdriver.view.OnDismissListener;

import java.util.List;

/**
 * <p>
 * 司机列表页面
 * <p>
 */
@Route(path = "/truckdriver/DriverListActivity")
public class DriverListActivity extends BaseActivity<DriverListPresenter> implements DriverListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, OnDismissListener{
    private BGARefreshLayout mRefreshLayout;
    DriverInfoAdapter mAdapter;
    private DriverQueryDialog mDialog;
    private Button mAddBt;

    /**
     * mPageNum is the 1-based page sent with the next query. mTotal is the total reported by the
     * last response. mTotalLocal counts the rows received since the last reset.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new DriverListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_driver_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("司机信息");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        // Points a first-use guide at the toolbar query icon, which opens the filter dialog.
        GuideUtil.showGuideView(mToolbarOptionIv, DriverListActivity.class.getName(),"点击查询" ,this);

        mAddBt = findViewById(R.id.driver_info_add_btn);
        mRefreshLayout = findViewById(R.id.driver_info_refreshLayout);

        RecyclerView recyclerView = findViewById(R.id.driver_info_rv);
        MyDividerDecoration decoration = new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // 设置监听器
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格(option 1. 使用默认提供的 BGANormalRefreshViewHolder,option 2. 需要自定义 BGARefreshViewHolder)
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new DriverInfoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        mDialog = new DriverQueryDialog(this);
        mDialog.setOnDismissListener(this);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> mDialog.show());

        // 列表item编辑、删除按钮点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_driver_edit_btn) {
                // position indexes the adapter's current data list, so the row read is the one
                // drawn at the tapped position.
                String driverId = mAdapter.getData().get(position).getDriverId();
                if (TextUtils.isEmpty(driverId)) {
                    ToastUtil.showToast("驾驶员id为空");
                    return;
                }

                Intent intent = new Intent(this, DriverInfoEditActivity.class);
                // The edit screen reads the driver id only when this permission value is present.
                // Without it, the edit screen would open as an add form.
                intent.putExtra(MenuPressionStatus.Driver.class.getName(), "Z.07.02.02");
                intent.putExtra(DriverBean.class.getName(), driverId);
                startActivity(intent);
            } else if (viewId == R.id.item_driver_delete_btn) {
                DialogUtil.createMessageDialog(DriverListActivity.this, "确认删除该驾驶员信息？", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();

                        // The id is read again at confirm time from the position captured when the
                        // delete button was tapped. That same position goes to the presenter so
                        // removeItem can drop the matching row.
                        String driverId = mAdapter.getData().get(position).getDriverId();
                        if (TextUtils.isEmpty(driverId)) {
                            ToastUtil.showToast("驾驶员id为空");
                            return;
                        }
                        // 根据司机id删除司机信息
                        mPresenter.deleteDriver(driverId, position);
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            }
        });

        // 新增司机按钮点击事件
        mAddBt.setOnClickListener(v -> {
            Intent intent = new Intent(this, DriverInfoEditActivity.class);
            // No driver id is passed, so the edit screen opens in add mode.
            intent.putExtra(MenuPressionStatus.Driver.class.getName(), "Z.07.02.01");
            startActivity(intent);
        });
    }

    /**
     * 获取司机信息查询条件
     *
     * @return
     */
    @Override
    public DriverQueryParam getDriverQueryParam() {
        // Filters come from the dialog, and the page number and a fixed page size of 20 are set on
        // top of them. So page 3 requests the third block of 20 rows under the current filters.
        DriverQueryParam driverQueryParam = mDialog == null ? new DriverQueryParam() : mDialog.getQueryParam();

        driverQueryParam.setPageNum(mPageNum);
        driverQueryParam.setPageSize(20);

        return driverQueryParam;
    }

    /**
     * 设置司机信息
     *
     * @param driverBeans
     * @param total
     */
    @Override
    public void showDriverInfos(List<DriverBean> driverBeans, int total) {
        // A response with total 0 sets the total to 0 and leaves the local count as it was, but
        // its rows are still shown below.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += driverBeans.size();
        }

        // Page 1 replaces the list and stops the pull-to-refresh indicator; later pages are
        // appended and stop the load-more indicator. For example, with a total of 45 the pages add
        // 20, 20 and 5 rows, giving mTotalLocal values of 20, 40 and 45. At 45, load-more stops
        // asking for pages.
        if (mPageNum == 1) {
            mAdapter.setData(driverBeans);
            endRefreshing();
        } else {
            mAdapter.addMoreData(driverBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    /**
     * 移除列表元素
     *
     * @param position
     */
    @Override
    public void removeItem(int position) {
        // Only the adapter data changes here. mTotal and mTotalLocal are left as they were, so
        // they still count the removed row until the next reload resets them.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新列表
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, no request is made and the refresh indicator is ended at once.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getDriverListInfo();
        } else {
            ToastUtil.showToast("网络不可用");
            endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the next page only while fewer rows are held than the server total. This method
        // returns true only when a page is requested, so the layout stays loading until it ends.
        if (mTotalLocal < mTotal) {
            // 累计之和小于总条数, 继续加载下一页
            mPageNum++;
            mPresenter.getDriverListInfo();
            return true;
        } else {
            // Reached when mTotalLocal has caught up with mTotal, including when both are 0.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as on every return, for example after the edit screen
        // closes. The list is therefore reloaded from page 1 each time, and any added or edited
        // driver appears.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getDriverListInfo();
    }

    @Override
    public void dismiss() {
        // Called when the query dialog closes. The list is reloaded from page 1 so the new filters
        // apply to a fresh list rather than to appended pages.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getDriverListInfo();
    }
}
