/*
 * Lists the duty entries (ClaimDutyBean) of one claim, taken as a serialized ClaimOrderBean from
 * the fragment arguments, and offers a button to add a duty. Every fetch calls selectClaimDuty
 * with that claim's id only. The page number and counters here only decide whether showListView
 * replaces or extends the list and whether load-more is tried. When the add screen returns, the
 * list is reloaded from page 1.
 */
package com.prironor.tms.main.moduleclaim.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.adapter.ClaimFixDutyAdapter;
import com.prironor.tms.main.moduleclaim.contract.ClaimFixDutyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDutyBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.presenter.ClaimFixDutyPresenter;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimAddFixDutyActivity;

import java.util.List;

public class ClaimFixDutyFragment extends BaseFragment<ClaimFixDutyPresenter> implements ClaimFixDutyContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    private BGARefreshLayout mRefreshLayout;

    /**
     * Page of the next result. It is not passed to the presenter; it only selects replace or
     * append in showListView.
     */
    private int mPageNum = 1;
    /**
     * Total reported by the last response with a non-zero total, set in showListView and never
     * reset by refresh.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh. Load-more fetches only while this is below mTotal.
     */
    private int mTotalLocal = 0;

    private ClaimFixDutyAdapter mAdapter;
    private Button mAddClaimDutyBtn;

    /**
     * Claim from the arguments. It is null when there are none, and every fetch then throws
     * NullPointerException on getClaimId().
     */
    private ClaimOrderBean mClaimOrderBeanIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.claim_fragment_claim_fix_duty, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimFixDutyPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.claimFixDuty_refreshLayout);
        mAddClaimDutyBtn = view.findViewById(R.id.claimFixDuty_apply_btn);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = view.findViewById(R.id.claimFixDuty_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new ClaimFixDutyAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        PermissionAccess access = new PermissionAccess(getContext());
        // Only users whose cached permissions include the CLAIM_APPLY code see the add button.
        if(access.hasPermissionByCode(MenuPressionStatus.CLAIM_APPLY.toString())){
            mAddClaimDutyBtn.setVisibility(View.VISIBLE);
        }else{
            mAddClaimDutyBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            mClaimOrderBeanIntent = (ClaimOrderBean) bundle.getSerializable(ClaimOrderBean.class.getName());
        }

        mRefreshLayout.setDelegate(this);
        // Opens the add screen with the whole claim bean under its class-name key. Request code 2
        // sends its return to onActivityResult, which reloads the list.
        mAddClaimDutyBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ClaimAddFixDutyActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable(ClaimOrderBean.class.getName(), mClaimOrderBeanIntent);
            intent.putExtras(bundle1);
            startActivityForResult(intent,2);
        });
    }

    @Override
    protected void loadFragment() {
        // First fetch of the claim's duties, by claim id.
        mPresenter.selectClaimDuty(mClaimOrderBeanIntent.getClaimId());
    }

    /**
     * Take total 30 with 20 rows on page 1: mTotalLocal becomes 20 and load-more is allowed. Page
     * 2 then brings it to 30, and any further load-more shows the toast. A total of 0 changes
     * neither counter.
     */
    @Override
    public void showListView(List<ClaimDutyBean> bean, int total) {
        if (total != 0) {
            mTotal = total;
            mTotalLocal += bean.size();
        }

        if (mPageNum == 1) {
            mAdapter.setData(bean);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(bean);
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * Ends only the pull-down indicator. The load-more callback returns false, so it never puts
     * the layout into a loading state.
     */
    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    /**
     * Clearing the count and the page makes the response replace the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectClaimDuty(mClaimOrderBeanIntent.getClaimId());
    }

    /**
     * While rows remain, this advances the page and fetches again; otherwise it shows the toast.
     * It returns false in both cases.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectClaimDuty(mClaimOrderBeanIntent.getClaimId());
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes reload from the first page whatever the resultCode is.
        switch (requestCode) {
            case 1:
                onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
                break;
            case 2:
                onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
                break;
            default:
                break;
        }
    }
}
