/*
 * Shows a pull-to-refresh, paged list of goods fetched through the presenter's getMyClaimedList,
 * and lets the user open an item's details or its revoke screen. Paging state lives in mPageNum,
 * mTotalSize and mDataSize: resume and pull-down reset it to page 1, load-more advances it, and
 * getNoMasterParam turns it into the request. The presenter's answer comes back through
 * showNoMasterList, which replaces the adapter data on page 1 and appends it on later pages, then
 * ends the matching refresh or load-more indicator. Every request asks for 20 items per page.
 */
package com.prironor.main.modulenomastergoods.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.adapter.NoMasterGoodsAdapter;
import com.prironor.main.modulenomastergoods.contract.NoMasterContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterParam;
import com.prironor.main.modulenomastergoods.presenter.NoMasterPresenter;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterDetailsActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterRevokeReportActivity;

import java.util.List;

public class MyClaimedFragment extends BaseFragment<NoMasterPresenter> implements NoMasterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mBGARefrshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Sent as the page size and never set to anything but 20, which matches the 20 that mDataSize
     * adds per page.
     */
    private int mPageSize = 20;
    private int mPageNum = 1;
    /**
     * Step added to mTotalSize for each loaded page; it is 0 until onResume or a pull-down sets it
     * to 20.
     */
    private int mDataSize;
    /**
     * Server total from the last showNoMasterList; it stays 0 before the first response, so an
     * early load-more only shows the toast.
     */
    private int mTotal;
    /**
     * Items covered by the pages before the current one, so with a step of 20 it is 40 while page
     * 3 is showing.
     */
    private int mTotalSize;
    private NoMasterGoodsAdapter masterGoodsAdapter;

    public static MyClaimedFragment getInstance() {
        return new MyClaimedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nomaster_fragment_my_claimed, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NoMasterPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mBGARefrshLayout = (BGARefreshLayout) view.findViewById(R.id.nomaster_no_master_goodsList_refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.nomaster_no_master_goodsList_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBGARefrshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mBGARefrshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mPresenter.getMyClaimedList();
        // The adapter gets "2" here, while the sibling list fragments pass "1" and "3".
        masterGoodsAdapter = new NoMasterGoodsAdapter(mRecyclerView, "2", getActivity());
        mRecyclerView.setAdapter(masterGoodsAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Child clicks are told apart by view id; only the revoke button reacts, and clicks on any
        // other child view do nothing.
        masterGoodsAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            if (id == R.id.nomaster_no_master_revoke_claimed_btn) {
                Intent intent = new Intent(getActivity(), NoMasterRevokeReportActivity.class);
                Bundle bundle = new Bundle();
                // The tapped item travels as a Serializable extra whose key is NoMasterGoodsBean's
                // fully qualified class name.
                bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        masterGoodsAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Intent intent = new Intent(getActivity(), NoMasterDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
            // The details screen gets flag "2" from this list, while the other two lists send "1".
            bundle.putString("flag", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Left empty; loading is driven from initView, onResume and the refresh callbacks.
     */
    @Override
    protected void loadFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 makes showNoMasterList replace the list instead of appending to it,
        // so the data reloads whenever the fragment resumes, such as after returning from a
        // started activity.
        mPageNum = 1;
        mDataSize = 20;
        mTotalSize = 0;
        mPresenter.getMyClaimedList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same reset as onResume, so a pull-down starts again from page 1 and its response ends
        // the refresh indicator.
        mPageNum = 1;
        mDataSize = 20;
        mTotalSize = 0;
        mPresenter.getMyClaimedList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The paging fields change before the presenter call because getNoMasterParam reads them.
        // With a total of 45, the first load-more counts 20 and fetches page 2, the next counts 40
        // and fetches page 3, and the next would count 60, so it only toasts.
        mPageSize = 20;
        // mTotalSize + mDataSize is the number of items the loaded pages cover; with a total of
        // exactly 40 after page 2, 40 > 40 fails and no third request is sent.
        if (mTotal > mTotalSize + mDataSize) {
            mPageNum++;
            mTotalSize = mTotalSize + mDataSize;
            mPresenter.getMyClaimedList();
        } else {
            ToastUtil.showToast("没有更多数据了");
        }
        return false;
    }

    @Override
    public NoMasterParam getNoMasterParam() {
        // A new param is built on each call from the current page fields, so it reflects whatever
        // the last reset or load-more left behind.
        NoMasterParam noMasterParam = new NoMasterParam();
        noMasterParam.setPageNum(mPageNum);
        noMasterParam.setPageSize(mPageSize);
        return noMasterParam;
    }

    @Override
    public void showNoMasterList(List<NoMasterGoodsBean> noMasterGoodsList, int total) {
        // The total is stored on every response so the next load-more check uses the latest count.
        mTotal = total;
        // mPageNum picks replace or append; it is 1 after a resume or pull-down and only goes
        // above 1 through load-more.
        if (mPageNum == 1) {
            masterGoodsAdapter.setData(noMasterGoodsList);
            mBGARefrshLayout.endRefreshing();
        } else {
            masterGoodsAdapter.addMoreData(noMasterGoodsList);
            mBGARefrshLayout.endLoadingMore();
        }
    }
}
