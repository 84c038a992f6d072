/*
 * Shows the groups led by the current employee and lets the user disband one, open its members, or
 * add a new group. The list is fetched in onResume and on pull-to-refresh, so returning from the
 * add screen reloads it. setUserBeanList rebuilds the adapter and stops the refresh spinner. A row
 * click opens LeaderMemberActivity with the group id as the LoaderGroupId extra, and success
 * removes the deleted bean from mList.
 */
package com.prironor.main.moduleleadergroup.ui;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.contract.LeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupBean;
import com.prironor.main.moduleleadergroup.presenter.LeaderGroupPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeaderGroupActivity extends BaseActivity<LeaderGroupPresenter> implements LeaderGroupContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button addBtn;
    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;

    private BGARecyclerViewAdapter<LeaderGroupBean> mAdapter;
    /**
     * Backing list for the adapter; refilled on each load and shrunk in place after a delete.
     */
    private List<LeaderGroupBean> mList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new LeaderGroupPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, rather than once at creation, refreshes the list each time the screen
        // returns to the front.
        mPresenter.selectLoaderGroupList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int initLayout() {
        return R.layout.leader_group_activity;
    }

    @Override
    protected void initView() {
        setToolbarTitle("装卸组");
        addBtn = findViewById(R.id.add_loading_and_unloading_group_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pull-down calls onBGARefreshLayoutBeginRefreshing, which reloads the list.
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void initEvent() {
        addBtn.setOnClickListener(view -> startActivity(new Intent(this, AddLeaderGroupActivity.class)));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.selectLoaderGroupList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so paging stays
        // off.
        return false;
    }

    @Override
    public String getEmpId() {
        // Read from the stored user on every call.
        return SharedPreferencesUser.getInstance().getUser(getContext()).getEmpId();
    }

    @Override
    public void setUserBeanList(List<LeaderGroupBean> beanList) {

        mList.clear();
        mList.addAll(beanList);
        // Each load creates a new adapter to replace the old one.
        this.mAdapter = new BGARecyclerViewAdapter<LeaderGroupBean>(mRecyclerView, R.layout.leader_group_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LeaderGroupBean model) {
                helper.setText(R.id.item_team_leader_tv1, model.getLeaderName());
                helper.setText(R.id.item_group_count_tv1, model.getGroupCount());
                helper.setText(R.id.item_group_create_date_tv1, DateUtil.formatLongDate(model.getInsTime()));

                helper.getView(R.id.item_disband_tv).setOnClickListener(view -> {
                    // Passes the row's own bean so that success can remove this same instance.
                    mPresenter.deleteLoaderGroup(model);
                });

                helper.getView(R.id.linearLayout).setOnClickListener(view -> {
                    Intent intent = new Intent(LeaderGroupActivity.this, LeaderMemberActivity.class);
                    // This key must match the one LeaderMemberActivity.getLeaderId reads.
                    intent.putExtra("LoaderGroupId", model.getLoaderGroupId());
                    startActivity(intent);
                });


            }
        };
        mRecyclerView.setAdapter(mAdapter);

        if (mAdapter != null) {
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
        }
        // Stops the spinner whether the load came from onResume or from a pull.
        mRefreshLayout.endRefreshing();
    }


    @Override
    public void success(LeaderGroupBean leaderGroupBean) {
        ToastUtil.showToast("解除成功");
        // LeaderGroupBean has no equals override, so this removes only the exact instance the
        // delete was started from.
        mList.remove(leaderGroupBean);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
