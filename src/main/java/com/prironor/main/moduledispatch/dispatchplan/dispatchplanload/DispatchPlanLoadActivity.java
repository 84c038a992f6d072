/*
 * Screen for loading waybills onto one dispatch vehicle. The vehicle comes in as a
 * DispatchCarHistoryBean on the launching intent, and the presenter is asked for its delivery
 * rows, which it returns through showWaitDispatchListData. Ticking rows, or the select-all box,
 * rebuilds the list of order bar numbers and the summary of count, quantity, weight, cube and load
 * percentage against the vehicle's total kgs and cbm. The confirm button sends the selected bar
 * numbers to loadDeliveryMobile, while a hardware scan broadcast sends one scanned code the same
 * way, and afterLoadDeliveryMobile then reloads the list. Scanning is started in onResume and
 * stopped in onPause, and the presenter gets the first look at key presses.
 */
package com.prironor.main.moduledispatch.dispatchplan.dispatchplanload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：派送计划装车
 */
public class DispatchPlanLoadActivity extends BaseActivity<DispatchPlanLoadPresenter>
        implements DispatchPlanLoadContract.View, BGAOnItemChildClickListener,
        BGAOnItemChildCheckedChangeListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code for the camera ScanActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_SCAN = 1001;
    /**
     * Snapshot of the loaded row count, taken when load-more starts and compared with mTotal.
     */
    private int mTotalSize;
    /**
     * Server-side total from the last showWaitDispatchListData call.
     */
    private int mTotal;
    /**
     * Running count of rows loaded across pages, reset when page 1 arrives.
     */
    private int mDataSize;
    private ScanManager mScanManager;
    private Intent mIntent;

    private ImageView mSearchIv, mScanIv;
    private AutoCompleteTextView mSearchOrderNumAutv;
    private TextView mTruckCodeTv, mTruckTypeTv, mStockQtyTv, mStockCountTv, mDispatchedQtyTv,
            mDispatchedCountTv, mloadedWeightTv, mloadedCubeTv, mDispatchWeightTv, mDispatchCubeTv;
    private Button mConfirmBtn;
    private RecyclerView mDispatchRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    private CheckBox mAllCheckCbx;
    private String mDeliverid;
    /**
     * Page 1 replaces the adapter data and clears selection; higher pages append.
     */
    private int mPageNum = 1, mPageSize = 10,isScan;
    /**
     * Rebuilt from scratch on every selection change, so it mirrors the ticked rows; an empty list
     * blocks the confirm button.
     */
    private List<String> mOrderBarNos = new ArrayList<>();
    /**
     * Taken from the intent; gives the delivery id, the truck display fields and the kgs/cbm
     * totals used as percentage denominators.
     */
    private DispatchCarHistoryBean mDispatchCarHistoryBean;
    DispatchPlanLoadAdapter mAdapter;
    WaitDispatchListParam mWaitDispatchListParam;
    WaitDispatchListParam mSingleWaitDispatchListParam;
    NumberFormat num;

    /**
     * Handed to the presenter, which delivers hardware scan results to it.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving in quick succession are dropped, so one scan does not trigger
            // two loads.
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 1;
            clearOrderBarNoEt();
            String barcode = mScanManager.getScanResult();
            // Only barcode types 1 and 2 go on to loading; any other type only shows a toast.
            int code = BarcodeType.barcodeType(mScanManager.getScanResult());
            if(code != 1 && code != 2){
                ToastUtil.showToast("系统无法识别条码号");
            }else {
                // The scanned code is shown in the field and then sent on its own as the
                // bar-number string, so a scan loads directly without ticking any rows.
                mSearchOrderNumAutv.setText(barcode);
                String orderNo = mSearchOrderNumAutv.getText().toString();
                mPresenter.loadDeliveryMobile(mDispatchCarHistoryBean.getDeliveryId(), orderNo);
            }
        }
    };

    @Override
    protected void initPresenter() {
        // A percent instance multiplies by 100 when formatting.
        num=NumberFormat.getPercentInstance();
        // 百分数保留一位小数
        num.setMinimumFractionDigits(1);
        mWaitDispatchListParam = new WaitDispatchListParam();
        mSingleWaitDispatchListParam = new WaitDispatchListParam();
        mIntent = getIntent();
        // The extra is keyed by the bean's class name, and the delivery id is cached for later
        // list reloads.
        if (mIntent != null) {
            mDispatchCarHistoryBean = mIntent.getParcelableExtra(DispatchCarHistoryBean.class.getName());
            mDeliverid = mDispatchCarHistoryBean.getDeliveryId();
        }
        // The presenter must exist before onResume calls startScan, so it is built here with the
        // scan manager and the receiver.
        mScanManager = new ScanManager();
        mPresenter = new DispatchPlanLoadPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is on only while the screen is in front, paired with endScan in onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_plan_load;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送装车");
        mSearchIv = findViewById(R.id.dispatch_planLoad_query_search_iv);
        mScanIv = findViewById(R.id.dispatch_planLoad_scan_iv);
        mSearchOrderNumAutv = findViewById(R.id.dispatch_planLoad_query_orderNo_autv);
        mTruckCodeTv = findViewById(R.id.dispatch_planLoad_truckCode_tv);
        mTruckTypeTv = findViewById(R.id.dispatch_planLoad_truckType_tv);
        mStockQtyTv = findViewById(R.id.dispatch_planLoad_stockQty_tv);
        mStockCountTv = findViewById(R.id.dispatch_planLoad_stockCount_tv);
        mDispatchedQtyTv = findViewById(R.id.dispatch_planLoad_dispatchQty_tv);
        mDispatchedCountTv = findViewById(R.id.dispatch_planLoad_dispatchCount_tv);
        mloadedWeightTv = findViewById(R.id.dispatch_planLoad_loadedWeight_tv);
        mloadedCubeTv = findViewById(R.id.dispatch_planLoad_loadedCube_tv);
        mDispatchWeightTv = findViewById(R.id.dispatch_planLoad_disptachWeight_tv);
        mDispatchCubeTv = findViewById(R.id.dispatch_planLoad_disptachCube_tv);
        mConfirmBtn = findViewById(R.id.dispatch_planLoad_confirmVoyage_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mDispatchRecyclerView = findViewById(R.id.base_include_recycler);
        mAllCheckCbx = findViewById(R.id.dispatch_planLoad_selectAll_cbx);
        // Depends on initPresenter having read the bean from the intent.
        mTruckCodeTv.setText(mDispatchCarHistoryBean.getTruckCode());
        mTruckTypeTv.setText(mDispatchCarHistoryBean.getTruckTypeValue());

        // This activity is the delegate, so pull-to-refresh and load-more call the two BGA
        // callbacks further down.
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new DispatchPlanLoadAdapter(mDispatchRecyclerView);
        mAdapter.setOnItemChildCheckedChangeListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mDispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDispatchRecyclerView.setAdapter(mAdapter);
        // First load of the vehicle's delivery rows.
        mPresenter.selectDeliveryHdrList(mDeliverid);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEvent() {
        // Zero summary before any selection; it matches what setBottomData prints for an empty
        // selection.
        mDispatchedQtyTv.setText("0");
        mDispatchedCountTv.setText("0");
        mDispatchWeightTv.setText("0.0");
        mDispatchCubeTv.setText("0.0");
        mloadedWeightTv.setText("0.0%");
        mloadedCubeTv.setText("0.0%");

        // Search puts the field text in the query param as the order number and asks the presenter
        // for the waiting list.
        mSearchIv.setOnClickListener(view -> {
            mWaitDispatchListParam.setOrderNo(mSearchOrderNumAutv.getText().toString());
            mWaitDispatchListParam.setModule("deliveryHdrAdd");
            mPresenter.getWaitDispatchListData();
        });

        // The click arrives after the box has toggled itself, so isChecked is already the new
        // state: unticking clears the selection and bar numbers, ticking selects every row, and
        // then the summary is recomputed.
        mAllCheckCbx.setOnClickListener(view -> {
            // 全选按钮是否选中
            if (!mAllCheckCbx.isChecked()) {
                mAllCheckCbx.setChecked(false);
                mAdapter.clearSelectedState();
                mOrderBarNos.clear();
            } else {
                mAllCheckCbx.setChecked(true);
                mAdapter.selectAllItems();
            }
            setBottomData();
        });

        // Loading needs at least one bar number. The list is joined into one string for
        // loadDeliveryMobile.
        mConfirmBtn.setOnClickListener(view -> {
            if(mOrderBarNos.isEmpty()){
                ToastUtil.showToast("请选择要装车的运单！");
            }else {
                mPresenter.loadDeliveryMobile(mDispatchCarHistoryBean.getDeliveryId(), CommonUtil.list2String(mOrderBarNos));
            }
        });

        // A camera scan only fills the search field through onActivityResult; it does not load
        // anything by itself.
        mScanIv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            startActivityForResult(intent, REQUEST_SCAN);
        });
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void setBottomData() {
        // Cleared first, so bar numbers from an earlier pass are not added twice.
        mOrderBarNos.clear();
        int totalQty = 0;
        double weight = 0;
        double cube = 0.0;
        List<Integer> selectItemPosition = mAdapter.getSelectedItemPosition(); // 获取所有用户选中item的position
        for (int i = 0; i < selectItemPosition.size(); i++) {
            if (mAdapter.isSelected(selectItemPosition.get(i))) {
                totalQty += mAdapter.getSelectedItemList().get(i).getTotalQty();
                weight += mAdapter.getSelectedItemList().get(i).getLoadedKgs();
                cube += mAdapter.getSelectedItemList().get(i).getLoadedCbm();
                for (int j=0; j< mAdapter.getSelectedItemList().get(i).getOrderBarNos().size();j++) {
                    mOrderBarNos.add(mAdapter.getSelectedItemList().get(i).getOrderBarNos().get(j).getOrderBarNo());
                }
            }
        }
        // The dispatch count is the number of selected rows, not the number of bar numbers.
        int dispatchCount = 0 + mAdapter.getSelectedItemList().size();
        mDispatchedQtyTv.setText(String.valueOf(dispatchCount));
        mDispatchedCountTv.setText(String.valueOf(totalQty));
        mDispatchWeightTv.setText(String.valueOf(weight));
        mDispatchCubeTv.setText(String.valueOf(cube));
        // A vehicle total of zero or less shows "0.0%" instead of dividing.
        if(mDispatchCarHistoryBean.getTotalKgs() > 0){
            Log.i("test", "weight: "+(weight/mDispatchCarHistoryBean.getTotalKgs()));
            mloadedWeightTv.setText(num.format(weight/mDispatchCarHistoryBean.getTotalKgs()));
        }
        else {
            mloadedWeightTv.setText("0.0%");
        }
        if(mDispatchCarHistoryBean.getTotalCbm() > 0) {
            Log.i("test", "cube: "+(cube/mDispatchCarHistoryBean.getTotalCbm()));
            mloadedCubeTv.setText(num.format(cube/mDispatchCarHistoryBean.getTotalCbm()));
        }
        else {
            mloadedCubeTv.setText("0.0%");
        }

    }

    @Override
    public WaitDispatchListParam getWaitDispatchListParam() {
        mWaitDispatchListParam.setModule("deliveryHdrAdd");
        return mWaitDispatchListParam;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWaitDispatchListData(List<WaitDispatchListBean> data, int total) {
        mTotal = total;
        if (mPageNum == 1) {
            mDataSize = data.size();
            mRefreshLayout.endRefreshing();
            mAdapter.setData(data);
            mAdapter.clearSelectedState();
            mAllCheckCbx.setChecked(false);
            setBottomData();
        } else {
            mDataSize += data.size();
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(data);
        }
        // Shows the row count of this batch only, while the count below sums getTotalQty over
        // every row in the adapter.
        mStockQtyTv.setText(String.valueOf(data.size()));
        int itemQty = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            itemQty += mAdapter.getData().get(i).getTotalQty();
        }
        mStockCountTv.setText(String.valueOf(itemQty));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton checkableView, int position, boolean isChecked) {
        if (checkableView.getId() == R.id.dispatch_item_plan_select_cbx) {
            mOrderBarNos.clear();
            int totalQty = 0;
            double weight = 0;
            double cube = 0.0;
            mAdapter.switchSelectedState(position);
            List<Integer> itemPosition = mAdapter.getSelectedItemPosition(); // 获取所有用户选中item的position
            for (int i = 0; i < itemPosition.size(); i++) {
                if (mAdapter.isSelected(itemPosition.get(i))) {
                    totalQty += mAdapter.getSelectedItemList().get(i).getTotalQty();
                    weight += mAdapter.getSelectedItemList().get(i).getLoadedKgs();
                    cube += mAdapter.getSelectedItemList().get(i).getLoadedCbm();
                    for (int j=0; j< mAdapter.getSelectedItemList().get(i).getOrderBarNos().size();j++) {
                        mOrderBarNos.add(mAdapter.getSelectedItemList().get(i).getOrderBarNos().get(j).getOrderBarNo());
                    }
                }
            }
            Log.i("mOrderBarNos", "onItemChildCheckedChanged: "+mOrderBarNos.toString());
            // Once every row is selected, the select-all box is ticked to match, and any later
            // untick unticks it.
            if (mAdapter.getSelectedItemCount() == mAdapter.getItemCount()) {
                mAllCheckCbx.setChecked(true);
                mAdapter.selectAllItems();
            } else {
                mAllCheckCbx.setChecked(false);
            }
            int dispatchCount = 0 + mAdapter.getSelectedItemList().size();
            mDispatchedQtyTv.setText(String.valueOf(dispatchCount));
            mDispatchedCountTv.setText(String.valueOf(totalQty));
            mDispatchWeightTv.setText(String.valueOf(weight));
            mDispatchCubeTv.setText(String.valueOf(cube));
            // Same rule as in setBottomData: a vehicle total of zero or less shows "0.0%".
            if(mDispatchCarHistoryBean.getTotalKgs() > 0) {
                Log.i("test", "cube: "+(weight/mDispatchCarHistoryBean.getTotalKgs()));
                mloadedWeightTv.setText(num.format(weight/mDispatchCarHistoryBean.getTotalKgs()));
            }else {
                mloadedWeightTv.setText("0.0%");
            }
            if(mDispatchCarHistoryBean.getTotalCbm() > 0) {
                Log.i("test", "cube: "+(cube/mDispatchCarHistoryBean.getTotalCbm()));
                mloadedCubeTv.setText(num.format(cube/mDispatchCarHistoryBean.getTotalCbm()));
            }else {
                mloadedCubeTv.setText("0.0%");
            }
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDispatchConfirmListData(DispatchConfirmListBean dispatchConfirmListBean, int total) {

    }

    @Override
    public void afterLoadDeliveryMobile() {
        mPresenter.getWaitDispatchListData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 2011;
            mTotalSize = 0;
            mPresenter.selectDeliveryHdrList(mDeliverid);
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The running total is the loaded row count. More pages are requested only while
            // the server total is larger.
            mTotalSize = mDataSize;
            if (mTotal > mTotalSize) {
                mPageNum++;
                mPresenter.selectDeliveryHdrList(mDeliverid);
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String scanResult = extras.getString("SCAN_RESULT_DATA");
                        mSearchOrderNumAutv.setText(scanResult);
                    }
                }
                break;
        }
    }

    @Override
    public void clearOrderBarNoEt() {
        mSearchOrderNumAutv.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean resultVal = mPresenter.onKeyDown(keyCode, event);
        if (resultVal) {
            return resultVal;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
