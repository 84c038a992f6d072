/*
 * Runs one stock-check session: it shows the session number and date from the launching Intent,
 * lists the session's orders page by page, and submits barcodes that come from a scan broadcast,
 * the camera scan screen, typed input or the photo screen. Each submit path sets isScan, the
 * barcode text and, for photos, mImageUrl before calling mPresenter.stockCheckScan(), and
 * getStockScanParam builds the request from those fields, so they must be set first. Each loaded
 * page goes to showStockOrderList, which replaces or appends adapter rows and recomputes the four
 * summary figures. onResume starts scanning and reloads page 1, and onPause ends scanning.
 */
package com.prironor.main.modulestock.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckScanAdapter;
import com.prironor.main.modulestock.contract.StockCheckScanContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;
import com.prironor.main.modulestock.presenter.StockCheckScanPresenter;

import java.util.List;

public class StockCheckScanActivity extends BaseActivity<StockCheckScanPresenter> implements StockCheckScanContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private TextView mStockNoTv;
    private TextView mStockDateTv;
    private EditText mOrderBarNoEt;
    private Button mStockBtn;
    private ImageView mScanIv;
    private BGARefreshLayout mStockOrderListRefreshLayout;
    private TextView mStockCountTv;
    private TextView mRealCountTv;
    private TextView mStockQtyTv;
    private TextView mRealQtyTv;
    private Button mFinishBtn;
    private StockCheckScanAdapter mAdapter;

    //分页参数
    private int mPageNum = 1;
    /**
     * Sent as the page size with every list request; load-more stops once mTotalLocal reaches
     * mTotal.
     */
    private int mPageSize = 100;
    /**
     * Only overwritten by a nonzero total, so a page that reports 0 keeps the earlier count.
     */
    private int mTotal = 0;//后台返回的总记录数
    private int mTotalLocal = 0;//本地已加载的记录数

    /**
     * Session bean from the launching Intent; initView, getStockScanParam, onResume and the finish
     * dialog all read it without a null check.
     */
    private StockCheckBean mStockCheckIntent;
    /**
     * 1 for barcodes from the scan broadcast or the camera screen, 0 for the search button; copied
     * into each scan request.
     */
    private int isScan;
    private Sound mSound;
    private ScanManager mScanManager;
    /**
     * Photo URL returned by the photo screen for a typed barcode; sent with the next scan request
     * and reset by clearOrderBarNo.
     */
    private String mImageUrl;

    /**
     * Handed to the presenter at construction; when it fires, the latest result from mScanManager
     * fills the input and is submitted as a device scan.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScan = 1;
            mOrderBarNoEt.setText(mScanManager.getScanResult());
            mPresenter.stockCheckScan();
        }
    };

    @Override
    protected void initPresenter() {
        // Created before the presenter because the presenter's constructor takes both the manager
        // and the receiver.
        mScanManager = new ScanManager();
        mPresenter = new StockCheckScanPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_scan;
    }

    @Override
    protected void initView() {
        // 获取传过来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Key is the bean's full class name, the same convention used when this screen passes
            // a StockOrderBean on a row click.
            mStockCheckIntent = (StockCheckBean) bundle.getSerializable(StockCheckBean.class.getName());
        }
        setToolbarTitle("库存盘点");
        mStockNoTv = findViewById(R.id.stockCheckScan_stockNo_tv);
        mStockDateTv = findViewById(R.id.stockCheckScan_stockDate_tv);
        mOrderBarNoEt = findViewById(R.id.stockCheckScan_orderBarNo_et);
        mStockBtn = findViewById(R.id.stockCheckScan_search_iv);
        mScanIv = findViewById(R.id.stockCheckScan_scan_iv);
        mStockOrderListRefreshLayout = findViewById(R.id.stockCheckScan_stockOrderList_refreshLayout);
        mStockCountTv = findViewById(R.id.stockCheckScan_stockCount_tv);
        mRealCountTv = findViewById(R.id.stockCheckScan_scanCount_tv);
        mStockQtyTv = findViewById(R.id.stockCheckScan_stockQty_tv);
        mRealQtyTv = findViewById(R.id.stockCheckScan_scanQtv_tv);
        mFinishBtn = findViewById(R.id.stockCheckScan_finish_btn);
        RecyclerView mRv = findViewById(R.id.stockCheckScan_stockOrderList_rv);
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockOrderListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new StockCheckScanAdapter(mRv);
        mRv.setAdapter(mAdapter);
        mStockNoTv.setText(mStockCheckIntent.getStockNo());
        mStockDateTv.setText(DateUtil.formatLongDate(mStockCheckIntent.getStockDate()));
        // The search button is shown only with permission code "Z.01.07.02"; when it is hidden,
        // typed barcodes cannot be submitted from it.
        mStockBtn.setVisibility(new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.02") ?
                View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mStockBtn.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()) return;
            // Set to 0 even on the photo route, because the Constants.FINISH result submits
            // without touching isScan, so the typed barcode still goes out as 0.
            isScan = 0;
            if (TextUtils.isEmpty(mOrderBarNoEt.getText().toString())) {
                return;
            }
            // With this config set to "1", typed barcodes need a photo first; the photo screen
            // answers under request Constants.FINISH, which then submits.
            if ("1".equals(new ConfigSystemAccess(getBaseContext()).query("stockScanWithNoBarcodeNo").getParamValue())) {
                Intent intent = new Intent(getContext(), StockUpPhotoActivity.class);
                intent.putExtra("orderBarNo", mOrderBarNoEt.getText().toString());
                startActivityForResult(intent, Constants.FINISH);
            } else {
                mPresenter.stockCheckScan();
            }
        });

        mScanIv.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()) return;
            Intent intent = new Intent(StockCheckScanActivity.this, ScanActivity.class);
            // Request code 1001 is matched in onActivityResult, where the scan result is submitted
            // as isScan 1.
            startActivityForResult(intent, 1001);
        });

        mStockOrderListRefreshLayout.setDelegate(this);
        // Row root or detail button opens the barcode list for a result, manual confirm submits
        // the whole order number, and upload photo opens the photo screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(ViewUtil.isFastClick()) return;
            int viewId = view.getId();
            StockOrderBean mData = mAdapter.getItem(position);
            if (viewId == R.id.item_stock_check_scan_root_layout
                    || viewId == R.id.item_stock_check_scan_detail_btn) {
                Intent intent = new Intent(getContext(), StockOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StockOrderBean.class.getName(), mData);
                intent.putExtras(bundle);
                // The result comes back under case 10 and either batch-confirms the selected
                // barcodes or only fills the input.
                startActivityForResult(intent, 10);
            } else if (viewId == R.id.item_stock_check_scan_manualConfirm_btn) {
                mPresenter.stockByOrderNo(mData.getOrderNo());
            } else if (viewId == R.id.item_stock_check_scan_upPhoto_btn) {
                Intent intent = new Intent(getContext(), StockUpPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StockOrderBean.class.getName(), mData);
                intent.putExtras(bundle);
                // Started without a result; the list reflects any change through the page-1 reload
                // in onResume.
                startActivity(intent);
            }
        });

        mFinishBtn.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("盘点结束提示").setMessage("请确认是否结束当前盘点?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                // Only the positive button ends the session, keyed by the session's stock id.
                mPresenter.stockFinish(mStockCheckIntent.getStockId());
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        });
    }

    @Override
    public void showStockOrderList(List<StockOrderBean> stockOrderList, int total) {
        // Example: page 1 reports 250 and a later page reports 0, so mTotal stays 250 and
        // load-more still compares against 250.
        if (total != 0) {
            mTotal = total;
        }
        // Counts rows received since the last page-1 reset; onResume and pull-to-refresh set it
        // back to 0.
        mTotalLocal = mTotalLocal + stockOrderList.size();
        // The page number decides whether rows are replaced or appended and which refresh
        // animation is ended.
        if (mPageNum == 1) {
            mAdapter.setData(stockOrderList);
            mStockOrderListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(stockOrderList);
            mStockOrderListRefreshLayout.endLoadingMore();
        }
        // Totals are recomputed over every loaded row, not only the new page.
        setResult(mAdapter.getData());
    }

    /**
     * Row count and stock quantity cover all rows, while the real figures cover only rows with
     * realQty above 0; e.g. rows (stock 5, real 3) and (stock 4, real 0) give 2, 1, 9 and 3.
     */
    private void setResult(List<StockOrderBean> mAdapterData) {
        int stockCount = 0;
        int stockQtySum = 0;
        int realCount = 0;
        int realQtySum = 0;
        for (StockOrderBean stockOrderBean : mAdapterData) {
            stockQtySum = stockQtySum + stockOrderBean.getStockQty();
            if (stockOrderBean.getRealQty() > 0) {
                realCount = realCount + 1;
                realQtySum = realQtySum + stockOrderBean.getRealQty();
            }
        }
        stockCount = mAdapterData.size();

        mStockCountTv.setText(String.valueOf(stockCount));
        mRealCountTv.setText(String.valueOf(realCount));
        mStockQtyTv.setText(String.valueOf(stockQtySum));
        mRealQtyTv.setText(String.valueOf(realQtySum));
    }

    @Override
    public StockCheckScanParam getStockScanParam() {
        StockCheckScanParam param = new StockCheckScanParam();
        param.setIsScan(isScan);
        param.setStockId(mStockCheckIntent.getStockId());
        // The barcode is sent upper-cased, e.g. typed "ab12" goes out as "AB12", while the field
        // keeps what was entered.
        param.setOrderBarNo(mOrderBarNoEt.getText().toString().toUpperCase());
        param.setStockUrl(mImageUrl);
        return param;
    }

    @Override
    public List<StockOrderBean> getStockOrderList() {
        return mAdapter.getData();
    }

    @Override
    public void clearOrderBarNo() {
        mOrderBarNoEt.setText("");
        // The photo URL is cleared as well, so the next barcode does not carry the previous photo.
        mImageUrl = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endScan in onPause.
        mPresenter.startScan();
        // Page 1 is reloaded on every resume, so counts changed on the detail or photo screens
        // appear on return.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderList(mStockCheckIntent.getStockId(), mPageNum, mPageSize);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderList(mStockCheckIntent.getStockId(), mPageNum, mPageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: a total of 250 with a page size of 100 loads pages 2 and 3 (100→200→250 rows),
        // and then only the toast is shown.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.getStockOrderList(mStockCheckIntent.getStockId(), mPageNum, mPageSize);
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1001 camera scan, 10 barcode detail, Constants.FINISH photo upload.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String scanCode = bundle.getString("SCAN_RESULT_DATA");
                    isScan = 1;
                    mOrderBarNoEt.setText(scanCode);
                    //调用presenter进行扫描
                    mPresenter.stockCheckScan();
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    // "stock" true carries the joined selected barcodes from the stock button and
                    // confirms them in one call; false carries one long-pressed barcode, which
                    // only fills the input without submitting.
                    if (data.getBooleanExtra("stock", false)) {
                        String orderNo = data.getStringExtra(StockOrderBarNoBean.class.getName());
                        if (!TextUtils.isEmpty(orderNo)) {
                            mPresenter.stockByOrderNos(orderNo);
                        }
                    } else {
                        String orderBarNo = data.getStringExtra(StockOrderBarNoBean.class.getName());
                        if (!TextUtils.isEmpty(orderBarNo)) {
                            mOrderBarNoEt.setText(orderBarNo);
                        }
                    }
                }
                break;
            case Constants.FINISH:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Photo URL is read under the key named after the config parameter and then
                    // submitted, with isScan still as the search button left it.
                    mImageUrl = bundle.getString("stockScanWithNoBarcodeNo");
                    mPresenter.stockCheckScan();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first, and default handling runs only when it returns false.
        boolean result = mPresenter.onKeyDown(keyCode, event);
        return result || super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        return StockCheckScanActivity.this;
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundErrorDept();
    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSound != null) {
            mSound = null;
        }
    }
}
