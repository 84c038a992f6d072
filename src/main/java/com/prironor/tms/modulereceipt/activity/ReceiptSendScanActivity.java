/*
 * Screen that loads receipt orders onto a transfer and sends it. It takes a TransferReceiptBean
 * from the launching Intent, asks the presenter for that transfer's detail rows, and shows them in
 * a pull-to-refresh list. A receipt number can come from a hardware scan broadcast, from the
 * camera ScanActivity, or from typing. loadReceiptOrder turns either that number or the ticked
 * rows into comma-joined ids for the presenter. Selection lives as flags on the TransferDtlBean
 * rows held by the adapter, and setResult recounts them after every change. Scanning is started in
 * onResume and ended in onPause through the presenter.
 */
package com.prironor.tms.modulereceipt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendScanAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendScanPresenter;

import java.util.List;

/**
 * Acts as the contract's view, feeding rows into the list and exposing the transfer and the
 * current rows, and as the refresh delegate for pull-down reloads.
 */
public class ReceiptSendScanActivity extends BaseActivity<ReceiptSendScanPresenter> implements ReceiptSendScanContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{
    private TextView    mReceiptInfoTv;             // 回单信息

    private ImageView   mScanIv;                    // 手动扫描按钮

    private EditText    mOrderNoEt;                 //输入框

    private Button      mAddBtn;                   // 添加按钮

    private BGARefreshLayout mRefreshLayout;

    private CheckBox    mSelectAllCbx;              // 全选按钮

    private TextView    mTotalOrderCountTv;         // 总订单数量

    private TextView    mSelectOrderCountTv;        // 选中订单数量

    private Button      mSendBtn;                   // 发出按钮

    private ScanManager         mScanManager;                   // 扫描管理
    private ReceiptSendScanAdapter     mAdapter;                       // RecycleAdapter
    /**
     * Set only in initPresenter from the Intent extras, under the key
     * TransferReceiptBean.class.getName(). initView and pull-to-refresh dereference it, so the
     * launching Intent must carry it.
     */
    private TransferReceiptBean mTransferReceipt;               // 调拨回单实体

