/*
 * Presents a paged, pull-to-refresh list of goods fetched through the presenter's
 * getToClaimedList, with buttons to start a claim or check an item's audit, plus row taps that
 * open details. Paging sits in mPageNum, mTotalSize and mDataSize: resume and pull-down restart at
 * page 1, load-more steps forward only while the server total is larger than what is loaded, and
 * getNoMasterParam reads these fields to build each request. showNoMasterList receives results,
 * replacing the adapter contents on page 1 or appending them afterwards, and stops the matching
 * indicator. Requests always ask for 20 items.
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
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterAudtingActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterClaimApplyActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterDetailsActivity;

import java.util.List;

public class ToClaimedFragment extends BaseFragment<NoMasterPresenter> implements NoMasterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mBGARefrshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Page size placed into every request; it is only ever assigned 20.
     */
    private int mPageSize = 20;
    private int mPageNum = 1;
    /**
     * Amount added to mTotalSize per page in load-more; 0 by default until onResume or a pull-down
     * makes it 20.
     */
    private int mDataSize;
    /**
     * Total from the latest showNoMasterList call; 0 before any reply, so load-more then only
     * shows the toast.
     */
    private int mTotal;
    /**
     * Items on pages before the current one, e.g. 0 on page 1 and 20 on page 2.
     */
    private int mTotalSize;
    private NoMasterGoodsAdapter masterGoodsAdapter;

    public static ToClaimedFragment getInstance() {
        return new ToClaimedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nomaster_fragment_to_claimed, container, false);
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
        mPresenter.getToClaimedList();
        // The adapter receives "1" in this list, whereas the claimed and report lists give "2" and
        // "3".
        masterGoodsAdapter = new NoMasterGoodsAdapter(mRecyclerView, "1", getActivity());
        mRecyclerView.setAdapter(masterGoodsAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Two child buttons are handled by id, one opening the claim application screen and one
        // the audit screen, and both pass the tapped item.
        masterGoodsAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            if (id == R.id.nomaster_no_master_claimed_btn) {
                Intent intent = new Intent(getActivity(), NoMasterClaimApplyActivity.class);
                Bundle bundle = new Bundle();
                // The extra key is NoMasterGoodsBean's fully qualified class name, and the item
                // goes in as a Serializable.
                bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (id == R.id.nomaster_no_master_look_btn) {
                Intent intent = new Intent(getActivity(), NoMasterAudtingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        masterGoodsAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Intent intent = new Intent(getActivity(), NoMasterDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
            // The details screen is opened with flag "1", the same flag the report list sends.
            bundle.putString("flag", "1");
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Empty; this fragment loads from initView, onResume and the refresh callbacks instead.
     */
    @Override
    protected void loadFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to page 1 on every resume makes the refetch replace the list, so a claim made
        // in a started activity is reflected on return.
        mPageNum = 1;
        mDataSize = 20;
        mTotalSize = 0;
        mPresenter.getToClaimedList();
    }

    @Override
    public NoMasterParam getNoMasterParam() {
        NoMasterParam noMasterParam = new NoMasterParam();
        noMasterParam.setPageNum(mPageNum);
        noMasterParam.setPageSize(mPageSize);
        return noMasterParam;
    }

    @Override
    public void showNoMasterList(List<NoMasterGoodsBean> noMasterGoodsList, int total) {
        // The stored total is refreshed on each reply for the next load-more decision.
        mTotal = total;
        // A page number of 1 marks a fresh load that replaces the data; anything higher came from
        // load-more and is appended.
        if (mPageNum == 1) {
            masterGoodsAdapter.setData(noMasterGoodsList);
            mBGARefrshLayout.endRefreshing();
        } else {
            masterGoodsAdapter.addMoreData(noMasterGoodsList);
            mBGARefrshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down applies the same reset as onResume, so its reply takes the page-1 branch and
        // ends the refresh indicator.
        mPageNum = 1;
        mDataSize = 20;
        mTotalSize = 0;
        mPresenter.getToClaimedList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging is advanced before the request because getNoMasterParam reads these fields. With
        // a total of 25, the first load-more counts 20 and fetches page 2, and the second would
        // count 40, so it only toasts.
        mPageSize = 20;
        // With a total of 60, page 2 loads (0 + 20 < 60), then page 3 (20 + 20 < 60), and the next
        // check is 40 + 20 against 60, which fails and shows the toast.
        if (mTotal > mTotalSize + mDataSize) {
            mPageNum++;
            mTotalSize = mTotalSize + mDataSize;
            mPresenter.getToClaimedList();
        } else {
            ToastUtil.showToast("没有更多数据了");
        }
        return false;
    }

}
