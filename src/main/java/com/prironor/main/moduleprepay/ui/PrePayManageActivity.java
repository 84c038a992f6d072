/*
 * Shows the prepayment account's balances and a paged list of withdrawal applications for the
 * user's department, and opens the withdrawal form. Each onResume resets paging, disables the
 * apply button and asks the presenter for the account and for the first page. The presenter reads
 * the request back through getPrePayWithdrawInfoParam and answers through showPrePayAccountInfo,
 * showWithdrawInfoList or endRefreshing. The pull-down and load-more callbacks change mPageNum
 * before the same request runs. mTotal and mTotalLocal together decide whether another page
 * exists.
 */
package com.prironor.main.moduleprepay.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.adapter.PrePayManageWithdrawApplyInfoAdapter;
import com.prironor.main.moduleprepay.contract.PrePayManageContract;
import com.prironor.main.moduleprepay.entity.bean.PrePayAccount;
import com.prironor.main.moduleprepay.entity.bean.WithdrawInfo;
import com.prironor.main.moduleprepay.entity.param.PrePayWithdrawInfoParam;
import com.prironor.main.moduleprepay.presenter.PrePayManagePresenter;

import java.util.List;

/**
 * Router path under which other modules can open this screen without a class reference.
 */
@Route(path = "/prepay/PrePayManageActivity")
public class PrePayManageActivity extends BaseActivity<PrePayManagePresenter> implements PrePayManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mRemainAmountTv;
    private TextView mAvailableAmountTv;
    private TextView mFrozenAmountTv;
    private TextView mMinAmountTv;
    /**
     * The text of this view is the amount that the apply button checks and passes on as the
     * withdrawable maximum.
     */
    private TextView mLiquioationAmountTv;
    private Button mWithdrawApplyBtn;

    /**
     * Loaded lazily from SharedPreferencesUser the first time a list request is built, then
     * reused.
     */
    private UserBean mUserBean;
    /**
     * 1-based page sent with each list request; page 1 also makes showWithdrawInfoList replace the
     * list instead of appending.
     */
    private int mPageNum = 1;
    /**
     * mTotal is the row count the server reports; mTotalLocal counts rows received since the last
     * reset; load-more goes on only while mTotalLocal < mTotal.
     */
    private int mTotal = 0, mTotalLocal = 0;

    private BGARefreshLayout mWithdrawApplyRefreshLayout;

    private PrePayManageWithdrawApplyInfoAdapter mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new PrePayManagePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.pre_pay_activity_pre_pay_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("预付款管理");
        mRemainAmountTv = findViewById(R.id.pre_pay_manage_account_remainAmount_tv);
        mAvailableAmountTv = findViewById(R.id.pre_pay_manage_account_availableAmount);
        mFrozenAmountTv = findViewById(R.id.pre_pay_manage_account_frozenAmount);
        mMinAmountTv = findViewById(R.id.pre_pay_manage_account_minAmount);
        mLiquioationAmountTv = findViewById(R.id.pre_pay_manage_account_liquidationAmount);
        mWithdrawApplyBtn = findViewById(R.id.pre_pay_manage_withdraw_apply_bt);
        RecyclerView withdrawApplyInfoRv = findViewById(R.id.pre_pay_manage_withdraw_apply_info_rv);
        withdrawApplyInfoRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mWithdrawApplyRefreshLayout = findViewById(R.id.pre_pay_manage_withdraw_apply_refreshLayout);
        withdrawApplyInfoRv.setLayoutManager(new LinearLayoutManager(this));
        // Routes this layout's pull-down and load-more events to the two delegate methods below.
        mWithdrawApplyRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout 设置自定义的下拉刷新和上拉加载更多的视图
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mWithdrawApplyRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        mAdapter = new PrePayManageWithdrawApplyInfoAdapter(withdrawApplyInfoRv);
        withdrawApplyInfoRv.setAdapter(mAdapter);

        // The apply button is shown only when the user holds the PRE_PAY_WITHDRAW_APPLY permission
        // code; otherwise it is GONE and its click listener cannot fire.
        mWithdrawApplyBtn.setVisibility(permissionAccess.hasPermissionByCode(MenuPressionStatus.PRE_PAY_WITHDRAW_APPLY.toString()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mWithdrawApplyBtn.setOnClickListener(view -> {
            // Reads the amount shown by showPrePayAccountInfo rather than a stored number, so what
            // is sent matches the screen.
            String Money = mLiquioationAmountTv.getText().toString().trim();
            // When CommonUtil.isAbove rejects the amount, a toast is shown and the form is not
            // opened.
            if (!CommonUtil.isAbove(Money)) {
                ToastUtil.showToast("暂无可提现金额！");
            } else {
                // Taps that ViewUtil.isFastClick flags are ignored, so rapid taps don't stack
                // several form screens.
                if (!ViewUtil.isFastClick()) {
                    Intent intent = new Intent(PrePayManageActivity.this, PrePayWithdrawApplyActivity.class);
                    // Passed as a string under "MONEY"; the form shows it, uses it for its "all"
                    // shortcut and validates against it.
                    intent.putExtra("MONEY", Money);
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting counters and page makes the response replace the list rather than append to
        // it.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getPrePayWithdrawInfo();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with 20-row pages: 45 total and 40 loaded gives page 40 / 20 + 1 = 3. Returning
        // true keeps the load-more indicator running until showWithdrawInfoList or endRefreshing
        // stops it; false stops it at once.
        if (mTotalLocal < mTotal) {
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getPrePayWithdrawInfo();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重置页码
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        // 设置提交按钮状态
        mWithdrawApplyBtn.setEnabled(false);

        // Both requests start together. The apply button, disabled just above, is enabled only
        // once the account info has arrived.
        mPresenter.getPrePayAccount();
        mPresenter.getPrePayWithdrawInfo();
    }

    @Override
    public PrePayWithdrawInfoParam getPrePayWithdrawInfoParam() {
        // A null mUserBean is filled once; later calls reuse it.
        if (mUserBean == null) {
            mUserBean = SharedPreferencesUser.getInstance().getUser(this);
        }
        PrePayWithdrawInfoParam param = new PrePayWithdrawInfoParam();
        // The list is limited to the current user's department, 20 rows per page, matching the
        // divisor in the load-more step.
        param.setApplyDeptId(mUserBean.getDeptId());
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showWithdrawInfoList(List<WithdrawInfo> list, int total) {
        // A total of 0 leaves both counters unchanged. After a reset they stay 0, so load-more
        // then reports that nothing more is available.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the data and stops the pull-down indicator; later pages append and stop
        // the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mWithdrawApplyRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mWithdrawApplyRefreshLayout.endLoadingMore();

        }
    }

    @Override
    public void endRefreshing() {
        // Stops both indicators because the caller may not know which of them started the request.
        mWithdrawApplyRefreshLayout.endRefreshing();
        mWithdrawApplyRefreshLayout.endLoadingMore();
    }

    @Override
    public void showPrePayAccountInfo(PrePayAccount prePayAccount) {
        // Enabled here, once the amount views have been filled from the response.
        mWithdrawApplyBtn.setEnabled(true);
        mRemainAmountTv.setText(String.valueOf(prePayAccount.getReaminAmount()));
        mAvailableAmountTv.setText(String.valueOf(prePayAccount.getAvailableAmount()));
        mFrozenAmountTv.setText(String.valueOf(prePayAccount.getFrozenAmount()));
        mMinAmountTv.setText(String.valueOf(prePayAccount.getMinAmount()));
        mLiquioationAmountTv.setText(String.valueOf(prePayAccount.getLiquidationAmount()));
    }
}
