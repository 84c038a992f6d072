/*
 * Lets the current user pick employees and create a group from them. When the presenter is created
 * it fetches candidates, and setUserList shows them in a three-column grid. Tapping a card toggles
 * that user in userBeanList. The create button makes the presenter post the request that
 * getLeaderGroupVo builds from the stored user and the selection. success then closes the screen.
 */
package com.prironor.main.moduleleadergroup.ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.contract.AddLeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;
import com.prironor.main.moduleleadergroup.presenter.AddLeaderGroupPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/addLeaderGroupManager/AddLeaderGroupActivity")
public class AddLeaderGroupActivity extends BaseActivity<AddLeaderGroupPresenter> implements AddLeaderGroupContract.View {

    private Button createBtn;
    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;

    private  BGARecyclerViewAdapter<LeaderGroupVo.User> mAdapter;
    /**
     * Items shown by the adapter; cleared and refilled on each setUserList call.
     */
    private List<LeaderGroupVo.User> mList = new ArrayList<>();
    /**
     * Users the user has picked. This list survives setUserList calls and is sent as the group's
     * detail list.
     */
    private  List<LeaderGroupVo.User> userBeanList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new AddLeaderGroupPresenter(this);

        // Candidates are requested right after the presenter exists, so they load once each time
        // the activity is created.
        mPresenter.selectLoaderEmployeeList();
    }

    @Override
    protected int initLayout() {
        return R.layout.add_leander_group_activity;
    }

    @Override
    protected void initView() {
        createBtn = findViewById(R.id.leader_group_create_btn);
        mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void initEvent() {
        createBtn.setOnClickListener(view -> mPresenter.addLoaderGroup());
    }


    @Override
    public void setUserList(List<LeaderGroupVo.User> userList) {

        // Copies the users into mList, so the adapter is fed from the activity's own list.
        mList.clear();
        mList.addAll(userList);
        // Each call builds a new adapter, which replaces the previous one on the RecyclerView.
        mAdapter = new BGARecyclerViewAdapter<LeaderGroupVo.User>(mRecyclerView, R.layout.group_member_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LeaderGroupVo.User model) {
                TextView  mTextView=  helper.getView(R.id.group_member_user_tv);
                mTextView.setText(model.getEmpName());

                CardView  mCardView = helper.getView(R.id.group_member_cardView);
                // contains relies on the User's equals. A rebound card is therefore drawn as
                // selected when an equal user is already in userBeanList.
                boolean selected = userBeanList.contains(model);
                mCardView.setCardBackgroundColor(getResources().getColor(selected ? R.color.skyBlue : R.color.color_F0F0F0));
                mTextView.setTextColor(getResources().getColor(selected ? R.color.white : R.color.base_character_color_darkGray));
                // Tapping a card toggles the member's selection for the new group
                mCardView.setOnClickListener(view -> {

                    // The selection is read back from the card's colour. The grey colour means
                    // unselected, so the tap selects; any other colour deselects. The colours set
                    // here and in the bind step must stay in step with userBeanList.
                    if( mCardView.getCardBackgroundColor().getDefaultColor()==getResources().getColor(R.color.color_F0F0F0)) {
                        mCardView.setCardBackgroundColor(getResources().getColor(R.color.skyBlue));
                        mTextView.setTextColor(getResources().getColor(R.color.white));
                        userBeanList.add(model);
                    }else {
                        mCardView.setCardBackgroundColor(getResources().getColor(R.color.color_F0F0F0));
                        mTextView.setTextColor(getResources().getColor(R.color.base_character_color_darkGray));
                        userBeanList.remove(model);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mList);

    }

    @Override
    public LeaderGroupVo getLeaderGroupVo() {
        // Reads the logged-in user from SharedPreferencesUser; their empId becomes the leader of
        // the new group.
        UserBean mUserBean = SharedPreferencesUser.getInstance().getUser(getContext());

        LeaderGroupVo mLeaderGroupVo = new LeaderGroupVo();
        // LoaderGroup is an inner class and needs an enclosing LeaderGroupVo. A second instance is
        // created only for that purpose and is not returned.
        LeaderGroupVo mLeaderGroupVo1 = new LeaderGroupVo();
        LeaderGroupVo.LoaderGroup mloaderGroup = mLeaderGroupVo1.new LoaderGroup();
        mloaderGroup.setLeaderId(mUserBean.getEmpId());
        mLeaderGroupVo.setLoaderGroup(mloaderGroup);
        // The current selection becomes the group's member list.
        mLeaderGroupVo.setLoaderGroupDtlList(userBeanList);

        return mLeaderGroupVo;
    }

    @Override
    public void success() {
        // finishThis ends this screen. The group list then reloads in its own onResume.
        finishThis();
    }
}
