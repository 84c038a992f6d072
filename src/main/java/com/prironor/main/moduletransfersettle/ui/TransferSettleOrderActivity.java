/*
 * Shows the transfer orders waiting for sign-in, paged 20 rows per request, with pull-to-refresh
 * and load-more. The presenter reads the query through getSignOrderParam and delivers rows to
 * showSignOrderList, which either replaces or appends them depending on mPageNum. Row checkboxes
 * and the select-all box keep mSignInBeanList in step with the adapter's selection and show the
 * selected count and the summed prepay amount. The sign button, or a row's sign button, opens
 * TransferSettleOrderBarActivity with the chosen orders, while row print and unsign go through the
 * presenter. onStart reloads page 1 so the list is current after returning from that screen.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.adapter.TransferSettleOrderAdapter;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.moduletransfersettle.entity.param.AddSignOrderParam;
import com.prironor.main.moduletransfersettle.entity.param.QuerySignOrderParam;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleOrderPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TransferSettleOrderActivity extends BaseActivity<TransferSettleOrderPresenter> implements TransferSettleOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnItemChildCheckedChangeListener {
    private CheckBox mSelectAllCbx;
    private TextView mQueryCountTv, mSelectCountTv, mTotalAmountYingShouTv;
    private Button mSignBtn;
    /**
     * Query from the caller's extras; its page number and size are overwritten before every
     * request.
     */
    private QuerySignOrderParam mQuerySignOrderParamIntent;
    /**
     * Orders currently selected, passed to the barcode sign screen.
     */
    private List<TransferSignOrderBean> mSignInBeanList;
    private TransferSettleOrderAdapter mAdapter;
    /**
     * Page to request next; 1 means the result replaces the list.
     */
    private int mPageNum = 1;
    /**
     * Rows in the last page received, added to mTotalSize when more is loaded.
     */
    private int mDataSize;
    /**
     * Rows counted so far, compared against mTotal to decide whether another page exists.
     */
    private int mTotalSize;
    /**
     * Total row count reported by the server for the query.
     */
    private int mTotal;
    /**
     * Row chosen for printing, read back by the presenter through getSelectSignOrder.
     */
    private TransferSignOrderBean mSelectSignOrderBean;

    private BGARefreshLayout mTransferSettleOrderItemRefreshLayout;

    @Override
    protected void initPresenter() {
        mSignInBeanList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mQuerySignOrderParamIntent = (QuerySignOrderParam) bundle.getSerializable(QuerySignOrderParam.class.getName());
        }
        mPresenter = new TransferSettleOrderPresenter(this);
        // Requests the first page; the presenter takes the query from getSignOrderParam.
        mPresenter.getSignOrderList();

    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_order;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //从条码签收界面返回后刷新数据
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
    }

    @Override
    protected void initView() {
        setToolbarTitle("转货签收");
        mSelectAllCbx = findViewById(R.id.transferSettleOrder_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.transferSettleOrder_queryCount_tv);
        mSelectCountTv = findViewById(R.id.transferSettleOrder_selectCount_tv);
        mTotalAmountYingShouTv = findViewById(R.id.transferSettleOrder_totalAmountYingShou_tv);
        mSignBtn = findViewById(R.id.transferSettleOrder_sign_btn);
        RecyclerView mTransferSettleOrderItemRecycler = findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        mTransferSettleOrderItemRecycler.addItemDecoration(new MyDividerDecoration(getContext(), 10, 0));
        mTransferSettleOrderItemRefreshLayout = findViewById(R.id.transferSettleOrder_transferSettleOrderItem_refreshLayout);
        mTransferSettleOrderItemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTransferSettleOrderItemRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer of the refresh layout.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mTransferSettleOrderItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        PermissionAccess mPermissionAccess = new PermissionAccess(getContext());
        //依次传入打印、签收、取消签收的权限
        mAdapter = new TransferSettleOrderAdapter(mTransferSettleOrderItemRecycler, mPermissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN_PRINT.toString()), mPermissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN_SIGIN.toString()), mPermissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN_UNSIGIN.toString()));
        mAdapter.setOnItemChildCheckedChangeListener(this);
        mTransferSettleOrderItemRecycler.setAdapter(mAdapter);
        if (mPermissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString())){
            mSignBtn.setVisibility(View.VISIBLE);
        }else {
            mSignBtn.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initEvent() {
        // Checking selects every row, copies the selection into mSignInBeanList and sums prepay
        // amounts with BigDecimal, e.g. 10.5 and 20 give 30.5 with no double rounding. Unchecking
        // clears the selection and zeroes both labels.
        mSelectAllCbx.setOnClickListener(v -> {
            if (mSelectAllCbx.isChecked()) {
                BigDecimal totalAmount = BigDecimal.ZERO;
                mSignInBeanList.clear();
                mAdapter.selectAllItems();
                mSignInBeanList.addAll(mAdapter.getSelectedItemList());
                int size = mAdapter.getSelectedItemPosition().size();
                for (int i = 0; i < size; i++) {
                    totalAmount = totalAmount.add(BigDecimal.valueOf(mAdapter.getData().get(i).getPrepayAmount()));
                }
                mSelectCountTv.setText("" + mAdapter.getSelectedItemCount());
                mTotalAmountYingShouTv.setText(totalAmount.toPlainString());
            } else {
                mAdapter.clearSelectedState();
                mSignInBeanList.clear();
                mSelectCountTv.setText(String.valueOf(0));
                mTotalAmountYingShouTv.setText(String.valueOf(0));
            }
        });
        mSignBtn.setOnClickListener(v -> {
            // With nothing selected only a toast shows; the cast works because mSignInBeanList is
            // created as an ArrayList.
            if (mAdapter.getSelectedItemCount() <= 0) {
                ToastUtil.showToast("请选择要签收的运单");
            } else {
                Intent intent = new Intent(getContext(), TransferSettleOrderBarActivity.class);
                intent.putParcelableArrayListExtra(TransferSignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) mSignInBeanList);
                startActivity(intent);
            }
        });
        // Print stores the row before calling the presenter, sign sends a one-item list, and
        // unsign passes the row's order ID and signin ID.
        mAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            int childViewId = view.getId();
            TransferSignOrderBean transferSignOrderBean = mAdapter.getItem(position);
            if (childViewId == R.id.item_transfer_settle_order_print_btn) {
                //打印
                mSelectSignOrderBean = transferSignOrderBean;
                mPresenter.print();
            } else if (childViewId == R.id.item_transfer_settle_order_sign_btn) {
                //签收
                List<TransferSignOrderBean> list = new ArrayList<>();
                list.add(transferSignOrderBean);
                Intent intent = new Intent(getContext(), TransferSettleOrderBarActivity.class);
                intent.putParcelableArrayListExtra(TransferSignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) list);
                startActivity(intent);
            } else if (childViewId == R.id.item_transfer_settle_order_unSign_btn) {
                mPresenter.unSign(transferSignOrderBean.getOrderId(), transferSignOrderBean.getSigninId());
            }
        });
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // Page size is fixed at 20 and the current page number is stamped in on each call.
        mQuerySignOrderParamIntent.setPageNum(mPageNum);
        mQuerySignOrderParamIntent.setPageSize(20);
        return mQuerySignOrderParamIntent;
    }

    @Override
    public void showSignOrderList(List<TransferSignOrderBean> signOrderBeans, int total) {
        Log.e("TAG", "" + signOrderBeans.size());
        mDataSize = signOrderBeans.size();
        mTotal = total;
        if (mPageNum == 1) {
            mAdapter.setData(signOrderBeans);
            mTransferSettleOrderItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(signOrderBeans);
            mTransferSettleOrderItemRefreshLayout.endLoadingMore();
        }
        setResult(mAdapter.getData());
    }

    /**
     * Shows the number of rows loaded so far, e.g. 40 after two full pages; this overload takes a
     * list and is separate from Activity.setResult(int).
     */
    private void setResult(List<TransferSignOrderBean> transferSignOrderBeans) {
        mQueryCountTv.setText(String.valueOf(transferSignOrderBeans.size()));
    }

    @Override
    public TransferSignOrderBean getSelectSignOrder() {
        return mSelectSignOrderBean;
    }


    @Override
    public List<TransferSignOrderBean> getSignOrderList() {
        return mAdapter.getData();
    }

    @Override
    public AddSignOrderParam getAddSignOrderParam() {
        return null;
    }

    @Override
    public void afterSignOption() {
        // Reloads with the current mPageNum, so after paging the presenter asks for that page and
        // its rows are appended.
        mPresenter.getSignOrderList();
    }

    @Override
    public void afterCancelSignOption() {
        // Paging is reset so the list is replaced from page 1.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without network nothing resets and the refresh ends. With network, paging restarts at
        // page 1 and row selection, its labels and the sign list are cleared.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.getSignOrderList();
            mAdapter.clearSelectedState();
            mSignInBeanList.clear();
            mSelectAllCbx.setChecked(false);
            mSelectCountTv.setText(String.valueOf(0));
            mTotalAmountYingShouTv.setText(String.valueOf(0));
        } else {
            ToastUtil.showToast("网络不可用");
            mTransferSettleOrderItemRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Example with total 45: after page 1 (20 rows) offset becomes 20, so page 2 is
            // requested. After page 2 offset is 40, so page 3 is requested. After page 3 (5 rows)
            // offset 45 is not below 45, so "no more" shows and the page number stays.
            mTotalSize += mDataSize;
            if (mTotal > mTotalSize) {
                mPageNum++;
                mPresenter.getSignOrderList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            ToastUtil.showToast("网络不可用");
        }
        return false;
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        if (childView.getId() == R.id.item_transfer_settle_order_select_cbx) {
            Log.e("TAG", "" + position);
            mSignInBeanList.clear();
            mAdapter.switchSelectedState(position);
            BigDecimal totalAmount = BigDecimal.ZERO;
            int size = mAdapter.getSelectedItemPosition().size();
            for (int i = 0; i < size; i++) {
                if (mAdapter.isSelected(mAdapter.getSelectedItemPosition().get(i))) {
                    TransferSignOrderBean selectedBean = mAdapter.getSelectedItemList().get(i);
                    mSignInBeanList.add(selectedBean);
                    totalAmount = totalAmount.add(BigDecimal.valueOf(selectedBean.getPrepayAmount()));
                }

            }
            if (mAdapter.getSelectedItemCount() == mAdapter.getItemCount()) {
                mSelectAllCbx.setChecked(true);
                mAdapter.selectAllItems();
            } else {
                mSelectAllCbx.setChecked(false);
            }
            mSelectCountTv.setText("" + mAdapter.getSelectedItemCount());
            mTotalAmountYingShouTv.setText(totalAmount.toPlainString());
        }

    }
}
