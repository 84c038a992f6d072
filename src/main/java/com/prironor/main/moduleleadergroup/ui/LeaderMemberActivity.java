/*
 * Lists the members of one group chosen on the group-list screen. The group id arrives as the
 * LoaderGroupId extra and is returned by getLeaderId. The presenter fetches the group on every
 * onResume, and setUserList shows each member's name in a vertical list.
 */
package com.prironor.main.moduleleadergroup.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.contract.GroupMemberContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;
import com.prironor.main.moduleleadergroup.presenter.GroupMemberPresenter;

import java.util.List;

/**
 * Typed as the contract's Presenter interface, so only its methods, such as selectLoaderGroup, are
 * reachable through mPresenter.
 */
public class LeaderMemberActivity extends BaseActivity<GroupMemberContract.Presenter> implements GroupMemberContract.View {

    private RecyclerView mRecyclerView;

    private BGARecyclerViewAdapter<LeaderGroupVo.User> mAdapter;



    @Override
    protected void initPresenter() {
        mPresenter = new GroupMemberPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.selectLoaderGroup();
    }

    @Override
    protected int initLayout() {
        return R.layout.group_member_activity;
    }

    @Override
    protected void initView() {

        mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public String getLeaderId() {
        // Returns the LoaderGroupId extra set by LeaderGroupActivity; getStringExtra gives null if
        // it is absent.
        return getIntent().getStringExtra("LoaderGroupId");
    }

    @Override
    public void setUserList(List<LeaderGroupVo.User> userList) {

        // Each call builds a new adapter and hands it the response list directly.
        this.mAdapter = new BGARecyclerViewAdapter<LeaderGroupVo.User>(mRecyclerView, R.layout.leader_group_list_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LeaderGroupVo.User model) {

                helper.setText(R.id.group_list_user_tv, model.getEmpName());

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setData(userList);
            mAdapter.notifyDataSetChanged();
        }
    }



}
