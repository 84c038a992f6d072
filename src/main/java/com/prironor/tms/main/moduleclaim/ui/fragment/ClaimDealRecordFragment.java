/*
 * Lists the deal records (ClaimDealBean) of one claim and sends typed text as a new record for it.
 * The claim arrives in the fragment arguments as a serialized ClaimOrderBean, and its claim id
 * goes into every request: the first load, pull-to-refresh and sending. Results come back through
 * showListView, which replaces the whole list, scrolls to its end and closes the pull-down
 * indicator. There is no paging, because load-more is always declined.
 */
package com.prironor.tms.main.moduleclaim.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.adapter.ClaimDealRecordAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimDealRecordContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDealBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.presenter.ClaimDealRecordPresenter;

import java.util.List;

public class ClaimDealRecordFragment extends BaseFragment<ClaimDealRecordPresenter> implements ClaimDealRecordContract.View {

    private BGARefreshLayout mRefreshLayout;

    private ClaimDealRecordAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mMessageEt;
    private Button mSendBtn;

    /**
     * Claim passed in through the arguments. It stays null when there are no arguments, and every
     * getClaimId() call below then throws NullPointerException.
     */
    private ClaimOrderBean mClaimOrderBeanIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.claim_fragment_claim_deal_record, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimDealRecordPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.claimDealRecord_refreshLayout);
        mRecyclerView = view.findViewById(R.id.claimDealRecord_recyclerView);
        mMessageEt = view.findViewById(R.id.claimDealRecord_message_et);
        mSendBtn = view.findViewById(R.id.claimDealRecord_send_btn);

        // The true argument turns on the load-more footer, whose text is set below, but the
        // delegate still declines every load-more request.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        // The list runs top to bottom, so the last adapter position is the bottom row that
        // showListView scrolls to.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new ClaimDealRecordAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key is the class's fully qualified name, so the host must store the bean under
            // that same key.
            mClaimOrderBeanIntent = (ClaimOrderBean) bundle.getSerializable(ClaimOrderBean.class.getName());
        }

        // Sends the typed text with the claim id and clears the field as soon as saveAllOrderClaim
        // returns, without waiting for any result. Empty text is sent as well.
        mSendBtn.setOnClickListener(view -> {
            mPresenter.saveAllOrderClaim(mClaimOrderBeanIntent.getClaimId(), mMessageEt.getText().toString());
            mMessageEt.setText("");
        });

        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                //  下拉刷新事件
                mPresenter.selectClaimOrder(mClaimOrderBeanIntent.getClaimId());
            }

            // Returning false declines load-more, so a pull-to-refresh is the only way to fetch
            // the records again.
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                //  上拉加载事件
                return false;
            }
        });
    }

    /**
     * First fetch of the claim's records. It needs mClaimOrderBeanIntent to be set from the
     * arguments already.
     */
    @Override
    protected void loadFragment() {
        mPresenter.selectClaimOrder(mClaimOrderBeanIntent.getClaimId());
    }

    /**
     * Returns the host activity, so the refresh holder, layout manager and adapter are all built
     * with the activity. This is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Puts the full list into the adapter, then scrolls to the last position so the end of the
     * list is in view. With 5 records it scrolls to position 4. Closing the pull-down indicator
     * last ends any refresh that led here.
     */
    @Override
    public void showListView(List<ClaimDealBean> bean) {
        mAdapter.notifyData(bean);
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        mRefreshLayout.endRefreshing();
    }
}
