/*
 * Shows the sub-order bar numbers of one loading item passed in the launch intent, with the
 * presenter fetching the list and pushing it to showLoadOrderBarNoList. Scanning is started and
 * stopped with visibility only so that any scan here can be rejected with sound, vibration, a
 * dialog and speech. A long press on a row returns its bar number to the caller as the activity
 * result and closes the screen. The route button opens the order route screen through ARouter. The
 * select-all box only updates the selected-count text.
 */
package com.prironor.main.moduletransport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportLoadOrderBarNoAdapter;
import com.prironor.main.moduletransport.contract.TransportLoadOrderBarNoContract;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;
import com.prironor.main.moduletransport.presenter.TransportLoadOrderBarNoPresenter;

import java.util.List;

/**
 * description: 运输-子单配载详情页
 */
public class TransportLoadOrderBarNoActivity extends BaseActivity<TransportLoadOrderBarNoPresenter>
        implements TransportLoadOrderBarNoContract.View {

    private CheckBox mSelectAllCbx;
    private TextView mTotalCountTv;
    private TextView mTotalQtyTv;
    private TextView mStockCountTv;
    private TextView mStockQtyTv;
    private TextView mSelectCountTv;
    private TextView mSelectQtyTv;
    private Button mSaveBtn;
    private TransportLoadOrderBarNoAdapter mAdapter;
    private ScanManager mScanManager;
    private TransportLoadingItem mVoyageLoadItemIntent;
    /**
     * 扫描完成广播监听
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        // Every scan broadcast is rejected here, since scanning on this screen is meant to happen
        // on the loading scan screen instead.
        @Override
        public void onReceive(Context context, Intent intent) {
            playErrorSound();
            DialogUtil.createMessageDialog(getContext(), "详情页面不支持扫描，请到【装车扫描】页面操作!",
                    "OK", null, null);
            TTSUtil.speak(TransportLoadOrderBarNoActivity.this, "详情页面不支持扫描，请到【装车扫描】页面操作!");
        }
    };

    /**
     * 设置P
     */
    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new TransportLoadOrderBarNoPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_load_activity_load_orderbarno;
    }

    @Override
    protected void initView() {
        //标题栏
        setToolbarTitle("子单配载详情");
        RecyclerView recyclerView = findViewById(R
                .id.transport_load_order_bar_orderBarNoList_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyDividerDecoration(
                getContext(), 5, getResources()
                .getColor(R.color.base_bg_color_gray)));
        mSelectAllCbx = findViewById(R.id.transport_load_order_bar_selectAll_cbx);
        mTotalCountTv = findViewById(R.id.transport_load_order_bar_totalCount_tv);
        mTotalQtyTv = findViewById(R.id.transport_load_order_bar_totalQty_tv);
        mStockCountTv = findViewById(R.id.transport_load_order_bar_stockCount_tv);
        mStockQtyTv = findViewById(R.id.transport_load_order_bar_stockQty_tv);
        mSelectCountTv = findViewById(R.id.transport_load_order_bar_selectCount_tv);
        mSelectQtyTv = findViewById(R.id.transport_load_order_bar_selectQty_tv);
        mSaveBtn = findViewById(R.id.transport_load_order_bar_save_btn);
        mAdapter = new TransportLoadOrderBarNoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // Without extras nothing is loaded. With extras, the presenter is asked for the list even
        // when the item key is missing and the item is null, and the total quantity is shown only
        // for a non-null item.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            mVoyageLoadItemIntent = (TransportLoadingItem) extras.getSerializable(TransportLoadingItem.class.getName());
            if(mVoyageLoadItemIntent != null){
                mTotalQtyTv.setText(String.valueOf(mVoyageLoadItemIntent.getItemQty()));
            }
            mPresenter.geLoadOrderBarNoList(mVoyageLoadItemIntent);
        }
    }

    @Override
    protected void initEvent() {
        //全选
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking shows the number of rows currently in the adapter, and unchecking shows 0.
            // Row selection itself is not changed by this listener.
            if (isChecked) {
                mSelectQtyTv.setText(String.valueOf(mAdapter.getData().size()));
            } else {
                mSelectQtyTv.setText("0");
            }
        });

        //保存
        mSaveBtn.setOnClickListener(v -> {

        });

        //长按跳回
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            int id = view.getId();
            //长按item，带回子单号
            if (id == R.id.transport_item_load_orderBarNo_root_layout) {
                //跳回
                String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(TransportLoadOrderBarNoBean.class.getName(), orderBarNo);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        });

        //item子控件点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.transport_item_load_orderBarNo_route_btn) {
                String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
                // The route screen is reached by its path string, with the bar number as the
                // "orderBarNo" extra.
                ARouter.getInstance().build("/order/OrderDtlRouteActivity")
                        .withString("orderBarNo", orderBarNo)
                        .navigation(getContext());
            }
        });
    }

    /**
     * 显示子单列表
     **/
    @Override
    public void showLoadOrderBarNoList(List<TransportLoadOrderBarNoBean> transportLoadOrderBarNoBeanList) {
        mAdapter.setData(transportLoadOrderBarNoBeanList);
    }

    /**
     * 播放声音
     */
    private void playErrorSound() {
        // Always plays error voice 0 and vibrates for 1000 ms, with no choice by error type.
        int errorVoiceResId = 0;
        long vironResId = 1000L;
        new Sound(getContext()).playSoundError(errorVoiceResId);
        VibratorUtil.Vibrate(this, vironResId);
    }

    /**
     * 由一个Activity启动别的Activity返回时，启动会调用，相当于onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The receiver that rejects scans is active only between onResume and onPause.
        mPresenter.startScan();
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

    /**
     * Returns the activity itself, which is used as the context for the dialog, the sound, the
     * layout manager and navigation.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