    /**
     * Handles a finished hardware scan. The result is read from mScanManager rather than from the
     * broadcast intent, put into the input box, and then loaded exactly like a typed number.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barNo = mScanManager.getScanResult();
            mOrderNoEt.setText(barNo);
            loadReceiptOrder();
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The scan manager and the receiver are both handed to the presenter, which owns the
        // startScan and endScan calls made from onResume and onPause.
        mPresenter = new ReceiptSendScanPresenter(this, mScanManager, mScanFinishReceiver);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTransferReceipt = (TransferReceiptBean) bundle.getSerializable(TransferReceiptBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        mReceiptInfoTv = findViewById(R.id.receipt_send_scan_info_tv);
        mScanIv = findViewById(R.id.receipt_send_scan_scan_iv);
        mOrderNoEt = findViewById(R.id.receipt_send_scan_orderBarNo_et);
        mAddBtn = findViewById(R.id.receipt_send_scan_add_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mSelectAllCbx = findViewById(R.id.receipt_send_scan_selectAll_cbx);
        mTotalOrderCountTv = findViewById(R.id.receipt_send_scan_totalOrderCount_tv);
        mSelectOrderCountTv = findViewById(R.id.receipt_send_scan_selectOrderCount_tv);
        mSendBtn = findViewById(R.id.receipt_send_scan_send_btn);

        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Select-all appears only with permission code Z.01.24.05, the same code
        // ReceiptSendScanAdapter checks for each row's checkbox.
        mSelectAllCbx.setVisibility(permissionAccess.hasPermissionByCode("Z.01.24.05") ? View.VISIBLE : View.GONE);

        mReceiptInfoTv.setText(mTransferReceipt.getArrivedDeptName() + "-" + mTransferReceipt.getTransferNo());
        // 下拉刷新设置
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptSendScanAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // First load of the detail rows for this transfer id. The list stays empty until rows are
        // delivered to showTransferDtlList.
        mPresenter.getTransferDtl(mTransferReceipt.getTransferId());
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            // Ignores rapid repeat taps so the camera screen is not opened twice.
            if(ViewUtil.isFastClick()){
                return;
            }
            Intent scanIntent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is the one onActivityResult matches when reading the camera
            // result.
            startActivityForResult(scanIntent,1001);
        });

        mAddBtn.setOnClickListener(view -> {
            loadReceiptOrder();
        });

        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Clearing the typed number makes the next Add use the ticked rows, because
            // loadReceiptOrder prefers a non-empty input box.
            mOrderNoEt.setText("");
            for(int i=0; i<mAdapter.getData().size(); i++) {
                TransferDtlBean detailBean = mAdapter.getItem(i);
                // Rows already loaded ("1") are always unticked, so select-all only picks rows
                // still waiting to be loaded. For example, three rows with one loaded leave two
                // ticked.
                if ("1".equals(detailBean.getIsLoaded())) {
                    detailBean.setSelect(false);
                } else {
                    detailBean.setSelect(isChecked);
                }
            }
            mAdapter.notifyDataSetChanged();
            setResult();
        });

        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) -> {
            if(childView.getId() == R.id.item_receipt_send_scan_select_cbx){
                mOrderNoEt.setText("");
                // Writes the flag back onto the row so getReceiptIByList and setResult see it.
                mAdapter.getData().get(position).setSelect(isChecked);
                setResult();
            }
        });

        mAdapter.setOnItemChildClickListener((group, childView, position) -> {
            int id = childView.getId();
            TransferDtlBean orderBean = mAdapter.getItem(position);
            if (id == R.id.item_receipt_send_scan_delete_btn) {
                // Delete passes both the row's id and its number to the presenter to unload that
                // single receipt.
                mPresenter.unLoadReceiptDtl(orderBean.getReceiptOrderId(), orderBean.getReceiptOrderNo());
            }
        });

        mSendBtn.setOnClickListener(view -> {
            mPresenter.sendTransfer();
        });
    }

    @Override
    public TransferReceiptBean getTransferReceipt() {
        return mTransferReceipt;
    }

    @Override
    public void showTransferDtlList(List<TransferDtlBean> data) {
        mAdapter.setData(data);
        mOrderNoEt.setText("");
        // If the box was ticked, unticking it fires its listener, which also clears the ticks on
        // the new rows. If it was already unticked, nothing fires.
        mSelectAllCbx.setChecked(false);
        endRefreshing();
        setResult();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more; the whole list is only ever reloaded by pulling
        // down.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads the same transfer's rows, and the refresh indicator is closed in
        // showTransferDtlList.
        mPresenter.getTransferDtl(mTransferReceipt.getTransferId());
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public List<TransferDtlBean> getLocalDate() {
        // Returns the adapter's own list, the same one the lookup, id-building and counting
        // helpers below iterate.
        return mAdapter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 pairs with the scan button. A cancelled scan (not RESULT_OK) or missing extras
        // leaves the input box untouched.
        if (requestCode == 1001){
            if (resultCode == RESULT_OK){
                Bundle bundle = data.getExtras();
                if (bundle != null){
                    String barNo = bundle.getString("SCAN_RESULT_DATA");
                    mOrderNoEt.setText(barNo);
                    loadReceiptOrder();
                }
            }
        }
    }

    // 准备装载回单
    private void loadReceiptOrder(){
        // A typed or scanned number takes priority and must match a row already in the list; with
        // an empty box the ticked rows are used instead. Either failure shows a toast and sends
        // nothing to the presenter.
        String orderBarNo = mOrderNoEt.getText().toString().trim();
        String receiptOrderIds;
        if (!TextUtils.isEmpty(orderBarNo)){
            receiptOrderIds = getReceiptIdByNo(orderBarNo);
            if (TextUtils.isEmpty(receiptOrderIds)){
                ToastUtil.showToast(orderBarNo + "不在配载列表,请刷新重试！");
                return;
            }
        }else{
            receiptOrderIds = getReceiptIByList();
            if (TextUtils.isEmpty(receiptOrderIds)){
                ToastUtil.showToast("请勾选回单进行配载！");
                return;
            }
        }
        // 装载回单
        mPresenter.loadReceiptDtl(receiptOrderIds);
    }

    // 根据回单号获取回单Id
    private String getReceiptIdByNo(String orderNo){
        // The first row whose number equals orderNo wins. With no match, the empty string is
        // returned, which loadReceiptOrder reports as not in the list.
        String receiptOrderId = "";
        List<TransferDtlBean> localDtlList = getLocalDate();
        for (TransferDtlBean dtl : localDtlList) {
            if (orderNo.equals(dtl.getReceiptOrderNo())) {
                receiptOrderId = dtl.getReceiptOrderId();
                break;
            }
        }
        return receiptOrderId;
    }

    // 根据选择状态构建回单Ids
    private String getReceiptIByList() {
        // For example, rows with ids 7 and 9 ticked build "7,9,", and the trailing comma is cut to
        // give "7,9". With nothing ticked the result stays empty.
        String receiptOrderIds = "";
        List<TransferDtlBean> localDtlList = getLocalDate();
        for (TransferDtlBean orderBean : localDtlList) {
            if (orderBean.isSelect()) {
                receiptOrderIds += orderBean.getReceiptOrderId() + ",";
            }
        }
        if (receiptOrderIds.endsWith(",")) {
            receiptOrderIds = receiptOrderIds.substring(0, receiptOrderIds.length() - 1);
        }
        return receiptOrderIds;
    }

    // 合计
    private void setResult() {
        int selectOrderCount = 0;
        List<TransferDtlBean> localDtlList = getLocalDate();
        for (TransferDtlBean orderBean : localDtlList) {
            if (orderBean.isSelect()) {
                selectOrderCount++;
            }
        }
        // The total comes from the adapter's item count, while the selected count is recounted
        // from every row's flag on each call.
        mTotalOrderCountTv.setText(String.valueOf(mAdapter.getItemCount()));
        mSelectOrderCountTv.setText(String.valueOf(selectOrderCount));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started through the presenter each time the screen returns to the
        // foreground.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startScan in onResume, so scanning is ended whenever the screen is paused.
        mPresenter.endScan();
    }
}
