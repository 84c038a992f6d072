/*
 * Lists payment details in a pull-to-refresh list. On devices whose model is "N5", it loads
 * through the presenter's selectProcessPayment and keeps an AidlService running from onStart until
 * onDestroy. On other devices it calls selectPaymentDetailsByTrxId, and getIntentDate returns the
 * trxId string extra, or null when that extra is missing. Data is reloaded on every resume and
 * every pull-to-refresh. The presenter delivers rows through setAdapter and stops the spinner
 * through cancelLoading.
 */
package com.prironor.main.modulepay.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PaymentDetailsAdapter;
import com.prironor.main.modulepay.contract.PaymentDetailsContract;
import com.prironor.main.modulepay.entity.Payment;
import com.prironor.main.modulepay.presenter.PaymentDetailsPresenter;
import com.prironor.main.modulepay.service.AidlService;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付明细
 */
public class PaymentDetailsActivity extends BaseActivity<PaymentDetailsContract.Presenter>
        implements PaymentDetailsContract.View,BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PaymentDetailsAdapter mAdapter;
    /**
     * Holds the rows last handed to the adapter, and each load replaces all of them.
     */
    private List<Payment> mList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new PaymentDetailsPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("支付明细");

        //刷新组件
        mRefreshLayout = this.findViewById(R.id.paymentDetails_refreshLayout);
        //数据展示组件
        mRecyclerView = findViewById(R.id.paymentDetails_recyclerView);

        mRefreshLayout.setDelegate(this);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new PaymentDetailsAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // This is the same device-model branch as in onResume, so a refresh and a resume run the
        // same query.
        if (MobileUtil.getMobileModel().equals("N5")) {
            mPresenter.selectProcessPayment();
        } else {
            mPresenter.selectPaymentDetailsByTrxId();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false starts no load-more request, so all rows come from a single query.
        return false;
    }

    @Override
    public void setAdapter(List<Payment> list) {
        // Clearing first replaces the earlier rows instead of appending to them. Unlike in
        // PaymentAssistantActivity, the spinner is not stopped here; that happens in
        // cancelLoading.
        mList.clear();
        mList.addAll(list);
        mAdapter.setData(mList);
    }

    @Override
    public String getIntentDate() {
        String result = null;
        Intent intent = getIntent();
        if (intent != null) {
            // The result stays null when the intent carries no trxId extra.
            result = intent.getStringExtra("trxId");
        }
        return result;
    }

    @Override
    public void cancelLoading() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service is started only on this model, and onDestroy releases it under the same
        // check.
        if (MobileUtil.getMobileModel().equals("N5")) {
            AidlService.getInstance().startService(PaymentDetailsActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MobileUtil.getMobileModel().equals("N5")) {
            mPresenter.selectProcessPayment();
        } else {
            mPresenter.selectPaymentDetailsByTrxId();
        }
    }

    @Override
    protected void onDestroy() {
        // This uses the same model test as onStart, so only devices that started the service
        // destroy it.
        if (MobileUtil.getMobileModel().equals("N5")) {
            AidlService.getInstance().destroyService(PaymentDetailsActivity.this);
        }
        super.onDestroy();

    }

    @Override
    public Context getContext() {
        return this;
    }
}
