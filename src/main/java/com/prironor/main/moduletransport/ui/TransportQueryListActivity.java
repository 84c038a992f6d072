/*
 * Shows transport records page by page and reacts to barcode scans. onResume and pull-to-refresh
 * reset to page 1 and ask the presenter for the list. Load-more moves to the next page only while
 * the rows counted so far are below the server total. The presenter reads getQueryParam for paging
 * and answers through setTransportList, which replaces the adapter data on page 1 and appends on
 * later pages. Scans reach executeByScanCode from the broadcast receiver or from a scan activity
 * result, and the barcode type picks the presenter call. Scanning starts in onResume and stops in
 * onPause.
 */
package com.prironor.main.moduletransport.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportQueryListAdapter;
import com.prironor.main.moduletransport.contract.TransportQueryListContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;
import com.prironor.main.moduletransport.presenter.TransportQueryListPresenter;

import java.util.List;

public class TransportQueryListActivity extends BaseActivity<TransportQueryListPresenter> implements TransportQueryListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Matched in onActivityResult to accept a result that carries the scanned text under
     * SCAN_RESULT_DATA.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;

    private TransportQueryListAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;

    private TransportListQueryParam mQueryParam;

    private ScanManager mScanManager;
    /**
     * Handed to the presenter at construction. On each broadcast it reads the latest result from
     * the shared mScanManager rather than from the received intent.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //        1、利用广播把 mScanManager intent传过来进行判断扫描的结果是什么方式
            String scanResult = mScanManager.getScanResult();
            executeByScanCode(scanResult);
        }
    };

    /**
     * mTotal is the server total from the last reply, and mTotalLocal counts rows received since
     * the last reset. Example: with a total of 45 and page size 20, pages 1 and 2 bring
     * mTotalLocal to 40, which is below 45, so page 3 is requested. After that it reaches 45 and
     * load-more stops.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    /**
     * The 1-based page number that getQueryParam writes into the next request.
     */
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new TransportQueryListPresenter(this,mScanManager,mScanFinishReceiver);

        // The filter is passed as a Serializable under the param class name. A missing value falls
        // back to a new TransportListQueryParam.
        Bundle bundle = getIntent().getExtras();
        mQueryParam = (TransportListQueryParam) bundle.getSerializable(TransportListQueryParam.class.getName());
        if (mQueryParam == null){
            mQueryParam = new TransportListQueryParam();
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_query_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getResources().getString(R.string.transport));

        RecyclerView listView = findViewById(R.id.transport_query_list_rv);
        listView.addItemDecoration(new MyDividerDecoration(getContext(), 10,getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRefreshLayout = findViewById(R.id.transport_query_list_refreshLayout);
        listView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer, which drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new TransportQueryListAdapter(listView);
        listView.setAdapter(mAdapter);
    }


    @Override
    protected void initEvent() {


        // Dispatches on the tapped child's view id, and each branch has its own fast-click guard.
        // The up-contract branch passes the transport id as a String under the TransportHdr class
        // name, which TransportUpContractActivity reads with getStringExtra.
        mAdapter.setOnItemChildClickListener((group, childView, position) -> {
            int id = childView.getId();
            if (id == R.id.transport_item_query_transport_up_contract_btn){
                if (ViewUtil.isFastClick()){
                    return;
                }
                startActivity(new Intent(this,TransportUpContractActivity.class).putExtra(TransportHdr.class.getName(),mAdapter.getItem(position).getTransportId()));
            } else if (id == R.id.transport_item_query_transport_edit_btn){
                if (ViewUtil.isFastClick()){
                    return;
                }
                Intent intent = new Intent(getContext(),TransportCreateActivity.class);
                // false under the permission-code key opens the create screen for editing the
                // transport whose id follows.
                intent.putExtra("Z.01.02.11.03",false);
                intent.putExtra(TransportHdr.class.getName(),mAdapter.getItem(position).getTransportId());
                startActivity(intent);
            } else if (id == R.id.transport_item_query_transport_print_btn){
                if (ViewUtil.isFastClick()){
                    return;
                }
                new PrintManager();
            }
        });

    }


    /**
     * Reached through setTransportHdr when the presenter resolves a scanned transport. The whole
     * TransportHdr is passed as a Serializable extra.
     */
    private void startTransportLoadActivity(TransportHdr transportHdr){
        Intent intent = new Intent(this,TransportLoadingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TransportHdr.class.getName(),transportHdr);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setTransportList(List<TransportHdr> transportHdrs, int total) {
        // The server total is always taken from the reply. The loaded count changes only when the
        // reply reports a non-zero total.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += transportHdrs.size();
        }

        // The page number decides whether the reply replaces or extends the list, and which
        // indicator is closed: refresh for page 1, load-more for later pages.
        if (mPageNum == 1) {
            mAdapter.setData(transportHdrs);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(transportHdrs);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void setTransportHdr(TransportHdr transportHdr) {
        startTransportLoadActivity(transportHdr);
    }

    @Override
    public TransportListQueryParam getQueryParam() {
        // Writes the current page into the shared mQueryParam, with a fixed page size of 20, so
        // each request carries the latest filter and page.
        mQueryParam.setPageNum(mPageNum);
        mQueryParam.setPageSize(20);
        return mQueryParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting before the request makes setTransportList treat the reply as page 1 and
        // restart the row count from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransportList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer loading until setTransportList calls endLoadingMore.
        // Returning false tells the layout that no load started.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getTransportList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Closes both indicators, so whichever one is showing is stopped.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //获取扫描结果
                String result = bundle.getString("SCAN_RESULT_DATA");
                executeByScanCode(result);
            }
        }
    }

    private void executeByScanCode(String scanCode){
        // Type 1 loads the scanned order into a transport. Type 2 only shows a toast pointing to
        // another page. Types 3 and 4 look the transport up by number and by unique code. Any
        // other type is ignored.
        switch (BarcodeType.barcodeType(scanCode)) {
            case 1:
                mPresenter.loadOrderToTransport(scanCode);
                break;
            case 2:
                ToastUtil.showToast("请到[发车确认]页面扫描配载");
                break;
            case 3:
                mPresenter.getTransportByTransportNo(scanCode);
                break;
            case 4:
                mPresenter.getTransportByUniqueCode(scanCode);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts each time the screen comes to the front, and page 1 is reloaded, so the
        // list reflects changes made while another screen was on top.
        mPresenter.startScan();
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransportList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops while the screen is not in the foreground, pairing with startScan in
        // onResume.
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAdapter != null) {
            mAdapter.clear();
        }

        if (mPresenter != null) {
            mPresenter = null;
        }

    }
}
