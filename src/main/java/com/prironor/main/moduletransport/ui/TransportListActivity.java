/*
 * Shows a paged list of transport headers filtered by a query form, and reacts to barcodes from
 * the device scanner or the camera scan screen. The presenter is built with the scan manager and
 * the scan broadcast receiver. This view supplies the filters through getQueryParam and receives
 * pages through setTransportList. The counters mTotal, mTotalLocal and mPageNum are shared by the
 * refresh callbacks, onResume and setTransportList, and decide whether another page may be
 * requested. onResume turns scanning on and reloads from page 1, and onPause turns it off. Row
 * buttons open the hang-order, edit and loading screens, or delete after a confirmation dialog.
 */
package com.prironor.main.moduletransport.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportListAdapter;
import com.prironor.main.moduletransport.contract.TransportListContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;
import com.prironor.main.moduletransport.presenter.TransportListPresenter;

import java.util.List;

/**
 * description: 运输-运输单列表
 */
@Route(path = "/transport/TransportListActivity")
public class TransportListActivity extends BaseActivity<TransportListPresenter>
        implements TransportListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private EditText mScanBarcodeNoEt;
    private ImageView mScanIv;
    private Button mQueryBtn;
    private AutoCompleteTextView mDiscPlaceNameAutv;
    private Spinner mTransportStatusSpn;
    private Button mTransportBtn;
    private BGARefreshLayout mRefreshLayout;
    private TransportListAdapter mAdapter;
    private ScanManager mScanManager;

    /**
     * 查询条件
     */
    private TransportListQueryParam mQueryParam;

    TransportHdr mSelectTransportHdr;
    /**
     * 扫描完成广播监听
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcode = mScanManager.getScanResult();
            executeByScanCode(barcode);
        }
    };

    /**
     * 执行扫描返回的条码结果
     *
     * @param barcode 单号
     */
    private void executeByScanCode(String barcode) {
        // The type code picks the action: 4 looks up by unique code, 3 by transport number, 1
        // attaches the order, and 2 only shows a toast. Any other value does nothing, so unknown
        // barcodes are silently ignored.
        int type = BarcodeType.barcodeType(barcode);
        switch (type) {
            case 4:
                mPresenter.getTransportByUniqueCode(barcode);
                break;
            case 3:
                mPresenter.getTransportByTransportNo(barcode);
                break;
            case 1:
                //订单号 挂靠到指定配载单中
                mPresenter.loadOrderToTransport(barcode);
                break;
            case 2:
                ToastUtil.showToast("请到[发车确认]页面扫描配载");
                break;
        }
    }

    /**
     * 获取总条数
     */
    private int mTotal = 0;

    /**
     * 本地已加载条数
     */
    private int mTotalLocal = 0;

    /**
     * 页码
     */
    private int mPageNum = 1;


    /**
     * 设置Presenter
     */
    @Override
    protected void initPresenter() {
        // The scan manager must exist before the presenter, because the presenter constructor
        // receives it together with the receiver.
        mScanManager = new ScanManager();
        mPresenter = new TransportListPresenter(this, mScanManager,
                mScanFinishReceiver);
        //获取跳转参数
        mQueryParam = (TransportListQueryParam) getIntent().getExtras()
                .getSerializable(TransportListQueryParam.class.getName());
        // A launch without a query parameter falls back to an empty query, which getQueryParam
        // then fills from the form.
        if (mQueryParam == null) {
            mQueryParam = new TransportListQueryParam();
        }
    }

    /**
     * 设置布局
     */
    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_list;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        setToolbarTitle(getResources().getString(R.string.transport));

        mScanBarcodeNoEt = findViewById(R.id.transport_scanBarNo_et);
        mScanIv = findViewById(R.id.transport_scan_iv);

        mQueryBtn = findViewById(R.id.transport_query_btn);
        mDiscPlaceNameAutv = findViewById(R.id.transport_discPlaceName_autv);
        mTransportStatusSpn = findViewById(R.id.transport_transportStatus_spn);
        mTransportBtn = findViewById(R.id.transport_add_btn);

        RecyclerView recyclerView = findViewById(R.id.transport_list_rv);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(),
                10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRefreshLayout = findViewById(R.id.transport_list_refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(TransportListActivity.this));
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // can be triggered.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(TransportListActivity.this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new TransportListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        //配载
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // The create button is shown only with this permission code. The same code string is also
        // used as an extra key below, true for create and false for edit.
        boolean hasTransport = permissionAccess.hasPermissionByCode("Z.01.02.11.03");
        mTransportBtn.setVisibility(hasTransport ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置事件
     */
    @Override
    protected void initEvent() {
        mDiscPlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refreshes the department suggestions for the autocomplete
                // field.
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
            }
        });

        //扫描
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is the one onActivityResult matches for camera scans.
            startActivityForResult(intent, 1001);
        });
        //查询
        mQueryBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The current mPageNum is used as it stands here; only pull-to-refresh and onResume
            // reset it to 1.
            mPresenter.getTransportList();
            mScanBarcodeNoEt.setText("");
        });
        //配载
        mTransportBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), TransportCreateActivity.class);
            intent.putExtra("Z.01.02.11.03", true);
            startActivity(intent);
        });
        //item子控件点击事件
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            if (id == R.id.transport_item_transport_up_contract_btn) {//挂单
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(TransportListActivity.this, TransportUpContractActivity.class);
                // Only the transport id is passed, under the TransportHdr class-name key, while
                // the loading screen receives the whole serialized header.
                intent.putExtra(TransportHdr.class.getName(), mAdapter.getItem(position).getTransportId());
                startActivity(intent);
            } else if (id == R.id.transport_item_transport_edit_btn) {//编辑
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), TransportCreateActivity.class);
                intent.putExtra("Z.01.02.11.03", false);
                intent.putExtra(TransportHdr.class.getName(), mAdapter.getItem(position).getTransportId());
                startActivity(intent);
            } else if (id == R.id.transport_item_transport_delete_btn) {//删除
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The row is kept in a field so the dialog's confirm callback can read its id
                // after the click handler has returned.
                mSelectTransportHdr = mAdapter.getItem(position);
                DialogUtil.createMessageDialog(getContext(), "请确认是否删除本次任务计划?", "删除", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.deleteTransportByTransportId(mSelectTransportHdr.getTransportId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (id == R.id.transport_item_transport_print_btn) {//打印
                if (ViewUtil.isFastClick()) {
                    return;
                }
            } else if (id == R.id.transport_item_root_la) {//人员装卸车
                // Tapping the row itself opens the loading screen with that header.
                TransportHdr transportHdr = mAdapter.getItem(position);
                startTransportLoadActivity(transportHdr);
            }
        });
    }

    private void startTransportLoadActivity(TransportHdr transportHdr){
        Intent intent = new Intent(TransportListActivity.this, TransportLoadingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TransportHdr.class.getName(), transportHdr);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * 加载配载列表
     **/
    @Override
    public void setTransportList(List<TransportHdr> data, int total) {
        // The server total is always taken from the reply. A response with total 0 leaves the
        // loaded count unchanged.
        mTotal = total;
        if (total != 0) {
            // Example with 45 records and pages of 20: page 1 gives 20, page 2 gives 40 and page 3
            // gives 45. After that mTotalLocal is no longer below mTotal, so load-more stops.
            mTotalLocal += data.size();
        }
        // Page 1 replaces the adapter data and closes the pull-refresh indicator. Later pages
        // append their rows and close the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(data);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * 扫描获取到配载单后跳转装车页
     * */
    @Override
    public void setTransportHdr(TransportHdr transportHdr) {
        startTransportLoadActivity(transportHdr);
    }

    /**
     * 获取当前查询参数
     **/
    @Override
    public TransportListQueryParam getQueryParam() {
        // Page size is fixed at 20. The status spinner shows a label, which is mapped back to its
        // TransportStatus dictionary code. The transport number filter is whatever is in the
        // barcode field.
        mQueryParam.setPageNum(mPageNum);
        mQueryParam.setPageSize(20);
        mQueryParam.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
        mQueryParam.setDiscPlaceId(AccessUtil.getDeptIdByName(mDiscPlaceNameAutv));
        mQueryParam.setTransportStatus(AccessUtil
                .getDictionaryCodeByName("TransportStatus",
                        mTransportStatusSpn.getSelectedItem().toString()));
        mQueryParam.setTransportNo(mScanBarcodeNoEt.getText().toString());
        return mQueryParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pulling down restarts the paging, so the loaded count does not carry over from earlier
        // pages.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransportList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer spinning until setTransportList or endRefreshing closes
        // it. Returning false means no request was sent.
        if (mTotalLocal < mTotal) {
            mPageNum += 1;
            mPresenter.getTransportList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Both indicators are stopped, because either a pull refresh or a load-more may be pending
        // when this is called.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    /**
     * 扫描页返回结果
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描返回:摄像头返回
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The camera screen returns the code under this key, and it is then handled
                // exactly like a hardware scan.
                String barcode = bundle.getString("SCAN_RESULT_DATA");
                executeByScanCode(barcode);
            }
        }
    }

    /**
     * 由一个Activity启动别的Activity返回时，启动会调用，相当于onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is enabled only while the screen is visible, paired with endScan in onPause.
        mPresenter.startScan();
        //加载列表数据
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransportList();
    }

    /**
     * 当前界面设置为不可见时调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * 当前界面销毁时调用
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
    public void playSuccess() {
        new Sound(getContext()).playSoundSuccess();
    }

    /**
     * 播放失败声音
     */
    @Override
    public void playErrorSound(String errorType) {
        // "error_dept" uses voice 2 and vibrates for 3000 ms. "is_loaded" plays voice 0 without
        // vibrating. Any other type vibrates for 1000 ms with voice 0. Vibration is skipped when
        // the duration is 0, but the error sound always plays.
        int errorVoiceResId = 0;
        int vironResId = 0;
        switch (errorType) {
            case "error_dept":
                errorVoiceResId = 2;
                vironResId = 3000;
                break;
            case "is_loaded":
                //已装载 不震动
                break;
            default:
                //其他错误 震动1s
                vironResId = 1000;
                break;
        }
        if (vironResId != 0) {
            VibratorUtil.Vibrate(TransportListActivity.this, vironResId);
        }
        new Sound(TransportListActivity.this).playSoundError(errorVoiceResId);
    }
}
