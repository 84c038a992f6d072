/*
 * Lists goods fetched through the presenter's getMyReportList in a pull-to-refresh, paged view,
 * and routes taps to the details screen or to the report screen for editing. The fragment keeps
 * its paging position in mPageNum, mTotalSize and mDataSize: onResume and pull-down go back to
 * page 1, load-more moves forward while the server total allows, and getNoMasterParam packs the
 * current page into the request. Results arrive in showNoMasterList, which resets the adapter for
 * page 1 and appends for later pages before stopping the matching indicator. The page size stays
 * at 20 throughout.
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

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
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
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterReportActivity;

import java.util.List;

public class MyReportFragment extends BaseFragment<NoMasterPresenter> implements NoMasterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mBGARefrshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Request page size, fixed at 20 everywhere it is assigned.
     */
    private int mPageSize = 20;
    private int mPageNum = 1;
    /**
     * Per-page step for the load-more arithmetic; it remains 0 until a resume or pull-down sets it
     * to 20.
     */
    private int mDataSize;
    /**
     * Total count reported with the last response; before any response it is 0, which makes
     * load-more show only the toast.
     */
    private int mTotal;
    /**
     * Running count of items on pages already passed, e.g. 20 while page 2 is current.
     */
    private int mTotalSize;
    private NoMasterGoodsAdapter masterGoodsAdapter;

    public static MyReportFragment getInstance() {
        return new MyReportFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nomaster_fragment_my_report, container, false);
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
        // Requests page 1 during view setup, using the page fields' starting values of page 1 and
        // size 20.
        mPresenter.getMyReportList();
        // This list hands "3" to the adapter, unlike the "1" and "2" used by the other list
        // fragments.
        masterGoodsAdapter = new NoMasterGoodsAdapter(mRecyclerView, "3", getActivity());
        mRecyclerView.setAdapter(masterGoodsAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {

        // A plain row tap opens the details screen with flag "1", the same flag the to-claim list
        // uses.
        masterGoodsAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Intent intent = new Intent(getActivity(), NoMasterDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The item is stored under the bean's fully qualified class name as the extra key.
            bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
            bundle.putString("flag", "1");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Only the modify-report button is handled; other child views are ignored.
        masterGoodsAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int id = childView.getId();
                if (id == R.id.nomaster_no_master_modify_report_btn) {
                    Intent intent = new Intent(getActivity(), NoMasterReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(NoMasterGoodsBean.class.getName(), masterGoodsAdapter.getItem(position));
                    // The report screen receives flag "2" here, along with the tapped item under
                    // the bean-class-name key.
                    bundle.putString("flag", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Intentionally has no body; fetching happens in initView, onResume and the refresh callbacks.
     */
    @Override
    protected void loadFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming resets to page 1 and refetches, so edits made in a started activity show once
        // this fragment returns to the foreground.
        mPageNum = 1;
        mDataSize = 20;
        mTotalSize = 0;
        mPresenter.getMyReportList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down repeats the onResume reset so the reply replaces the list and ends the
        // refresh indicator.
        mPageNum = 1;
        mDataSize = 20;
        mTotalSize = 0;
        mPresenter.getMyReportList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The fields are updated before the request because getNoMasterParam builds the page from
        // them. With a total of 30, the first load-more counts 20 and fetches page 2, and the next
        // would count 40, so it shows the toast instead.
        mPageSize = 20;
        // The right side is how many items the loaded pages already cover; when the server reports
        // a total of 0, 0 > 20 fails and the toast appears at once.
        if (mTotal > mTotalSize + mDataSize) {
            mPageNum++;
            mTotalSize = mTotalSize + mDataSize;
            mPresenter.getMyReportList();
        } else {
            ToastUtil.showToast("没有更多数据了");
        }
        return false;
    }

    @Override
    public NoMasterParam getNoMasterParam() {
        // The page fields are read at call time, so this param matches whatever state the last
        // reset or load-more set.
        NoMasterParam noMasterParam = new NoMasterParam();
        noMasterParam.setPageNum(mPageNum);
        noMasterParam.setPageSize(mPageSize);
        return noMasterParam;
    }

    @Override
    public void showNoMasterList(List<NoMasterGoodsBean> noMasterGoodsList, int total) {
        // Every reply overwrites the total, so later load-more checks follow the newest count.
        mTotal = total;
        // Page 1 means a fresh load and the data is replaced, and any higher page came from
        // load-more and is appended.
        if (mPageNum == 1) {
            masterGoodsAdapter.setData(noMasterGoodsList);
            mBGARefrshLayout.endRefreshing();
        } else {
            masterGoodsAdapter.addMoreData(noMasterGoodsList);
            mBGARefrshLayout.endLoadingMore();
        }
    }

}
