/*
 * Shows the payments for a chosen date range, with a summary line giving the count, the
 * transaction total and the service-fee total. The presenter reads the range through
 * getPaymentAssistantParam and returns rows through setAdapter, which copies them into mList,
 * refreshes the adapter and stops the refresh spinner. A query runs on every resume, every
 * pull-to-refresh and every date pick, and loading more is turned off. Tapping a row's reprint
 * button sends that row's business order number to the presenter. On devices whose model is "N5",
 * an AidlService is started in onStart and released in onStop.
 */
package com.prironor.main.modulepay.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PaymentAssistantAdapter;
import com.prironor.main.modulepay.common.DateUtils;
import com.prironor.main.modulepay.contract.PaymentAssistantContract;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;
import com.prironor.main.modulepay.entity.PaymentAssistantParam;
import com.prironor.main.modulepay.presenter.PaymentAssistantPresenter;
import com.prironor.main.modulepay.service.AidlService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 支付助手
 */
@Route(path = "/pay/PaymentAssistantActivity")
public class PaymentAssistantActivity extends BaseActivity<PaymentAssistantContract.Presenter>
        implements PaymentAssistantContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private EditText mStartDateEdt;
    private EditText mEndDateEdt;
    private TextView mSummaryTv;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PaymentAssistantAdapter mAdapter;

    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;
    /**
     * Mirrors the rows last given to the adapter, so item-click positions can be mapped back to
     * beans. Each load replaces its contents in full.
     */
    private List<PaymentAssistantBean> mList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new PaymentAssistantPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_assistant;
    }

    @Override
    protected void initView() {
        setToolbarTitle("支付助手");

        this.mStartDateEdt = findViewById(R.id.paymentAssistant_startDateEdt);
        this.mEndDateEdt = findViewById(R.id.paymentAssistant_endDateEdt);
        this.mSummaryTv = findViewById(R.id.paymentAssistant_summaryTv);

        //刷新组件
        mRefreshLayout = findViewById(R.id.paymentAssistant_refreshLayout);
        //数据展示组件
        mRecyclerView = findViewById(R.id.paymentAssistant_recyclerView);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new PaymentAssistantAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // Both ends start with the same value from DateUtils.getCurrentDate, so the first query
        // spans a single value for start and end.
        this.mStartDateEdt.setText(DateUtils.getCurrentDate());
        this.mEndDateEdt.setText(DateUtils.getCurrentDate());
    }

    @Override
    protected void initEvent() {

        // Because these fields cannot take focus, a tap opens the date picker rather than the
        // keyboard.
        mStartDateEdt.setFocusable(false);
        mEndDateEdt.setFocusable(false);
        mStartDateEdt.setOnClickListener(view -> showDateDialog(mStartDateEdt));
        mEndDateEdt.setOnClickListener(view -> showDateDialog(mEndDateEdt));
        //补打点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int vId = view.getId();
            if (vId == R.id.paymentAssistant_patchPrint) {
                // The position indexes mList, which holds the same rows that were last handed to
                // the adapter.
                PaymentAssistantBean bean = mList.get(position);
                mPresenter.printOnlineOrderList(bean.getBusinessOrderNumber());
            }
        });
    }

    private void showDateDialog(EditText edt) {
        // The dialog is skipped when the activity is already finishing, since its window may be
        // going away.
        if (((Activity) this.getContext()).isFinishing()) {
            return;
        }
        //当前年、月、日
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(getContext(),
                (datePicker, y, m, d) -> {
                    // DatePicker months run from 0 to 11, so one is added. Month and day are then
                    // zero-padded, so January 5 becomes y-01-05.
                    m++;
                    String month1 = m < 10 ? "0" + m : String.valueOf(m);
                    String day1 = d < 10 ? "0" + d : String.valueOf(d);
                    edt.setText(y + "-" + month1 + "-" + day1);
                    // Each pick re-queries at once using the updated range.
                    mPresenter.selectPaymentAssistant();
                }, year, month, day).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.selectPaymentAssistant();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole range, and setAdapter ends the spinner once the
        // results arrive.
        mPresenter.selectPaymentAssistant();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more request, so the list always comes from a single full
        // query.
        return false;
    }

    @Override
    public PaymentAssistantParam getPaymentAssistantParam() {
        PaymentAssistantParam param = new PaymentAssistantParam();
        // The dates are sent as the text shown: either the initial getCurrentDate value or y-MM-dd
        // from the picker.
        param.setPayBeginTime(mStartDateEdt.getText().toString());
        param.setPayEndTime(mEndDateEdt.getText().toString());
        return param;
    }

    @Override
    public void setAdapter(List<PaymentAssistantBean> list, int total) {
        //统计总的金额
        setTotal(list);
        // Clearing first makes the new range's rows replace the old ones instead of being
        // appended.
        mList.clear();
        mList.addAll(list);
        mAdapter.setData(mList);
        mRefreshLayout.endRefreshing();
    }

    private void setTotal(List<PaymentAssistantBean> list) {
        // The count and totals cover only the rows in this list.
        int countTotal = list.size();
        double transAmountTotal = 0d;
        double serviceTotal = 0d;
        for (PaymentAssistantBean bean : list) {
            // Summing through add keeps binary rounding drift from building up over many rows.
            transAmountTotal = add(transAmountTotal, bean.getTransAmount());
            serviceTotal = add(serviceTotal, bean.getServiceFee());
        }
        this.mSummaryTv.setText("共" + countTotal + "笔, 交易金额:¥" + transAmountTotal +
                "元，服务费:¥" + serviceTotal + "元");
    }

    /**
     * 加法运算
     *
     * @param d1 被加数
     * @param d2 加数
     * @return 两个参数的和
     */
    public static double add(double d1, double d2) {
        // Going through String.valueOf makes BigDecimal use the shortest decimal form of each
        // double. So add(0.1, 0.2) returns 0.3, where plain double addition gives
        // 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(String.valueOf(d1));
        BigDecimal bd2 = new BigDecimal(String.valueOf(d2));
        return bd1.add(bd2).doubleValue();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service runs only on this one model. onStop applies the same check, which keeps the
        // start and stop calls paired.
        if (MobileUtil.getMobileModel().equals("N5")) {
            AidlService.getInstance().startService(PaymentAssistantActivity.this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (MobileUtil.getMobileModel().equals("N5")) {
            AidlService.getInstance().destroyService(PaymentAssistantActivity.this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
