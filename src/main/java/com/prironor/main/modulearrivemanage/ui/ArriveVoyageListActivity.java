/*
 * Shows a paged, pull-to-refresh list of arrival voyages, filtered by load department name, a
 * status spinner and a voyage-type dictionary spinner, and sends the user on to ArriveSignActivity
 * for a chosen voyage. The activity is the view for ArriveVoyageListPresenter. The presenter reads
 * its inputs through getArriveVoyageList, getVoyageType and getSelectVoyage, and pushes results
 * back through showVoyageLoadList, intentScanVoyage, setViewLoadDeptName and arriveVoyageSuccess.
 * Barcodes come from four paths (the scan broadcast, the camera scan result, focus loss on the
 * barcode field and the query button), and all four end in selectVoyageByBarcodeNo. mPageNum,
 * mTotal and mTotalLocal hold the shared paging state, and every full reload resets the page to 1
 * and the local count to 0 before asking the presenter; scanning starts in onResume and stops in
 * onPause.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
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

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ArriveVoyageListAdapter;
import com.prironor.main.modulearrivemanage.contract.ArriveVoyageListContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulearrivemanage.presenter.ArriveVoyageListPresenter;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;

import java.util.List;

@Route(path = "/arriveVoyage/ArriveVoyageListActivity")
public class ArriveVoyageListActivity extends BaseActivity<ArriveVoyageListPresenter>
        implements ArriveVoyageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Spinner             mVoyageStatusValueSpn;
    private Button              mQueryBt;
    private ImageView           mSearchIv, mScanIv;
    private EditText            mScanBarNoEt;
    private DictionarySpinner   mVoyageTypeSp;
    private BGARefreshLayout    mVoyageListRefreshLayout;
    private ArriveVoyageListAdapter mAdapter;
    private LinearLayout        mScanLayout;
    private AutoCompleteTextView mLoadDeptNameAutv;

    private ScanManager         mScanManager;
    /**
     * Set from the tapped row before each presenter action, because the presenter methods take no
     * argument and read the voyage back through getSelectVoyage.
     */
    private ArriveVoyageBean    mSelectVoyageBean;
    /**
     * Page numbers start at 1. Page 1 replaces the adapter data, and any higher page is appended
     * to it.
     */
    private int                 mPageNum = 1;
    /**
     * Total row count reported by the server. It is updated only when a response carries a
     * non-zero total.
     */
    private int                 mTotal = 0;
    // 本地记录总数 当本地数量的大于服务器记录总数，停止上拉加载
    private int                 mTotalLocal = 0;

    /**
     * Passed to the presenter together with mScanManager. On each broadcast it reads the latest
     * result from mScanManager and looks up the voyage for that barcode.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while ViewUtil.isFastClick() reports true are dropped, so the
            // same barcode is not looked up twice in a row.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcode = mScanManager.getScanResult();
            mPresenter.selectVoyageByBarcodeNo(barcode);
        }
    };

    /**
     * Set just before the camera scan page is launched, so that the onResume that follows its
     * return skips the list reload. onResume clears it again.
     */
    private boolean  isMobileScan = false;

    @Override
    protected void initPresenter() {
        // The ScanManager must exist before the presenter, because the same instance goes into the
        // presenter's constructor and is read by mScanFinishReceiver.
        mScanManager = new ScanManager();
        mPresenter = new ArriveVoyageListPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_arrive_voyage_list;
    }

    @Override
    protected void initView() {

        setToolbarTitle("车次列表");
        setToolbarOptionTv("入库扫描");

        mVoyageTypeSp       = findViewById(R.id.arriveVoyageList_scan_voyage_type_sp);
        mScanLayout     = findViewById(R.id.arriveVoyageList_scan_layout);
        mScanBarNoEt    = findViewById(R.id.arriveVoyageList_scanBarNo_et);
        mScanIv         = findViewById(R.id.arriveVoyageList_scan_iv);
        mSearchIv       = findViewById(R.id.arriveVoyageList_search_iv);
        mLoadDeptNameAutv = findViewById(R.id.arriveVoyageList_loadDeptName_autv);
        mQueryBt        = findViewById(R.id.arriveVoyageList_query_bt);
        mVoyageStatusValueSpn = findViewById(R.id.arriveVoyageList_voyageStatusValue_spn);
        RecyclerView mVoyageListRV    = findViewById(R.id.arriveVoyageList_voyageList_rv);
        mVoyageListRV.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mVoyageListRefreshLayout = findViewById(R.id.arriveVoyageList_voyageList_refreshLayout);
        mVoyageListRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mVoyageListRefreshLayout.setDelegate(this);
        //初始化下拉刷新样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new ArriveVoyageListAdapter(mVoyageListRV);
        mVoyageListRV.setAdapter(mAdapter);

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(this);
        // The barcode row is visible only when the system config entry "scanVoyageNo" has the
        // param value "1"; any other value hides it.
        if ("1".equals(configSystemAccess.query("scanVoyageNo").getParamValue())) {
            mScanLayout.setVisibility(View.VISIBLE);
        } else {
            mScanLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        final PermissionAccess permissionAccess = new PermissionAccess(this);
        // 扫描按钮点击事件
        mToolbarOptionTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The toolbar option opens ArriveSignActivity with no voyage, only for users who hold
            // this permission code. The department text is passed under the ArriveVoyageListParm
            // class name as the key.
            if( permissionAccess.hasPermissionByCode("Z.01.04.10") ) {
                Intent intent = new Intent(getContext(), ArriveSignActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ArriveVoyageListParm.class.getName(), mLoadDeptNameAutv.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtil.showToast("没有无车次直接入库权限，请添加用户权限");
            }
        });
        // 条码输入框失去焦点时查询车次
        mScanBarNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // A lookup runs whenever the field loses focus, with the text exactly as it is,
                // including an empty string.
                if (!hasFocus) {
                    mPresenter.selectVoyageByBarcodeNo(mScanBarNoEt.getText().toString());
                }
            }
        });
        // 扫码IV
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            isMobileScan = true;
            // Request code 1001 is the one that onActivityResult matches to read the scan result.
            startActivityForResult(intent, 1001);
        });

        // 出发网点输入提示框事件
        mLoadDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change asks the presenter for matching department names. The matches
                // come back through setViewLoadDeptName.
                mPresenter.getLoadDeptNameByQry(mLoadDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 查询IV
        mSearchIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The search icon reloads the list from page 1 with the current filters, whereas the
            // query button below looks up the typed barcode.
            refreshVoyageList();
        });

        // 查询Button
        mQueryBt.setOnClickListener(view -> {
           if (ViewUtil.isFastClick()) {return;}
           mPresenter.selectVoyageByBarcodeNo(mScanBarNoEt.getText().toString());
        });

        mAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_arrive_voyage_list_root_ll) {
                if (ViewUtil.isFastClick()) {
                    return;
                }

                mSelectVoyageBean = mAdapter.getItem(position);
                // A voyage with status FINISH or ON_PASSAGE only shows a toast. Any other status
                // opens ArriveSignActivity with the voyage bean and the department text.
                if (mSelectVoyageBean.getVoyageStatus().equals(VoyageStatus.FINISH.toString())) {
                    ToastUtil.showToast("该车次已卸货完成");
                } else if (mSelectVoyageBean.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString())) {
                    ToastUtil.showToast("请先到车确认");
                } else {
                    Intent intent = new Intent(getContext(), ArriveSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(ArriveVoyageListParm.class.getName(), mLoadDeptNameAutv.getText().toString());
                    bundle.putSerializable(ArriveVoyageBean.class.getName(), mSelectVoyageBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            else if (viewId == R.id.item_arrive_voyage_list_arriveConfirm_btn) {//到车确认
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The arrive-confirm, unseal and cancel-unload actions all store the row first,
                // because each presenter call reads it through getSelectVoyage.
                mSelectVoyageBean = mAdapter.getItem(position);
                mPresenter.arriveVoyageConfirm();
            }
            else if (viewId == R.id.item_arrive_voyage_list_arriveUnSeal_btn) { //解封到车
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageBean = mAdapter.getItem(position);
                mPresenter.unSealArriveVoyage();
            }
            else if (viewId == R.id.item_arrive_voyage_list_cancelUnload_btn) { //取消卸货
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageBean = mAdapter.getItem(position);
                mPresenter.dischargeUnComplete();
            }
        });

        // Closing the voyage-type spinner reloads the list from page 1.
        mVoyageTypeSp.setDictionarySpinnerDismissListener(dictionaryBean -> refreshVoyageList());
    }

    @Override
    public ArriveVoyageListParm getArriveVoyageList() {
        ArriveVoyageListParm parm = new ArriveVoyageListParm();
        parm.setLoadPlaceName(mLoadDeptNameAutv.getText().toString());
        // The page size is fixed at 20. The status spinner's selected text is mapped to a status
        // value by VoyageStatus.getArriveVoyageStatus, and mPageNum selects the page.
        parm.setPageSize(20);
        parm.setPageNum(mPageNum);
        parm.setVoyageStatus(VoyageStatus.getArriveVoyageStatus(mVoyageStatusValueSpn.getSelectedItem().toString()));
        parm.setVoyageType(mVoyageTypeSp.getSelectDictionaryCode());
        return parm;
    }

    @Override
    public String getVoyageType() {
        return mVoyageTypeSp.getSelectDictionaryCode();
    }

    @Override
    public ArriveVoyageBean getSelectVoyage() {
        return mSelectVoyageBean;
    }

    @Override
    public void setViewLoadDeptName(List<String> deptNameChineseList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, deptNameChineseList);
        mLoadDeptNameAutv.setAdapter(adapter);
        // A threshold of 1 makes the suggestions drop down after the first typed character.
        mLoadDeptNameAutv.setThreshold(1);
    }

    @Override
    public void showVoyageLoadList(List<ArriveVoyageBean> voyageLoadBeans, int total) {
        // Example with 45 rows on the server: pages of 20 bring mTotalLocal to 20, then 40, then
        // 45, at which point load-more stops. A response whose total is 0 leaves both counters
        // unchanged.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += voyageLoadBeans.size();
        }
        // Page 1 replaces the rows and ends the pull-down spinner. Later pages append their rows
        // and end the load-more footer.
        if (mPageNum == 1){
            mAdapter.setData(voyageLoadBeans);
            mVoyageListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(voyageLoadBeans);
            mVoyageListRefreshLayout.endLoadingMore();
        }

    }

    @Override
    public void endRefreshing() {
        mVoyageListRefreshLayout.endRefreshing();
    }

    @Override
    public void intentScanVoyage(List<ArriveVoyageBean> voyageBeans) {

        // When exactly one voyage matches, an ON_PASSAGE voyage is shown alone in the list so it
        // can be arrive-confirmed there, and any other status goes straight to ArriveSignActivity.
        // Zero or several matches replace the list contents.
        if (voyageBeans.size() == 1) {
            ArriveVoyageBean arriveVoyageBean = voyageBeans.get(0);
            if (VoyageStatus.ON_PASSAGE.toString().equals(arriveVoyageBean.getVoyageStatus())) {
                ToastUtil.showToast("请先到车确认");
                mAdapter.setData(voyageBeans);
            } else {
                Intent intent = new Intent(getContext(), ArriveSignActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ArriveVoyageListParm.class.getName(), mLoadDeptNameAutv.getText().toString());
                bundle.putSerializable(ArriveVoyageBean.class.getName(), arriveVoyageBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            mAdapter.setData(voyageBeans);
        }
    }

    @Override
    public void refreshVoyageList() {
        // This is the same reset that the pull-down refresh and onResume perform before fetching
        // page 1.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getVoyageList();
    }

    @Override
    public void arriveVoyageSuccess(String voyageId) {
        List<ArriveVoyageBean> arriveVoyageBeans = mAdapter.getData();
        for (int i = 0; i < arriveVoyageBeans.size(); i++) {
            // Only the first row whose voyageId matches is handled. It is marked arrived locally
            // with a hard-coded status code and label instead of being reloaded, that row is
            // redrawn, and ArriveSignActivity opens for it. When nothing matches, nothing happens.
            if (!voyageId.equals(arriveVoyageBeans.get(i).getVoyageId())) {
                continue;
            }
            arriveVoyageBeans.get(i).setVoyageStatus("11404");
            arriveVoyageBeans.get(i).setVoyageStatusValue("车次到车");
            mAdapter.notifyItemChanged(i);

            Intent intent = new Intent(getContext(), ArriveSignActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(ArriveVoyageListParm.class.getName(), mLoadDeptNameAutv.getText().toString());
            bundle.putSerializable(ArriveVoyageBean.class.getName(), arriveVoyageBeans.get(i));
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The network is checked only here. When offline, the refresh animation ends at once and
        // no request is made.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getVoyageList();
        } else {
            ToastUtil.showToast("网络不可用");
            mVoyageListRefreshLayout.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Example: with mTotal 45 and mTotalLocal 40, the page goes up to 3 and is fetched. Once
        // mTotalLocal reaches 45, only the toast is shown.
        if ( mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getVoyageList();
        }
        else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner is started on every resume, paired with endScan in onPause, so it runs only
        // while this screen is in the foreground.
        mPresenter.startScan();
        // 从手机扫码页面返回时不刷新列表
        if (isMobileScan) {
            isMobileScan = false;
            return;
        }
        // Every other resume, including the first display and the return from ArriveSignActivity,
        // reloads page 1.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getVoyageList();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key events go to the presenter first. Only the ones it does not handle fall through to
        // the default handling.
        boolean isHandle = mPresenter.onKeyDown(keyCode, keyEvent);
        if (isHandle) {
            return isHandle;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1001 is used. The barcode is read from the
        // "SCAN_RESULT_DATA" extra, and a result without extras is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String scanResult = extras.getString("SCAN_RESULT_DATA");
                mPresenter.selectVoyageByBarcodeNo(scanResult);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's rows and drops the presenter reference when the activity is
        // destroyed.
        if (mAdapter != null){
            mAdapter.clear();
        }
        if ( mPresenter != null) {
            mPresenter = null;
        }
    }


}
