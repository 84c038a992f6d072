/*
 * Lists receive tasks with pull-to-refresh and paged loading, and lets each row open the detail
 * screen or accept the task. The activity owns the paging state and exposes it as a parameter
 * object that the presenter reads on every query. Results come back through setRecvTaskListData,
 * which replaces or appends rows depending on the page number.
 */
package com.prironor.main.modulereceivegoods.recvtask.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.enums.RecvStatus;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.adapter.RecvTaskListAdapter;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;
import com.prironor.main.modulereceivegoods.entity.param.GetRecvTaskListParam;
import com.prironor.main.modulereceivegoods.recvtask.detail.RecvTaskDetailListActivity;

import java.util.List;

/**
 * 接货任务列表
 */
@Route(path = "/recv/RecvTaskListActivity")
public class RecvTaskListActivity extends BaseActivity<RecvTaskPresenter> implements RecvTaskContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView; // 列表

    private BGARefreshLayout mRefreshLayout; // 刷新加载

    private RecvTaskListAdapter mAdapter; // 适配器

    GetRecvTaskListParam mGetRecvTaskListParam;

    /**
     * Page number sent with the next query; 1 means the result replaces the adapter data.
     */
    private int mPageNum = 1;

    private int mTotal = 0;         // 总数

    /**
     * Rows received so far across pages, compared with mTotal to decide whether more pages exist.
     */
    private int mTotalLocal = 0;    // 加载的总数

    @Override
    protected void initPresenter() {
        mGetRecvTaskListParam = new GetRecvTaskListParam();

        mPresenter = new RecvTaskPresenter(this);
        mPresenter.selectReceiveConditions();
    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_task_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("接货任务");

        mRecyclerView = findViewById(R.id.recv_task_recycler);
        mRefreshLayout = findViewById(R.id.recv_task_refreshLayout);

        mAdapter = new RecvTaskListAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // 数据加载
        mRefreshLayout.setDelegate(this);
        // The second argument turns on load-more, so onBGARefreshLayoutBeginLoadingMore can fire.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");

    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecvTaskListBean bean = mAdapter.getData().get(position);
            if (view.getId() == R.id.item_recvTask_lookDetail_tv) {
                Intent intent = new Intent(this, RecvTaskDetailListActivity.class);
                // This is the same key the detail screen reads, so the two must stay in step.
                intent.putExtra(RecvTaskListBean.class.getName(), bean.getReceiveId());
                startActivity(intent);
            } else if (view.getId() == R.id.item_recvTask_accept_btn) {
                mPresenter.driverConfirmReceive(bean.getReceiveId());
            }
        });
    }

    @Override
    public GetRecvTaskListParam getRecvTaskListParam() {
        // The page size is always 100 with the RECEIVE_STATUS_ASSIGN status; only the page number
        // changes between calls.
        mGetRecvTaskListParam.setPageNum(String.valueOf(mPageNum));
        mGetRecvTaskListParam.setPageSize(String.valueOf(100));
        mGetRecvTaskListParam.setReceiveStatus(RecvStatus.RECEIVE_STATUS_ASSIGN.toString());

        return mGetRecvTaskListParam;
    }

    @Override
    public void setRecvTaskListData(List<RecvTaskListBean> recvTaskListBeanList, int total) {
        // 当Total为0时 按照之前数据进行统计
        if (total != 0) {
            mTotal = total;
            mTotalLocal += recvTaskListBeanList.size();
        }
        // Page 1 replaces the list and ends the refresh indicator; later pages append rows and end
        // the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(recvTaskListBeanList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(recvTaskListBeanList);
            mRefreshLayout.endLoadingMore();
        }
    }

    /***
     * 刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting all three values makes the next result replace the data and restarts the count
        // from zero.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectReceiveConditions();
    }

    /***
     * 加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true puts the layout into its load-more state, which setRecvTaskListData later
        // ends. If the refreshed response had total 0, mTotal stays 0 and this branch is never
        // taken.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectReceiveConditions();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
}
