/*
 * Receives the receipts of one transfer batch, which arrives in the intent. The batch's detail
 * rows are listed and the user can tick rows one by one, or all at once if they hold a given
 * permission. A typed or scanned order number, or else the current rows, are then accepted through
 * the presenter. Refusing a row opens a refuse screen whose result is passed to the presenter. The
 * total and selected counts are recomputed after each list or selection change. A scan from the
 * broadcast or the camera screen fills the order field and accepts at once.
 */
package com.prironor.tms.modulereceipt.activity;

import android.app.Activity;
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
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptAcceptScanAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptAcceptScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.OrderReceiptForAuthParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptAcceptScanPresenter;

import java.util.List;

public class ReceiptAcceptScanActivity extends BaseActivity<ReceiptAcceptScanPresenter> implements
        ReceiptAcceptScanContract.View, BGARefreshLayout.BGARefreshLayoutDelegate
{
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private BGARefreshLayout mRefreshLayout;
    private CheckBox mSelectAllCbx;
    private TextView mTotalOrderCountTv;
    private TextView mSelectOrderCountTv;
    private Button mReceiptBtn;
    private Button mFinishBtn;

    private ReceiptAcceptScanAdapter mAdapter;

    private ScanManager mScanManager;

    /**
     * getTransferId dereferences this, so the screen must be opened with the batch extra, as the
     * list screen does.
     */
    private TransferReceiptBean mTransferReceiptIntentBean;

    @Override
    protected void initPresenter()
    {
        mScanManager = new ScanManager();
        mPresenter = new ReceiptAcceptScanPresenter(this, mScanManager, mScanFinishReceiver);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses the same class-name key the list screen used with putExtra.
            mTransferReceiptIntentBean = (TransferReceiptBean) bundle.getSerializable(TransferReceiptBean
                    .class.getName());
        }
    }

    @Override
    protected int initLayout()
    {
        return R.layout.activity_receipt_scan;
    }

    @Override
    protected void initView()
    {
        setToolbarTitle("回单接收");

        mOrderNoEt = findViewById(R.id.receiptScan_orderNo_et);
        mScanIv = findViewById(R.id.receiptScan_scan_iv);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mSelectAllCbx = findViewById(R.id.receiptScan_selectAll_cbx);
        mTotalOrderCountTv = findViewById(R.id.receiptScan_totalOrderCount_tv);
        mSelectOrderCountTv = findViewById(R.id.receiptScan_selectOrderCount_tv);
        mReceiptBtn = findViewById(R.id.receiptScan_receive_btn);
        mFinishBtn = findViewById(R.id.receiptScan_finish_btn);

        PermissionAccess access = new PermissionAccess(X.app());
        // Select-all is shown only to users with this permission code; without it rows can only be
        // ticked one at a time.
        if (access.hasPermissionByCode("Z.01.24.05")) {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        }
        else {
            mSelectAllCbx.setVisibility(View.GONE);
        }

        // The false flag turns off load-more; pull-to-refresh reloads the whole batch instead.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptAcceptScanAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // First load of the batch's detail rows.
        mPresenter.getTransferDtlList();
    }

    @Override
    protected void initEvent()
    {
        mRefreshLayout.setDelegate(this);

        mScanIv.setOnClickListener(v ->
        {
            // isFastClick drops quick repeat taps on the scan icon, so the scanner is not opened
            // twice.
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is matched in onActivityResult to read the scanned order number.
            startActivityForResult(intent, 1001);
        });

        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Clearing the order field makes the next accept take the empty-field path to
            // receiveTransfer instead of a single order number.
            mOrderNoEt.setText("");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                TransferDtlBean bean = mAdapter.getItem(i);
                // Only rows with receipt status "11903" follow the box; any other row is set to
                // unselected. With statuses 11903, another, 11903 and the box ticked, 2 rows end
                // up selected.
                if ("11903" .equals(bean.getReceiptStatus())) {
                    bean.setSelect(isChecked);
                }
                else {
                    bean.setSelect(false);
                }

            }
            // The beans were changed in place, so the whole list is redrawn.
            mAdapter.notifyDataSetChanged();
            setResult();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            int viewId = view.getId();
            TransferDtlBean bean = mAdapter.getItem(position);
            if (viewId == R.id.item_receipt_scan_refuse_btn) {
                Intent intent = new Intent(getBaseContext(), ReceiptRefuseActivity.class);
                intent.putExtra(TransferDtlBean.class.getName(), bean);
                // The refuse screen's result comes back under Constants.FINISH and is handled in
                // onActivityResult.
                startActivityForResult(intent, Constants.FINISH);
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter, checkBox, position, isChecked) ->
        {
            int viewId = checkBox.getId();
            if (viewId == R.id.item_receipt_scan_select_cbx) {
                // Ticking a single row also clears the order field, so accepting uses the
                // empty-field path.
                mOrderNoEt.setText("");
                mAdapter.getData().get(position).setSelect(isChecked);
                setResult();
            }
        });

        mReceiptBtn.setOnClickListener(v ->
        {
            acceptReceiptDtl();
        });

        mFinishBtn.setOnClickListener(v -> finish());

    }

    @Override
    public String getTransferId()
    {
        return mTransferReceiptIntentBean.getTransferId();
    }

    @Override
    public void showTransferDtlList(List<TransferDtlBean> list)
    {
        // setChecked(false) fires the select-all listener only when the box was checked; that
        // clears the order field and deselects every row.
        mAdapter.setData(list);
        mSelectAllCbx.setChecked(false);
        endRefreshing();
        setResult();
    }

    @Override
    public void clearOrderBarNoEt()
    {
        mOrderNoEt.setText("");
    }

    @Override
    public void endRefreshing()
    {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public List<TransferDtlBean> getTransferDtlBean()
    {
        return mAdapter.getData();
    }

    private void setResult()
    {
        // Counts the rows marked selected; with 5 rows and 2 ticked the labels read 5 and 2.
        int selectNum = 0;
        List<TransferDtlBean> list = mAdapter.getData();
        for (TransferDtlBean bean : list) {
            if (bean.isSelect()) selectNum++;
        }
        mTotalOrderCountTv.setText(String.valueOf(mAdapter.getItemCount()));
        mSelectOrderCountTv.setText(String.valueOf(selectNum));
    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

            // A broadcast scan fills the order field and accepts that order number right away.
            String barcode = mScanManager.getScanResult();
            mOrderNoEt.setText(barcode);
            acceptReceiptDtl();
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        mPresenter.getTransferDtlList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // Load-more is off for this list, so this never loads anything.
        return false;
    }

    private void acceptReceiptDtl()
    {
        // Text that trims to empty, such as spaces only, goes to receiveTransfer; any other text
        // is sent as an order number.
        String orderNo = mOrderNoEt.getText().toString().trim();
        if (!TextUtils.isEmpty(orderNo)) {
            mPresenter.receiveTransferByOrderNo(orderNo);
        }
        else {
            mPresenter.receiveTransfer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the camera scan started from the scan icon. Constants.FINISH is the refuse screen
        // started from a row's refuse button.
        if (requestCode == 1001) {
            // A cancelled or failed scan returns a result other than RESULT_OK and is ignored.
            if (resultCode == Activity.RESULT_OK) {
                //获取扫描的结果
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The camera screen returns the scanned text under this key, which is then
                    // accepted like a typed order number.
                    String orderNo = bundle.getString("SCAN_RESULT_DATA");
                    mOrderNoEt.setText(orderNo);
                    acceptReceiptDtl();
                }
            }
        }
        else if (requestCode == Constants.FINISH && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                OrderReceiptForAuthParam receiptParam = (OrderReceiptForAuthParam) bundle.getSerializable(OrderReceiptForAuthParam.class.getName());
                if (receiptParam != null) {
                    // The refuse screen returns its parameter under its class name; it is
                    // forwarded to the presenter, or a toast is shown if it is missing.
                    mPresenter.sendBackOrderReceipt(receiptParam);
                }
                else {
                    ToastUtil.showToast("回单拒绝参数为空!");
                }
            }
        }

    }

    @Override
    public Context getContext()
    {
        // The activity itself is the context given to the presenter.
        return this;
    }
}
