/*
 * Screen for signing arriving goods in, either against a voyage or without one. Through the
 * presenter it loads a paged list of order items, shows per-list totals and an unloading deadline,
 * and sends sign requests. A request can come from the sign button, a row's manual-confirm button,
 * a hardware-scan broadcast, a camera-scan result, the package-detail screen result, or the Enter
 * key while combined scanning is on. The presenter reads the request back through
 * getArriveSignParam, getArriveSignItemList and getSignType, so isScan, the barcode field,
 * mOrderDtlList and the row select flags must be set before arriveSign is called. A voyage comes
 * from the intent extras or from a barcode lookup that returns a voyage list.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ArriveSignAdapter;
import com.prironor.main.modulearrivemanage.adapter.ArriveSignDialogAdapter;
import com.prironor.main.modulearrivemanage.contract.ArriveSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulearrivemanage.presenter.ArriveSignPresenter;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesZhScan;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.Constants;

import java.util.Date;
import java.util.List;

/**
 * Reachable through the router path below; it is both the contract view for ArriveSignPresenter
 * and the delegate for the list's pull-to-refresh and load-more callbacks.
 */
@Route(path = "/arriveVoyage/ArriveSignActivity")
public class ArriveSignActivity extends BaseActivity<ArriveSignPresenter>
        implements ArriveSignContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Sent as the request's scan flag: 1 for the broadcast, the camera result and Enter-key paths,
     * 0 for the sign button and manual confirm. The package-detail result path leaves whatever
     * value was set last.
     */
    private int isScan;
    /**
     * When true, the barcode field takes focus at start and after each clear, is emptied after an
     * error sound, and Enter on key-up triggers a sign.
     */
    private boolean isOpenZh;//是否开启综合扫描
    private BaseDialog mDialogVoyage;//车次Dialog
    private TextView mVoyageTv;//车次信息
    private TextView mShouldScanTimeTv;//当前车次子项应该扫描完成的时间
    /**
     * Only getParamValue is read; an empty value keeps the deadline label hidden in initView,
     * setResult and setViewVoyage.
     */
    private ConfigSystemBean mConfigSystemBean;//卸车超时时间的系统参数
    /**
     * Number of rows whose forHd is "1", computed by setResult.
     */
    private TextView mHdArriveQtyTv;
    /**
     * Number of rows whose hdArrived is "1", computed by setResult.
     */
    private TextView mHdSignQtyTv;

    private ImageView mScanIv;//扫描条码按钮
    private EditText mOrderBarNoEt;//单号
    private CheckBox mSelectAllCbx;//全选
    private TextView mArriveCountTv;//到达票数
    private TextView mArriveQtyTv;//到达件数
    private TextView mSignCountTv;//已到票数
    private TextView mSignQtyTv;//已到件数
    private Button mArriveSignBtn;//签收按钮
    private Button mArriveFinishBtn;//完成本次卸车

    /**
     * One-based page sent in getArriveSignParam; page 1 makes showArriveSignItemList replace the
     * list instead of appending. Reset to 1 on refresh and on every voyage change.
     */
    private int mPageNum = 1;//加载页码
    private ArriveSignAdapter mAdapter;
    private ArriveSignDialogAdapter mDialogVoyageAdapter;
    private BGARefreshLayout mVoyageLoadItemRefreshLayout;
    private ScanManager mScanManager;//扫码管理类
    private Sound mSound;//音效播放类
    /**
     * Last non-zero total reported by the presenter; compared with mTotalLocal to decide whether
     * another page exists.
     */
    private int mTotal= 0;
    /**
     * Rows received since the last reset. Example: pages of 100 and 60 with a total of 160 give
     * 160, so load-more stops.
     */
    private int mTotalLocal = 0;
    /**
     * Summary panel, hidden in transfer mode.
     */
    private RelativeLayout mArriveRa;

    /**
     * Inflated once by setDiscDialog; while it is non-null, the dialog and its adapter already
     * exist and are only refilled.
     */
    private View mDialogVoyageView;
    /**
     * Package barcodes returned by the package-detail screen and sent in the sign request;
     * clearOrderBarNoEt sets it back to null so a later sign does not reuse it.
     */
    private List<SignOrderBarNoBean> mOrderDtlList;
    private ArriveVoyageBean mArriveVoyageIntent;//选择车次时回显
    private String mLoadPlaceNameIntent;//发车部门名称
    /**
     * Taken from the "code" intent extra; any non-empty value switches the screen to transfer mode
     * and is returned to the presenter by getSignType.
     */
    private String mSignType;//签收类型

    /**
     * Set once a deadline has been shown, so setResult does not recompute it on later list loads.
     * setViewVoyage sets it too, so its arrival-based deadline is kept.
     */
    private boolean isShowScanTime = false;

    @Override
    protected void initPresenter() {
        // initView reads isOpenZh, so it has to be set here. The same ScanManager is handed to the
        // presenter and read by mScanFinishReceiver for the scanned value.
        isOpenZh = SharedPreferencesZhScan.getInstance().getZhSca(X.app());
        mScanManager = new ScanManager();
        mPresenter = new ArriveSignPresenter(this,mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_arrive_sign;
    }

    @Override
    protected void initView() {
        // The title and sign-button text set here are replaced below when a sign type is passed
        // in.
        setToolbarTitle("到货入库");
        mSound = new Sound(X.app());
        mVoyageTv = findViewById(R.id.arriveSign_voyage_tv);
        mShouldScanTimeTv = findViewById(R.id.arriveSign_should_scan_time_tv);
        // The system parameter gives the deadline increment added per 100 rows; the label is
        // hidden when the parameter is empty.
        mConfigSystemBean = new ConfigSystemAccess(X.app()).query("scanTimeByOneHundred");
        mShouldScanTimeTv.setVisibility(TextUtils.isEmpty(mConfigSystemBean.getParamValue()) ? View.GONE : View.VISIBLE);
        mScanIv = findViewById(R.id.arriveSign_scan_iv);
        mOrderBarNoEt = findViewById(R.id.arriveSign_orderBarNo_et);
        if (isOpenZh){
            mOrderBarNoEt.requestFocus();
        }
        mSelectAllCbx = findViewById(R.id.arriveSign_selectAll_cbx);
        mArriveCountTv = findViewById(R.id.arriveSign_arriveCount_tv);
        mArriveQtyTv = findViewById(R.id.arriveSign_arriveQty_tv);
        mSignCountTv = findViewById(R.id.arriveSign_signCount_tv);
        mSignQtyTv = findViewById(R.id.arriveSign_signQtv_tv);
        mHdArriveQtyTv = findViewById(R.id.arriveSign_hd_arrive_count_tv);
        mHdSignQtyTv = findViewById(R.id.arriveSign_hd_sign_count_tv);
        mArriveSignBtn = findViewById(R.id.arriveSign_arriveSign_btn);
        mArriveFinishBtn = findViewById(R.id.arriveSign_arriveFinish_btn);
        mArriveRa = findViewById(R.id.arriveSign_sign_info);
        RecyclerView rcv = findViewById(R.id.arriveSign_arriveSignItem_rv);
        rcv.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        mVoyageLoadItemRefreshLayout = findViewById(R.id.arriveSign_arriveSignItem_refreshLayout);
        rcv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The second argument turns on load-more for this holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mSignType = getIntent().getStringExtra("code");
        // A non-empty code switches to transfer mode: a different title and button text, and the
        // summary panel is hidden.
        if (!TextUtils.isEmpty(mSignType)){
            setToolbarTitle("分拨入库");
            mArriveSignBtn.setText("调拨");
            mArriveRa.setVisibility(View.GONE);
        }
        mAdapter = new ArriveSignAdapter(rcv);
        rcv.setAdapter(mAdapter);
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        Bundle bundle = getIntent().getExtras();
        // Any extra, including the code extra alone, makes the bundle non-null and turns on voyage
        // mode in the adapter, even when no voyage bean was passed. The later visibility checks
        // test mArriveVoyageIntent instead.
        if (null != bundle) {
            mAdapter.setOnVoyage(true);
            mLoadPlaceNameIntent = bundle.getString(ArriveVoyageListParm.class.getName());
            mArriveVoyageIntent = (ArriveVoyageBean) bundle.getSerializable(ArriveVoyageBean.class.getName());
        } else {
            mArriveFinishBtn.setVisibility(View.GONE);
            mAdapter.setOnVoyage(false);
            mVoyageTv.setVisibility(View.GONE);
        }
        if (mArriveVoyageIntent != null) {
            setViewVoyage(mArriveVoyageIntent);
            mVoyageTv.setVisibility(View.VISIBLE);
        } else {
            mVoyageTv.setVisibility(View.GONE);
        }
        // The finish-unloading button needs both a voyage and the named permission code.
        if (mArriveVoyageIntent == null || !permissionAccess.hasPermissionByCode("Z.01.04.04")) {
            mArriveFinishBtn.setVisibility(View.GONE);
        } else {
            mArriveFinishBtn.setVisibility(View.VISIBLE);
        }
        if (permissionAccess.hasPermissionByCode("Z.01.04.02")) {
            mArriveSignBtn.setVisibility(View.VISIBLE);
        } else {
            mArriveSignBtn.setVisibility(View.GONE);
        }
        // Select-all needs the named permission and any intent extras.
        if (!permissionAccess.hasPermissionByCode("Z.01.04.07") || bundle == null) {
            mSelectAllCbx.setVisibility(View.GONE);
        } else {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        }
        // With a voyage, setViewVoyage above has already requested the list, and only here does
        // the refresh layout get a delegate. Without one, the list is loaded once and pull-refresh
        // and load-more callbacks are never delivered.
        if (mArriveVoyageIntent != null) {
            mVoyageLoadItemRefreshLayout.setDelegate(this);
        } else {
            mPresenter.getOrderSignList();
        }
    }

    @Override
    protected void initEvent() {

        mVoyageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the voyage line asks the presenter for voyages of the passed departure
                // place; the result comes back through setViewVoyage(List).
                mPresenter.getArriveVoyageList(mLoadPlaceNameIntent);
            }
        });

        mScanIv.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()) return;
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is handled in onActivityResult with the same routing as the scan
            // broadcast.
            startActivityForResult(intent, 1001);
        });
        // The manual-confirmation threshold is read and parsed once, when listeners are wired, and
        // captured by the select-all lambda.
        ConfigSystemBean manualConfirmationQty = new ConfigSystemAccess(X.app()).query("manualConfirmationQty");
        String manualConfirm = CommonUtil.judgmentCostValue(manualConfirmationQty.getParamValue1());
        int arg = Integer.parseInt(manualConfirm);
        // Select-all empties the barcode field, then selects only rows not yet fully arrived whose
        // item quantity exceeds the threshold. Example: with a threshold of 5, a row with 10 items
        // and 3 arrived follows the checkbox, while a row with 4 items or one with 10 of 10
        // arrived is cleared.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOrderBarNoEt.setText("");
            for(int i = 0 ; i<mAdapter.getData().size(); i++){
                ArriveSignItemBean bean = mAdapter.getItem(i);
                // 已经到达的货不要选择
                if(bean.getArrivedQty() < bean.getItemQty()
                        && bean.getItemQty() > arg) {
                    bean.setSelect(isChecked);
                }else {
                    bean.setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });
        mArriveSignBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()) return;
            // A button press is never treated as a scan.
            isScan = 0;
            mPresenter.arriveSign();
        });

        // Row child clicks are told apart by view id: detail, exception report or manual confirm.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            int i = childView.getId();
            ArriveSignItemBean item = mAdapter.getItem(position);
            if (i == R.id.item_arrive_sign_detail_btn){
                if(ViewUtil.isFastClick()) return;
                // The detail screen receives the row and returns under Constants.FINISH with a
                // barcode and/or package list, handled in onActivityResult.
                Intent intent = new Intent(getContext(), SignOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ArriveSignItemBean.class.getName(), item);
                intent.putExtras(bundle);
                startActivityForResult(intent, Constants.FINISH);
            }else if (i == R.id.item_arrive_sign_uploadException_btn) {
                if(ViewUtil.isFastClick()) return;
                // Config.orderErrorReplyMore picks which exception screen opens; both receive the
                // row's order id and order number.
                if(Config.orderErrorReplyMore) {
                    ARouter.getInstance()
                            .build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }else {
                    ARouter.getInstance()
                            .build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }
            }else if (i == R.id.item_arrive_sign_manualConfirm_btn) {
                if(ViewUtil.isFastClick()) return;

                // Manual confirm first clears every selection and then selects only this row, so
                // the sign request sees exactly one selected item through getArriveSignItemList.
                for (ArriveSignItemBean entity:mAdapter.getData()){
                    entity.setSelect(false);
                }
                mAdapter.notifyDataSetChanged();
                isScan = 0;
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
                mPresenter.arriveSign();
            }

        });

        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) -> {

            // Only the model flag is updated; no adapter notify follows, because the checkbox
            // already shows the new state.
            if (childView.getId() == R.id.item_arrive_sign_select_cbx) {
                mOrderBarNoEt.setText("");
                mAdapter.getData().get(position).setSelect(isChecked);
            }
        });

        mArriveFinishBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()) return;
            // The finish request is sent only after the user confirms the dialog.
            DialogUtil.createMessageDialog(getContext(), "请确认是否结束当前车次?", "确认", "取消", new CallbackMsg() {
                @Override
                public void confirmClick() {
                    DialogUtil.dismissDialog();
                    mPresenter.arriveFinish();
                }

                @Override
                public void cancelClick() {
                    DialogUtil.dismissDialog();
                }
            });
        });

    }

    @Override
    public ArriveSignParam getArriveSignParam() {
        // Builds a fresh request from current screen state each call; the voyage id stays unset
        // when no voyage is chosen, and the barcode may be an empty string.
        ArriveSignParam param = new ArriveSignParam();
        if (mArriveVoyageIntent != null) {
            param.setVoyageId(mArriveVoyageIntent.getVoyageId());
        }
        param.setOrderBarNo(mOrderBarNoEt.getText().toString());
        param.setOrderDtlList(mOrderDtlList);
        param.setIsScan(isScan);
        param.setPageNum(mPageNum);
        // Page size 100 must match the paging check in onBGARefreshLayoutBeginLoadingMore, which
        // compares loaded rows with the total the presenter reports.
        param.setPageSize(100);
        return param;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in the foreground: started here, ended in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page and row count makes showArriveSignItemList replace the list and recount
        // from zero.
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getOrderSignList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More pages are requested only while the rows loaded so far are fewer than the reported
        // total. mPageNum is advanced before the request reads it.
        if(mTotalLocal < mTotal){
            // Example: total 250 with 200 rows loaded requests page 3; with 250 loaded only the
            // no-more toast is shown.
            mPageNum++;
            mPresenter.getOrderSignList();
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void showArriveSignItemList(List<ArriveSignItemBean> arriveSignItemBeans, int total) {
        // A zero total leaves both counters unchanged, so an empty response does not reset what
        // load-more compares.
        if (total != 0) {
            mTotal = total;
            mTotalLocal+= arriveSignItemBeans.size();
        }
        // Page 1 replaces the data and ends the refresh animation; other pages append and end
        // load-more.
        if (mPageNum == 1) {
            mAdapter.setData(arriveSignItemBeans);
            mVoyageLoadItemRefreshLayout.endRefreshing();
        }else{
            mAdapter.addMoreData(arriveSignItemBeans);
            mVoyageLoadItemRefreshLayout.endLoadingMore();
        }
        // Every load drops row selections and unchecks select-all, then setResult recomputes the
        // summary over all rows loaded so far, not only the new page.
        mAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);
        setResult(mAdapter.getData());
    }

    @Override
    public List<ArriveSignItemBean> getArriveSignItemList() {
        // The presenter reads the live adapter list, select flags included.
        return mAdapter.getData();
    }

    @Override
    public void playErrorSound(String scanType) {
        mSound.playByScanType(scanType);
        // With combined scanning, a failed scan clears the field and package list and refocuses
        // the field for the next scan.
        if(isOpenZh) {
            clearOrderBarNoEt();
        }
    }

    @Override
    public void playSuccess(String scanType) {
        mSound.playByScanType(scanType);
    }

    /**
     * Hardware-scan path: barcode types 1 and 2 go into the field and are signed directly; any
     * other value is looked up as a voyage barcode, whose result arrives through
     * setViewVoyage(List).
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) return;
            isScan = 1;
            // The field and any package list are cleared before the new value is used, so a stale
            // package list is not sent.
            clearOrderBarNoEt();
            String scanResult = mScanManager.getScanResult();
            if(1 == BarcodeType.barcodeType(scanResult) || 2 == BarcodeType.barcodeType(scanResult)){
                mOrderBarNoEt.setText(scanResult);
                mPresenter.arriveSign();
            }else{
                mPresenter.selectVoyageByBarcodeNo(scanResult);
            }

        }
    };

    @Override
    public void clearOrderBarNoEt() {
        // Clearing also drops the package list from the detail screen, so the next sign request
        // carries neither.
        mOrderBarNoEt.setText("");
        if(mOrderDtlList != null){
            mOrderDtlList = null;
        }
        if(isOpenZh) { mOrderBarNoEt.requestFocus();};
    }

    @Override
    public void setViewVoyage(List<ArriveVoyageBean> arriveVoyageBeans) {
        // Exactly one voyage is applied directly; any other count, zero included, goes to the
        // choice dialog.
        if(arriveVoyageBeans.size() == 1) {
            mArriveVoyageIntent = arriveVoyageBeans.get(0);
            setViewVoyage(arriveVoyageBeans.get(0));
        }else{
            setDiscDialog(arriveVoyageBeans);
        }
    }

    @Override
    public String getSignType() {
        return mSignType;
    }

    @Override
    public void endRefresh() {
        mVoyageLoadItemRefreshLayout.endRefreshing();
    }

    private void setDiscDialog(List<ArriveVoyageBean> discArriveVoyageBeans) {
        // The dialog, its list and its click listener are built on the first call only; later
        // calls just refill the adapter and show it.
        if (mDialogVoyageView == null) {
            mDialogVoyageView = View.inflate(this, R.layout.arrive_voyage_dialog_arrive_sign, null);
            mDialogVoyage = new BaseDialog.Builder(this).setWy(DensityUtils.dp2px(this, 45f))
                    .setMargin(60, 60, 60, 60).setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(mDialogVoyageView).create();

            RecyclerView rcv = mDialogVoyageView.findViewById(R.id.arriveSignDialog_voyage_rcv);
            mDialogVoyageAdapter = new ArriveSignDialogAdapter(rcv);
            rcv.setLayoutManager(new LinearLayoutManager(this));
            rcv.setAdapter(mDialogVoyageAdapter);

            mDialogVoyageAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override //选择车次
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    if (childView.getId() == R.id.item_arrive_sign_dialog_root_ll) {
                        if(ViewUtil.isFastClick()) return;
                        // Picking a row dismisses the dialog and applies that voyage, which also
                        // reloads the item list.
                        mDialogVoyage.dismiss();
                        mArriveVoyageIntent = mDialogVoyageAdapter.getItem(position);
                        setViewVoyage(mArriveVoyageIntent);
                    }
                }
            });
        }
        if (mDialogVoyageAdapter != null && mDialogVoyage != null) {
            mDialogVoyageAdapter.setData(discArriveVoyageBeans);
            mDialogVoyage.show();
        }
    }

    private void setResult(List<ArriveSignItemBean> arriveSignItemBeans) {
        // Totals come from loaded rows only: row count, sum of load quantity, rows with any
        // arrived quantity and their arrived sum, plus pickup rows and arrived pickup rows flagged
        // "1".
        int arriveQty = 0;
        int signCount = 0;
        int signQty = 0;
        int hdArriveCount = 0;
        int hdSignQty = 0;
        for (int i = 0; i < arriveSignItemBeans.size(); i++) {
            ArriveSignItemBean bean = arriveSignItemBeans.get(i);
            arriveQty = arriveQty + bean.getLoadQty();
            if (bean.getArrivedQty() > 0) {
                signCount = signCount + 1;
                signQty = signQty + bean.getArrivedQty();
            }
            // 提货票数
            if ("1".equals(bean.getForHd())) {
                hdArriveCount = hdArriveCount + 1;
            }
            if ("1".equals(bean.getHdArrived())) {
                hdSignQty = hdSignQty + 1;
            }
        }
        mArriveCountTv.setText(String.valueOf(arriveSignItemBeans.size()));
        mArriveQtyTv.setText(String.valueOf(arriveQty));
        mSignCountTv.setText(String.valueOf(signCount));
        mSignQtyTv.setText(String.valueOf(signQty));
        mHdArriveQtyTv.setText(String.valueOf(hdArriveCount));
        mHdSignQtyTv.setText(String.valueOf(hdSignQty));
        // Shown once only. Integer division adds one increment per full 100 rows plus one base
        // increment, added to the current millisecond time. Example: an increment of 10 and 250
        // rows give 2*10+10 = 30.
        if (!TextUtils.isEmpty(mConfigSystemBean.getParamValue())
                && !isShowScanTime) {
            mShouldScanTimeTv.setVisibility(View.VISIBLE);
            // 每100票加配置时间
            long scanTime = (arriveSignItemBeans.size() / 100) * Long.valueOf(mConfigSystemBean.getParamValue()) + Long.valueOf(mConfigSystemBean.getParamValue());
            // 当前时间+卸车数量决定的扫描时间
            long unix = new Date().getTime() + scanTime;
            String scanTimeHHmm = DateUtil.formatUnixToString(unix);
            mShouldScanTimeTv.setText("卸车超时时间" + scanTimeHHmm);
            isShowScanTime = true;
        } else if (!isShowScanTime) {
            mShouldScanTimeTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if(resultCode == Activity.RESULT_OK){
                    // Same routing as mScanFinishReceiver, for a value from the camera scan
                    // screen.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String scanValue = bundle.getString("SCAN_RESULT_DATA");
                        isScan = 1;
                        clearOrderBarNoEt();
                        if(1 == BarcodeType.barcodeType(scanValue) || 2 == BarcodeType.barcodeType(scanValue) ) {
                            mOrderBarNoEt.setText(scanValue);
                            mPresenter.arriveSign();
                        }
                        else{
                            mPresenter.selectVoyageByBarcodeNo(scanValue);
                        }
                    }
                }
                break;
            // 包件弹框扫描包件后的回调
            case Constants.FINISH:
                if(resultCode == Activity.RESULT_OK){
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The returned barcode is placed in the field. If a non-empty package list
                        // also comes back, the field is emptied and the sign is sent with that
                        // list; otherwise the barcode waits for a manual sign.
                        String dtlBarNo = bundle.getString(SignOrderBarNoBean.class.getName());
                        dtlBarNo = CommonUtil.judgmentTxtValue(dtlBarNo);
                        mOrderBarNoEt.setText(dtlBarNo);
                    }
                    mOrderDtlList = (List<SignOrderBarNoBean>) data.getSerializableExtra("orderBarNos");
                    if(mOrderDtlList != null && mOrderDtlList.size() > 0){
                        mOrderBarNoEt.setText("");
                        mPresenter.arriveSign();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 车次信息
     */
    private void setViewVoyage(ArriveVoyageBean discArriveVoyageBean) {
        // Shows and speaks the voyage. When the parameter is set and the arrival time is positive,
        // the deadline is arrival time plus one increment per full 100 of total quantity plus one
        // base increment. Example: an increment of 10 and a quantity of 150 give 1*10+10 = 20.
        mVoyageTv.setText(String.format("%s     %s     %s  %s", discArriveVoyageBean.getLoadPlaceName(), discArriveVoyageBean.getTruckCode(),
                discArriveVoyageBean.getVoyageNo(), CommonUtil.judgmentTxtValue(discArriveVoyageBean.getTransportNo())));
        TTSUtil.speak(this, String.format("当前车次发车部门为%s,车牌号为%s",discArriveVoyageBean.getLoadPlaceName(),discArriveVoyageBean.getTruckCode()));
        if (!TextUtils.isEmpty(mConfigSystemBean.getParamValue()) && discArriveVoyageBean.getArrivedTime() > 0) {
            mShouldScanTimeTv.setVisibility(View.VISIBLE);
            // 每100票加配置时间
            long scanTime = (discArriveVoyageBean.getTotalQty() / 100) * Long.valueOf(mConfigSystemBean.getParamValue()) + Long.valueOf(mConfigSystemBean.getParamValue());
            // 到达时间+卸车数量决定的扫描时间
            long unix = discArriveVoyageBean.getArrivedTime() + scanTime;
            String scanTimeHHmm = DateUtil.formatUnixToString(unix);
            mShouldScanTimeTv.setText("卸车超时时间" + scanTimeHHmm);
            isShowScanTime = true;
        } else {
            mShouldScanTimeTv.setVisibility(View.GONE);
        }
        // The voyage is stored and paging reset before loading, so getArriveSignParam sends this
        // voyage's id with page 1.
        mArriveVoyageIntent = discArriveVoyageBean;
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getOrderSignList();
        LogUtils.i("getOrderSignList-setViewVoyage");
    }

    /**
     * 按键先交给presenter处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A true result from the presenter consumes the key; otherwise it goes to the default
        // handling.
        boolean b = mPresenter.onKeyDown(keyCode, event);
        if (b){
            return b;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 综合扫描回车键监听
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 综合扫描回车扫描件
        if(isOpenZh
                && KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()){
            // Fast repeats and an empty field are consumed without signing; otherwise the typed or
            // pasted barcode is signed as a scan.
            if(ViewUtil.isFastClick()) return true;
            if(TextUtils.isEmpty(mOrderBarNoEt.getText().toString().trim())) return true;
            isScan = 1;
            mPresenter.arriveSign();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter, drops the presenter and sound references, and clears speech when the
        // screen is destroyed.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        if (mSound != null) {
            mSound = null;
        }
        TTSUtil.clear();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the contract view's context.
        return this;
    }
}
