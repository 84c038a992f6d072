/*
 * Drives a screen for loading scanned order packages onto one transport run, which arrives as a
 * TransportHdr in the launching intent. Showing that header speaks it aloud and requests page 1 of
 * load items. showVoyageLoadingItemList then replaces or appends rows and recomputes the stock and
 * loaded totals. Barcodes come from the camera screen through onActivityResult or from the
 * hardware scanner broadcast, and both are routed by BarcodeType. Order bar codes fill the order
 * bar number field and call loadOrderToVoyage. The fields mPageNum, mTotal, mTotalLocal and isScan
 * hold the paging and scan state that the View getters hand out, and the scanner runs only between
 * onResume and onPause.
 */
package com.prironor.main.moduletransport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportLoadingAdapter;
import com.prironor.main.moduletransport.contract.TransportLoadingContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;
import com.prironor.main.moduletransport.entity.param.TransportLoadingParam;
import com.prironor.main.moduletransport.entity.param.TransportQueryOrderLoadListParam;
import com.prironor.main.moduletransport.presenter.TransportLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The MVP view for the loading presenter. It also serves as delegate for the pull-to-refresh and
 * load-more gestures of the item list.
 */
public class TransportLoadingActivity extends BaseActivity<TransportLoadingPresenter> implements TransportLoadingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mVoyageTv;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private Button mLoadBtn;
    private TextView mStockCountTv;
    private TextView mStockQtyTv;
    private TextView mLoadedCountTv;
    private TextView mLoadedQtyTv;
    private TextView mTotalQtyTv;
    private TextView mLoadedAmountFreightTv;
    private TextView mLoadedKgsTv;
    private TextView mLoadedCbmTv;
    private Button mConfirmVoyageBtn;
    private CheckBox mSelectAllCbx;
    private BGARefreshLayout mVoyageLoadItemRefreshLayout;

    // 当前车次信息
    private TransportHdr mSelectTransportHdr;
    // 当前页码
    private int mPageNum = 1;
    /**
     * The total item count reported by the last list response with a nonzero total. Load-more
     * compares it against mTotalLocal.
     */
    private int mTotal = 0;
    /**
     * The number of rows currently held by the adapter, reset to 0 on pull-to-refresh.
     */
    private int mTotalLocal = 0;
    private TransportLoadingAdapter mAdapter;
    // 是否扫描单据号
    private int isScan;

    /**
     * Created in initPresenter and shared with the presenter. The broadcast receiver reads the
     * last scanned value from it.
     */
    private ScanManager mScanManager;

    /**
     * mScanFinishReceiver is an instance field initializer, so it already exists here and the
     * presenter receives a non-null receiver together with the scan manager.
     */
    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new TransportLoadingPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_loading;
    }

    /**
     * Reads the transport header from the intent extras under the TransportHdr class name.
     * setViewVoyage runs only after the adapter and refresh layout are ready, because it triggers
     * the first list request.
     */
    @Override
    protected void initView() {
        setToolbarTitle("装车扫描");

        mVoyageTv = findViewById(R.id.transport_load_voyage_tv);
        mScanIv = findViewById(R.id.transport_load_scan_iv);
        mOrderBarNoEt = findViewById(R.id.transport_load_orderBarNo_et);
        mLoadBtn = findViewById(R.id.transport_load_load_btn);
        mSelectAllCbx = findViewById(R.id.transport_load_selectAll_cbx);
        mStockCountTv = findViewById(R.id.transport_load_stockCount_tv);
        mStockQtyTv = findViewById(R.id.transport_load_stockQty_tv);
        mLoadedCountTv = findViewById(R.id.transport_load_loadedCount_tv);
        mLoadedQtyTv = findViewById(R.id.transport_load_loadedQty_tv);
        mTotalQtyTv = findViewById(R.id.transport_load_totalQty_tv);
        mLoadedAmountFreightTv = findViewById(R.id.transport_load_loadedAmountFreight_tv);
        mLoadedKgsTv = findViewById(R.id.transport_load_loadedKgs_tv);
        mLoadedCbmTv = findViewById(R.id.transport_load_loadedCbm_tv);
        mConfirmVoyageBtn = findViewById(R.id.transport_load_confirmVoyage_btn);

        RecyclerView mVoyageLoadItemRv = findViewById(R.id.transport_load_voyageLoadItem_rv);
        // Draws a 2-unit gray divider between rows.
        mVoyageLoadItemRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        mVoyageLoadItemRefreshLayout = findViewById(R.id.transport_load_voyageLoadItem_refreshLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mVoyageLoadItemRv.setLayoutManager(layoutManager);
        // This activity receives the refresh and load-more callbacks below.
        mVoyageLoadItemRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new TransportLoadingAdapter(mVoyageLoadItemRv);
        mVoyageLoadItemRv.setAdapter(mAdapter);

        Bundle extras = this.getIntent().getExtras();
        mSelectTransportHdr = (TransportHdr) extras.getSerializable(TransportHdr.class.getName());
        setViewVoyage(mSelectTransportHdr);

        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Two permission codes gate the manual controls. Without the first, the order bar number
        // field is disabled. Without the second, the select-all checkbox is hidden.
        boolean power_OrderBarNoEt = permissionAccess.hasPermissionByCode("Z.01.02.11.09");
        boolean power_loadAll = permissionAccess.hasPermissionByCode("Z.01.02.11.10");
        mSelectAllCbx.setVisibility(power_loadAll ? View.VISIBLE : View.GONE);
        mOrderBarNoEt.setEnabled(power_OrderBarNoEt);
    }

    @Override
    protected void initEvent() {
        // Opens the camera scanner, and its result comes back under request code 1001 in
        // onActivityResult.
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(TransportLoadingActivity.this, ScanActivity.class);
            startActivityForResult(intent, 1001);
        });

        // Select-all first clears the order bar number field, then walks every adapter row. A row
        // is forced back to unselected, even when isChecked is true, if it has no local stock or
        // its selected quantity already equals its item quantity. For example, a row with localQty
        // 0 stays unchecked.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOrderBarNoEt.setText("");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                TransportLoadingItem item = mAdapter.getItem(i);
                item.setSelect(isChecked);
                if (item.getLocalQty() == 0 || item.getSelectQty() == item.getItemQty()) {
                    item.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
        });

        // isScan 0 marks the next load parameters as a manual action rather than a scan.
        mLoadBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 0;
            mPresenter.loadOrderToVoyage();
        });
        mConfirmVoyageBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Departure is confirmed only through this dialog. Cancel just dismisses it.
            DialogUtil.createMessageDialog(TransportLoadingActivity.this, "请确认是否发车", "确认", "取消", new CallbackMsg() {
                @Override
                public void confirmClick() {
                    DialogUtil.dismissDialog();
                    mPresenter.confirmTransport();
                }

                @Override
                public void cancelClick() {
                    DialogUtil.dismissDialog();
                }
            });
        });

        // Each button below ignores rapid repeat taps. Negative positions are dropped before
        // getItem is called.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (position < 0) {
                return;
            }
            final int viewId = childView.getId();
            TransportLoadingItem item = mAdapter.getItem(position);
            if (viewId == R.id.item_transport_loading_unload_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.unloadOrderFromVoyage(item);
            } else if (viewId == R.id.item_transport_loading_detail_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Opens the package detail screen for this row. A RESULT_OK reply under request
                // code 10 fills the order bar number field.
                Intent intent = new Intent(this.getContext(), TransportLoadOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(TransportLoadingItem.class.getName(), item);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            } else if (viewId == R.id.item_transport_loading_uploadException_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }

                // Exception reporting needs at least one bar number on the row.
                // Config.orderErrorReplyMore picks which route receives the order id, order number
                // and joined bar numbers.
                List<String> orderBarNos = mAdapter.getData().get(position).getOrderBarNos();
                if (orderBarNos == null || orderBarNos.size() == 0) {
                    return;
                }

                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance()
                            .build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .withString("orderBarNo", CommonUtil.list2String(orderBarNos))
                            .navigation(TransportLoadingActivity.this);
                } else {
                    ARouter.getInstance()
                            .build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .withString("orderBarNo", CommonUtil.list2String(orderBarNos))
                            .navigation(TransportLoadingActivity.this);
                }
            } else if (viewId == R.id.item_transport_loading_manualConfirm_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Manual confirm adds this row to the current selection and loads as a non-scan.
                // Rows selected earlier stay selected and go along with it.
                isScan = 0;
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
                mPresenter.loadOrderToVoyage();
            }
        });

        // Only the row checkbox is handled here. Changing it clears the order bar number field and
        // sets that row's select flag without refreshing the row.
        mAdapter.setOnItemChildCheckedChangeListener((adapter, childView, position, isChecked) -> {
            final int viewId = childView.getId();
            if (viewId == R.id.item_transport_loading_select_cbx) {
                mOrderBarNoEt.setText("");
                mAdapter.getItem(position).setSelect(isChecked);
            }
        });
    }

    @Override
    public TransportHdr getTransportHdr() {
        return mSelectTransportHdr;
    }

    @Override
    public TransportLoadingParam getVoyageLoadingParam() {
        // Load type is always "2". The bar number is the raw field text and may be empty. isScan
        // reflects whichever action last set it.
        TransportLoadingParam mReqParam = new TransportLoadingParam();
        mReqParam.setLoadType("2");
        mReqParam.setOrderBarNo(mOrderBarNoEt.getText().toString());
        mReqParam.setIsScan(isScan);
        return mReqParam;
    }

    @Override
    public TransportQueryOrderLoadListParam getOrderAndPackageForLoadParam() {
        TransportQueryOrderLoadListParam mReqParam = new TransportQueryOrderLoadListParam();
        mReqParam.setTransportId(mSelectTransportHdr.getTransportId());
        mReqParam.setTransportNo(mSelectTransportHdr.getTransportNo());
        mReqParam.setPageNum(mPageNum);
        mReqParam.setPageSize(100);
        return mReqParam;
    }

    /**
     * A zero total leaves the previous mTotal in place. Page 1 replaces the list and ends the
     * refresh animation, while later pages append and end the load-more animation.
     */
    @Override
    public void showVoyageLoadingItemList(List<TransportLoadingItem> itemList, int total) {
        if (total != 0) {
            this.mTotal = total;
        }

        if (mPageNum == 1) {
            mAdapter.setData(itemList);
            mVoyageLoadItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(itemList);
            mVoyageLoadItemRefreshLayout.endLoadingMore();
        }
        mTotalLocal = mAdapter.getData().size();

        // Every list update drops all selections. Unchecking select-all fires its listener only
        // when it was checked, and that listener also clears the order bar number field.
        mAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);
        setResult(mAdapter.getData());
    }

    @Override
    public List<TransportLoadingItem> getLoadingItemList() {
        return mAdapter.getData();
    }

    /**
     * Returns the selected rows in adapter order. The result is empty when nothing is selected.
     */
    @Override
    public List<TransportLoadingItem> getSelectLoadingItemList() {
        List<TransportLoadingItem> result = new ArrayList<>();
        for (TransportLoadingItem item : mAdapter.getData()) {
            if (item.isSelect()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Removes one row and recomputes the summary. mTotalLocal is left unchanged.
     */
    @Override
    public void remove(TransportLoadingItem item) {
        mAdapter.removeItem(item);
        setResult(mAdapter.getData());
    }

    /**
     * Sound index 2 with a 3 s vibration for "error_dept". Index 0 with no vibration for
     * "is_loaded". Index 0 with a 1 s vibration for any other code.
     */
    @Override
    public void playErrorSound(String resultCode) {
        int mSound = 0;
        switch (resultCode) {
            case "error_dept":
                mSound = 2;
                VibratorUtil.Vibrate(this, 3000);
                break;
            case "is_loaded":
                break;
            default:
                VibratorUtil.Vibrate(this, 1000);
        }

        Sound sound = new Sound(this.getContext());
        sound.playSoundError(mSound);
    }

    @Override
    public void playSuccess() {
        Sound sound = new Sound(getContext());
        sound.playSoundSuccess();
    }

    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
    }

    /**
     * 设置统计信息
     */
    private void setResult(List<TransportLoadingItem> list) {
        // Rows with local stock add to the stock counts, and rows with a selected quantity add to
        // the loaded counts and to weight, volume and freight. For example, row A has localQty 3,
        // selectQty 2 and 10 kg, and row B has both quantities 0. This gives stock 1/3, loaded
        // 1/2, total quantity 5 and "10.0Kg". The quantity sums are ints fed from doubles by +=,
        // so any fractional part is dropped.
        double itemQty;
        double itemKgs;
        double total_itemKgs = 0;
        double itemCbm;
        double total_itemCbm = 0;
        double itemAmountFreight;
        double total_itemAmountFreight = 0;
        int loadedCountLocal = 0;
        int loadedQtyLocal = 0;
        int stockCountLocal = 0;
        int stockQtyLocal = 0;

        for (TransportLoadingItem item : list) {
            // 计算库存件数
            if (item.getLocalQty() > 0) {
                stockCountLocal++;
                itemQty = item.getLocalQty();
                stockQtyLocal += itemQty;
            }
            // 计算已装件数
            if (item.getSelectQty() > 0) {
                loadedCountLocal++;
                itemQty = item.getSelectQty();
                loadedQtyLocal += itemQty;
                itemKgs = item.getItemKgs();
                total_itemKgs += itemKgs;
                itemCbm = item.getItemCbm();
                total_itemCbm += itemCbm;
                itemAmountFreight = item.getAmountFreight();
                total_itemAmountFreight += itemAmountFreight;
            }
        }

        mStockCountTv.setText(String.valueOf(stockCountLocal));
        mStockQtyTv.setText(String.valueOf(stockQtyLocal));
        mLoadedCountTv.setText(String.valueOf(loadedCountLocal));
        // The total quantity is stock plus loaded, not the item quantity.
        mTotalQtyTv.setText(String.valueOf(stockQtyLocal + loadedQtyLocal));
        mLoadedQtyTv.setText(String.valueOf(loadedQtyLocal));

        // Doubles are formatted with %s, so a whole amount shows as, for example, "120.0¥".
        mLoadedAmountFreightTv.setText(String.format("%s¥", total_itemAmountFreight));
        mLoadedKgsTv.setText(String.format("%sKg", total_itemKgs));
        mLoadedCbmTv.setText(String.format("%sM³", total_itemCbm));
    }

    /**
     * 设置车次相关信息
     *
     * @param voyage 车次相关信息
     */
    private void setViewVoyage(TransportHdr voyage) {
        // Shows destination, truck code, driver and transport number separated by spaces.
        mVoyageTv.setText(String.format("%s     %s     %s  %s",
                voyage.getDiscPlaceName(), voyage.getTruckCode(), voyage.getDriverName(), CommonUtil.judgmentTxtValue(voyage.getTransportNo())));
        mSelectTransportHdr = voyage;
        // Speaks the destination and plate, then requests the list page held in mPageNum, which is
        // 1 when this runs from initView.
        TTSUtil.speak(this, String.format("当前车次到达部门为%s,车牌号为%s", voyage.getDiscPlaceName(), voyage.getTruckCode()));
        mPresenter.getOrderAndPackageForLoad();
    }

    /**
     * The hardware scanner is active only while this screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }


    /**
     * Pull-to-refresh resets the paging state and reloads from page 1. The response then replaces
     * the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum = 1;
        mPresenter.getOrderAndPackageForLoad();
    }

    /**
     * Requests the next page only while fewer rows are held than the server total. For example,
     * with mTotal 250 and mTotalLocal 200, page 3 is requested. Returning true keeps the footer
     * spinning until endLoadingMore, and false shows the toast instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getOrderAndPackageForLoad();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Stops both the refresh and load-more animations, whichever one is running.
     */
    @Override
    public void endRefreshing() {
        mVoyageLoadItemRefreshLayout.endRefreshing();
        mVoyageLoadItemRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the package detail screen. Its returned string, or "" when absent,
        // replaces the field text without loading.
        if (requestCode == 10) {
            if (resultCode != RESULT_OK) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                String orderBarNos = extras.getString(TransportLoadOrderBarNoBean.class.getName());
                if (orderBarNos == null) {
                    orderBarNos = "";
                }
                mOrderBarNoEt.setText(orderBarNos);
            }
        } else if (requestCode == 1001) {
            if (resultCode != RESULT_OK) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                isScan = 1;
                clearOrderBarNoEt();
                String barCodeValue = extras.getString("SCAN_RESULT_DATA");
                int barcodeType = BarcodeType.barcodeType(barCodeValue);
                // Types 1 and 2 are order bar codes and load straight away. Type 3 looks up a
                // transport by number, type 4 looks up a truck by its mark, type 7 is ignored, and
                // anything else shows an unrecognised-code toast.
                switch (barcodeType) {
                    case 1:
                    case 2:
                        mOrderBarNoEt.setText(barCodeValue);
                        mPresenter.loadOrderToVoyage();
                        break;
                    case 3:
                        mPresenter.selectVoyageByTransportNo(barCodeValue);
                        break;
                    case 4:
                        mPresenter.selectTruckByUniqueMark(barCodeValue);
                        break;
                    case 7:
                        break;
                    default:
                        ToastUtil.showToast("系统无法识别条码号");
                }
            }
        }
    }

    @Override
    public void finishThis() {
        this.finish();
    }

    /**
     * Hardware scanner results go through the same dispatch as the camera result. The value is
     * read from mScanManager, and rapid repeat broadcasts are dropped.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 1;
            clearOrderBarNoEt();
            String barCodeValue = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (barcodeType) {
                case 1:
                case 2:
                    mOrderBarNoEt.setText(barCodeValue);
                    mPresenter.loadOrderToVoyage();
                    break;
                case 3:
                    mPresenter.selectVoyageByTransportNo(barCodeValue);
                    break;
                case 4:
                    mPresenter.selectTruckByUniqueMark(barCodeValue);
                    break;
                case 7:
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };

    /**
     * The presenter gets the first chance at each key press. Only keys it does not consume reach
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = mPresenter.onKeyDown(keyCode, event);
        if (result) {
            return result;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clears the adapter and drops the presenter reference once the activity is destroyed.
     */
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

    @Override
    public Context getContext() {
        return this;
    }

}
