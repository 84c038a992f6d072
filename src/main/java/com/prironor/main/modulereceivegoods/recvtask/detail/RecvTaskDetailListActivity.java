/*
 * Shows the delivery-note lines of one receive task. The receive ID arrives as an intent extra,
 * the presenter fetches that task's detail, and the view callback hands the detail's line list to
 * the adapter.
 */
package com.prironor.main.modulereceivegoods.recvtask.detail;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.adapter.RecvTaskDetailAdapter;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;

/**
 * 接货任务详情
 */
public class RecvTaskDetailListActivity extends BaseActivity<RecvTaskDetailListPresenter> implements RecvTaskDetailListContract.View {

    private RecyclerView mRecyclerView; // 列表

    RecvTaskDetailAdapter mAdapter; // 适配器

    private String mRecvId; // 接货ID 入参

    private Intent mIntent; // 接收传参

    @Override
    protected void initPresenter() {
        mIntent = getIntent();
        if (mIntent != null) {
            // The extra key is the list bean's class name, which is the key the list screen
            // writes. If there is no intent, mRecvId stays null and is still passed to the query.
            mRecvId = mIntent.getStringExtra(RecvTaskListBean.class.getName());
        }
        mPresenter = new RecvTaskDetailListPresenter(this);
        mPresenter.selectReceiveByReceiveId(mRecvId);
    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_task_detail_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("接货详情");

        mRecyclerView = findViewById(R.id.recv_task_detail_recycler);

        mAdapter = new RecvTaskDetailAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


    }

    @Override
    public void setReceiveDetailData(RecvTaskDetailBean bean) {

        // Only the detail lines are shown, not the rest of the bean. mAdapter must already have
        // been created in initView when this callback runs.
        mAdapter.setData(bean.getReceiveDtls());
    }

    @Override
    protected void initEvent() {

    }

}
