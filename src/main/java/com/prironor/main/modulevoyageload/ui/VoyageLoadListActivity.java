/*
 * Shows a paged, filterable list of voyages and opens the loading screen for a chosen or scanned
 * voyage. The presenter does the fetching: it reads the current filters through
 * getSelectVoyageByConditions and returns results through showVoyageLoadList or intentScanVoyage.
 * A barcode can arrive four ways: a hardware-scan broadcast, the text field losing focus, the
 * query button, or a camera scan whose result comes back in onActivityResult under request code
 * 1001. Paging state lives in three fields. The refresh and load-more callbacks change that state,
 * and showVoyageLoadList reads it. Scanning starts in onResume and ends in onPause.
 */
package com.prironor.main.modulevoyageload.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadListAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadListContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadListPresenter;

import java.util.List;

/**
 * Description: 车次管理界面
 */
@Route(path = "/voyageload/VoyageLoadListActivity")
public class VoyageLoadListActivity extends BaseActivity<VoyageLoadListPresenter> implements VoyageLoadListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private LinearLayout mScanLayout;
    private EditText mScanBarcodeNoEt;

    private ImageView mScanIv;

    private Button mQueryBt;

    private DictionarySpinner mVoyageTypeSp;

    private Spinner mVoyageStatusSpn;

    private AutoCompleteTextView mDiscPlaceNameAutv;

    private Button mAddVoyageBtn;

    private ImageView mSearchIv;

    private BGARefreshLayout mVoyageListRefreshLayout;

    private VoyageLoadListAdapter mAdapter;

    /**
     * 1-based page number sent with every query. Refresh and onResume reset it to 1, and load-more
     * raises it by one.
     */
    private int mPageNum = 1;

    /**
     * Total row count last reported by the server. A reported total of 0 leaves it unchanged.
     */
    private int mTotal = 0;

    /**
     * Rows received so far across pages, compared with mTotal to decide whether load-more fetches
     * again.
     */
    private int mTotalLocal = 0;

    private ScanManager mScanManager;

    private Sound mSound;

    /**
     * Item picked by the root, delete or unload click. The presenter reads it through
     * getSelectVoyageLoad, for example when deleteVoyageLoad runs after the delete dialog is
     * confirmed.
     */
    private VoyageLoadBean mSelectVoyageLoadBean;

    /**
     * Fixed once in initPresenter. It goes into every query and into the extras of the add and
     * loading screens.
     */
    private String voyageMode;

    /**
     * Handed to the presenter together with the scan manager. On each broadcast it reads the
     * manager's latest result and looks that barcode up. The isFastClick check drops broadcasts
     * that arrive in quick succession.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcodeNo = mScanManager.getScanResult();
            mPresenter.selectVoyageByBarcodeNo(barcodeNo);
        }
    };

    @Override
    protected void initPresenter() {
        mSound = new Sound(this);
        mScanManager = new ScanManager();
        // The same ScanManager instance is shared with the presenter, so the receiver reads
        // results from the manager the presenter drives.
        mPresenter = new VoyageLoadListPresenter(this, mScanManager, mScanFinishReceiver);
        // True only when the "code" extra equals this literal. Calling equals on the literal means
        // a missing extra gives false rather than an exception. The toolbar title, the add button
        // and the loading intents all read this flag, so it must be set before initView runs.
        isUnLoadVoyage = "Z.01.02.19".equals(getIntent().getStringExtra("code"));
        // 车次模式由入口权限码决定
        voyageMode = "Z.01.02.17".equals(getIntent().getStringExtra("code")) ? "23202" : "23201";
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_load_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle(isUnLoadVoyage ? "发车减装" : "车次列表");
        mScanLayout = findViewById(R.id.voyageLoadList_scan_layout);
        mVoyageTypeSp = findViewById(R.id.voyageLoadList_scan_voyage_type_sp);
        mScanBarcodeNoEt = findViewById(R.id.voyageLoadList_scanBarNo_et);
        mScanIv = findViewById(R.id.voyageLoadList_scan_iv);
        mSearchIv = findViewById(R.id.voyageLoadList_search_iv);
        mQueryBt = findViewById(R.id.voyageLoadList_query_bt);
        mVoyageStatusSpn = findViewById(R.id.voyageLoadList_voyageStatus_spn);
        mDiscPlaceNameAutv = findViewById(R.id.voyageLoadList_discPlaceName_autv);
        mAddVoyageBtn = findViewById(R.id.voyageLoadList_addVoyage_btn);
        RecyclerView mVoyageLoadRV = findViewById(R.id.voyageLoadList_voyageList_rv);
        mVoyageLoadRV.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mVoyageListRefreshLayout = findViewById(R.id.voyageLoadList_voyageList_refreshLayout);
        mVoyageLoadRV.setLayoutManager(new LinearLayoutManager(this));
        mVoyageListRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        // The add button is visible only when the permission code is granted and the screen is not
        // in unload mode, because the unload check below overrides the permission result.
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        mAdapter = new VoyageLoadListAdapter(mVoyageLoadRV);
        mVoyageLoadRV.setAdapter(mAdapter);
        if (permissionAccess.hasPermissionByCode("Z.01.02.03")) {
            mAddVoyageBtn.setVisibility(View.VISIBLE);
        } else {
            mAddVoyageBtn.setVisibility(View.GONE);
        }
        if (isUnLoadVoyage) {
            mAddVoyageBtn.setVisibility(View.GONE);
        }
        // 配置是否开启车次扫描功能
        if ("1".equals(new ConfigSystemAccess(this).query("scanVoyageNo").getParamValue())) {
            mScanLayout.setVisibility(View.VISIBLE);

        } else {
            mScanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Every character typed calls AccessUtil.getDeptNameByQry with the view itself. Picking an
        // entry from the dropdown (the item click listener below) then reloads the list.
        mDiscPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
            }
        });
        // Losing focus looks up whatever the field holds at that moment, including an empty
        // string.
        mScanBarcodeNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mPresenter.selectVoyageByBarcodeNo(mScanBarcodeNoEt.getText().toString());

                }
            }
        });
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Set before launching the camera scan so that the onResume on return skips the full
            // list reload. Request code 1001 must match the check in onActivityResult.
            isMobileScan = true;
            startActivityForResult(intent, 1001);

        });
        mDiscPlaceNameAutv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.getVoyageLoadList();
            }
        });
        mSearchIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.getVoyageLoadList();
        });
        mQueryBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.selectVoyageByBarcodeNo(mScanBarcodeNoEt.getText().toString());
        });
        mAddVoyageBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(VoyageLoadListActivity.this, VoyageAddActivity.class);
            intent.putExtra("voyageMode", voyageMode);
            startActivity(intent);
        });
        // One listener serves every button in a row and dispatches on the clicked child view's id.
        // Each branch reads the row's bean from the adapter by position.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            int id = childView.getId();
            if (id == R.id.item_voyage_load_list_root_ll) { //装车
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                // Loading is allowed when the status is PLANN or STOWAGE, or when it is ON_PASSAGE
                // with locked status "0". For example, ON_PASSAGE with locked status "1" falls
                // through to the toast. intentScanVoyage applies the same rule.
                boolean isPlan = mSelectVoyageLoadBean.getVoyageStatus()
                        .equals(VoyageStatus.PLANN.toString()) || mSelectVoyageLoadBean
                        .getVoyageStatus().equals(VoyageStatus.STOWAGE.toString());
                boolean isPass = VoyageStatus.ON_PASSAGE.toString()
                        .equals(mSelectVoyageLoadBean.getVoyageStatus())
                        && "0".equals(mSelectVoyageLoadBean.getLockedStatus());
                if (isPlan || isPass) {
                    Intent intent = new Intent(VoyageLoadListActivity.this, VoyageLoadingActivity.class);
                    Bundle bundle = new Bundle();
                    // The discharge-place filter text is keyed by the SelectVoyageByConditions
                    // class name, and the bean by the VoyageLoadBean class name.
                    bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                    bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                    intent.putExtra("voyageMode", voyageMode);
                    intent.putExtra("voyageUnLoad", isUnLoadVoyage);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("车次已发车，不可继续配载");
                }
            } else if (id == R.id.item_voyage_load_list_delete_btn) {//删除
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                // Deletion runs only from confirmClick. The presenter takes the target from
                // mSelectVoyageLoadBean, which was set just above.
                CallbackMsg callback = new CallbackMsg() {

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.deleteVoyageLoad();
                    }
                };

                DialogUtil.createMessageDialog(getContext(), "请确认是否删除本次车次计划?", "删除", "取消", callback);

            } else if (id == R.id.item_voyage_load_list_printVoyageDtl_btn) {//打印车次明细
                if (ViewUtil.isFastClick()) {
                    return;
                }
                PrintManager printManager = new PrintManager();
                VoyageLoadBean voyageBean = mAdapter.getItem(position);
                printManager.printVoyageDtl(voyageBean.getVoyageId());
            } else if (id == R.id.item_voyage_load_list_printVoyage_btn) {//打印车次
                if (ViewUtil.isFastClick()) {
                    return;
                }
                PrintManager printManager = new PrintManager();
                VoyageLoadBean voyageBean = mAdapter.getItem(position);
                printManager.printVoyage(voyageBean.getVoyageId());
            } else if (id == R.id.item_voyage_load_list_cancel_send_btn) {//取消发车
                // This branch and the unlock branch pass the id and number straight to the
                // presenter, without a fast-click check and without changing
                // mSelectVoyageLoadBean.
                VoyageLoadBean voyageLoadBean = mAdapter.getItem(position);
                mPresenter.cancelDepartVoyage(voyageLoadBean.getVoyageId(), voyageLoadBean.getVoyageNo());
            } else if (id == R.id.item_voyage_load_list_un_lock_btn) {//解锁
                VoyageLoadBean voyageLoadBean = mAdapter.getItem(position);
                mPresenter.editVoyageLockStatus(voyageLoadBean.getVoyageId(), voyageLoadBean.getVoyageNo());
            } else if (id == R.id.item_voyage_load_list_un_load_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Opens the same loading screen with operateMode false. It sends no voyageUnLoad
                // extra and skips the status check used by the root click.
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                intent.putExtra("voyageMode", voyageMode);
                intent.putExtra("operateMode", false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //车次类型选择后刷新列表
        mVoyageTypeSp.setDictionarySpinnerDismissListener(dictionaryBean -> {
            mPresenter.getVoyageLoadList();
        });
    }

    @Override
    public SelectVoyageByConditions getSelectVoyageByConditions() {
        SelectVoyageByConditions param = new SelectVoyageByConditions();
        param.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        param.setVoyageMode(voyageMode);
        param.setVoyageStatus(VoyageStatus.getLoadVoyageStatus(mVoyageStatusSpn.getSelectedItem().toString()));
        param.setVoyageType(mVoyageTypeSp.getSelectDictionaryCode());
        return param;
    }

    @Override
    public VoyageLoadBean getSelectVoyageLoad() {
        return mSelectVoyageLoadBean;
    }

    @Override
    public void showVoyageLoadList(List<VoyageLoadBean> loadList, int total) {
        if (total != 0) {
            this.mTotal = total;
            mTotalLocal = mTotalLocal + loadList.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(loadList);
            mVoyageListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(loadList);
            mVoyageListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mVoyageListRefreshLayout.endRefreshing();
        mVoyageListRefreshLayout.endLoadingMore();
    }

    @Override
    public void intentScanVoyage(List<VoyageLoadBean> loadList) {
        if (loadList.size() == 1) {
            VoyageLoadBean bean = loadList.get(0);
            boolean isPlan = bean.getVoyageStatus().equals(VoyageStatus.PLANN.toString()) || bean
                    .getVoyageStatus().equals(VoyageStatus.STOWAGE.toString());
            boolean isPass = VoyageStatus.ON_PASSAGE.toString().equals(bean.getVoyageStatus())
                    && "0".equals(bean.getLockedStatus());
            if (isPlan || isPass) {
                Intent intent = new Intent(VoyageLoadListActivity.this, VoyageLoadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                bundle.putSerializable(VoyageLoadBean.class.getName(), bean);
                intent.putExtra("voyageMode", voyageMode);
                intent.putExtra("voyageUnLoad", isUnLoadVoyage);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                mSound.playSoundErrorDept();

                DialogCallback callback = new DialogCallback() {

                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
                // The cancel text is empty, and both buttons only dismiss the dialog.
                DialogUtil.createSecondDialog(this, "该车次已发车，不允许继续装车", "确定", "", callback);
            }
        } else {
            mAdapter.setData(loadList);
        }
    }

    @Override
    public String getVoyageMode() {
        return voyageMode;
    }

    /**
     * 刷新回调
     *
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getVoyageLoadList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Example with the server total at 45 and a page size of 20: after pages 1 and 2,
        // mTotalLocal is 40, which is below 45, so page 3 is fetched. After page 3, mTotalLocal is
        // 45 and the "no more" toast is shown instead.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getVoyageLoadList();
            // The return value is true while a page is fetched, so the layout stays in its
            // loading state until endLoadingMore.
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // The return value is false when nothing more is fetched.
        return false;
    }

    /**
     * True only between launching the camera scan and the next onResume.
     */
    private boolean isMobileScan = false;
    /**
     * Set from the intent in initPresenter. In unload mode the title changes, the add button is
     * hidden and the flag is passed to VoyageLoadingActivity.
     */
    private boolean isUnLoadVoyage = false;

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
        if (isMobileScan) {
            isMobileScan = false;
        } else {

            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getVoyageLoadList();
            //最大可用内存
            long maxMemory = Runtime.getRuntime().maxMemory() / (1024 * 1024);
            //当前可用内存
            long totalMemory = Runtime.getRuntime().totalMemory() / (1024 * 1024);
            //当前空闲内存
            long freeMemory = Runtime.getRuntime().freeMemory() / (1024 * 1024);
            //当前已使用内存
            long usedMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024);
            LogUtils.d("最大可用内存:" + maxMemory + "M");
            LogUtils.d("当前可用内存:" + totalMemory + "M");
            LogUtils.d("当前空闲内存:" + freeMemory + "M");
            LogUtils.d("当前已使用内存:" + usedMemory + "M");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mPresenter.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {//扫描条码
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String barcodeNo = bundle.getString("SCAN_RESULT_DATA");
                    mPresenter.selectVoyageByBarcodeNo(barcodeNo);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        if (mSound != null) {
            mSound = null;
        }

    }

    @Override
    public Context getContext() {
        return this;
    }
}
