/*
 * Builds the waybill list for a new transfer slip, keeping running totals (count, COD amount, fee
 * and two further sums) beside a list of order ids used to reject duplicates. Waybills arrive by
 * typed number, camera scan via ScanActivity, or a scan broadcast; each goes to the presenter,
 * which calls back addOrderInfoToList. An existing slip passed in the arguments is reloaded
 * through setCodPaymentHdr instead. The totals and ids are packed into a PaymentAddParam and
 * posted on RxBus when Next is pressed, when the tab is hidden or loses visibility, and on pause,
 * so the slip-info tab receives a current snapshot.
 */
package com.example.moudleaddpayment.paymentadd.orderinfo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.adapter.PaymentAddAdapter;
import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.example.moudleaddpayment.entity.param.PaymentAddParam;
import com.example.moudleaddpayment.paymentadd.ISwitchFrag;
import com.example.moudleaddpayment.paymentadd.PaymentAddActivity;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.RxBus;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 运单信息Fragment
 */


public class PaymentAddOrderFragment extends BaseFragment<PaymentAddOrderPresenter> implements
        PaymentAddOrderContract.View, ISwitchFrag.fragBridge {

    private AppCompatTextView mAddPaymentTv;

    private AppCompatEditText mOrderNoEt;
    private AppCompatImageView mScanIv;

    /**
     * 转账单数据
     */
    private AppCompatTextView mOrderTotalCountTv;
    private AppCompatTextView mPaidAmountTv;
    private AppCompatTextView mPaidSxfAmountTv;
    /**
     * These totals are changed step by step on add and on delete, so they stay correct only while
     * every row change goes through addOrderInfoToList, the delete listener or setCodPaymentHdr.
     */
    private int mOrderTotalCount = 0;
    private double mPaidAmount = 0;
    private double mPaidSxfAmount = 0;
    private double mTotalKf = 0;
    private double mTotalCod = 0;
    private double mTransferStaff = 0;

    private Button mNextBtn;

    //列表
    private RecyclerView mRecyclerView;
    ScanManager mScanManager;
    private PaymentAddAdapter mPaymentAddAdapter;

    private PaymentAddActivity mActivity;
    private PaymentAddParam mIntentPaymentAddParam;
    /**
     * Ids of the listed waybills, checked in addOrderInfoToList to block duplicates and replaced
     * wholesale in setCodPaymentHdr.
     */
    List<String> mOrderIds = new ArrayList<>();

    public static PaymentAddOrderFragment mInstance;

    /**
     * Lazily creates one shared instance on the first call and returns that same instance on every
     * later call.
     */
    public static PaymentAddOrderFragment getInstance() {
        if (mInstance == null) {
            mInstance = new PaymentAddOrderFragment();
        }
        return mInstance;
    }

    CodPaymentHdr mCodPaymentHdr;

    /**
     * 监听Scan的广播
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //设置防双击
            if (ViewUtil.isFastClick()) {
                return;
            }
            clearOrderNoEt();
            String content = mScanManager.getScanResult();
            //根据扫描类型搜索运单信息
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            // Types 1 and 2 show the scanned number in the edit box before searching; types 3 and
            // 4 search with the box left empty, since it was just cleared.
            switch (barcodeType) {
                case 1:
                case 2:
                    mOrderNoEt.setText(content);
                    mPresenter.searchOrderInfo(content);
                    break;
                case 3:
                    mPresenter.searchOrderInfo(content);
                    break;
                case 4:
                    mPresenter.searchOrderInfo(content);
                    break;
                // Any other type is rejected with a toast and no search is made.
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }


        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.payment_add_order_fragment, container, false);

    }

    /**
     * Called before each broadcast scan is handled, so the box never shows a stale number next to
     * a new result.
     */
    private void clearOrderNoEt() {
        mOrderNoEt.setText("");
    }

    @Override
    protected void initPresenter() {
        // The manager is created before the presenter because the presenter's constructor and the
        // receiver both need this one instance.
        mScanManager = new ScanManager();
        mPresenter = new PaymentAddOrderPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View rootView) {
        //获取传递过来的转账单数据
        Bundle bundle = getArguments();
        // The bundle is null when the activity had no header to pass, leaving mCodPaymentHdr null
        // and the list empty.
        if (bundle != null) {
            mCodPaymentHdr = (CodPaymentHdr) bundle.getSerializable(CodPaymentHdr.class.getName());
        }
        //初始化视图
        mAddPaymentTv = rootView.findViewById(R.id.payment_add_order_add_tv);

        mOrderNoEt = rootView.findViewById(R.id.payment_add_order_orderNo_edit);
        mScanIv = rootView.findViewById(R.id.payment_add_order_orderNo_scan_iv);

        mOrderTotalCountTv = rootView.findViewById(R.id.payment_add_order_totalCount_tv);
        mPaidAmountTv = rootView.findViewById(R.id.payment_add_order_totalAmount_tv);
        mPaidSxfAmountTv = rootView.findViewById(R.id.payment_add_order_sxfAmount_tv);

        mNextBtn = rootView.findViewById(R.id.payment_add_order_next_btn);
        mRecyclerView = rootView.findViewById(R.id.RecyclerView);

        //初始化列表
        mPaymentAddAdapter = new PaymentAddAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mPaymentAddAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // When editing an existing slip, its saved rows are loaded first and then replace the list
        // in setCodPaymentHdr.
        if (mCodPaymentHdr != null) {
            mPresenter.selectCodPaymentHdr(mCodPaymentHdr.getPaymentId());
        }

        // Looks up whatever text is in the order-number box; a found waybill is added through
        // addOrderInfoToList.
        mAddPaymentTv.setOnClickListener(v -> mPresenter.searchOrderInfo(mOrderNoEt.getText().toString()));

        //扫描
        mScanIv.setOnClickListener(v -> {
            // Camera permission is requested on every tap; the subscription is held in
            // compositeDisposable.
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //有权限
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                // The scan comes back in onActivityResult, which reads it by
                                // resultCode only.
                                startActivityForResult(intent, 1001);
                            } else {
                                //没有开启相机权限
                                ToastUtil.showToast("未授权");
                            }
                        }
                    }));
        });

        //下一步
        mNextBtn.setOnClickListener(v -> {
            // Next builds a fresh snapshot from the current totals, switches the host to tab 1 and
            // then posts the snapshot.
            mIntentPaymentAddParam = new PaymentAddParam();
            mIntentPaymentAddParam.setPaymentCount(mOrderTotalCount);
            mIntentPaymentAddParam.setPaymentStuff(mPaidSxfAmount);
            mIntentPaymentAddParam.setPaymentAmount(mPaidAmount);
            mIntentPaymentAddParam.setTotalAmountKf(mTotalKf);
            mIntentPaymentAddParam.setTransferCodStuff(mTransferStaff);
            // This local list shadows the field, and its ids are rebuilt from the adapter rows in
            // their displayed order.
            List<String> mOrderIds = new ArrayList<>();
            for (int i = 0; i < mPaymentAddAdapter.getData().size(); i++) {
                mOrderIds.add(mPaymentAddAdapter.getData().get(i).getOrderId());
            }
            mIntentPaymentAddParam.setOrderIds(CommonUtil.list2String(mOrderIds));

            mActivity = (PaymentAddActivity) getActivity();
            if (mActivity != null) {
                // Index 1 is the slip-info tab.
                mActivity.setTabIndex(1);
            }
            RxBus.getInstance().postSticky(mIntentPaymentAddParam);
        });

        //点击列表删除数据
        mPaymentAddAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            //点击删除按钮，删除数据
            if (itemView.getId() == R.id.item_payment_add_delete_tv) {
                // The row is read before removeItem so its amounts can still be subtracted.
                // Example: rows with COD 100 and 50 give count 2 and amount 150; deleting the 50
                // row leaves count 1 and amount 100.
                AmountCodAudit amountCodAudit = mPaymentAddAdapter.getData().get(position);
                mPaymentAddAdapter.removeItem(position);
                // Removed by id value, so the same waybill can be added again later.
                mOrderIds.remove(amountCodAudit.getOrderId());

                mOrderTotalCount--;
                mPaidAmount -= amountCodAudit.getAmountCod();
                mPaidSxfAmount -= amountCodAudit.getAmountCodStuff();
                mTotalKf -= amountCodAudit.getTotalAmountKf();
                mTransferStaff -= amountCodAudit.getTransferCodStuff();

                // Only the count, amount and fee labels are refreshed, because mTotalKf and
                // mTransferStaff have no view on this tab.
                mOrderTotalCountTv.setText(CommonUtil.judgmentTxtNumber("" + mOrderTotalCount));
                mPaidAmountTv.setText(CommonUtil.judgmentCostValue("" + mPaidAmount));
                mPaidSxfAmountTv.setText(CommonUtil.judgmentCostValue("" + mPaidSxfAmount));
            }
        });
    }

    @Override
    protected void loadFragment() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        //在viewPager中是不会调用的
        super.onHiddenChanged(hidden);

        // Runs on both hide and show, since hidden is not checked.
        setPostData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts only when the tab becomes invisible, such as after the user switches to the other
        // tab.
        if (!isVisibleToUser) {
            //点击别的fragment时
            setPostData();
        }
    }

    //传递数据给上层
    private void setPostData() {
        // Unlike the Next button, this takes ids from mOrderIds rather than from the adapter and
        // does not switch tabs.
        mIntentPaymentAddParam = new PaymentAddParam();
        mIntentPaymentAddParam.setPaymentCount(mOrderTotalCount);
        mIntentPaymentAddParam.setPaymentStuff(mPaidSxfAmount);
        mIntentPaymentAddParam.setPaymentAmount(mPaidAmount);
        mIntentPaymentAddParam.setTotalAmountKf(mTotalKf);
        mIntentPaymentAddParam.setTransferCodStuff(mTransferStaff);
        mIntentPaymentAddParam.setOrderIds(CommonUtil.list2String(mOrderIds));

        RxBus.getInstance().postSticky(mIntentPaymentAddParam);
    }

    //添加运单数据
    @Override
    public void addOrderInfoToList(AmountCodAudit amountCodAudit) {
        //判断运单是否已经添加
        if (mOrderIds.contains(amountCodAudit.getOrderId())) {
            ToastUtil.showToast("您已添加单号为" + amountCodAudit.getOrderNo() + "的运单！");
        } else {
            mOrderIds.add(amountCodAudit.getOrderId());
            mPaymentAddAdapter.addFirstItem(amountCodAudit);

            // Example: with count 2 and amount 150.0, adding a row with COD 30.5 gives count 3 and
            // amount 180.5, which is shown through judgmentCostValue("180.5").
            mOrderTotalCount++;
            mPaidAmount += amountCodAudit.getAmountCod();
            mPaidSxfAmount += amountCodAudit.getAmountCodStuff();
            mTotalKf += amountCodAudit.getTotalAmountKf();
            mTransferStaff += amountCodAudit.getTransferCodStuff();

            mOrderTotalCountTv.setText(CommonUtil.judgmentTxtNumber("" + mOrderTotalCount));
            mPaidAmountTv.setText(CommonUtil.judgmentCostValue("" + mPaidAmount));
            mPaidSxfAmountTv.setText(CommonUtil.judgmentCostValue("" + mPaidSxfAmount));
        }
    }

    //设置转账单数据和列表
    @Override
    public void setCodPaymentHdr(CodPaymentHdrMgr codPaymentHdr) {
        //因为是重新传送一份数据，所以要先置空
        mOrderIds = new ArrayList<>();

        // Only the count, cod and fee totals come from the header; mTotalKf and mTransferStaff
        // are rebuilt from the loaded rows below.
        mTotalKf = 0;
        // Example: rows with kf 3 and 2 leave mTotalKf at 5 after the loop below, whatever the
        // header holds.
        mTransferStaff = 0;
        mOrderTotalCount = codPaymentHdr.getPaymentCount();
        mPaidAmount = codPaymentHdr.getTotalCod();
        mPaidSxfAmount = codPaymentHdr.getPaymentStuff();

        // Labels are filled straight from the header fields rather than through the CommonUtil
        // formatters used elsewhere.
        mOrderTotalCountTv.setText("" + codPaymentHdr.getPaymentCount());
        mPaidAmountTv.setText("" + codPaymentHdr.getPaymentAmount());
        mPaidSxfAmountTv.setText("" + codPaymentHdr.getPaymentStuff());

        // The adapter takes the header's rows, and the loop rebuilds the ids so later duplicate
        // checks include these saved waybills.
        mPaymentAddAdapter.setData(codPaymentHdr.getCodPaymentDtlList());

        for (AmountCodAudit amountCodAudit : codPaymentHdr.getCodPaymentDtlList()) {
            mOrderIds.add(amountCodAudit.getOrderId());
            mTotalKf += amountCodAudit.getTotalAmountKf();
            mTransferStaff += amountCodAudit.getTransferCodStuff();
        }

    }

    @Override
    public void sendData2Payment(PaymentAddParam param) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //RESULT_OK 为android系统定义的值
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                // Reads the scanned text from the SCAN_RESULT_DATA extra, shows it in the box and
                // searches it, the same as a typed number.
                String scanResult = bundle.getString("SCAN_RESULT_DATA");

                mOrderNoEt.setText(scanResult);
                mPresenter.searchOrderInfo(scanResult);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is started on resume and ended on pause, so the two calls stay paired across
        // the lifecycle.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();

        // Each pause also selects tab 1 on the host and posts a fresh snapshot built from
        // mOrderIds.
        mIntentPaymentAddParam = new PaymentAddParam();
        mIntentPaymentAddParam.setPaymentCount(mOrderTotalCount);
        mIntentPaymentAddParam.setPaymentStuff(mPaidSxfAmount);
        mIntentPaymentAddParam.setPaymentAmount(mPaidAmount);
        mIntentPaymentAddParam.setTotalAmountKf(mTotalKf);
        mIntentPaymentAddParam.setTransferCodStuff(mTransferStaff);
        mIntentPaymentAddParam.setOrderIds(CommonUtil.list2String(mOrderIds));

        mActivity = (PaymentAddActivity) getActivity();
        if (mActivity != null) {
            mActivity.setTabIndex(1);
        }

        RxBus.getInstance().postSticky(mIntentPaymentAddParam);
    }


    @Override
    public void onStop() {
        super.onStop();
        //数据尚未传递时在此补发
        if (mIntentPaymentAddParam == null) {
            mIntentPaymentAddParam = new PaymentAddParam();
            mIntentPaymentAddParam.setPaymentCount(mOrderTotalCount);
            mIntentPaymentAddParam.setPaymentStuff(mPaidSxfAmount);
            mIntentPaymentAddParam.setPaymentAmount(mPaidAmount);
            mIntentPaymentAddParam.setTotalAmountKf(mTotalKf);
            mIntentPaymentAddParam.setTransferCodStuff(mTransferStaff);
            mIntentPaymentAddParam.setOrderIds(CommonUtil.list2String(mOrderIds));

            mActivity = (PaymentAddActivity) getActivity();
            if (mActivity != null) {
                mActivity.setTabIndex(1);
            }

            RxBus.getInstance().postSticky(mIntentPaymentAddParam);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared and the presenter reference dropped when the fragment is destroyed.
        if (mPaymentAddAdapter != null) {
            mPaymentAddAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }

    }

    /**
     * Returns the last built snapshot unchanged; only when none exists yet does it build one from
     * the current totals, without posting or switching tabs.
     */
    public PaymentAddParam getParamData() {
        if (mIntentPaymentAddParam == null) {
            mIntentPaymentAddParam = new PaymentAddParam();
            mIntentPaymentAddParam.setPaymentCount(mOrderTotalCount);
            mIntentPaymentAddParam.setPaymentStuff(mPaidSxfAmount);
            mIntentPaymentAddParam.setPaymentAmount(mPaidAmount);
            mIntentPaymentAddParam.setTotalAmountKf(mTotalKf);
            mIntentPaymentAddParam.setTransferCodStuff(mTransferStaff);
            mIntentPaymentAddParam.setOrderIds(CommonUtil.list2String(mOrderIds));
        }

        return mIntentPaymentAddParam;

    }

}
