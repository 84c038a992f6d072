/*
 * Handles a delivery scan screen where order bar numbers arrive three ways: typed text plus the
 * button, the camera scanner's result, or the hardware scanner's broadcast. Each path forwards the
 * number to the presenter with an isScan flag, "0" for typed input and "1" for either scanner. The
 * presenter answers with a full list through showOrderMoveList. That list replaces the adapter
 * data, and the shown row count and quantity total are computed again from it. The presenter's
 * scanning is started in onResume and ended in onPause.
 */
package com.prironor.main.moduledispatch.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DeliveryOrderScanAdapter;
import com.prironor.main.moduledispatch.contract.DeliveryOrderScanContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryOrderBean;
import com.prironor.main.moduledispatch.presenter.DeliveryOrderScanPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dispatch/DeliveryOrderScanActivity")
public class DeliveryOrderScanActivity extends BaseActivity<DeliveryOrderScanPresenter> implements DeliveryOrderScanContract.View {

    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private TextView mMoveQtyTv;
    private TextView mMoveCountTv;
    private Button mMoveBtn;

    private ScanManager mScanManager;
    private Sound mSound;
    private DeliveryOrderScanAdapter mAdapter;

    /**
     * Set to 0 for a typed number and 1 for a scanned one, then sent to the presenter as a string.
     */
    private int isScan;

    @Override
    protected void initPresenter() {
        mSound = new Sound(this);
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it is already created when this method
        // hands it to the presenter.
        mPresenter = new DeliveryOrderScanPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_delivery_order_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("配送扫描");
        mScanIv = (ImageView) findViewById(R.id.delivery_order_scan_iv);
        mOrderBarNoEt = (EditText) findViewById(R.id.delivery_order_scan_orderBarNo_et);
        mMoveQtyTv = (TextView) findViewById(R.id.delivery_order_scan_qty_tv);
        mMoveCountTv = (TextView) findViewById(R.id.delivery_order_scan_count_tv);
        mMoveBtn = (Button) findViewById(R.id.delivery_order_scan_btn);

        RecyclerView orderMoveRv = (RecyclerView) findViewById(R.id.order_move_rv);
        orderMoveRv.addItemDecoration(new MyDividerDecoration(getContext()
                , 2, R.color.base_divider_color_gray));
        orderMoveRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new DeliveryOrderScanAdapter(orderMoveRv);
        orderMoveRv.setAdapter(mAdapter);
        // Starting with an empty list gives the adapter data before the first scan result arrives.
        mAdapter.setData(new ArrayList<>());
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            // Rapid repeated taps are ignored so the camera scanner is not opened twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is the one onActivityResult checks.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });

        mMoveBtn.setOnClickListener(v -> {
            // The trimmed text is sent even when it is empty.
            String orderBarNo = mOrderBarNoEt.getText().toString().trim();
            isScan = 0;
            mPresenter.orderMoveScanByOrderBarNo(orderBarNo, String.valueOf(isScan));
        });
    }

    @Override
    public void showOrderMoveList(List<DeliveryOrderBean> orderMoveList) {
        // The input is cleared so the next number can be entered or scanned.
        mOrderBarNoEt.setText("");
        mAdapter.setData(orderMoveList);
        setOrderMoveResult(orderMoveList);
    }

    @Override
    public List<DeliveryOrderBean> getOrderMoveList() {
        return mAdapter.getData();
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundError();
    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    /**
     * The count is the number of rows, and the quantity is the sum of each row's scanQty. For
     * example, rows with 3 and 5 show count 2 and quantity 8.
     */
    private void setOrderMoveResult(List<DeliveryOrderBean> orderMoveList) {
        mMoveCountTv.setText(orderMoveList.size() + "");
        int moveQty = 0;
        for (DeliveryOrderBean moveBean : orderMoveList) {
            moveQty += moveBean.getScanQty();
        }
        mMoveQtyTv.setText(moveQty + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. The scanned text comes from the
        // SCAN_RESULT_DATA extra.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String scanCode = extras.getString("SCAN_RESULT_DATA");
                isScan = 1;
                mOrderBarNoEt.setText(scanCode);
                mPresenter.orderMoveScanByOrderBarNo(scanCode, String.valueOf(isScan));
            }
        }
    }

    /**
     * Hardware-scanner path: it takes the result from ScanManager, shows it in the input, and
     * sends the trimmed text as a scanned number.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScan = 1;
            mOrderBarNoEt.setText(mScanManager.getScanResult());
            mPresenter.orderMoveScanByOrderBarNo(mOrderBarNoEt.getText().toString().trim(), String.valueOf(isScan));
        }
    };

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSound != null) {
            mSound = null;
        }
    }
}
