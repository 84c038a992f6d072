/*
 * Shows a QR code and amount for a wallet payment that arrives as a PaymentBean extra, then waits
 * for a local broadcast announcing the payment result. Each resume registers a fresh
 * MessageReceiver in place of any earlier one. The receiver is unregistered only in onDestroy, so
 * it also hears broadcasts while the screen is paused. When a broadcast's extras JSON parses to a
 * bean whose business order number matches the one shown, that result bean is forwarded to
 * PaymentResultActivity. The static isForeground flag records whether the screen is between
 * onResume and onPause.
 */
package com.prironor.main.modulepay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.common.QRCodeUtil;
import com.prironor.main.modulepay.contract.PaymentCodeContract;
import com.prironor.main.modulepay.entity.PaymentBean;

/**
 * 钱包支付收款码
 */
public class PaymentCodeActivity extends BaseActivity<PaymentCodeContract.Presenter>
        implements PaymentCodeContract.View {

    private ImageView imageView;
    private TextView transAmountTv;
    private TextView contentTv;

    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION =
            "com.prironor.pay.code.MESSAGE_RECEIVED_ACTION";
    /**
     * The flag is static, so every instance shares it and other code can read it without a
     * reference to this screen. It is set to true in onResume and false in onPause.
     */
    public static boolean isForeground = false;

    private PaymentBean mPaymentBean;

    private MessageReceiver mMessageReceiver;

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void initView() {
        //获取传递数据
        this.getIntentData();
        //标题
        setToolbarTitle("钱包支付");
        // getIntentData has already run, so mPaymentBean is ready here. Without a bean, the views
        // keep their layout defaults.
        this.imageView = (ImageView) findViewById(R.id.paymentCode_imgView);
        this.transAmountTv = (TextView) findViewById(R.id.paymentCode_transAmountTv);
        this.contentTv = (TextView) findViewById(R.id.paymentCode_contentTv);

        //设置展示的数据
        if (mPaymentBean != null) {
            this.transAmountTv.setText(String.valueOf(mPaymentBean.getPaymentAmount()));
            // The QR image is built from the bean's qrCode string.
            this.imageView.setImageBitmap(QRCodeUtil.generateQRCode(mPaymentBean.getQrCode()));
            this.contentTv.setText("请在5分钟内使用物流钱包扫描支付完成!");
        }

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The key must match the one the sender used, which is PaymentBean's class name.
                this.mPaymentBean = (PaymentBean) bundle.getSerializable(PaymentBean.class.getName());
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Broadcasts with any other action are ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    //消息json有内容则不为null
                    if (!StringUtils.isEmpty(extras)) {
                        // Only the extras JSON is used, and it is parsed into a PaymentBean.
                        PaymentBean resultBean = GsonUtil.GsonToBean(extras, PaymentBean.class);
                        // Results for other orders are dropped, so only the payment for the order
                        // shown here moves the screen on.
                        if (resultBean.getBusinessOrderNumber().equals(mPaymentBean.getBusinessOrderNumber())) {
                            Log.e("---tms_http:", GsonUtil.GsonString(resultBean));
                            //设置支付方式
                            resultBean.setPaymentType(resultBean.getPayType());
                            //跳转到成功页面
                            Intent intentSuccess = new Intent(PaymentCodeActivity.this,
                                    PaymentResultActivity.class);
                            Bundle bundle = new Bundle();
                            // The bean is passed under PaymentBean's class name, the same key this
                            // screen uses to read its own bean.
                            bundle.putSerializable(PaymentBean.class.getName(), resultBean);
                            intentSuccess.putExtras(bundle);
                            startActivity(intentSuccess);
                            finishThis();
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure while parsing or matching, such as malformed JSON, is printed, and
                // the screen stays open.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        registerMessageReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        if (mMessageReceiver != null) {
            // This pairs with the registration made on each resume. Nulling the field lets later
            // checks see that no receiver is held.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        //避免重复注册
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        // A new receiver instance is created every time, so the old one has to be removed first or
        // both would handle each broadcast.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
