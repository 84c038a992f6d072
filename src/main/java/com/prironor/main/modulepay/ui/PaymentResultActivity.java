/*
 * Shows the outcome of one payment, first from a PaymentBean passed in the launching intent and
 * then from updates sent through LocalBroadcastManager under MESSAGE_RECEIVED_ACTION. A progress
 * dialog opens while the screen is built. It closes if the intent holds no usable bean, when a
 * success or failure is shown, or when any broadcast with this action arrives; a pending status
 * from the intent leaves it open. setContent picks a success, pending or failure display from the
 * payment status, and on success may ask the presenter to print the order. The receiver is
 * registered on each resume and removed on destroy. On device model "N5", AidlService is started
 * in onStart and destroyed in onStop.
 */
package com.prironor.main.modulepay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.contract.PaymentResultContract;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.presenter.PaymentResultPresenter;
import com.prironor.main.modulepay.service.AidlService;

/**
 * <b> 功能说明：支付结果</b><br>
 */
public class PaymentResultActivity extends BaseActivity<PaymentResultContract.Presenter> implements PaymentResultContract.View {

    private ImageView ivStatus;
    private TextView respNameTv,paymentTv,feeTv;
    private Button paymentBtn;
    /**
     * Order number from the launching intent, used to ignore broadcasts about other orders; it
     * stays null when the intent's bean has no payment type, and then a broadcast with a non-null
     * order number does not match.
     */
    private String mBusinessOrderNumber;// 业务订单号

    private MessageReceiver mMessageReceiver;
    /**
     * Action that senders must use for LocalBroadcastManager to deliver a result to
     * MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.prironor.pay.result.MESSAGE_RECEIVED_ACTION";
    /**
     * Static, so it is shared by all instances and readable without a reference; it is true from
     * onResume until onPause.
     */
    public static boolean isForeground = false;
    public static final String KEY_MESSAGE = "message";
    /**
     * Under KEY_EXTRAS, MessageReceiver expects the updated PaymentBean as a JSON string.
     */
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";

