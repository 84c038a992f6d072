/*
 * Lists pending charges for a new department payment, lets the user tick rows, shows running
 * totals for the ticked rows and starts the save through the presenter. Queries read their filters
 * from getDeptPaymentQueryParam, and each page comes back through showDateList. The query button,
 * a scan result, pull-to-refresh and load-more all share the page state held in mPageNum, mTotal
 * and mTotalLocal. The payment config is requested during view setup and stored through
 * setPaymentConfig. Selection is a flag on each ChargeBean held by the adapter, and setTotalResult
 * recomputes the totals from those flags after every change.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.adapter.DeptPaymentAddAdapter;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentAddContract;
import com.prironor.tms.moduledeptpayment.entity.bean.ChargeBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentConfigBean;
import com.prironor.tms.moduledeptpayment.entity.param.DeptPaymentAddParam;
import com.prironor.tms.moduledeptpayment.entity.param.DeptPaymentQueryParam;
import com.prironor.tms.moduledeptpayment.presenter.DeptPaymentAddPresenter;

import java.util.List;

public class DeptPaymentAddActivity extends BaseActivity<DeptPaymentAddPresenter> implements DeptPaymentAddContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private DeptPaymentAddAdapter mAdapter;
    private PaymentConfigBean mPaymentConfig;
    /**
     * The 1-based page number sent with each query. It is reset to 1 by refreshQueryDate and
     * increased by load-more.
     */
    private int mPageNum = 1;
    /**
     * The total row count last reported by the server.
     */
    private int mTotal = 0;
    /**
     * The number of rows loaded so far. Load-more compares it with mTotal.
     */
    private int mTotalLocal = 0;

    private ImageView mScanIv;
    private EditText mOrderNoEt;
    private EditText mQueryDateBgnEt;
    private EditText mQueryDateEndEt;
    private Button mQueryBtn;
    private CheckBox mSelectAllCbx;
    private TextView mTotalIncomeTv;
    private TextView mTotalCountTv;
    private TextView mTotalExpendTv;
    private TextView mTotalPaymentTv;
    private Button mSaveBtn;
    private BGARefreshLayout mRefreshLayout;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptPaymentAddPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增回款单");
        mScanIv = findViewById(R.id.dept_payment_add_scan_iv);
        mOrderNoEt = findViewById(R.id.dept_payment_add_orderBarNo_et);
        mQueryDateBgnEt = findViewById(R.id.dept_payment_add_time_bgn_et);
        mQueryDateEndEt = findViewById(R.id.dept_payment_add_time_end_et);
        mQueryBtn = findViewById(R.id.dept_payment_add_query_btn);
        mSelectAllCbx = findViewById(R.id.dept_payment_add_selectAll_cbx);
        mTotalIncomeTv = findViewById(R.id.dept_payment_add_total_income_tv);
        mTotalCountTv = findViewById(R.id.dept_payment_add_total_business_county_tv);
        mTotalExpendTv = findViewById(R.id.dept_payment_add_total_expend_tv);
        mTotalPaymentTv = findViewById(R.id.dept_payment_add_total_payment_tv);
        mSaveBtn = findViewById(R.id.dept_payment_add_save_btn);

        RecyclerView mRecyclerView = findViewById(R.id.dept_payment_add_recyclerView);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));

        mRefreshLayout = findViewById(R.id.dept_payment_add_refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(holder);
        //设置正在加载时的文本
        holder.setLoadingMoreText("加载中....");
        mAdapter = new DeptPaymentAddAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The config is requested once, at view creation. The reply is stored through
        // setPaymentConfig so later calls can read it back with getPaymentConfig.
        mPresenter.selectPaymentDeptHdrConfig();
    }

    @Override
    protected void initEvent() {
        //扫描单号
        mScanIv.setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps, so one tap cannot open the scanner twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(DeptPaymentAddActivity.this, ScanActivity.class);
            // Request code 1001 must match the case handled in onActivityResult.
            startActivityForResult(intent, 1001);
        });
        mQueryBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            refreshQueryDate();
        });
        mSaveBtn.setOnClickListener(v -> {
             if (ViewUtil.isFastClick()) {
                 return;
             }
             mPresenter.saveDeptPaymentInfo();
        });
        mQueryDateBgnEt.setOnClickListener(v -> DialogUtil.showDateDialog(DeptPaymentAddActivity.this, mQueryDateBgnEt));
        mQueryDateEndEt.setOnClickListener(v -> DialogUtil.showDateDialog(DeptPaymentAddActivity.this, mQueryDateEndEt));
        mAdapter.setOnItemChildCheckedChangeListener( (group, button, position, isChecked) -> {
            // Only the row's select checkbox changes a selection flag. The totals are recomputed
            // for any checked-change event from a row.
            if (button.getId() == R.id.item_dept_payment_add_select_cbx) {
                ChargeBean chargeBean = mAdapter.getItem(position);
                chargeBean.setSelect(isChecked);
            }
            setTotalResult();
        });

        mSelectAllCbx.setOnCheckedChangeListener( (buttonView, isChecked) -> {
            // Select-all marks only rows already loaded into the adapter. notifyDataSetChanged
            // redraws their checkboxes to match.
            for (int i = 0 ; i < mAdapter.getData().size() ; i++) {
                ChargeBean chargeBean = mAdapter.getItem(i);
                chargeBean.setSelect(isChecked);
            }
            mAdapter.notifyDataSetChanged();
            setTotalResult();
        });
    }

    @Override
    public void setPaymentConfig(PaymentConfigBean paymentConfig) {
        this.mPaymentConfig = paymentConfig;
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void showDateList(List<ChargeBean> list, int total) {
        // When total is 0, the counters keep their previous values. Example: page 1 of 45 rows
        // with 20 items sets mTotal to 45 and mTotalLocal to 20. Page 2 brings it to 40, so one
        // more load is allowed. Page 3 adds 5, reaching 45, and load-more then stops.
        if (total != 0) {
            mTotal = total;
            mTotalLocal = mTotalLocal + list.size();
        }
        // Page 1 replaces the list and ends the pull-refresh indicator. Later pages are appended
        // and end the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
        setTotalResult();
    }

    @Override
    public PaymentConfigBean getPaymentConfig() {
        return mPaymentConfig;
    }

    @Override
    public DeptPaymentQueryParam getDeptPaymentQueryParam() {
        DeptPaymentQueryParam deptPaymentQueryParam = new DeptPaymentQueryParam();
        deptPaymentQueryParam.setChargeRefNo(mOrderNoEt.getText().toString().trim());
        // The begin date gets the first millisecond of its day and the end date gets the last, so
        // both whole days fall within the range.
        deptPaymentQueryParam.setChargeDateBegin(DateUtil.formatDateUnixFromString(mQueryDateBgnEt.getText().toString()
                + " 00:00:00:000"));
        deptPaymentQueryParam.setChargeDateEnd(DateUtil.formatDateUnixFromString(mQueryDateEndEt.getText().toString()
                + " 23:59:59:999"));
        deptPaymentQueryParam.setPageNum(mPageNum);
        // The page size is fixed at 20. The load-more counting relies on the pages that come back.
        deptPaymentQueryParam.setPageSize(20);
        return deptPaymentQueryParam;
    }


    @Override
    public DeptPaymentAddParam getDeptPaymentAddParam() {
        DeptPaymentAddParam deptPaymentAddParam = new DeptPaymentAddParam();
        return deptPaymentAddParam;
    }

    @Override
    public List<ChargeBean> getChargeBeanList() {
        // Returns the adapter's own list, so the selection flags set on this screen are what the
        // caller sees.
        return mAdapter.getData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down always reloads from the first page.
        refreshQueryDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true keeps the load-more indicator running until showDateList or endRefreshing
        // ends it. Returning false tells the layout that no load was started.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.selectDeptBalancePendingOrderList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    private void refreshQueryDate() {
        // The counters are reset before the query so showDateList counts the new result from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectDeptBalancePendingOrderList();
    }

    private void setTotalResult() {
        List<ChargeBean> chargeBeanList = mAdapter.getData();
        // Only rows flagged as selected are summed. Example: two selected rows with total amounts
        // 10.5 and 4.5 show "15.0" for the payment total and "2" for the count.
        Double totalIncome = 0.0;
        Double totalExpend = 0.0;
        Double totalPayment = 0.0;
        int totalCount = 0;
        for (int i = 0 ; i < chargeBeanList.size() ; i++) {
            ChargeBean chargeBean = chargeBeanList.get(i);
            if (chargeBean.isSelect()) {
                // The payment total sums getTotalAmount, income sums getTotalIncome, and expend
                // sums getTotalPaid.
                totalPayment = totalPayment + chargeBean.getTotalAmount();
                totalIncome = totalIncome + chargeBean.getTotalIncome();
                totalExpend = totalExpend + chargeBean.getTotalPaid();
                totalCount = totalCount + 1;
            }
        }
        mTotalIncomeTv.setText(String.valueOf(totalIncome));
        mTotalCountTv.setText(String.valueOf(totalCount));
        mTotalExpendTv.setText(String.valueOf(totalExpend));
        mTotalPaymentTv.setText(String.valueOf(totalPayment));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1001:
                // Only RESULT_OK is handled. A cancelled scan leaves the order number field
                // unchanged.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The scanned text is read from the "SCAN_RESULT_DATA" extra. It becomes
                        // the order number filter for a new query from page one.
                        String result = bundle.getString("SCAN_RESULT_DATA");
                        mOrderNoEt.setText(result);
                        refreshQueryDate();
                    }
                }
                break;
        }
    }
}
