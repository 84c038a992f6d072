/*
 * Runs a screen that allots goods by barcode. A barcode can come from a hardware scanner
 * broadcast, from a camera scan screen, or from a detail screen. It is put into the order barcode
 * field before the presenter is asked to allot. The presenter reads its inputs back through
 * getAllotScanParam and getArriveSignItemList, and returns results through showArriveSignItemList,
 * the sound methods and clearOrderBarNoEt. The isScan field is set before each request and read
 * when the request is built, so it must be assigned before scanAllotSign is called. Scanning runs
 * only between onResume and onPause, and key presses go to the presenter first.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.AllotScanAdapter;
import com.prironor.main.modulearrivemanage.contract.ScanAllotContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.AllotScanParam;
import com.prironor.main.modulearrivemanage.presenter.ScanAllotPresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;

import java.util.List;

import org.angmarch.views.NiceSpinner;

@Route(path = "/allot/ScanAllotActivity")
public class ScanAllotActivity extends BaseActivity<ScanAllotPresenter> implements ScanAllotContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set to 1 when the next allot request comes from a scanned barcode and to 0 when it comes
     * from the allot button or a manual confirm. getAllotScanParam copies it into the request.
     */
    private int isScan;
    private ScanManager mScanManager;
    private NiceSpinner mStockNameSp;
    private ImageView mAllocIv;
    private EditText mOrderBarNoEt;
    private CheckBox mSelectAllCbx;

    private TextView mStockCountTv;
    private TextView mStockQtyTv;
    private TextView mAllotCountTv;
    private TextView mAllotQtyTv;
    private Button mAllotBtn;
    private Button mAllotFinishBtn;
    private BGARefreshLayout mRefreshLayout;
    private AllotScanAdapter mAdapter;

    /**
     * mTotal and mTotalLocal change only when the reported total is nonzero.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    /**
     * Only its declaration assigns mPageNum, so showArriveSignItemList always takes its first-page
     * branch and replaces the list.
     */
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        // The scan manager is created before the presenter because the presenter is given it along
        // with the receiver, and the receiver later reads results from this same instance.
        mScanManager = new ScanManager();
        mPresenter = new ScanAllotPresenter(this, mScanManager, mScanFinishReceiver);
    }

    /**
     * Handles the broadcast sent when a hardware scan finishes. The fast-click guard drops a
     * broadcast that comes too soon after the last one.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }

            /**
             * 获取扫描结果
             */
            isScan = 1;
            // The field is emptied before the code is classified, so a rejected code leaves the
            // field blank instead of holding the previous barcode.
            clearOrderBarNoEt();
            String result = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (barcodeType) {
                case 1:
                case 2:
                    // Only types 1 and 2 reach the presenter. The text is set first because the
                    // presenter reads the barcode through getAllotScanParam.
                    mOrderBarNoEt.setText(result);
                    mPresenter.scanAllotSign();
                    break;
                case 3:
                case 4:
                case 7:
                    ToastUtil.showToast("请扫描货物标签");
                    break;
                default:
                    ToastUtil.showToast("未知条码类型");
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_scan_allot;
    }

    @Override
    protected void initView() {
        this.setToolbarTitle("分拨调拨");

        mStockNameSp = this.findViewById(R.id.scan_allot_stock_name_sp);
        mAllocIv = this.findViewById(R.id.scan_allot_scan_iv);
        mOrderBarNoEt = this.findViewById(R.id.scan_allot_orderBarNo_et);
        mSelectAllCbx = this.findViewById(R.id.scan_allot_selectAll_cbx);

        mStockCountTv = this.findViewById(R.id.scan_allot_stockCount_tv);
        mStockQtyTv = this.findViewById(R.id.scan_allot_arriveQty_tv);
        mAllotCountTv = this.findViewById(R.id.scan_allot_signCount_tv);
        mAllotQtyTv = this.findViewById(R.id.scan_allot_signQtv_tv);

        mAllotBtn = this.findViewById(R.id.scan_allot_scan_allot_btn);
        mAllotFinishBtn = this.findViewById(R.id.scan_allot_arriveFinish_btn);

        RecyclerView mRv = this.findViewById(R.id.scan_allot_scan_allotItem_rv);
        mRv.addItemDecoration(new MyDividerDecoration(this.getContext(), 2, R.color.base_divider_color_gray));
        mRefreshLayout = this.findViewById(R.id.scan_allot_scan_allotItem_refreshLayout);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //下拉刷新
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new AllotScanAdapter(mRv);
        mRv.setAdapter(mAdapter);

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // Each control is shown only when its permission code is granted. GONE also removes it
        // from the layout.
        mAllotBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.04.09.01") ? View.VISIBLE : View.GONE);
        mSelectAllCbx.setVisibility(permissionAccess.hasPermissionByCode("Z.01.04.09.02") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mAllocIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is matched in onActivityResult, where the camera result goes
            // through the same classification as a hardware scan.
            startActivityForResult(intent, 1001);
        });

        // Select-all empties the barcode field and sets every row's selection to match the box.
        // Rows where arrived equals item quantity are forced back to unselected: with the box
        // checked, a row at 5 of 5 stays unchecked and a row at 3 of 5 becomes checked.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOrderBarNoEt.setText("");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ArriveSignItemBean arriveSignItemBean = mAdapter.getItem(i);
                arriveSignItemBean.setSelect(isChecked);
                if (arriveSignItemBean.getArrivedQty() == arriveSignItemBean.getItemQty()) {
                    arriveSignItemBean.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
        });

        // Manual allot: isScan is 0, so the request uses whatever the field and the row selections
        // hold now.
        mAllotBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 0;
            mPresenter.scanAllotSign();
        });

        // One listener serves every clickable child view in a row and tells them apart by view id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            ArriveSignItemBean arriveSignItemBean = mAdapter.getItem(position);
            if (i == R.id.item_arrive_sign_detail_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SignOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ArriveSignItemBean.class.getName(), arriveSignItemBean);
                intent.putExtras(bundle);
                // Request code 10 returns an order barcode, which onActivityResult writes into the
                // field.
                startActivityForResult(intent, 10);
            } else if (i == R.id.item_arrive_sign_uploadException_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The config flag chooses between two routes. Both get the same orderId and
                // orderNo from the clicked row.
                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                } else {
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }
            } else if (i == R.id.item_arrive_sign_manualConfirm_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                isScan = 0;
                //手动分拨时，把当前分拨项状态置为true，不然数量校验组装集合是没有当前数据项的
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
                // This goes through the same presenter call as the allot button, with the row
                // already marked selected and isScan at 0.
                mPresenter.scanAllotSign();
            }
        });
        // A row checkbox updates its item's selection and empties the barcode field. It does not
        // notify the adapter, because the checkbox already shows the new state.
        mAdapter.setOnItemChildCheckedChangeListener((adapter, view, position, checked) -> {
            int i = view.getId();
            if (i == R.id.item_arrive_sign_select_cbx) {
                mOrderBarNoEt.setText("");
                mAdapter.getData().get(position).setSelect(checked);
            }
        });
        mAllotFinishBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            this.finish();
        });
    }

    @Override
    public AllotScanParam getAllotScanParam() {
        // Built fresh on each call from the current UI state. The page size is fixed at 100 and
        // the page number comes from mPageNum.
        AllotScanParam param = new AllotScanParam();
        param.setOrderBarNo(mOrderBarNoEt.getText().toString());
        param.setIsScan(isScan);
        param.setPageNum(mPageNum);
        param.setPageSize(100);
        return param;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts on resume and stops in onPause, so broadcasts are only expected while
        // the screen is in the foreground.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshL) {
        // Both gestures end right away without fetching data. Returning false from load-more also
        // reports that nothing will load.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshL) {
        mRefreshLayout.endLoadingMore();
        return false;
    }

    @Override
    public void showArriveSignItemList(List<ArriveSignItemBean> itemBeans, int total) {
        // A total of 0 leaves both counters unchanged.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += itemBeans.size();
        }
        // Page 1 replaces the adapter data and ends the refresh animation. Later pages append and
        // end the load-more animation.
        if (mPageNum == 1) {
            mAdapter.setData(itemBeans);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(itemBeans);
            mRefreshLayout.endLoadingMore();
        }
        // Every new list starts with nothing selected. If select-all was checked, unchecking it
        // here fires its listener, which also empties the barcode field.
        mAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);
        // This is the private summary method below, not Activity's result setter. It recounts the
        // whole list, not just the new page.
        setResult(mAdapter.getData());
    }

    @Override
    public List<ArriveSignItemBean> getArriveSignItemList() {
        return mAdapter.getData();
    }

    @Override
    public void playErrorSound() {
        Sound sound = new Sound(getContext());
        sound.playSoundError();
        VibratorUtil.Vibrate(this, 1000L);
    }

    @Override
    public void playSuccess(String playType) {
        // Maps playType to a sound index: "success" gives 0, "more" gives 2, and "series" gives 4
        // plus a 3000 ms vibration. Any other string keeps 0.
        int SIGN_SUCCESS = 0;
        switch (playType) {
            case "success":
                SIGN_SUCCESS = 0;
                break;
            case "more":
                SIGN_SUCCESS = 2;
                break;
            case "series":
                SIGN_SUCCESS = 4;
                VibratorUtil.Vibrate(this, 3000L);
                break;
        }
        Sound sound = new Sound(getContext());
        sound.playSoundSuccess(SIGN_SUCCESS);
    }

    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
    }

    /**
     * Fills the four summary counts. For two rows with load quantities 10 and 5 and arrived
     * quantities 4 and 0, the results are stock count 2, stock quantity 15, allot count 1 and
     * allot quantity 4.
     */
    private void setResult(List<ArriveSignItemBean> stockList) {
        int stockCount = stockList.size();
        int stockQty = 0;

        int signCount = 0;
        int signQty = 0;
        for (int i = 0; i < stockList.size(); i++) {
            stockQty += stockList.get(i).getLoadQty();
            // Only rows with a positive arrived quantity count toward the allot totals.
            if (stockList.get(i).getArrivedQty() > 0) {
                signCount++;
                signQty += stockList.get(i).getArrivedQty();
            }
        }

        mStockCountTv.setText(String.valueOf(stockCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mAllotCountTv.setText(String.valueOf(signCount));
        mAllotQtyTv.setText(String.valueOf(signQty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    // A missing extras bundle ends handling quietly, with no toast.
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }

                    // The steps match the broadcast receiver except for the message shown for an
                    // unknown type.
                    String result = bundle.getString("SCAN_RESULT_DATA");
                    isScan = 1;
                    clearOrderBarNoEt();
                    int barcodeType = BarcodeType.barcodeType(result);
                    switch (barcodeType) {
                        case 1:
                        case 2:
                            mOrderBarNoEt.setText(result);
                            mPresenter.scanAllotSign();
                            break;
                        case 3:
                        case 4:
                        case 7:
                            ToastUtil.showToast("请扫描货物标签");
                            break;
                        default:
                            ToastUtil.showToast("系统无法识别条码号");
                    }
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // The key is the bean class name. A missing value becomes an empty string,
                    // which clears the field.
                    String orderBarNo = bundle.getString(SignOrderBarNoBean.class.getName());
                    orderBarNo = orderBarNo == null ? "" : orderBarNo;
                    mOrderBarNoEt.setText(orderBarNo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first; only keys it does not consume go to the default
        // handling.
        boolean isIntercept = mPresenter.onKeyDown(keyCode, event);
        if (isIntercept) {
            return isIntercept;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // The adapter is cleared and the presenter reference is dropped after the base
            // teardown has run.
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the Sound, PermissionAccess and intent calls that use
        // getContext get this activity.
        return this;
    }
}
