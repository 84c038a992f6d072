/*
 * Lists payment headers in a pull-to-refresh, load-more list, fetching pages of 20 through
 * PaymentManagePresenter. A shared SelectCodPaymentHdrListParam holds the filter. It starts with a
 * fixed type and module, is replaced by the one PaymentQueryActivity returns, and gets the current
 * page number written in before each request. Results come back through showCodPaymentHdrListData,
 * which replaces the list on page 1 and appends on later pages, while mTotal and mTotalLocal
 * decide whether more pages remain. Row buttons either delete a header, after which the presenter
 * calls refreshData, or open PaymentAddActivity to modify it.
 */
package com.example.moudleaddpayment.paymentmanage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.adapter.PaymentManageAdapter;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.example.moudleaddpayment.paymentadd.PaymentAddActivity;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;

import java.util.List;

@Route(path = "/payment/PaymentManageActivity")
public class PaymentManageActivity extends BaseActivity<PaymentManagePresenter> implements
        PaymentManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView;
    private PaymentManageAdapter mManageAdapter;
    private Button mAddNewPaymentBtn;
    private BGARefreshLayout mRefreshLayout;

    /**
     * Page requested last; a value of 1 means the response replaces the list rather than being
     * appended.
     */
    private int mPageNum = 1;
    /**
     * Row count the server last reported for the whole query; it keeps its old value when a
     * response reports zero.
     */
    private int mTotal=0;
    /**
     * Rows loaded so far across pages; load-more stops once this reaches mTotal.
     */
    private int mTotalLocal=0;

    /**
     * Filter sent with every list request; its page number is overwritten from mPageNum before
     * each send.
     */
    private SelectCodPaymentHdrListParam mSelectCodPaymentHdrListParam;

    @Override
    protected int initLayout() {
        return R.layout.payment_manage_activity;
    }

    @Override
    protected void initPresenter() {
        // Default filter used until the query screen returns one; only type and module are set
        // here, so the page size is whatever the param holds by default.
        mSelectCodPaymentHdrListParam = new SelectCodPaymentHdrListParam();
        mSelectCodPaymentHdrListParam.setPaymentType("17602");
        mSelectCodPaymentHdrListParam.setModule("codPayment");
        mPresenter = new PaymentManagePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back into view, such as after the add or modify
        // screen closes. It uses the param as last set, starting again from page 1.
        if (mSelectCodPaymentHdrListParam != null) {
            mPageNum=1;
            mSelectCodPaymentHdrListParam.setPageNum(mPageNum);
            mPresenter.getPaymentHdrListData(mSelectCodPaymentHdrListParam);
        }
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("转账单管理");
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mManageAdapter = new PaymentManageAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mManageAdapter);
        mRefreshLayout.setDelegate(this);
        //设置刷新样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAddNewPaymentBtn = findViewById(R.id.payment_manage_order_next_btn);
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        mToolbarOptionIv.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, PaymentQueryActivity.class);
            // Request code 996 is matched in onActivityResult to accept the returned filter.
            startActivityForResult(intent, 996);
        });

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // The add button shows only when the permission check passes for this code; initEvent
        // attaches its listener either way.
        mAddNewPaymentBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.05.01.01") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {



        mAddNewPaymentBtn.setOnClickListener(v ->
                startActivity(new Intent(PaymentManageActivity.this, PaymentAddActivity.class)));

        // Delete sends the row's id as a one-element array, and on success the presenter calls
        // refreshData to reload from page 1. Modify hands the row to PaymentAddActivity under its
        // class name as the key, and onResume reloads when this screen comes back.
        mManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CodPaymentHdr codPaymentHdr = mManageAdapter.getItem(position);
            if (view.getId() == R.id.item_payment_manage_delete_tv) {
                String[] deleteData = {codPaymentHdr.getPaymentId()};
                mPresenter.deleteCodPaymentHdr(deleteData, codPaymentHdr.getPaymentType());
            } else if (view.getId() == R.id.item_payment_manage_modify_btn) {
                Intent intent = new Intent();
                intent.setClass(this, PaymentAddActivity.class);
                intent.putExtra(CodPaymentHdr.class.getName(), codPaymentHdr);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 996) {
            if (data != null) {
                // The returned param replaces the current filter; page number, size, type and
                // module are set again because the query screen sets only the type.
                mSelectCodPaymentHdrListParam = (SelectCodPaymentHdrListParam) data.getSerializableExtra(SelectCodPaymentHdrListParam.class.getName());
                mPageNum=1;
                mSelectCodPaymentHdrListParam.setPageNum(mPageNum);
                mSelectCodPaymentHdrListParam.setPageSize(20);
                mSelectCodPaymentHdrListParam.setPaymentType("17602");
                mSelectCodPaymentHdrListParam.setModule("codPayment");
                mPresenter.getPaymentHdrListData(mSelectCodPaymentHdrListParam);
            }
        }
    }

    @Override
    public SelectCodPaymentHdrListParam getSelectCodPaymentHdrListParam() {
        // Writes the current page and a fixed size of 20 into the shared param and returns that
        // same object.
        mSelectCodPaymentHdrListParam.setPageNum(mPageNum);
        mSelectCodPaymentHdrListParam.setPageSize(20);
        mSelectCodPaymentHdrListParam.setPaymentType("17602");
        return mSelectCodPaymentHdrListParam;
    }

    @Override
    public void showCodPaymentHdrListData(List<CodPaymentHdr> list,int total) {
        if(total!=0) {//设置全局total
            mTotal=total;
            // Page 1 restarts the count. Example with a total of 45 and pages of 20: the count
            // goes 20, then 40, then 45, after which load-more shows the no-more toast.
            mTotalLocal=(mPageNum == 1 ? 0 : mTotalLocal)+list.size();
        }
        // endRefreshing or endLoadingMore stops whichever indicator the refresh layout started for
        // this request.
        if (mPageNum == 1) {
            mManageAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mManageAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void refreshData() {
        // Resends the current param starting again from page 1.
        mPageNum=1;
        mSelectCodPaymentHdrListParam.setPageNum(mPageNum);
        mPresenter.getPaymentHdrListData(mSelectCodPaymentHdrListParam);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNum=1;
        // Cleared before the request; showCodPaymentHdrListData also restarts the count when the
        // page is 1.
        mTotalLocal=0;
        mPresenter.getPaymentHdrListData(getSelectCodPaymentHdrListParam());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // mPageNum advances only when rows remain, so a no-more attempt does not skip a page on a
        // later try.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getPaymentHdrListData(getSelectCodPaymentHdrListParam());
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }


}
