/*
 * Runs the truck-loading scan screen for one voyage: it shows the voyage chosen or passed in,
 * pages that voyage's order items into a list, and totals stock and loaded figures under it. Order
 * barcodes come from a hardware-scanner broadcast, the camera scan screen, typed text submitted
 * with Enter, or the detail screen, and each is sent to the presenter as a load or, in unload
 * mode, an unload. The presenter reads its inputs back through the View getters, which read
 * mVoyageSelect, isScan, mOrderBarNos and the barcode field. It pushes results in through
 * showVoyageLoadingItemList, remove, the sound methods and setViewVoyage. A second dialog collects
 * truck, driver and fee data for the voyage and hands them to the presenter through
 * getVoyageConfirm. Most getters dereference mVoyageSelect, so a voyage must be set before
 * loading, paging or confirming.
 */
package com.prironor.main.modulevoyageload.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.SharedPreferencesZhScan;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadingAdapter;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadingDialogAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *@Describe 装车扫描Activity
 */
public class VoyageLoadingActivity extends BaseActivity<VoyageLoadingPresenter> implements VoyageLoadingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Header showing the current voyage; tapping it asks the presenter for the voyage list, which
     * comes back through setViewVoyage(List).
     */
    private TextView mVoyageTv;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private Button mLoadBtn;
    /**
     * Summary labels, all rewritten together by the private setResult(List) after every list
     * change.
     */
    private TextView mStockCountTv;
    private TextView mStockQtyTv;
    private TextView mLoadedCountTv;
    private TextView mLoadedQtyTv;
    private TextView mLoadedHdQtyTv;
    private TextView mTotalQtyTv;
    private TextView mLoadedAmountFreightTv;
    private TextView mLoadedKgsTv;
    private TextView mLoadedCbmTv;
    /**
     * Shown or hidden in initView by a permission code; when checked it selects the eligible rows.
     */
    private CheckBox mSelectAllCbx;
    private Button mConfirmVoyageBtn;
    private Button mLockVoyageBtn;

    private BGARefreshLayout mVoyageLoadItemRefreshLayout;
    private Sound mSound;

    /* 选择所属分部 */
    private BaseDialog mDialogVoyage;
    /**
     * Inflated lazily by setDiscDialog; null means the voyage-choice dialog and its adapter have
     * not been built yet.
     */
    private View mDialogVoyageView;
    private VoyageLoadingDialogAdapter mDialogVoyageAdapter;

    private VoyageLoadingAdapter mAdapter;

    /**
     * Value passed to the presenter's voyage-list request when the header is tapped.
     */
    private String mDiscDeptNameIntent;
    /**
     * Voyage currently being loaded; null until it is set from the intent, the choice dialog or a
     * scanned voyage barcode, and read by nearly every parameter builder.
     */
    private VoyageLoadBean mVoyageSelect;

    /**
     * One-based page requested from the presenter; 1 means replace the list and any higher page
     * means append.
     */
    private int mPageNum = 1;//页码
    /**
     * Total item count reported by the server; a reported total of 0 leaves the previous value in
     * place.
     */
    private int mTotal = 0;
    /**
     * Compared against mTotal before loading another page, and reset to 0 on pull-to-refresh.
     */
    private int mTotalLocal = 0;
    private ScanManager mScanManager;
    /**
     * Scanner-keyboard mode from preferences; it turns on focusing the barcode field, the
     * Enter-key submit and clearing the field after an error sound.
     */
    private boolean isOpenZh;
    /**
     * 0 for a button or manual-confirm action, 1 for a scan (broadcast, camera or Enter); it is
     * sent to the presenter in getVoyageLoadingParam.
     */
    private int isScan;
    /**
     * Barcodes returned by the detail screen; cleared back to null by clearOrderBarNoEt.
     */
    private String[] mOrderBarNos;

    private String voyageMode;
    /**
     * Unload mode: the load button, the scan paths and the Enter key call unloadOrderByScan
     * instead of loadOrderToVoyage.
     */
    private boolean isVoyageUnLoad; //是否为发车减装
    /**
     * Read from the "operateMode" extra, with true as the default.
     */
    private boolean isLoad = true; //区分装减装 true 装 ，false 减
    /**
     * The add-voyage dialog fields below stay null until dialogVoyageAdd inflates them, and each
     * call rebinds them to fresh views.
     */
    private AlertDialog.Builder builder;
    private EditText totalAmountEt,remarkEt;
    private  AutoCompleteTextView truckCodeAutv,driverAutv,driverMobibleAutv;
    private ImageView truckCodeScanIv;
    private EditText amountStandardEt,amountFareEt,amountArrivedEt,
                             amountRemainEt,amountOilEt,
                             amountFxjEt,amountBxjEt,amountGbfEt,amountLdfEt;
    private AutoSingleSpinner mTruckCodeSs,mDriverSs;
    private Button mDialogConfirmBtn;
    /**
     * Stored when the presenter calls setTruckBean and setTruckDriver.
     */
    private List<TruckBean> mTruckList;//车牌集合
    private List<DriverBean> mDriverList;//司机集合
    private View view = null;
    /**
     * Logged-in user; its company id scopes every truck and driver lookup in the add-voyage
     * dialog.
     */
    private UserBean userBean;

    public VoyageLoadingActivity() {
        // Uses the application context because the activity is not yet attached to a context while
        // its constructor runs.
        userBean = SharedPreferencesUser.getInstance().getUser(X.app());
    }

    @Override
    protected void initPresenter() {
        isOpenZh = SharedPreferencesZhScan.getInstance().getZhSca(X.app());
        // This same ScanManager instance is given to the presenter and read by the broadcast
        // receiver through getScanResult, so both sides see the same scan.
        mScanManager = new ScanManager();//扫描返回的数据
        /*构造方法是用要创建的P对应的V的对象*/
        mPresenter = new VoyageLoadingPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_loading;
    }

    @Override
    protected void initView() {
        setToolbarTitle("装车扫描");

        mSound = new Sound(X.app());//播放声音
        mVoyageTv = (TextView) findViewById(R.id.voyageLoading_voyage_tv);
        mScanIv = (ImageView) findViewById(R.id.voyageLoading_scan_iv);
        mOrderBarNoEt = (EditText) findViewById(R.id.voyageLoading_orderBarNo_et);
        // Focus goes to the barcode field so scanner input typed as keystrokes lands there.
        if (isOpenZh) {
            mOrderBarNoEt.requestFocus();
        }
        mLoadBtn = (Button) findViewById(R.id.voyageLoading_load_btn);
        mSelectAllCbx = (CheckBox) findViewById(R.id.voyageLoading_selectAll_cbx);
        mStockCountTv = (TextView) findViewById(R.id.voyageLoading_stockCount_tv);
        mStockQtyTv = (TextView) findViewById(R.id.voyageLoading_stockQty_tv);
        mLoadedCountTv = (TextView) findViewById(R.id.voyageLoading_loadedCount_tv);
        mLoadedQtyTv = (TextView) findViewById(R.id.voyageLoading_loadedQty_tv);
        mLoadedHdQtyTv = (TextView) findViewById(R.id.voyageLoading_loadedHdCount_tv);
        mTotalQtyTv = (TextView) findViewById(R.id.voyageLoading_totalQty_tv);
        mLoadedAmountFreightTv = (TextView) findViewById(R.id.voyageLoading_loadedAmountFreight_tv);
        mLoadedKgsTv = (TextView) findViewById(R.id.voyageLoading_loadedKgs_tv);
        mLoadedCbmTv = (TextView) findViewById(R.id.voyageLoading_loadedCbm_tv);
        mConfirmVoyageBtn = (Button) findViewById(R.id.voyageLoading_confirmVoyage_btn);
        mLockVoyageBtn = (Button) findViewById(R.id.voyageLoading_lock_btn);

        RecyclerView voyageItemRv = (RecyclerView) findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        voyageItemRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));//自定义分隔线
        mVoyageLoadItemRefreshLayout = (BGARefreshLayout) findViewById(R.id.voyageLoading_voyageLoadItem_refreshLayout);

        voyageItemRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));// 线性布局
        mVoyageLoadItemRefreshLayout.setDelegate(this);

        // The true argument enables pull-up loading, which drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);//上拉加载更多

        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new VoyageLoadingAdapter(voyageItemRv);
        voyageItemRv.setAdapter(mAdapter);

        // The extras select the entry mode: a department name for choosing a voyage, a ready
        // VoyageLoadBean, or a voyage mode string, plus the operate and unload flags.
        Bundle bundle = getIntent().getExtras();
        mDiscDeptNameIntent = bundle.getString(SelectVoyageByConditions.class.getName());//选择车次装车扫描
        mVoyageSelect = (VoyageLoadBean) bundle.getSerializable(VoyageLoadBean.class.getName());//自动创建发车车次装车扫描
        voyageMode = bundle.getString("voyageMode");//发车车次创建装车扫描
        isLoad = getIntent().getBooleanExtra("operateMode", true);
        isVoyageUnLoad = getIntent().getBooleanExtra("voyageUnLoad", false);

        // A voyage passed in is shown straight away, and setViewVoyage also starts loading its
        // items.
        if (mVoyageSelect != null) {
            setViewVoyage(mVoyageSelect);//设置车次数据
        }

        // Each permission code gates one control: one for the select-all box and one for the load
        // button.
        PermissionAccess permissionAccess = new PermissionAccess(this);
        if (permissionAccess.hasPermissionByCode("Z.01.02.07")) {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        } else {
            mSelectAllCbx.setVisibility(View.GONE);
        }

        if (permissionAccess.hasPermissionByCode("Z.01.02.02")) {
            mLoadBtn.setVisibility(View.VISIBLE);
        } else {
            mLoadBtn.setVisibility(View.GONE);
        }

        // A voyage that is on passage with lockedStatus "0" swaps the confirm button for the lock
        // button.
        if (mVoyageSelect != null
                && VoyageStatus.ON_PASSAGE.toString().equals(mVoyageSelect.getVoyageStatus())
                && "0".equals(mVoyageSelect.getLockedStatus())) {
            mConfirmVoyageBtn.setVisibility(View.GONE);
            mLockVoyageBtn.setVisibility(View.VISIBLE);
        }

        // Unload mode runs after the checks above, so its title, button text and hidden confirm
        // button take effect last.
        if(isVoyageUnLoad){
            setToolbarTitle("发车减装");
            mLoadBtn.setText("减装");
            mConfirmVoyageBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        mVoyageTv.setOnClickListener((v) -> {//选择车次
                // The chosen voyage comes back through setViewVoyage(List).
                mPresenter.getVoyageLoadList(mDiscDeptNameIntent);
        });

        mScanIv.setOnClickListener((v) -> {//点击扫描图标
            if (ViewUtil.isFastClick()) {//判断快速点击
                return;
            }
            // Request code 1001 is used by this icon; the truck scan icon in the add-voyage dialog
            // uses 1002 and has its own branch in onActivityResult.
            startActivityForResult(new Intent(this, ScanActivity.class), 1001);
        });

        //手工确认货的件数下限
        int manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(
                new ConfigSystemAccess(X.app()).query("manualConfirmationQty").getParamValue1()));
        // The threshold is read once here, so a changed config value only takes effect after the
        // activity is rebuilt. Only rows with local stock that are not fully loaded and whose
        // itemQty reaches the threshold follow the checkbox; every other row is deselected. With a
        // threshold of 5, a row with itemQty 3 is never picked here and must use its
        // manual-confirm button. The barcode field is emptied, so the next load parameter carries
        // an empty orderBarNo.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {//点击选择全部装车
            mOrderBarNoEt.setText("");
            for(int i=0;i<mAdapter.getData().size();i++){//全选本地数据
                VoyageLoadingItemBean bean = mAdapter.getItem(i);//获取某一条的数据
                if (bean.getLocalQty() > 0 && bean.getSelectQty() < bean.getItemQty()
                       ) {
                    if( bean.getItemQty() >= manualConfirmationQty){
                        bean.setSelect(isChecked);
                    }else{
                        bean.setSelect(false);
                    }
                } else {
                    bean.setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });

        mLoadBtn.setOnClickListener((v) -> {//点击装车/装车减装
            if (ViewUtil.isFastClick()) {//判断快速点击
                return;
            }
            // Set before the presenter call because the presenter reads it back through
            // getVoyageLoadingParam.
            isScan = 0;//isScan=0点击
            if(isVoyageUnLoad){
                mPresenter.unloadOrderByScan();//装车减装操作以及扫描装车减装操作
            }else{
                mPresenter.loadOrderToVoyage();//点击装车/以及扫描装车操作
            }
        });

        mConfirmVoyageBtn.setOnClickListener((v) -> {//得到发车
            if (ViewUtil.isFastClick()) {//判断快速点击
                return;
            }
            // With createVoyageOnlyDisc set to "1" the voyage header is fetched instead of asking
            // for confirmation; both paths need mVoyageSelect to be set.
            if ("1".equals(new ConfigSystemAccess(X.app()).query("createVoyageOnlyDisc").getParamValue())) {//是否为发货分部车次
                mPresenter.selectVoyageHdrByVoyageId(mVoyageSelect.getVoyageId());//选择获取发车HDR
            } else {
                DialogUtil.createMessageDialog(this, "请确认是否发车", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();//关闭对话框
                        mPresenter.confirmVoyage();//确认发车操作
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();//关闭对话框
                    }
                });
            }
        });

        mLockVoyageBtn.setOnClickListener((v) -> {//解锁
            if (ViewUtil.isFastClick()) {//判断快速点击
                return;
            }
            // Uses the current voyage id, so this button only works after a voyage is chosen.
            mPresenter.editVoyageLockStatus(mVoyageSelect.getVoyageId());//编辑车次锁定
        });

        mAdapter.setOnItemChildClickListener((adapter,view,position)->{//一条子条目点击回调
            // A negative position is ignored before any bean is read.
            if(position < 0){//点击位置
                return;
            }
            int id = view.getId();//选择子条目得到id
            VoyageLoadingItemBean bean = mAdapter.getItem(position);
            // Every child click stamps the row with the current voyage id before branching, so the
            // bean sent to the unload and detail screens carries it.
            bean.setVoyageId(mVoyageSelect.getVoyageId());
            if(id == R.id.item_voyage_loading_unload_btn){//点击减装按钮
                if (ViewUtil.isFastClick()) {//判断快速点击
                    return;
                }
                Intent i = new Intent(getContext(), UnLoadOrderBarNoActivity.class);
                Bundle b = new Bundle();
                b.putSerializable(VoyageLoadingItemBean.class.getName(), bean);//车次的bean
                i.putExtras(b);
                // The result comes back under unLoadRequestCode and refreshes the list when the
                // screen returns RESULT_OK with extras.
                startActivityForResult(i, unLoadRequestCode);//减装页面
            }else if(id == R.id.item_voyage_loading_detail_btn){//点击详情按钮
                if (ViewUtil.isFastClick()) {//判断快速点击
                    return;
                }
                //装车扫描单号第一个页面
                Intent intent_load_orderBarNo = new Intent(getContext(), LoadOrderBarNoActivity.class);
                // The detail screen returns its barcodes under Constants.FINISH, and
                // onActivityResult then loads them.
                Bundle loadOrderBarNoBundle = new Bundle();
                loadOrderBarNoBundle.putSerializable(VoyageLoadingItemBean.class.getName(), bean);
                intent_load_orderBarNo.putExtras(loadOrderBarNoBundle);
                intent_load_orderBarNo.putExtra("voyageUnLoad",isVoyageUnLoad);
                startActivityForResult(intent_load_orderBarNo, Constants.FINISH);//扫描详情页面
            }else if (id == R.id.item_voyage_loading_uploadException_btn) {//上传异常
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The config flag chooses between the repeatable and single-use exception screens;
                // both get the row's orderId and orderNo.
                if (Config.orderErrorReplyMore) {//是否可以反复申请异常
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                } else {//不可反复申请异常
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }

            } else if (id == R.id.item_voyage_loading_manualConfirm_btn) {//点击手工确认货
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // 手工确认货
                for (VoyageLoadingItemBean itemBean : mAdapter.getData()) {
                    // Every selection is cleared first so that only the tapped row is selected,
                    // and getSelectLoadingItemList then returns just that row when the presenter
                    // loads.
                    itemBean.setSelect(false);
                }
                mAdapter.notifyDataSetChanged();

                // isScan is 0 because this is a tap, not a scan.
                isScan = 0;
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
                mPresenter.loadOrderToVoyage();
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter,view,position,checked)->{//一条单选/全选事件回调
            // Only the row checkbox updates the bean; the checkbox already shows its new state, so
            // no adapter refresh is issued.
            if(view.getId() == R.id.item_voyage_loading_select_cbx) {
                mOrderBarNoEt.setText("");
                mAdapter.getItem(position).setSelect(checked);
            }
        });

    }

    /*
     * 获取装车参数
     * */
    @Override
    public VoyageLoadingParam getVoyageLoadingParam() {
        // The load type is fixed at "2"; the single barcode comes from the text field and the
        // array from the detail screen, and either may be empty or null.
        VoyageLoadingParam param = new VoyageLoadingParam();
        param.setVoyageId(mVoyageSelect.getVoyageId());//车次id
        param.setLoadType("2");//装车类型
        param.setOrderBarNo(mOrderBarNoEt.getText().toString());
        param.setOrderBarNos(mOrderBarNos);
        param.setIsScan(isScan);//判断扫描方式
        return param;
    }

    /*
     * BGARefreshLayout里参数
     * */
    @Override
    public OrderAndPackageForLoadParam getOrderAndPackageForLoadParam() {
        OrderAndPackageForLoadParam param = new OrderAndPackageForLoadParam();
        param.setVoyageId(mVoyageSelect.getVoyageId());
        param.setPageNum(mPageNum);//页码
        // Pages are 100 rows each, numbered by mPageNum.
        param.setPageSize(100);
        return param;
    }

    /**
     * 显示货单信息
     *
     * @param data
     */
    @Override
    public void showVoyageLoadingItemList(List<VoyageLoadingItemBean> data, int total) {
        // A zero total keeps the last known total: after a total of 250, a page that reports 0
        // still leaves mTotal at 250.
        if (total != 0) {
            mTotal = total;//总数
        }
        // Page 1 replaces the list and ends pull-down refresh, while later pages append and end
        // load-more.
        if (mPageNum == 1) {
            mAdapter.setData(data);
            mVoyageLoadItemRefreshLayout.endRefreshing();//停止刷新
        } else {
            mAdapter.addMoreData(data);//多添加数据
            mVoyageLoadItemRefreshLayout.endLoadingMore();
        }
        mAdapter.clearAllSelect();
        // If select-all was checked, unchecking it fires its listener, which clears the barcode
        // field and deselects every row again.
        mSelectAllCbx.setChecked(false);

        //显示车单数量 总件数 到车数量 到车件数 货物总件数
        setResult(mAdapter.getData());

    }

    /*
     * 选择显示全部扫描数据
     * */
    @Override
    public List<VoyageLoadingItemBean> getLoadingItemList() {
        return mAdapter.getData();
    }

    @Override
    public List<VoyageLoadingItemBean> getSelectLoadingItemList() {
        // Builds a new list of the selected rows each call, in adapter order, and returns an empty
        // list when none are selected.
        List<VoyageLoadingItemBean> list = new ArrayList<>();
        for (VoyageLoadingItemBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public void remove(VoyageLoadingItemBean bean) {
        mAdapter.removeItem(bean);//移除item
        // Totals are recomputed after each removal, so the summary matches the remaining rows.
        setResult(mAdapter.getData());
    }

    @Override
    public VoyageLoadBean getVoyageLoadBean() {
        return mVoyageSelect;
    }

    /*
     * 播放报语音
     * */
    @Override
    public void playErrorSound(String errorType) {
        mSound.playByScanType(errorType);//播放错误声音
        // In scanner-keyboard mode the field is emptied and refocused for the next scan.
        if (isOpenZh) {//打开扫描的bool值
            clearOrderBarNoEt();//清空EditText布局
        }
    }

    /*
     * 扫描货物播放声音
     * */
    @Override
    public void playSuccess() {
        mSound.playByScanType("load_success");//播放声音
    }

    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");//EditText布局
        // The detail-screen array is dropped along with the text, so a later load sends neither.
        mOrderBarNos = null;
        if (isOpenZh) {
            mOrderBarNoEt.requestFocus();
        }
    }

    @Override
    public void setViewVoyage(List<VoyageLoadBean> voyageBeans) {
        // Exactly one voyage is selected directly; zero or several open the choice dialog, and an
        // empty list shows it with no rows.
        if (voyageBeans.size() == 1) {
            setViewVoyage(voyageBeans.get(0));
        } else {
            setDiscDialog(voyageBeans);
        }
    }

    private void setDiscDialog(List<VoyageLoadBean> voyageBeans) {

        // The dialog and its adapter are built once and reused; later calls only swap the data and
        // show it again.
        if (mDialogVoyageView == null) {
            mDialogVoyageView = View.inflate(this, R.layout.voyage_load_dialog_selectdept, null);

            mDialogVoyage = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 45))
                    .setMargin(60, 60, 60, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(mDialogVoyageView)
                    .create();

            RecyclerView recyclerView = (RecyclerView) mDialogVoyageView.findViewById(R.id.voyageLoadDialog_selectdept_rcv);
            mDialogVoyageAdapter = new VoyageLoadingDialogAdapter(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mDialogVoyageAdapter);

            mDialogVoyageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.item_voyage_load_dialog_root_ll) {
                    if (ViewUtil.isFastClick()) {
                        return;
                    }
                    // The dialog is dismissed before the voyage is applied, and applying it loads
                    // that voyage's items.
                    mDialogVoyage.dismiss();
                    setViewVoyage(mDialogVoyageAdapter.getItem(position));
                }
            });
        }
        if (mDialogVoyageAdapter != null && mDialogVoyage != null) {
            mDialogVoyageAdapter.setData(voyageBeans);
            mDialogVoyage.show();
        }
    }

    /**
     * A private overload that only refreshes the summary labels; it does not set an activity
     * result code. Example: row A with local 3 and selected 0, and row B with local 1, selected 2
     * and hdLoad "1", give stock 2 rows and 4 pieces, loaded 1 row and 2 pieces, HD 1, total 6.
     */
    private void setResult(List<VoyageLoadingItemBean> data) {
        int stockCount = 0;
        int stockQty = 0;
        int loadedCount = 0;
        int loadedQty = 0;
        double loadedAmountFreight = 0;
        double loadedKgs = 0;
        double loadedCbm = 0;
        int loadedHdCount = 0;

        for (VoyageLoadingItemBean bean : data) {
            if (bean.getLocalQty() > 0) {
                stockCount++;
                stockQty += bean.getLocalQty();
            }
            // Weight, volume and freight are added per loaded row as whole values, not scaled by
            // selectQty.
            if (bean.getSelectQty() > 0) {//选择装车件数
                loadedCount++;
                loadedQty += bean.getSelectQty();
                loadedKgs += bean.getItemKgs();
                loadedCbm += bean.getItemCbm();
                loadedAmountFreight += bean.getAmountFreight();
                if ("1".equals(bean.getHdLoad())) {
                    loadedHdCount++;
                }
            }
        }

        mStockCountTv.setText(String.valueOf(stockCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mLoadedCountTv.setText(String.valueOf(loadedCount));
        // The total shown is stock pieces plus loaded pieces.
        mTotalQtyTv.setText(String.valueOf(stockQty + loadedQty));
        mLoadedQtyTv.setText(String.valueOf(loadedQty));
        mLoadedHdQtyTv.setText(String.valueOf(loadedHdCount));
        // %s prints the double's toString form, so 0 shows as "0.0¥" and 12.5 as "12.5Kg".
        mLoadedAmountFreightTv.setText(String.format("%s¥", loadedAmountFreight));
        mLoadedKgsTv.setText(String.format("%sKg", loadedKgs));
        mLoadedCbmTv.setText(String.format("%sM³", loadedCbm));

    }

    //显示本地车次信息
    private void setViewVoyage(VoyageLoadBean bean) {
        mVoyageTv.setText(String.format("%s     %s     %s  %s", bean.getDiscPlaceName(), bean.getTruckCode(), bean.getVoyageNo(),
                CommonUtil.judgmentTxtValue(bean.getTransportNo())));
        // Stored before the presenter call because getOrderAndPackageForLoadParam reads the voyage
        // id from it.
        mVoyageSelect = bean;
        TTSUtil.speak(this, String.format("当前车次到达部门为%s,车牌号为%s", bean.getDiscPlaceName(), bean.getTruckCode()));
        mPresenter.getOrderAndPackageForLoad();
    }

    //广播接收
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A scan that arrives too soon after the last one is dropped.
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 1;
            // The field and any detail-screen array are cleared first, so only the new barcode is
            // used.
            clearOrderBarNoEt();
            String barcodeNo = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(barcodeNo);//判断条形码类型
            // Types 1 and 2 go to load or unload; any other type is treated as a voyage barcode
            // and looked up.
            if (barcodeType == 1 || barcodeType == 2) {//运单条码
                mOrderBarNoEt.setText(barcodeNo);//当前布局
                if(isVoyageUnLoad){
                    mPresenter.unloadOrderByScan();//扫描减装单号
                }else{
                    mPresenter.loadOrderToVoyage();//扫描装车单号
                }
            } else {//扫描车次条码
                mPresenter.selectVoyageByBarcodeNo(barcodeNo);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();//onResume生命周期处理扫描startScan
        // Scanning is active only while the screen is in front; onPause stops it.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();//onPause生命周期处理扫描endScan
        mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        // Going back to page 1 makes the next result replace the list rather than append to it.
        mPageNum = 1;//重置页码
        mPresenter.getOrderAndPackageForLoad();//BGARefreshLayout初始化加载集合
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//加载更多
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getOrderAndPackageForLoad();
            // true keeps the layout loading until showVoyageLoadingItemList or endRefreshing
            return true;
        } else {
            // Returning false tells the layout no page is being loaded.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Both states are ended, so this works whichever gesture started the request.
        mVoyageLoadItemRefreshLayout.endRefreshing();
        mVoyageLoadItemRefreshLayout.endLoadingMore();
    }

    /**
     * Request code for the unload screen; 1001 is the camera barcode scan, 1002 the truck scan and
     * Constants.FINISH the detail screen.
     */
    private final int unLoadRequestCode = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001://扫描请求码
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();//Bundle存储
                    if (bundle == null) {
                        return;
                    }
                    // This mirrors the broadcast path: mark as a scan, clear the field, then fill
                    // it and route by barcode type.
                    isScan = 1;//isScan=1属于扫描
                    clearOrderBarNoEt();
                    String barcodeNo = bundle.getString("SCAN_RESULT_DATA");
                    int barcodeType = BarcodeType.barcodeType(barcodeNo);//判断条形码类型
                    if (barcodeType == 1 || barcodeType == 2) {//运单条码
                        mOrderBarNoEt.setText(barcodeNo);//EditText布局
                        if(isVoyageUnLoad){
                            mPresenter.unloadOrderByScan();//发车减装操作
                        }else{
                            mPresenter.loadOrderToVoyage();//装车扫描操作
                        }
                    } else {//扫描车次条形码
                        mPresenter.selectVoyageByBarcodeNo(barcodeNo);
                    }
                }
                break;
            case 1002://车牌扫描请求码
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // The raw scanned string is handed to the presenter for the truck lookup.
                    mPresenter.selectTruckByTruckUniqueMark(bundle.getString("SCAN_RESULT_DATA"));
                }
                break;
            case unLoadRequestCode:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Reloads the current page after an unload so the quantities shown are
                    // current.
                    mPresenter.getOrderAndPackageForLoad();//刷新列表数据
                }
                break;
            case Constants.FINISH://扫描详情页面返回
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The single barcode is shown first; if a non-empty array also came back,
                        // the field is emptied and the array is loaded. For ["A","B"] the field
                        // ends blank and both are loaded, while an empty array leaves the barcode
                        // in the field without loading. isScan keeps whatever the last action set.
                        String barcodeNo = CommonUtil.judgmentTxtValue(bundle.getString(LoadOrderBarNoBean.class.getName()));
                        mOrderBarNoEt.setText(barcodeNo);

                        mOrderBarNos = bundle.getStringArray("orderBarNos");
                        if (mOrderBarNos == null || mOrderBarNos.length == 0) {
                            return;
                        }

                        mOrderBarNoEt.setText("");
                        mPresenter.loadOrderToVoyage();
                    }
                }
                break;
        }

    }

    @Override
    public void finishThis() {
        finish();
    }

    /*
     * 物理按键的触发，解决扫描的操作
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the first chance at key-down events, such as scanner trigger keys,
        // and a consumed key stops here.
        if (mPresenter.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 扫描操作
     * */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In scanner-keyboard mode an Enter release submits the field; a blank field or a too-fast
        // repeat is swallowed without action.
        if (isOpenZh && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//回车键抬起
            if (ViewUtil.isFastClick()) {
                return true;
            }
            if (TextUtils.isEmpty(mOrderBarNoEt.getText().toString().trim())) {
                return true;
            }
            isScan = 1;//isScan=1扫描操作
            if(isVoyageUnLoad){
                mPresenter.unloadOrderByScan();
            }else{
                mPresenter.loadOrderToVoyage();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    //页面销毁时操作
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list data, presenter, sound player and TTS when the screen is destroyed.
        if (mAdapter != null) {
            mAdapter.clear();//清除列表集合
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
    public void setTruckBean(List<TruckBean> truckBeans) {
        mTruckList = truckBeans;
    }

    @Override
    public void setTruckDriver(List<DriverBean> list) {
        mDriverList = list;
    }

    @Override
    public String getVoyageMode() {
        return voyageMode;
    }

    /*
     * 创建车次信息
     * */
    @Override
    public void dialogVoyageAdd(VoyageLoadBean bean) {
        // A fresh dialog and views are built on every call. dialogEvent wires the listeners before
        // setVoyageAdd fills the fields, so those fills fire the amount watchers and the total is
        // computed.
        builder = new AlertDialog.Builder(getContext());
        view = LayoutInflater.from(this).inflate(R.layout.voyage_add_dialog, null);
        //车牌
        mTruckCodeSs = (AutoSingleSpinner) view.findViewById(R.id.voyageAddDialog_truckCode_ss);
        // Both spinners list the company's cached trucks and drivers and stay non-editable until
        // setVoyageAdd gets a non-null bean.
        mTruckCodeSs.setDateBeans(new TruckAccess(X.app()).queryTruckByCompanyId(userBean.getCompanyId()));
        mTruckCodeSs.setCanEdit(false);
        //司机
        mDriverSs =  (AutoSingleSpinner) view.findViewById(R.id.voyageAddDialog_driver_ss);
        mDriverSs.setDateBeans(new DriverAccess(X.app()).queryDriverByCompanyId(userBean.getCompanyId()));
        mDriverSs.setCanEdit(false);
        //车牌
        truckCodeAutv = (AutoCompleteTextView) view.findViewById(R.id.voyageAddDialog_truckCode_autv);
        truckCodeScanIv = (ImageView) view.findViewById(R.id.voyageAddDialog_truckCodeScan_iv);
        //司机姓名，手机
        driverAutv = (AutoCompleteTextView) view.findViewById(R.id.voyageAddDialog_driver_autv);
        driverMobibleAutv = (AutoCompleteTextView) view.findViewById(R.id.voyageAddDialog_driver_mobile_autv);
         //车辆标准
        amountStandardEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountRev_et);
         //运费
        amountFareEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountFare_et);
         //到付
        amountArrivedEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountArrived_et);
         //回付
        amountRemainEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountRemain_et);
         //加油费
        amountOilEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountOil_et);
         //返项金
        amountFxjEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountFxj_et);
        //报险金
        amountBxjEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountBxj_et);
         //过磅费
        amountGbfEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountGbf_et);
         //落地费
        amountLdfEt = (EditText) view.findViewById(R.id.voyageAddDialog_amountLdf_et);
          //合计
        totalAmountEt = (EditText) view.findViewById(R.id.voyageAddDialog_totalAmount_et);
          //备注
        remarkEt = (EditText) view.findViewById(R.id.voyageAddDialog_remark_et);

        mDialogConfirmBtn = (Button) view.findViewById(R.id.voyageAddDialog_confirm_btn);
        mDialogConfirmBtn.setOnClickListener(v -> {//确认提交车单信息
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.confirmVoyageByDialog();//AddDialog创建车次信息
        });

        truckCodeScanIv.setOnClickListener(v -> {
            // The scanned truck code returns under request code 1002.
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1002);
        });

        builder.setView(view);
        builder.setTitle("请完善车次信息");
        builder.create();
        builder.show();
        dialogEvent();
        setVoyageAdd(bean);
    }

    @Override
    public void setViewTruckAndDriver(TruckBean truckBean) {
        // Fills the truck code, driver name and mobile from a truck returned by the presenter.
        truckCodeAutv.setText(truckBean.getTruckCode());
        driverAutv.setText(truckBean.getDriverName());
        driverMobibleAutv.setText(truckBean.getDriverMobile());
    }

    /*
     * 设置标准对象
     * */
    @Override
    public void setAmountStandard(TruckCostBean bean) {
        // A null cost bean leaves the standard amount unchanged.
        if (bean != null) {
            amountStandardEt.setText(CommonUtil.formartNum(bean.getTruckCost()));
        }
    }

    /*
     * 设置本地车次信息显示
     * */
    public void setVoyageAdd(VoyageLoadBean bean) {
        if (bean != null) {
            // Prefills the dialog from the voyage; the standard amount is fetched separately
            // through selectTruckCostDefineByParam below.
            truckCodeAutv.setText(StringUtils.isEmpty(bean.getTruckCode(), ""));
            driverAutv.setText(StringUtils.isEmpty(bean.getDriverName1(), ""));
            driverMobibleAutv.setText(StringUtils.isEmpty(bean.getDriverMobile1(), ""));
            mTruckCodeSs.setSelectName(StringUtils.isEmpty(bean.getTruckCode(), ""));
            mDriverSs.setSelectCode(StringUtils.isEmpty(bean.getDriverId1(), ""));
            amountArrivedEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getArrivedAmount())));
            amountRemainEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getRemainAmount())));
            amountOilEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getJyfAmount())));
            amountFxjEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getFxjAmount())));
            amountBxjEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getBxjAmount())));
            amountGbfEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getGbfAmount())));
            amountLdfEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getLdfAmount())));
            remarkEt.setText(CommonUtil.judgmentTxtValue(bean.getVoyageRemark()));
            // The fare field starts from the voyage's prepay amount.
            amountFareEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(bean.getPrepayAmount())));
            mPresenter.selectTruckCostDefineByParam(bean.getLoadPlaceId(),bean.getDiscPlaceId(),bean.getTruckCode());
            mTruckCodeSs.setCanEdit(true);
            mDriverSs.setCanEdit(true);
        }
    }

    /*
     * 配置创建车次数据的输入监听
     * */
    private void dialogEvent(){
        // Every keystroke refreshes the truck-code suggestions for the user's company.
        truckCodeAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQryByCompanyId(getBaseContext(),truckCodeAutv,userBean.getCompanyId());
            }
        });

        // Picking a suggestion fills the driver name and mobile from that truck and asks for the
        // cost standard for this voyage's load and discharge places.
        truckCodeAutv.setOnItemClickListener((parent, view, position, id) -> {
            String truckCode=truckCodeAutv.getText().toString();
            if(TextUtils.isEmpty(truckCode)){
                return;
            }
            TruckAccess truckAccess = new TruckAccess(X.app());
            TruckBean truckBean = truckAccess.queryTruckByTruckCodeAndCompanyId(truckCode, userBean.getCompanyId());
            driverAutv.setText(truckBean.getDriverName());
            driverMobibleAutv.setText(truckBean.getDriverMobile());
            mPresenter.selectTruckCostDefineByParam(mVoyageSelect.getLoadPlaceId(),mVoyageSelect.getDiscPlaceId(),truckCodeAutv.getText().toString().trim());
        });

        driverAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQryByCompanyId(getBaseContext(),driverAutv,userBean.getCompanyId());
            }
        });

        // Picking a driver suggestion fills the mobile number from the company's driver record.
        driverAutv.setOnItemClickListener((parent, view, position, id) -> {
            String driverName=driverAutv.getText().toString();
            if(TextUtils.isEmpty(driverName)){
                return;
            }
            DriverAccess driverAccess = new DriverAccess(getContext());
            DriverBean driverBean = driverAccess.getDriverByNameByCompanyId(driverName, userBean.getCompanyId());
            Log.e("--driverBean",GsonUtil.GsonString(driverBean));
            driverMobibleAutv.setText(driverBean.getDriverMobile());
        });

        // Each of the seven watched amounts recomputes the total; the oil amount has no watcher
        // and is not part of the sum.
        amountFareEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        amountArrivedEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        amountRemainEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        amountFxjEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        amountBxjEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        amountGbfEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        amountLdfEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

        // When the chosen truck has a driver, that driver and mobile are preselected; the cost
        // standard is queried again either way.
        mTruckCodeSs.setBaseSpinnerDismissListener(obj ->{
            TruckBean bean = (TruckBean)obj;
            if (!TextUtils.isEmpty(bean.getDriverId())) {
                DriverBean driverBean = new DriverBean();
                driverBean.setDriverId(bean.getDriverId());
                driverBean.setDriverName(bean.getDriverName());
                driverBean.setDriverMobile(bean.getDriverMobile());
                mDriverSs.setSelectBean(driverBean);

                driverMobibleAutv.setText(driverBean.getDriverMobile());
            }
            mPresenter.selectTruckCostDefineByParam(mVoyageSelect.getLoadPlaceId(),mVoyageSelect.getDiscPlaceId(),mTruckCodeSs.getSelectName());
        });

        // Choosing a driver in the spinner replaces the mobile number.
        mDriverSs.setBaseSpinnerDismissListener(obj ->{
             DriverBean bean = (DriverBean)obj;
             driverMobibleAutv.setText( bean.getDriverMobile());
        });

    }

    /*
     * 计算总金额的方法
     * */
    private void totalAmount(){
      // Each field is passed through judgmentCostValue before parsing and added with
      // BigDecimalUtils. Example: fare 100, arrived 50.5, remain 20 and the rest 0 give 170.5.
      totalAmountEt.setText(String.valueOf(BigDecimalUtils.add(
               Double.parseDouble(CommonUtil.judgmentCostValue(amountFareEt.getText().toString())),//运费
               Double.parseDouble(CommonUtil.judgmentCostValue(amountArrivedEt.getText().toString())),//到付
               Double.parseDouble(CommonUtil.judgmentCostValue(amountRemainEt.getText().toString())),//回付
               Double.parseDouble(CommonUtil.judgmentCostValue(amountFxjEt.getText().toString())),//返项金
               Double.parseDouble(CommonUtil.judgmentCostValue(amountBxjEt.getText().toString())),//保险金
               Double.parseDouble(CommonUtil.judgmentCostValue(amountGbfEt.getText().toString())),//过磅费
               Double.parseDouble(CommonUtil.judgmentCostValue(amountLdfEt.getText().toString())))));//落地费
    }

    /*
     * 创建车次参数
     * */
    @Override
    public ConfirmVoyageParam getVoyageConfirm() {
        // Reads the dialog views directly, so dialogVoyageAdd must have run first. The fare field
        // becomes prepayAmount, the driver id is looked up from the trimmed name and company, and
        // the total is taken from its field as shown, not recomputed.
        ConfirmVoyageParam confirmVoyageParam=new ConfirmVoyageParam();
        confirmVoyageParam.setVoyageId(mVoyageSelect.getVoyageId());
        confirmVoyageParam.setTruckCode(truckCodeAutv.getText().toString());
        confirmVoyageParam.setDriverName1(driverAutv.getText().toString());
        confirmVoyageParam.setDriverMobile1(driverMobibleAutv.getText().toString());
        confirmVoyageParam.setDriverId1(AccessUtil.getDriverIdByDriverNameAndCompanyId(driverAutv.getText().toString().trim(),userBean.getCompanyId()));
        confirmVoyageParam.setPrepayAmount(CommonUtil.judgmentCostValue(amountFareEt.getText().toString()));
        confirmVoyageParam.setArrivedAmount(CommonUtil.judgmentCostValue(amountArrivedEt.getText().toString()));
        confirmVoyageParam.setRemainAmount(CommonUtil.judgmentCostValue(amountRemainEt.getText().toString()));
        confirmVoyageParam.setJyfAmount(CommonUtil.judgmentCostValue(amountOilEt.getText().toString()));
        confirmVoyageParam.setFxjAmount(CommonUtil.judgmentCostValue(amountFxjEt.getText().toString()));
        confirmVoyageParam.setBxjAmount(CommonUtil.judgmentCostValue(amountBxjEt.getText().toString()));
        confirmVoyageParam.setGbfAmount(CommonUtil.judgmentCostValue(amountGbfEt.getText().toString()));
        confirmVoyageParam.setLdfAmount(CommonUtil.judgmentCostValue(amountLdfEt.getText().toString()));
        confirmVoyageParam.setVoyageRemark(remarkEt.getText().toString());
        confirmVoyageParam.setTotalAmount(CommonUtil.judgmentCostValue(totalAmountEt.getText().toString()));
        return confirmVoyageParam;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter and dialogs use as their context.
        return this;
    }

}
