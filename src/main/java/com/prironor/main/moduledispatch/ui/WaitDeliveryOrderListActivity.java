/*
 * Shows the waybills waiting for delivery and lets the user pick some for dispatch, by tapping
 * rows, select-all, or a typed or scanned order number. A summary of stock and selected totals is
 * recomputed after each change. The query dialog opens at start and from the toolbar; its result
 * replaces the query parameters and reloads page 1, and pull-up loads further pages of 500 until
 * the local row count reaches the server total. Confirming opens a commit dialog with the
 * dispatcher list fetched at start, and its result goes to the presenter. Hardware scans come in
 * through a broadcast receiver handed to the presenter.
 */
package com.prironor.main.moduledispatch.ui;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.WaitDeliveryOrderListAdapter;
import com.prironor.main.moduledispatch.contract.WaitDeliveryOrderListContract;
import com.prironor.main.moduledispatch.dialog.DeliveryOutCommitDialog;
import com.prironor.main.moduledispatch.dialog.EditShfDialog;
import com.prironor.main.moduledispatch.dialog.WaitDeliveryQueryDialog;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.presenter.WaitDeliveryOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待派送运单列表
 */
public class WaitDeliveryOrderListActivity extends BaseActivity<WaitDeliveryOrderListPresenter> implements WaitDeliveryOrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    private ImageView mScanIv;
    private EditText mOrderBarNoEt;                                         // 单号输入框
    private Button mChooseBtn;                                              // 选择按钮
    private TextView mStockQtyTv;                                           // 备货数量
    private TextView mStockCountTv;                                         // 备货件数
    private TextView mDispatchedQtyTv;                                      // 已派送数量
    private TextView mDispatchedCountTv;                                    // 已派送件数
    private TextView mDispatchKgsTv;                                        // 已派送重量
    private TextView mDispatchCbmTv;                                        // 已派送体积
    private Button mConfirmBtn;                                             // 生成派送单按钮

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mDispatchRecyclerView;
    private WaitDeliveryOrderListAdapter mAdapter;
    private CheckBox mAllCheckCbx;                                          // 全选
    /**
     * Stays null until showDispatcherData runs; the confirm button refuses to open the commit
     * dialog while it is null or empty.
     */
    private List<DispatcherBean> dispatches;                                // 登陆用户可派送的数据
    private ScanManager mScanManager;
    private Sound mSound;

    private WaitDeliveryQueryDialog mDialog;                                // 查询对话框
    private WaitOrderQueryParam mParam;                                     // 查询接口参数
    private DeliveryOutCommitDialog mCommitDialog;                          // 提交参数对话框
    private EditShfDialog mEditDialog;                                      // 编辑实收对话框
    private int mPageNum = 1;                                               // 当前页码数
    /**
     * Fixed at 500 and written into mParam on every query, because the query dialog can swap
     * mParam for a new object.
     */
    private final int mPageSize = 500;                                      // 每页响应数
    private int mTotal = 0;                                                 // 响应总数
    /**
     * Sum of page sizes received since the last refreshDate, compared with mTotal to decide
     * whether another page exists.
     */
    private int mTotalLocal = 0;                                            // 本地数据条数

    @Override
    protected void initPresenter() {
        mSound = new Sound(X.app());

        mScanManager = new ScanManager();
        // mScanFinishReceiver is an instance field initializer, so it is already built when it is
        // passed here; initializers run during construction, before any lifecycle callback.
        mPresenter = new WaitDeliveryOrderListPresenter(this, mScanManager, mScanFinishReceiver);

        // 初始化接口参数
        mParam = new WaitOrderQueryParam();
        mParam.setPageSize(mPageSize);
        // These defaults only last until the query dialog returns its own parameter object, which
        // replaces mParam outright.
        mParam.setModule("deliveryHdrNew");

        // 初始化对话框
        mDialog = new WaitDeliveryQueryDialog(this);
        // Fetches the dispatcher list once; it arrives later through showDispatcherData.
        mPresenter.getDispatcherData();
        mCommitDialog = new DeliveryOutCommitDialog(this);
        mEditDialog = new EditShfDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wait_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送出库");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mScanIv = (ImageView) findViewById(R.id.wait_order_list_scan_iv);
        mOrderBarNoEt = (EditText) findViewById(R.id.wait_order_list_orderBarNo_et);
        mChooseBtn = (Button) findViewById(R.id.wait_order_list_choose_btn);
        mStockQtyTv = (TextView) findViewById(R.id.wait_order_list_stockQty_tv);
        mStockCountTv = (TextView) findViewById(R.id.wait_order_list_stockCount_tv);
        mDispatchedQtyTv = (TextView) findViewById(R.id.wait_order_list_dispatchQty_tv);
        mDispatchedCountTv = (TextView) findViewById(R.id.wait_order_list_dispatchCount_tv);
        mDispatchKgsTv = (TextView) findViewById(R.id.wait_order_list_disptach_kgs_tv);
        mDispatchCbmTv = (TextView) findViewById(R.id.wait_order_list_dispatch_cbm_tv);
        mConfirmBtn = findViewById(R.id.wait_order_list_confirmVoyage_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mDispatchRecyclerView = findViewById(R.id.base_include_recycler);
        mAllCheckCbx = findViewById(R.id.wait_order_list_selectAll_cbx);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new WaitDeliveryOrderListAdapter(mDispatchRecyclerView);
        mDispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDispatchRecyclerView.setAdapter(mAdapter);
        // Relies on mDialog having been created in initPresenter, so the query dialog must exist
        // before the view is set up.
        mDialog.show();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> mDialog.show());
        mScanIv.setOnClickListener(view -> {
            // Returns early when ViewUtil.isFastClick() reports true, so a double tap does not
            // start two scan screens.
            if(ViewUtil.isFastClick())
                return;
            startActivityForResult(new Intent(this, ScanActivity.class), 1001);
        });
        mChooseBtn.setOnClickListener(view -> {
            if(ViewUtil.isFastClick())
                return;
            chooseOrderByOrderNo();
        });
        mDialog.setOnWaitDialogDismissListener(queryParam -> {
            mParam = queryParam;
            // The new parameters take effect because getWaitOrderQueryParam returns this same
            // mParam with the page fields filled in.
            refreshDate();
        });

        mCommitDialog.setOnWaitDialogDismissListener(param -> {
            // The commit parameters carry the outType of the last query, not a value chosen in the
            // commit dialog.
            param.setOutType(mParam.getOutType());
            mPresenter.addDeliveryHdr(param);
        });

        mEditDialog.setOnEditDismissListener((position, value) -> {
            // The text from the edit dialog is parsed as a double and stored as the row's received
            // amount, then only that row is redrawn.
            mAdapter.getItem(position).setAmountShf(Double.parseDouble(value));
            mAdapter.notifyItemChanged(position);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.item_wait_order_list_edit_shf_bt){         // 编辑实收
                mEditDialog.show(mAdapter.getItem(position), position);
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter, cb, position, isSelected) -> {
            if(R.id.item_wait_order_list_select_cbx == cb.getId()){
                mAdapter.getItem(position).setSelect(isSelected);
            }
            // Runs for any checkbox change in a row, but only the select checkbox updates the bean
            // before the totals are recomputed.
            setResult();
        });

        mAllCheckCbx.setOnCheckedChangeListener((cb, isChecked) -> {
            // Applies to every loaded row, including rows from later pages, and
            // notifyDataSetChanged redraws them all.
            for(WaitOrderBean bean : mAdapter.getData()){
                bean.setSelect(isChecked);
            }
            mAdapter.notifyDataSetChanged();
            setResult();
        });

        mConfirmBtn.setOnClickListener(view -> {
            if(dispatches == null || dispatches.size() == 0){
                ToastUtil.showToast("请维护部门派送员信息");
                return;
            }

            // Both checks must pass before the commit dialog opens: a non-empty dispatcher list
            // and at least one selected row.
            if(getSelectDateCount() == 0){
                ToastUtil.showToast("请选择要派送的运单!");
                return;
            }
            mCommitDialog.show(dispatches);
        });
    }


    /**
     * Counts the rows whose select flag is set, scanning the whole adapter list each time.
     */
    private int getSelectDateCount(){
        int count = 0;
        for (WaitOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()){
                count++;
            }
        }
        return count;
    }

    @Override
    public void showWaitOrderBeanList(List<WaitOrderBean> list, int total) {
        // A zero total leaves both counters untouched, so that response does not move the
        // load-more limit.
        if(total != 0){
            mTotal = total;
            mTotalLocal += list.size();
        }

        // Page 1 replaces the list and ends the pull-down spinner; later pages append and end the
        // load-more spinner.
        if(mPageNum == 1){
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        }else{
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
        setResult();
    }

    /**
     * Recomputes every summary field from scratch over the adapter data. With three rows of
     * itemQty 2, 5 and 1 where the first and last are selected, stock count is 3, stock qty is 8,
     * dispatched count is 2 and dispatched qty is 3.
     */
    private void setResult(){

        int stockQty = 0, dispatchedQty = 0;
        double disptach_kgs = 0;
        double dispatch_cbm = 0;
        int stockCount = mAdapter.getData().size(), dispatchedCount = 0;

        for (WaitOrderBean bean : mAdapter.getData()) {
            stockQty += bean.getItemQty();
            if(bean.isSelect()){
                dispatchedCount++;
                dispatchedQty += bean.getItemQty();
                disptach_kgs += bean.getItemKgs();
                dispatch_cbm += bean.getItemCbm();
            }
        }
        mStockCountTv.setText(String.valueOf(stockCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mDispatchedQtyTv.setText(String.valueOf(dispatchedQty));
        mDispatchedCountTv.setText(String.valueOf(dispatchedCount));
        // %s prints the raw double, so 12.5 shows as 12.5Kg and a whole 3 shows as 3.0Kg.
        mDispatchKgsTv.setText(String.format("%sKg", disptach_kgs));
        mDispatchCbmTv.setText(String.format("%sM³", dispatch_cbm));

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With a total of 1200, the first page makes mTotalLocal 500, so page 2 is requested; 1000
        // leads to page 3; at 1200 the toast appears instead.
        if(mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectWaitDeliveryOrderList();
        }else{
            ToastUtil.showToast("没有更多了");
        }
        // Returns false on both paths; when another page is requested, showWaitOrderBeanList ends
        // the load-more state once that page arrives.
        return false;
    }

    /**
     * 刷新备货数据
     */
    private void refreshDate(){
        // If select-all was checked, unchecking it fires its listener and clears every current
        // row's selection before the list reloads.
        mAllCheckCbx.setChecked(false);
        mPageNum = 1;
        // Resetting the counter here matters because showWaitOrderBeanList only adds to it.
        mTotalLocal = 0;
        mPresenter.selectWaitDeliveryOrderList();
    }

    @Override
    public WaitOrderQueryParam getWaitOrderQueryParam() {
        // Reads mPageNum at call time, so callers set the page first: refreshDate sets 1 and
        // load-more increments it.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }

    /**
     * 停止刷新
     */
    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    /**
     * 显示登陆用户可显示的派送数据
     */
    @Override
    public void showDispatcherData(List<DispatcherBean> beans) {
        this.dispatches = beans;
    }

    /**
     * 获取出库的运单数据
     */
    @Override
    public List<WaitOrderBean> getLoadWaitOrderBean() {
        // Builds a new list of the selected beans in adapter order; the beans themselves are the
        // ones shown in the list.
        List<WaitOrderBean> outList = new ArrayList<>();
        for(WaitOrderBean bean : mAdapter.getData()){
            if(bean.isSelect()){
                outList.add(bean);
            }
        }
        return outList;
    }


    /**
     * 扫描完成广播接收
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The same fast-click guard as the buttons also drops scan broadcasts that arrive in
            // quick succession.
            if(ViewUtil.isFastClick())
                return;
            String barcode = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(barcode);
            switch (barcodeType){
                case 1:
                case 2:
                    // While the query dialog is showing, the scanned number fills its order field
                    // instead of selecting a row in the list.
                    if(mDialog.isShow()){
                        mDialog.setOrderNo(BarcodeType.subOrderBarNo(barcode));
                    }else{
                        mOrderBarNoEt.setText(BarcodeType.subOrderBarNo(barcode));
                        chooseOrderByOrderNo();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 根据运单号选中运单
     * 将选中的运单索引改变状态，并notifyItemChanged
     */
    private void chooseOrderByOrderNo(){
        String barNo = mOrderBarNoEt.getText().toString().trim();
        if(TextUtils.isEmpty(barNo)){
            return;
        }
        List<WaitOrderBean> list = mAdapter.getData();
        if(list == null || list.size() == 0){
            return;
        }

        boolean isTrue = false;
        // Stops at the first row whose order number matches. It only ever sets selection, so
        // scanning a row that is already selected leaves it selected.
        for(int i = 0; i < list.size(); i++){
            WaitOrderBean bean = list.get(i);
            if(barNo.equals(bean.getOrderNo())){
                bean.setSelect(true);
                isTrue = true;
                mAdapter.notifyItemChanged(i);
                // The input is cleared only on a match; a miss leaves the number in place.
                mOrderBarNoEt.setText("");
                break;
            }
        }

        if(isTrue){
            mSound.playByScanType("sign_success");
        }else{
            mSound.playByScanType("error");
            ToastUtil.showToast("列表中不存在该运单！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the scan screen started with request code 1001 that returned
        // RESULT_OK; the barcode routing then matches the broadcast receiver.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String barcode = bundle.getString("SCAN_RESULT_DATA");
            int barcodeType = BarcodeType.barcodeType(barcode);
            switch (barcodeType){
                case 1:
                case 2:
                    if(mDialog.isShow()){
                        mDialog.setOrderNo(BarcodeType.subOrderBarNo(barcode));
                    }else{
                        mOrderBarNoEt.setText(BarcodeType.subOrderBarNo(barcode));
                        chooseOrderByOrderNo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in the foreground: it starts here and ends in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep a second call from reaching a query dialog that was
        // already destroyed.
        if(mDialog!=null){
            mDialog.onDestroy();
            mDialog = null;
        }
        super.onDestroy();
    }
}
