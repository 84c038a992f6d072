/*
 * Screen for loading waybill orders into a chosen package: the user picks a package in a spinner,
 * sees its orders with stock and loaded quantities, and loads an order by typing or scanning its
 * barcode. The activity is the View side of the contract. It passes each user action to
 * TransferContainerStowagePresenter and redraws from the callbacks showPackageInfo,
 * showOrderListInPackage and afterUnLoadFromPackage. Every request uses the package id held in
 * mPackageId. Each load call reads the barcode field, which can be filled by keyboard, by a
 * scanner broadcast or by the child-order screen's result.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.adapter.WhiteSpinnerAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;
import com.prironor.main.modulecontainertransfer.querychildorder.TransferQueryChildOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：装载管理
 *
 */
public class TransferContainerStowageActivity extends BaseActivity<TransferContainerStowagePresenter>
        implements BGAOnItemChildClickListener,
        BGAOnItemChildCheckedChangeListener,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        TransferContainerStowageContract.View {

    private TextView mArrivalDepartTv;
    private Spinner mPackageIdSpn;
    private EditText mOrderBarNoEt;
    private Button mStowageBtn;

    private BGARefreshLayout mRefreshLayout;
    TransferContainerStowageAdapter mAdapter;
    private RecyclerView mContainerStowageRecyclerView;
    private CheckBox mAllCheckCbx;
    /**
     * Summary labels filled by setRecyclerData; mSealingTv also acts as the lock button and is
     * shown only when the presenter allows it.
     */
    private TextView mSealingTv, mStockOrderCountTv, mStockCountTv, mLoadOrderCountTv, mLoadCountTv, mLoadWeightTv, mLoadVolumeTv;

    private ScanManager mScanManager;

    /**
     * Packages last received in showPackageInfo; spinner positions index into this list, so it
     * must be set before the spinner adapter.
     */
    private List<GoodsBoxListBean> mPackageList;
    /**
     * Package passed in by the launching screen, if any; later only its package number is used, to
     * preselect the spinner.
     */
    private GoodsBoxListBean mPackageBeanIntent;
    /**
     * Id of the package that every request works on: first taken from the passed-in package, then
     * replaced by each spinner selection; null if neither has happened.
     */
    private String mPackageId;
    private List<HomeMenuPerissionBean> menuPerissionBeanList;

    @Override
    protected void onStart() {
        // Reloads the package list each time the screen becomes visible, for example when
        // returning from the child-order screen.
        super.onStart();
        //加载包装事件
        mPresenter.getPackageList();
    }

    @Override
    protected void initPresenter() {
        // Expects the package as a Serializable extra keyed by GoodsBoxListBean's class name; a
        // missing bundle or extra just leaves mPackageId null.
        Bundle bundleIntent = getIntent().getExtras();
        if (null != bundleIntent) {
            mPackageBeanIntent = (GoodsBoxListBean) bundleIntent.getSerializable(GoodsBoxListBean.class.getName());
            if (null != mPackageBeanIntent) {
                mPackageId = mPackageBeanIntent.getPackageId();
            }
        }
        mScanManager = new ScanManager();
        // The presenter gets the scan manager and the receiver below; the receiver field is
        // already set here, because field initialisers run when the activity is constructed.
        mPresenter = new TransferContainerStowagePresenter(this, mScanManager, mScanFinishReceiver);
        mPresenter.getPackageList();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_container_stoeage;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("货箱配载");
        mToolbarOptionTv.setText("加载库存");
        mArrivalDepartTv = findViewById(R.id.container_stowage_arrival_depart_tv);
        mPackageIdSpn = findViewById(R.id.container_stowage_packageNum_spn);
        mOrderBarNoEt = findViewById(R.id.container_stowage_orderBarNo_edit);
        mStowageBtn = findViewById(R.id.container_stowage_stowage_btn);

        mRefreshLayout = findViewById(R.id.container_stowage_refreshLayout);
        mContainerStowageRecyclerView = findViewById(R.id.container_stowage_recyclerView);
        mAllCheckCbx = findViewById(R.id.container_stowage_allCheck_cbx);
        mSealingTv = findViewById(R.id.container_stowage_sealing_tv);
        mStockOrderCountTv = findViewById(R.id.container_stowage_load_stockOrderCount_tv);
        mStockCountTv = findViewById(R.id.container_stowage_load_stockCount_tv);
        mLoadOrderCountTv = findViewById(R.id.container_stowage_load_orderCount_tv);
        mLoadCountTv = findViewById(R.id.container_stowage_load_count_tv);
        mLoadWeightTv = findViewById(R.id.container_stowage_load_weight_tv);
        mLoadVolumeTv = findViewById(R.id.container_stowage_load_volume_tv);

        //设置适配器
        mAdapter = new TransferContainerStowageAdapter(mContainerStowageRecyclerView);
        // Row child clicks and checkbox changes come back to this activity; the adapter decides
        // which row views report them.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildCheckedChangeListener(this);

        //初始化RecyclerView
        mContainerStowageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        mRefreshLayout.isLoadingMore();
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        mContainerStowageRecyclerView.setAdapter(mAdapter);
        // This calls the presenter, so it relies on initPresenter having run first; the seal
        // button stays hidden unless isLockedPackage returns true.
        if(mPresenter.isLockedPackage(menuPerissionBeanList)){
            mSealingTv.setVisibility(View.VISIBLE);
        }else{
            mSealingTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Pressing Done on the keyboard, the stowage button and a scan broadcast all lead to the
        // same loadToPackage call, with the current field text and package id.
        mOrderBarNoEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(mOrderBarNoEt);
                mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString());
                return true;
            }
            return false;
        });

        mStowageBtn.setOnClickListener(view -> mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString()));
        //加载库存
        mToolbarOptionTv.setOnClickListener(view -> mPresenter.getOrderToLoadAndLoadedByPackageId(mPackageId));
        // Choosing a package stores its id and reloads that package's orders; position is valid
        // for mPackageList because the spinner items are built from that list in the same order.
        mPackageIdSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mPackageId = mPackageList.get(position).getPackageId();
                mPresenter.getOrderToLoadAndLoadedByPackageId(mPackageId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Sends a lock request for the current package, with the flag "0".
        mSealingTv.setOnClickListener(view -> mPresenter.lockedPackage(mPackageId, "0"));
        // Keeps two selection records in step: the adapter's selected positions, which draw the
        // row checkboxes, and each bean's select flag; the barcode field is emptied on every
        // change.
        mAllCheckCbx.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mOrderBarNoEt.setText("");
            if (isChecked) {
                mAdapter.selectAllItems();
            } else {
                mAdapter.clearSelectedState();
            }
            List<PackageOrderBean> goodsSendBeans = mAdapter.getData();
            for (PackageOrderBean bean : goodsSendBeans) {
                bean.setSelect(isChecked);
            }
        });
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
        int itemId = view.getId();
        // The Intent is prepared for every tap but is only started for the detail button.
        Intent it = new Intent();
        it.putExtra("packageId", mPackageId);
        it.putExtra("orderNo", mAdapter.getData().get(i).getOrderNo());
        it.setClass(this, TransferQueryChildOrderActivity.class);
        if (itemId == R.id.item_transfer_loading_unload_btn) {
            //卸载货物
            mPresenter.unLoadPackageInfo(mPackageId, mAdapter.getData().get(i));
        } else if (itemId == R.id.item_transfer_loading_detail_btn) {
            // 跳转到子单list页面
            it.putExtra("type", 1);
            // Uses request code 10; the result arrives in onActivityResult, which does not check
            // the code.
            startActivityForResult(it, 10);
        } else if (itemId == R.id.item_transfer_uploadException_btn) {
            // Config.orderErrorReplyMore true gives mode 1 and the order-error add screen; false
            // gives mode 0 and the base exception screen; both receive the row's order id and
            // number.
            int AppOrderErrorReportMode = Config.orderErrorReplyMore ? 1 : 0;
            if (AppOrderErrorReportMode == 1) {
                //单单回复
                ARouter.getInstance()
                        .build("/orderError/OrderErrorAddActivity")
                        .withString("orderId", mAdapter.getData().get(i).getOrderId())
                        .withString("orderNo", mAdapter.getData().get(i).getOrderNo())
                        .navigation(this);
            } else {
                //上报异常
                ARouter.getInstance()
                        .build("/base/BaseExceptionActivity")
                        .withString("orderId", mAdapter.getData().get(i).getOrderId())
                        .withString("orderNo", mAdapter.getData().get(i).getOrderNo())
                        .navigation(this);
            }
        }
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup viewGroup, CompoundButton compoundButton, int i, boolean isChecked) {
        // Does the same two-record update as the select-all checkbox, but for row i only:
        // switchSelectedState toggles the adapter's state, while the bean takes the new isChecked
        // value.
        if (compoundButton.getId() == R.id.transfer_include_cbx) {
            mOrderBarNoEt.setText("");
            mAdapter.switchSelectedState(i);
            mAdapter.getData().get(i).setSelect(isChecked);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //检测网络
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPresenter.getOrderToLoadAndLoadedByPackageId(mPackageId);
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so only pull-down
        // refresh is used.
        return false;
    }

    @Override
    public void showPackageInfo(List<GoodsBoxListBean> goodsBoxListBeans) {
        // Stored before the spinner adapter is set, so that onItemSelected can index it.
        mPackageList = goodsBoxListBeans;
        List<String> spinnerItems = new ArrayList<>();
        for (GoodsBoxListBean bean : goodsBoxListBeans) {
            spinnerItems.add(bean.getPackageNumber());
        }
        WhiteSpinnerAdapter adapter = new WhiteSpinnerAdapter(this, spinnerItems, goodsBoxListBeans);
        mPackageIdSpn.setAdapter(adapter);

        //传递数据，跳转页面后，显示传递过来的包装bean
        if (mPackageBeanIntent != null) {
            for (int i = 0; i < goodsBoxListBeans.size(); i++) {
                if (goodsBoxListBeans.get(i).getPackageNumber().equals(mPackageBeanIntent.getPackageNumber())) {
                    mPackageIdSpn.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void afterUnLoadFromPackage(PackageOrderBean bean) {
        // Removes only that row instead of reloading the list.
        mAdapter.removeItem(bean);
    }

    @Override
    public void showOrderListInPackage(List<PackageOrderBean> orderBeans) {
        // Ends any running pull-to-refresh before the new list is shown.
        mRefreshLayout.endRefreshing();
        setRecyclerData(orderBeans);
    }

    @Override
    public List<PackageOrderBean> getPackageOrderList() {
        // Returns the adapter's data, whose beans carry the select flags set by the checkboxes.
        return mAdapter.getData();
    }

    @Override
    public void afterLoadToPackage() {

    }

    /**
     * 设置RecyclerView列表数据
     *
     * @param orderBeans 运单List
     */
    private void setRecyclerData(List<PackageOrderBean> orderBeans) {
        // Stock orders counts every bean and stock pieces sums localQty; loaded orders and loaded
        // pieces count only beans with loadedQty above 0. Example: localQty 5, 3, 2 with loadedQty
        // 5, 0, 1 gives 3 stock orders, 10 stock pieces, 2 loaded orders and 6 loaded pieces.
        int stockOrderCount = 0;
        int stockCount = 0;
        int orderCount = 0;
        int loadCount = 0;
        for (PackageOrderBean bean : orderBeans) {
            //库存票数
            stockOrderCount++;
            //库存件数
            stockCount += bean.getLocalQty();
            //加载票数
            if (bean.getLoadedQty() > 0) {
                orderCount++;
                //加载件数
                loadCount += bean.getLoadedQty();
            }
        }
        mStockOrderCountTv.setText(String.valueOf(stockOrderCount));
        mStockCountTv.setText(String.valueOf(stockCount));
        mLoadOrderCountTv.setText(String.valueOf(orderCount));
        mLoadCountTv.setText(String.valueOf(loadCount));
        mLoadWeightTv.setText(String.format("%s㎏", String.valueOf(0.0)));
        mLoadVolumeTv.setText(String.format("%sm³", String.valueOf(0.0)));
        // An empty list still replaces the rows and sets every counter to 0, and a toast says
        // there are no waybills.
        if (orderBeans.size() == 0) {
            ToastUtil.showToast("暂无运单");
        }
        mAdapter.setData(orderBeans);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startScan here and endScan in onPause limit scanner use to the time the screen is in the
        // foreground.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * Runs on each scan: shows the scanned code in the barcode field, then loads it into the
     * current package just as the stowage button does.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mOrderBarNoEt.setText(mScanManager.getScanResult());
            mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString());
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with extras is used: the chosen child order number, stored under
        // BaseChildOrderBean's class name, replaces the barcode field text, and a missing value
        // clears it; nothing is loaded until the user confirms.
        if (resultCode == RESULT_OK) {
            Bundle bundleIntent = data.getExtras();
            if (null != bundleIntent) {
                String selectResult = bundleIntent.getString(BaseChildOrderBean.class.getName());
                if (null == selectResult) {
                    selectResult = "";
                }
                mOrderBarNoEt.setText(selectResult);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first; if it returns true the key is consumed, otherwise
        // default handling runs.
        boolean keyResult = mPresenter.onKeyDown(keyCode, event);
        if (keyResult) {
            return keyResult;
        }
        return super.onKeyDown(keyCode, event);
    }
}