    @Override
    protected void initPresenter() {
        mPresenter = new PaymentResultPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected void initView() {
        setToolbarTitle("支付结果");
        ivStatus = findViewById(R.id.result_ivStatus);
        respNameTv = findViewById(R.id.result_respNameTv);
        paymentTv = findViewById(R.id.result_paymentTv);
        paymentBtn = findViewById(R.id.result_paymentBtn);
        feeTv = findViewById(R.id.result_feeTv);
        // Runs after the views are looked up, because setContent writes to them.
        getIntentData();
    }

    @Override
    protected void initEvent() {
        paymentBtn.setOnClickListener(view -> finishThis());
    }

    /** 接收序列化对象
     */
    private void getIntentData() {
        // The dialog opens first; each branch without a usable bean closes it again, while a bean
        // with a payment type goes to setContent, which closes it unless the status is pending.
        showDialog();
        Intent intent = getIntent();
        if(intent!=null) {
            Bundle bundle = intent.getExtras();
            if(bundle!=null) {
                // The bean is keyed by its class name, so the launching screen has to put it under
                // PaymentBean.class.getName().
                PaymentBean paymentBean = (PaymentBean) bundle.getSerializable(PaymentBean.class.getName());
                if(paymentBean!=null) {
                    if(!StringUtils.isEmpty(paymentBean.getPaymentType())) {
                        setContent(paymentBean);
                        // 获取业务订单号
                        mBusinessOrderNumber = paymentBean.getBusinessOrderNumber();
                    } else {
                        dismissDialog();
                    }
                } else {
                    dismissDialog();
                }
            } else {
                dismissDialog();
            }
        } else {
            dismissDialog();
        }
    }

    private void setContent(PaymentBean paymentBean){
        // The amount is shown as String.valueOf of the raw value, without the currency sign used
        // for the fee below.
        paymentTv.setText(String.valueOf(paymentBean.getPaymentAmount()));
        // Only status "26405" gets the success image, the print call and the fee row; "26401"
        // keeps the progress dialog up and shows waiting text; any other status falls into the
        // failure display.
        if(paymentBean.getPaymentStatus().equals("26405")) { // 支付成功
            DialogUtil.dismissDialog();
            respNameTv.setText(paymentBean.getPaymentStatusValue());
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.kawaii_success));
            ivStatus.setVisibility(View.VISIBLE);
            respNameTv.setTextColor(getResources().getColor(R.color.pay_color_8ED07C));
            // 打印报表
            print(paymentBean);
            // 显示手续费
            if(paymentBean.getPayType().equals("15709") || paymentBean.getPayType().equals("15710")){
                findViewById(R.id.result_feeLl).setVisibility(View.VISIBLE);
                feeTv.setText("¥" + paymentBean.getFee());
            }
        } else if(paymentBean.getPaymentStatus().equals("26401")){ // 待确认支付
            // A non-empty respName wins; otherwise a status value of "未支付" becomes a waiting
            // message, and any other value is shown as is. No drawable is set here, so ivStatus
            // keeps whatever image it already holds.
            if(!StringUtils.isEmpty(paymentBean.getRespName())){
                respNameTv.setText(paymentBean.getRespName());
            } else if(paymentBean.getPaymentStatusValue().equals("未支付")){
                respNameTv.setText("等待客户付款...");
            } else {
                respNameTv.setText(paymentBean.getPaymentStatusValue());
            }
            respNameTv.setTextColor(getResources().getColor(R.color.red));
            ivStatus.setVisibility(View.VISIBLE);
        } else { // 支付失败
            DialogUtil.dismissDialog();
            respNameTv.setText(paymentBean.getRespName());
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.kawaii_error));
            respNameTv.setTextColor(getResources().getColor(R.color.red));
            ivStatus.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示Dialog
     */
    private void showDialog() {
        // Opening and closing both go through DialogUtil's static calls, the same ones setContent
        // uses directly.
        DialogUtil.createProgressDialog(getContext(), "温馨提示", "等待客户付款结果");
    }
    private void dismissDialog() {
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The same model check guards the start here and the destroy in onStop, so both happen on
        // "N5" only.
        if(MobileUtil.getMobileModel().equals("N5")){
            AidlService.getInstance().startService(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // The receiver is registered again on each resume and not removed in onPause, so
        // broadcasts are still handled while the screen is paused or stopped, until onDestroy.
        registerMessageReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(MobileUtil.getMobileModel().equals("N5")){
            AidlService.getInstance().destroyService(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so no later broadcast reaches this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        // 避免重复注册广播接收者
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 接收广播
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any exception here, including a JSON parse failure or a null order number, is
                // caught and only closes the dialog, leaving the display unchanged.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    if(!StringUtils.isEmpty(extras)) {
                        // The dialog closes before the order check, so a broadcast about another
                        // order still dismisses it.
                        dismissDialog();
                        // 设置状态
                        PaymentBean optionBean = GsonUtil.GsonToBean(extras, PaymentBean.class);
                        // The display is updated only for a broadcast matching the order this
                        // screen was opened for.
                        if (optionBean.getBusinessOrderNumber().equals(mBusinessOrderNumber)) {
                            setContent(optionBean);
                            // 打印
                            if(MobileUtil.getMobileModel().equals("N5") && optionBean.getPaymentStatus().equals("26405") && !isCashPayment(optionBean))
                                mPresenter.printOnlineOrderList(optionBean.getBusinessOrderNumber());
                        }
                    } else {
                        dismissDialog();
                    }
                }
            } catch (Exception e){
                dismissDialog();
            }
        }
    }

    /**
     * 打印
     */
    private void print(PaymentBean paymentBean) {
        // From here only cash payments print: the display value "现金" decides when present,
        // otherwise payment type "15710" does.
        if(MobileUtil.getMobileModel().equals("N5")){
            if(!StringUtils.isEmpty(paymentBean.getPaymentTypeValue())){
                if(paymentBean.getPaymentTypeValue().equals("现金"))
                    mPresenter.printOnlineOrderList(paymentBean.getBusinessOrderNumber());
            } else {
                if(!StringUtils.isEmpty(paymentBean.getPaymentType())){
                    if(paymentBean.getPaymentType().equals("15710"))
                        mPresenter.printOnlineOrderList(paymentBean.getBusinessOrderNumber());
                }
            }
        }
    }

    /**
     * Same cash rule as print, used by MessageReceiver as its complement: the display value
     * decides when non-empty, else the type code is compared.
     */
    private boolean isCashPayment(PaymentBean paymentBean) {
        if(!StringUtils.isEmpty(paymentBean.getPaymentTypeValue()))
            return paymentBean.getPaymentTypeValue().equals("现金");
        return "15710".equals(paymentBean.getPaymentType());
    }

    @Override
    public Context getContext() {
        return this;
    }
}
