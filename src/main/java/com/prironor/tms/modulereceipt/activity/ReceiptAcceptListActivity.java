/*
 * Shows a paged list of receipt transfer batches, filtered by a department name that is typed,
 * picked from suggestions or scanned. Each new search (a suggestion pick, the search button,
 * pull-to-refresh or a scan broadcast) resets the page to 1 and the local row count to 0 before
 * asking the presenter to load. The presenter reads the filter back through selectReceiptHdrParam
 * and hands rows to showReceiptList. Load-more moves to the next page only while fewer rows are
 * loaded than the server total. Tapping a row opens the scan screen for that batch, and scanning
 * is started on resume and stopped on pause.
 */
package com.prironor.tms.modulereceipt.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptAcceptListAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptAcceptListContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptAcceptListPresenter;

import java.util.List;

@Route(path = "/receipt/ReceiptAcceptListActivity")
public class ReceiptAcceptListActivity extends BaseActivity<ReceiptAcceptListPresenter> implements ReceiptAcceptListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate
{
    private AutoCompleteTextView mLoadPlaceNameEt;
    private Button mSearchIv;
    private BGARefreshLayout mRefreshLayout;
    private ReceiptAcceptListAdapter mAdapter;

    /**
     * 1-based page number sent with each request; only load-more increments it, and every new
     * search sets it back to 1.
     */
    private int mPageNum = 1;
    /**
     * 服务器总条数
     */
    private int mTotal = 0;
    /**
     * 本地总条数
     */
    private int mTotalLocal = 0;

    /**
     * Created in initPresenter and shared with the presenter; the scan receiver reads the scanned
     * text from it.
     */
    private ScanManager mScanManager;

    @Override
    protected void initPresenter()
    {
        mScanManager = new ScanManager();
        // The presenter gets the scan manager and the receiver, which it works with through
        // startScan and endScan.
        mPresenter = new ReceiptAcceptListPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout()
    {
        return R.layout.activity_receipt_accept_list;
    }

    @Override
    protected void initView()
    {
        setToolbarTitle("回单批次");
        mSearchIv = findViewById(R.id.receiptList_search_iv);
        mLoadPlaceNameEt = findViewById(R.id.receiptList_loadPlaceName_et);

        // Refresh
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        // The true flag turns on load-more, which onBGARefreshLayoutBeginLoadingMore handles.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptAcceptListAdapter();
        recyclerView.setAdapter(mAdapter);

        // First load, run with page 1 and the field's text at that moment.
        mPresenter.getTransferReceiptArriveList();


    }

    @Override
    protected void initEvent()
    {
        mLoadPlaceNameEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every edit queries department names that match the current text and offers them
                // as suggestions in this field.
                AccessUtil.getDeptNameByQry(getContext(), mLoadPlaceNameEt);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        mLoadPlaceNameEt.setOnItemClickListener((adapterView, view, i, l) ->
        {
            // Picking a suggestion starts a new search from the first page.
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getTransferReceiptArriveList();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            if (view.getId() == R.id.item_receipt_list_root_layout)
            {
                // 回单扫描
                Intent intent = new Intent(getBaseContext(), ReceiptAcceptScanActivity.class);
                // The batch is passed under its class name, the same key the scan screen uses to
                // read it back.
                intent.putExtra(TransferReceiptBean.class.getName(), mAdapter.getItem(position));
                startActivity(intent);
            }
        });

        mRefreshLayout.setDelegate(this);
        // The search button does the same reset as picking a suggestion, then reloads.
        mSearchIv.setOnClickListener(v ->
        {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getTransferReceiptArriveList();
        });

    }

    @Override
    public SelectTransferReceiptHdrParam selectReceiptHdrParam()
    {
        SelectTransferReceiptHdrParam param = new SelectTransferReceiptHdrParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(getContext());
        // The typed or scanned text is turned into a department id through the local department
        // cache.
        param.setTransferDeptId(departmentAccess.queryByDeptName(mLoadPlaceNameEt.getText().toString()).getDeptId());
        param.setPageNum(mPageNum);
        // Twenty rows per page; load-more compares the rows loaded so far with the server total.
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showReceiptList(List<TransferReceiptBean> list, int total)
    {
        // Both counters change only when the server reports a non-zero total or on page 1.
        // mTotalLocal counts rows loaded since the last refresh. With a total of 45, pages of 20,
        // 20 and 5 bring it to 45, and load-more then stops.
        if (total != 0 || mPageNum == 1) {
            this.mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter data and ends the pull-refresh; later pages append and end
        // the load-more animation.
        if (mPageNum == 1) {
            mAdapter.setNewData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing()
    {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransferReceiptArriveList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // With a total of 45 and 40 rows loaded, page 3 is requested; at 45 of 45 only a toast is
        // shown.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getTransferReceiptArriveList();
        }
        else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The scanned text goes into the department field, which also fires the text watcher
            // and its suggestion query, and then the list reloads from page 1.
            String barcode = mScanManager.getScanResult();
            mLoadPlaceNameEt.setText(barcode);
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getTransferReceiptArriveList();
        }
    };


    @Override
    protected void onResume()
    {
        super.onResume();
        // startScan and endScan are paired with resume and pause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public Context getContext()
    {
        // The activity itself serves as the context for the presenter and the department cache.
        return this;
    }
}
