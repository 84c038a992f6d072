/*
 * Lists receipt transfer batches in a RecyclerView with pull-to-refresh and load-more, 20 per
 * page. The presenter asks selectReceiptHdrParam for each request, which takes its filter from the
 * query dialog, and answers through showReceiptList, endRefreshing or removeItemByTransferId.
 * mPageNum, mTotal and mTotalLocal are shared by refresh, load-more and showReceiptList to tell
 * whether a page replaces or extends the list and whether more pages remain. Scanning is started
 * in onResume and ended in onPause. A scanned batch number opens the matching row that is already
 * loaded.
 */
package com.prironor.tms.modulereceipt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendListAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendListContract;
import com.prironor.tms.modulereceipt.dialog.ReceiptQueryDialog;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendListPresenter;

import java.util.List;

/**
 * 回单发出: the batches being sent, filtered by ReceiptQueryDialog (toolbar option); a row opens its
 * batch in ReceiptSendScanActivity, a batch still planned can be deleted.
 */
@Route(path = "/receipt/ReceiptSendListActivity")
public class ReceiptSendListActivity extends BaseActivity<ReceiptSendListPresenter> implements ReceiptSendListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private ReceiptSendListAdapter mAdapter;
    private ReceiptQueryDialog mQueryDialog;
    private ScanManager mScanManager;

    /**
     * 1-based page for the next request; refresh resets it to 1 and only load-more raises it.
     */
    private int mPageNum = 1;
    /**
     * mTotal is the total count from the last accepted response and mTotalLocal counts the rows
     * loaded so far; load-more goes on only while mTotalLocal < mTotal.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;

    /**
     * A scanned batch number opens that batch.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only rows already loaded into the adapter are searched, so a batch that sits on a
            // page not yet loaded is reported as not in the list.
            String transferNo = mScanManager.getScanResult();
            for (TransferReceiptBean bean : mAdapter.getData()) {
                if (bean.getTransferNo().equals(transferNo)) {
                    openBatch(bean);
                    return;
                }
            }
            ToastUtil.showToast(transferNo + "不在列表中");
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The receiver is handed to the presenter along with the scan manager; this activity never
        // registers it itself.
        mPresenter = new ReceiptSendListPresenter(this, mScanManager, mScanFinishReceiver);
        mQueryDialog = new ReceiptQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptSendListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> mQueryDialog.show());
        // Closing the dialog always reloads from page 1, whether or not the filter changed.
        mQueryDialog.setOnDismissListener(this::refresh);
        mRefreshLayout.setDelegate(this);
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            TransferReceiptBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.item_receipt_send_list_delete_btn) {
                // The row is not removed here; it goes only when the presenter calls back
                // removeItemByTransferId.
                mPresenter.deleteTransferReceipt(bean.getTransferId());
            } else if (view.getId() == R.id.item_receipt_send_list_root_layout) {
                openBatch(bean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen is first shown, so the refresh below also does the
        // first load.
        mPresenter.startScan();
        // back from a batch: its status may have changed
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops while another screen, such as an opened batch, is in front.
        mPresenter.endScan();
    }

    private void openBatch(TransferReceiptBean bean) {
        Intent intent = new Intent(getContext(), ReceiptSendScanActivity.class);
        intent.putExtra(TransferReceiptBean.class.getName(), bean);
        startActivity(intent);
    }

    private void refresh() {
        // Both counters are reset before the request, so showReceiptList treats the answer as page
        // 1 and replaces the list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransferReceiptList();
    }

    @Override
    public SelectTransferReceiptHdrParam selectReceiptHdrParam() {
        // The filter is read from the dialog on every call, so a later page uses whatever the
        // dialog holds at that moment; only paging is added here.
        SelectTransferReceiptHdrParam param = mQueryDialog.getQueryParam();
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showReceiptList(List<TransferReceiptBean> list, int total) {
        // A later page that reports total 0 keeps the earlier totals. Example: with total 45,
        // pages 1 and 2 bring mTotalLocal to 40, which is below 45, so load-more asks for page 3;
        // that brings it to 45 and load-more stops.
        if (total != 0 || mPageNum == 1) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the data and ends the pull-down indicator; later pages append and end
        // the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void removeItemByTransferId(String transferId) {
        // Linear search by transfer id; only the first match is removed, and an id that is not
        // loaded is ignored.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (transferId.equals(mAdapter.getItem(i).getTransferId())) {
                mAdapter.removeItem(i);
                return;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // The page is raised before the request, so selectReceiptHdrParam sends the next page
            // and showReceiptList appends it.
            mPageNum++;
            mPresenter.getTransferReceiptList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
