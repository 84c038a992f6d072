/*
 * Shows a paged list of prepay credit records with pull-to-refresh and load-more, a filter dialog
 * behind the toolbar option icon, and a button that opens PrepayAddCreditActivity. Every query
 * goes through the presenter's selectCreditRecord. The shared mPrepayCreditParam gets the current
 * page and size each time the view hands it out. Results come back to showCreditRecordList, which
 * replaces the list on page 1 and appends any later page. Page 1 is reloaded on resume, on
 * pull-down and after each filter search, and each reload also zeroes the running row count that
 * load-more relies on.
 */
package com.prironor.main.moduleprepay.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.adapter.PrePayCreditRecordAdapter;
import com.prironor.main.moduleprepay.contract.PrepayCreditManageContract;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;
import com.prironor.main.moduleprepay.entity.param.PrepayCreditParam;
import com.prironor.main.moduleprepay.presenter.PrepayCreditManagePresenter;
import com.prironor.main.moduleprepay.view.CreditRecordDialog;

import java.util.List;

@Route(path = "/prepay/PrepayCreditManageActivity")
public class PrepayCreditManageActivity extends BaseActivity<PrepayCreditManagePresenter>
        implements PrepayCreditManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private Button mCreditBtn;

    PrePayCreditRecordAdapter mAdapter;
    PrepayCreditParam mPrepayCreditParam;
    CreditRecordDialog mCreditRecordDialog;

    /**
     * Paging state: mPageNum is the page being asked for, mDataSize the row count of the last page
     * received, mTotal the server's total and mTotalSize the rows counted so far by load-more. The
     * last two decide whether another page exists.
     */
    private int mPageNum = 1;
    private int mPageSize = 20;
    private int mDataSize;
    private int mTotal;
    private int mTotalSize;


    @Override
    protected int initLayout() {
        return R.layout.pre_pay_activity_prepay_credit_manage;
    }

    @Override
    protected void initPresenter() {

        mPrepayCreditParam=new PrepayCreditParam();
        mPresenter=new PrepayCreditManagePresenter(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("充值管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mRefreshLayout=findViewById(R.id.paepayCreditList_creditRecord_refreshLayout);
        mRecyclerView=findViewById(R.id.paepayCreditList_creditRecord_rv);
        mCreditBtn=findViewById(R.id.paepayCreditList_addCredit_btn);

        mAdapter=new PrePayCreditRecordAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder=new BGANormalRefreshViewHolder(this,
                true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");


        // Channel, type and department start as empty strings, and no date range is set until the
        // dialog is used.
        mPrepayCreditParam.setCreditChannel("");
        mPrepayCreditParam.setCreditType("");
        mPrepayCreditParam.setDeptId("");
        mPresenter.selectCreditRecord();

    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            // The dialog is built once and reused. Only the first open passes true, so later opens
            // keep the earlier filter entries in the fields.
            if (mCreditRecordDialog==null){
                mCreditRecordDialog=new CreditRecordDialog(this);
                mCreditRecordDialog.setCreditRecordDialogDismissListener(param -> {
                    // The dialog returns plain days, so the start gets 00:00:00 and the end
                    // 23:59:59 to take in the whole end day before both go through
                    // DateUtil.formatDateReport.
                    mPrepayCreditParam=param;
                    String startDate=DateUtil.formatDateReport(param.getCreditTimeBgn()+" 00:00:00");
                    String endDate=DateUtil.formatDateReport(param.getCreditTimeEnd()+" 23:59:59");
                    mPrepayCreditParam.setCreditTimeBgn(startDate);
                    mPrepayCreditParam.setCreditTimeEnd(endDate);
                    // A new filter starts again from page 1 with a zeroed running count.
                    mPageNum=1;
                    mTotalSize=0;
                    mPresenter.selectCreditRecord();
                });
                mCreditRecordDialog.show(true);
            }else {
                mCreditRecordDialog.show(false);
            }
        });

        mCreditBtn.setOnClickListener(view -> startActivity(new Intent(PrepayCreditManageActivity.this,PrepayAddCreditActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back, so a record added in
        // PrepayAddCreditActivity appears in the list.
        mPageNum=1;
        mTotalSize=0;
        mPresenter.selectCreditRecord();
    }

    //供Presenter进行查询
    @Override
    public PrepayCreditParam getPrepayCreditParam() {
        mPrepayCreditParam.setPageNum(mPageNum);
        mPrepayCreditParam.setPageSize(mPageSize);
        mPrepayCreditParam.setModule("prepayCredit");
        return mPrepayCreditParam;
    }

    @Override
    public void showCreditRecordList(List<PrepayCredit> prepayCreditList,int total) {
        mDataSize=prepayCreditList.size();
        mTotal=total;

        if (mPageNum==1){
            mRefreshLayout.endRefreshing();
            mAdapter.setData(prepayCreditList);
        }else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(prepayCreditList);
        }
    }

    @Override
    public void endRefreshing() {
        // Stops both indicators, since either a refresh or a load-more may be running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)){
            mPageNum=1;
            mPageSize=20;
            mTotalSize=0;

            mPresenter.selectCreditRecord();
        }else {
            // Offline, no query runs, so the spinner is stopped here.
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            this.mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)){
            // The last page's row count is added only when more is asked for. Example with total
            // 45 and pages of 20: after page 1, 20 < 45, so page 20/20+1 = 2 is requested. After
            // page 2, 40 < 45 gives page 3. After its 5 rows, 45 is not below 45 and the no-more
            // toast shows.
            mTotalSize+=mDataSize;
            if (mTotal>mTotalSize){
                mPageNum=mAdapter.getData().size()/mPageSize+1;
                mPresenter.selectCreditRecord();
                // Returning true tells BGARefreshLayout a load is under way, and
                // showCreditRecordList or endRefreshing ends it. False means no load was started.
                return true;
            }else {
                ToastUtil.showToast("没有更多数据了");
            }

        }else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
