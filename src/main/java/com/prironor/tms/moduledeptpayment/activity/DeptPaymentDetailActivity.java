/*
 * Shows one department payment header with its amounts and a paged list of its payment records. It
 * also offers add-record and audit buttons, each shown only with its permission code. The header
 * id comes from the intent extra keyed by the DeptPaymentBean class name. That id drives the
 * header query, the record paging and the audit call. Header data arrives in setViewDeptPayment
 * and record pages arrive in showListView, with the same page counters as the charge list screen.
 * Returning from AddPaymentRecordActivity reloads the records from page one.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.adapter.DeptPaymentRecordAdapter;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentDetailContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptRecordListParam;
import com.prironor.tms.moduledeptpayment.presenter.DeptPaymentDetailPresenter;

import java.util.List;

public class DeptPaymentDetailActivity extends BaseActivity<DeptPaymentDetailPresenter> implements DeptPaymentDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mPaidDeptNameTv;
    private TextView mAuditStatusTv;
    private TextView mPaymentNoTv;
    private TextView mPaidDateTv;
    private TextView mFinanceDeptNameTv;
    private TextView mTotalAmountTv;
    private TextView mPaidAmountTv;
    private TextView mRemainAmountTv;
    private TextView mTotalAmountXfTv;
    private TextView mTotalAmountKfTv;
    private Button mAddPaymentRecordBtn;
    private BGARefreshLayout mPaymentRecordRefreshLayout;
    private Button mAuditBtn;
    private DeptPaymentRecordAdapter mAdapter;
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;
    /**
     * The header id taken from the intent. It is null if the extra was not supplied.
     */
    private String mPaymentIdIntent;
    private TextView mTotalAmountTfTv;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptPaymentDetailPresenter(this);
        mPaymentIdIntent = getIntent().getStringExtra(DeptPaymentBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_detail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("审核");

        //头部信息初始化
        mPaidDeptNameTv = findViewById(R.id.deptPaymentDetail_paidDeptName_tv);
        mAuditStatusTv = findViewById(R.id.deptPaymentDetail_auditStatus_tv);
        mPaymentNoTv = findViewById(R.id.deptPaymentDetail_paymentNo_tv);
        mPaidDateTv = findViewById(R.id.deptPaymentDetail_paidDate_tv);
        mFinanceDeptNameTv = findViewById(R.id.deptPaymentDetail_financeDeptName_tv);
        mTotalAmountTv = findViewById(R.id.deptPaymentDetail_totalAmount_tv);
        mPaidAmountTv = findViewById(R.id.deptPaymentDetail_paidAmount_tv);
        mRemainAmountTv = findViewById(R.id.deptPaymentDetail_remainAmount_tv);
        mTotalAmountTfTv = findViewById(R.id.deptPaymentDetail_totalAmountTf_tv);
        mTotalAmountXfTv = findViewById(R.id.deptPaymentDetail_totalAmountXf_tv);
        mTotalAmountKfTv = findViewById(R.id.deptPaymentDetail_totalAmountKf_tv);
        mAddPaymentRecordBtn = findViewById(R.id.deptPaymentDetail_addPayment_btn);
        mPaymentRecordRefreshLayout = findViewById(R.id.deptPaymentDetail_paymentRecord_refreshLayout);
        mAuditBtn = findViewById(R.id.deptPaymentDetail_audit_btn);

        // The second argument enables the load-more footer, whose text is set just below.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mPaymentRecordRefreshLayout.setRefreshViewHolder(viewHolder);
        //设置正在加载时的文本
        viewHolder.setLoadingMoreText("加载中....");
        RecyclerView paymentRecordRcv = findViewById(R.id.deptPaymentDetail_paymentRecord_rcv);
        paymentRecordRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The divider colour is resolved to a colour value here from the grey background resource.
        paymentRecordRcv.addItemDecoration(new MyDividerDecoration(this, 2,  ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new DeptPaymentRecordAdapter(paymentRecordRcv);
        paymentRecordRcv.setAdapter(mAdapter);
        // Two requests start together: one for the header and one for the first record page, since
        // mPageNum starts at 1.
        mPresenter.selectDeptPayment(mPaymentIdIntent);
        mPresenter.selectPaymentDeptRecordList();

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // Each button is VISIBLE only when the cached permissions include its code. Otherwise it
        // is GONE and takes no layout space.
        if (permissionAccess.hasPermissionByCode("Z.05.06.03")) {
            mAddPaymentRecordBtn.setVisibility(View.VISIBLE);
        } else {
            mAddPaymentRecordBtn.setVisibility(View.GONE);
        }

        if (permissionAccess.hasPermissionByCode("Z.05.06.01")) {
            mAuditBtn.setVisibility(View.VISIBLE);
        } else {
            mAuditBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        //添加收款
        mAddPaymentRecordBtn.setOnClickListener( v -> {
            Intent intent = new Intent(getBaseContext(), AddPaymentRecordActivity.class);
            // The id is passed under the same key this screen read it with, so the new record is
            // attached to this header.
            intent.putExtra(DeptPaymentBean.class.getName(), mPaymentIdIntent);
            // Request code Constants.FINISH must match the case handled in onActivityResult.
            startActivityForResult(intent, Constants.FINISH);
        });

        // With the delegate set, pull gestures reach the refresh and load-more callbacks below.
        mPaymentRecordRefreshLayout.setDelegate(this);
        mAuditBtn.setOnClickListener( v -> mPresenter.auditPaymentDeptHdr(mPaymentIdIntent));

    }

    @Override
    public void setViewDeptPayment(DeptPaymentBean deptPaymentBean) {
        mPaidDeptNameTv.setText(deptPaymentBean.getPaidDeptName());
        // An isAudit value of "1" shows the audited label. Any other value shows the unaudited
        // label.
        mAuditStatusTv.setText((deptPaymentBean.getIsAudit().equals("1") ? "已审核" :"未审核"));
        mPaymentNoTv.setText(deptPaymentBean.getPaymentNo());
        // The balance time is a Unix value, converted to a date string for display.
        mPaidDateTv.setText(DateUtil.formatUnixToStringDate(deptPaymentBean.getBalanceTime()));
        mFinanceDeptNameTv.setText(deptPaymentBean.getFinanceDeptName());
        mTotalAmountTv.setText(String.valueOf(deptPaymentBean.getTotalAmount()));
        mPaidAmountTv.setText(String.valueOf(deptPaymentBean.getPaidAmount()));
        mRemainAmountTv.setText(String.valueOf(deptPaymentBean.getRemainAmount()));
        mTotalAmountTfTv.setText(String.valueOf(deptPaymentBean.getTotalAmountTf()));
        mTotalAmountXfTv.setText(String.valueOf(deptPaymentBean.getTotalAmountXf()));
        mTotalAmountKfTv.setText(String.valueOf(deptPaymentBean.getTotalAmountKf()));
    }

    @Override
    public void showListView(List<PaymentDeptRecordBean> list, int total) {
        // A total of 0 leaves both counters unchanged. Otherwise mTotalLocal grows by the page
        // size received, so load-more stops once it reaches mTotal.
        if (total != 0) {
            mTotal = total;
            mTotalLocal = mTotalLocal + list.size();
        }
        // Page 1 replaces the records and ends the pull-refresh indicator. Later pages are
        // appended and end the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mPaymentRecordRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mPaymentRecordRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mPaymentRecordRefreshLayout.endRefreshing();
        mPaymentRecordRefreshLayout.endLoadingMore();
    }

    @Override
    public SelectPaymentDeptRecordListParam selectPaymentDeptRecordListParam() {
        SelectPaymentDeptRecordListParam selectPaymentDeptRecordListParam = new SelectPaymentDeptRecordListParam();
        // The query carries the header id, the current page and a fixed page size of 20.
        selectPaymentDeptRecordListParam.setPaymentId(mPaymentIdIntent);
        selectPaymentDeptRecordListParam.setPageNum(mPageNum);
        selectPaymentDeptRecordListParam.setPageSize(20);
        return selectPaymentDeptRecordListParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The counters are reset so the reloaded first page is counted from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectPaymentDeptRecordList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true keeps the load-more indicator running until showListView or endRefreshing
        // ends it. Returning false shows a no-more toast and starts no load.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.selectPaymentDeptRecordList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The list reloads from the first page on any result code, cancel included.
            case Constants.FINISH:
                //刷新列表
                mTotalLocal = 0;
                mPageNum = 1;
                mPresenter.selectPaymentDeptRecordList();
                break;
        }
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // RESULT_OK is set before finishing so the screen that opened this one can react to the
        // change.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself. initView uses it for the refresh holder and the layout
        // manager.
        return this;
    }
}
