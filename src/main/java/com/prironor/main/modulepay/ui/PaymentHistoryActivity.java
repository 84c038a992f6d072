/*
 * Shows a refreshable list of past payment orders filtered by a start and end date, and opens a
 * details screen when an order's details button is tapped. The presenter is asked to query on
 * every resume, on pull-to-refresh and after each date pick. It reads the filter back through
 * getPaymentAssistantParam, hands results to setAdapter, and then calls cancelLoading to end the
 * refresh animation. Both date fields start with the current date and can only be changed through
 * a date picker dialog.
 */
package com.prironor.main.modulepay.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PaymentHistoryAdapter;
import com.prironor.main.modulepay.common.DateUtils;
import com.prironor.main.modulepay.contract.PaymentHistoryContract;
import com.prironor.main.modulepay.entity.PaymentAssistantParam;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.presenter.PaymentHistoryPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <b> 功能说明：历史订单</b><br>
 */
@Route(path = "/pay/PaymentHistoryActivity")
public class PaymentHistoryActivity extends BaseActivity<PaymentHistoryContract.Presenter> implements
        PaymentHistoryContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PaymentHistoryAdapter mAdapter;
    private EditText mStartDateEdt;
    private EditText mEndDateEdt;
    /**
     * Backing list that item-click positions index into; setAdapter replaces its contents in
     * place, so this same object is what the click listener reads.
     */
    private List<PaymentOrderBean> mList = new ArrayList<>();
    /**
     * Paging state read by the load-more callback; a pull-to-refresh resets mTotalLocal to 0 and
     * mPageNum to 1 before querying.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new PaymentHistoryPresenter( this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_history;
    }

    @Override
    protected void initView() {
        setToolbarTitle("历史订单");
        mRecyclerView = findViewById(R.id.paymentHistory_recyclerView);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout = findViewById(R.id.paymentHistory_refreshLayout);
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer of BGANormalRefreshViewHolder, whose text
        // is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new PaymentHistoryAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mStartDateEdt = findViewById(R.id.paymentHistory_startDateEdt);
        mEndDateEdt = findViewById(R.id.paymentHistory_endDateEdt);
        // Both fields start on today, so the query sent from the first onResume covers a one-day
        // range.
        mStartDateEdt.setText(DateUtils.getCurrentDate());
        mEndDateEdt.setText(DateUtils.getCurrentDate());

    }

    @Override
    protected void initEvent() {
        // Without focus a tap goes to the click listener and opens the picker instead of the soft
        // keyboard, so only dialog-built dates reach the filter.
        mStartDateEdt.setFocusable(false);
        mEndDateEdt.setFocusable(false);
        mStartDateEdt.setOnClickListener(view -> {
            showDateDialog(mStartDateEdt);
        });
        mEndDateEdt.setOnClickListener(view -> {
           showDateDialog(mEndDateEdt);
        });
        // position indexes mList, so it has to match the rows the adapter shows; only the details
        // button is handled, and it passes the order's trxId under the key "trxId".
        mAdapter.setOnItemChildClickListener(((parent, childView, position) -> {
            int id = childView.getId();
            PaymentOrderBean paymentOrderBean = mList.get(position);
            if(id == R.id.itemHistoryPay_detailsBtn){
                Intent intent = new Intent(this, PaymentDetailsActivity.class);
                intent.putExtra("trxId", paymentOrderBean.getTrxId());
                startActivity(intent);
            }
        }));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts paging at page 1 and asks the presenter for the first page again.
        mTotalLocal = 0;
        mPageNum=1;
        mPresenter.selectHistoryPayment();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter only advances while mTotalLocal is below mTotal, otherwise a toast says
        // there is nothing more; returning false tells BGARefreshLayout not to stay in its
        // loading-more state.
        if(mTotalLocal<mTotal){
            mPageNum++;
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void setAdapter(List<PaymentOrderBean> list) {
        // Clearing first makes each result replace the list rather than append to it.
        mList.clear();
        mList.addAll(list);
        mAdapter.setData(mList);
    }

    @Override
    public void cancelLoading() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries each time the screen comes back, including its first show, so orders changed
        // on other screens are picked up.
        mPresenter.selectHistoryPayment();
    }

    /***
     * 选择日期对话框
     * @param textView 显示所选日期的输入框
     */
    private void showDateDialog(EditText textView){
        // Returns before building a dialog when the activity is finishing, since a dialog cannot
        // be shown for a window that is going away.
        if(((Activity) getContext()).isFinishing()){
            return;
        }
        // The picker opens on today's date, not on the date already in the field.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (coicker, year, month, day) -> {
            String month2;
            // DatePickerDialog reports months from 0, so 1 is added; month and day are padded to
            // two digits, e.g. month index 2 and day 5 become "03" and "05", joined with the year
            // by hyphens.
            int monthOfYear = month + 1;
            if (monthOfYear < 10) month2 = "0" + monthOfYear;
            else month2 = String.valueOf(monthOfYear);
            String day2;
            int dayOfMonth = day;
            if (dayOfMonth < 10) day2 = "0" + dayOfMonth;
            else day2 = String.valueOf(dayOfMonth);
            textView.setText(year + "-" + month2 + "-" + day2);
            // Each pick re-queries right away with the new range; start and end are not compared.
            mPresenter.selectHistoryPayment();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dialog.show();
    }

    @Override
    public PaymentAssistantParam getPaymentAssistantParam() {
        PaymentAssistantParam paymentAssistantParam = new PaymentAssistantParam();
        // The fields are read at call time, so the presenter gets whatever text they hold when it
        // builds the query.
        paymentAssistantParam.setPayBeginTime(mStartDateEdt.getText().toString());
        paymentAssistantParam.setPayEndTime(mEndDateEdt.getText().toString());
        return paymentAssistantParam;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
