/*
 * Shows one payment order taken from the launching intent and collects payment for it. The order
 * bean is read from the extras under its class name, its amounts fill the screen, and the first
 * permitted payment type becomes the selected one. Editing the unpaid amount or changing the
 * payment type asks the presenter for a new service fee. The pay button hands control to the
 * presenter, and the presenter-facing methods here (scanAuthCode, getPaymentParam,
 * intentPaymentResultActivity) carry the rest of the flow. A scanned auth code returns through
 * onActivityResult with request code 1001, and on the "N5" model a shared AidlService is started
 * in onStart and destroyed in onDestroy.
 */
package com.prironor.main.modulepay.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PayTypeDialogAdapter;
import com.prironor.main.modulepay.contract.CashierContract;
import com.prironor.main.modulepay.entity.MobileVersion;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.prironor.main.modulepay.presenter.CashierPresenter;
import com.prironor.main.modulepay.service.AidlService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

@Route(path = "/pay/CashierActivity")
public class CashierActivity extends BaseActivity<CashierContract.Presenter> implements
        CashierContract.View, PayTypeDialogAdapter.PayOnItemClickListener {

    /**
     * mPaidAmountEdtTxt is declared as a TextView and only shows the paid amount; the unpaid
     * amount is the one editable field and is the amount sent for payment.
     */
    private TextView mTrxIdTv, mTotalAmountTv, mPaidAmountEdtTxt, mServiceFeeTv, mPaymentTypeTv, mPaymentRemarkTv;
    private EditText mUnpaidAmountEdtTxt;
    private Button mPayBtn;
    private LinearLayout mPaymentTypeLl, mPayTypeLinearLayout;
    private ImageView mIconIv;
    //订单列表整合对象
    private PaymentOrderBean mPaymentOrderBean;
    /**
     * Payment type code sent to the presenter and in PaymentParam; it starts at 1 and is replaced
     * by the sort code that setPaymentTypeLL receives, first from setContent.
     */
    private int mPaymentType = 1;
    //支付方式弹窗
    private BaseDialog mPayTypeDialog = null;
    private PayTypeDialogAdapter adapter = null;

    @Override
    protected void initPresenter() {
        mPresenter = new CashierPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.cashier_acvitity;
    }

    @Override
    protected void initView() {
        setToolbarTitle("收银台");
        mTrxIdTv = findViewById(R.id.cashier_trxIdTv);
        mTotalAmountTv = findViewById(R.id.cashier_totalAmountTv);
        mPaidAmountEdtTxt = findViewById(R.id.cashier_paidAmountTv);
        mUnpaidAmountEdtTxt = findViewById(R.id.cashier_unpaidAmountEdtTxt);
        mServiceFeeTv = findViewById(R.id.cashier_serviceFeeTv);
        mPayBtn = findViewById(R.id.cashier_payBtn);
        mPaymentTypeLl = findViewById(R.id.cashier_paymentTypeLl);
        mIconIv = findViewById(R.id.cashier_paymentIconIv);
        mPaymentTypeTv = findViewById(R.id.cashier_paymentTypeTv);
        mPaymentRemarkTv = findViewById(R.id.cashier_paymentRemarkTv);
        mPayTypeLinearLayout = findViewById(R.id.cashier_payTypeLinearLayout);

        // getIntentData must run before setContent, which reads the order bean that getIntentData
        // stores.
        getIntentData();
        setContent();
    }

    @Override
    protected void initEvent() {
        mPaymentTypeLl.setOnClickListener(v -> {
        });
        mPayBtn.setOnClickListener(v -> {
            // An amount that is no number, such as a lone decimal point, is not sent.
            try {
                // The value is parsed only to reject bad input; the amount actually sent is read
                // again in getPaymentParam. For example "12.5" passes, while "." throws, so a
                // toast is shown and no payment starts.
                Double.parseDouble(StringUtils.isEmpty(mUnpaidAmountEdtTxt.getText().toString(),"0.00"));
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入正确的金额");
                return;
            }
            // Which step follows, such as scanning an auth code, is decided by the presenter.
            mPresenter.selectPaymentType();
        });
       mUnpaidAmountEdtTxt.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

               double unpaidAmount;
               // Every edit re-parses the whole field; text that is not a number, such as "1.2.",
               // makes no fee request. For "30" the presenter is asked for the fee of 30.0 under
               // the current mPaymentType.
               try {
                   unpaidAmount=Double.parseDouble(StringUtils.isEmpty(
                           mUnpaidAmountEdtTxt.getText().toString(),"0.00"));
               } catch (NumberFormatException e) {
                   return;
               }
               mPresenter.getServiceFee(mPaymentType,unpaidAmount);
           }

           @Override
           public void afterTextChanged(Editable editable) {

           }
       });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The key is the class name of PaymentOrderBean, the same key
                // DeliveryReceiptActivity.jumpPayment uses when it starts this screen.
                mPaymentOrderBean = (PaymentOrderBean) bundle.getSerializable(PaymentOrderBean.class.getName());
            }
        }
    }

    private void setContent() {
        mTrxIdTv.setText("订单号:" + mPaymentOrderBean.getTrxId());
        mPaidAmountEdtTxt.setText(String.valueOf(mPaymentOrderBean.getPaidAmount()));//已支付金额
        mUnpaidAmountEdtTxt.setText(String.valueOf(mPaymentOrderBean.getUnpaidAmount()));//未支付金额
        mTotalAmountTv.setText(String.valueOf(mPaymentOrderBean.getPaymentAmount()));//待支付金额
        mServiceFeeTv.setText(mPaymentOrderBean.getFee());//服务费
        List<SystemPermission> systemPermissionList = mPaymentOrderBean.getSystemPermissionList();
        // Only the first permission is applied when the screen opens; with none, the payment type
        // row is hidden and the pay button is disabled.
        if (systemPermissionList != null && systemPermissionList.size() != 0) {
            SystemPermission systemPermission=systemPermissionList.get(0);
            // This call also asks the presenter for a fee and tries to close the type dialog, so
            // mPresenter must already be set when initView runs.
            setPaymentTypeLL(systemPermission.getSortCode(),systemPermission.getPermissionUrl(),systemPermission.getPermissionName(),systemPermission.getPermissionDesc());
        } else {
            mPayTypeLinearLayout.setVisibility(View.INVISIBLE);
            mPayBtn.setEnabled(false);
        }
    }

    /**
     * 展示支付方式弹框
     */
    private void showPayTypeDialog() {
        // Each call inflates a new bottom dialog and replaces mPayTypeDialog; this activity is
        // registered as the item listener for the listed permissions.
        View view = View.inflate(this, R.layout.pay_type_dialog, null);
        mPayTypeDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0, 0)
                .setFillWidth(true)
                .setGravity(Gravity.BOTTOM)
                .setContentView(view)
                .create();
        Window window = mPayTypeDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (mPayTypeDialog != null) {
            mPayTypeDialog.show();
        }
        RecyclerView recyclerView = view.findViewById(R.id.payTypeDialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTypeDialogAdapter(getContext(), mPaymentOrderBean.getSystemPermissionList());
        recyclerView.setAdapter(adapter);
        adapter.setPayOnItemClickListener(this);
        view.findViewById(R.id.cashierDialog_backIv).setOnClickListener(v -> { dialogDismiss();});
    }

    /**
     * 设置支付方式信息
     */
    @Override
    public void setPaymentTypeLL(int paymentType, String url, String name, String remark) {
        //设置支付类型
        this.mPaymentType = paymentType;
        //设置图标
        ImgLoader.bindImg(getContext(), com.prironor.main.core.Config.baseIp + url, mIconIv);
        //设置名称
        mPaymentTypeTv.setText(name);
        //设置备注
        mPaymentRemarkTv.setText(remark);
        //计算服务费
        double unpaidAmount=Double.parseDouble(StringUtils.isEmpty(
                mUnpaidAmountEdtTxt.getText().toString(),"0.00"));
        // The fee is recomputed for the new type with the current unpaid amount; switching type
        // with "50" in the field requests the fee for the new type and 50.0.
        mPresenter.getServiceFee(mPaymentType, unpaidAmount);
        //关闭支付方式弹框
        dialogDismiss();
    }

    private void dialogDismiss() {
        // Does nothing when no type dialog has been created, as on the first call from setContent.
        if (mPayTypeDialog != null) {
            mPayTypeDialog.dismiss();
        }
    }

    @Override
    public void setServiceFee(double serviceFee) {

    }

    @Override
    public PaymentParam getPaymentParam() {
        // Collects the pay request: the selected type, the order's trxId, the unpaid field as the
        // amount, and the device model and version code.
        PaymentParam param = new PaymentParam();
        param.setPayType(mPaymentType);
        param.setTrxId(mPaymentOrderBean.getTrxId());
        param.setTransAmount(Double.parseDouble(StringUtils.isEmpty(mUnpaidAmountEdtTxt.getText().toString(),"0.00")));
        String phoneModel = MobileUtil.getMobileModel();
        // On the "N5" model a fixed version code "1.0" is sent in place of this app's own version
        // code.
        if (phoneModel.equals("N5")) {
            param.setPayVersionCode("1.0");
        } else {
            param.setPayVersionCode(MobileUtil.getLocalVersionCode(getContext()));
        }
        param.setPhoneModel(phoneModel);
        return param;
    }

    @Override
    public void scanAuthCode() {
        // The camera permission is requested on each call; only when granted does the scanner
        // start, with request code 1001, which onActivityResult checks. The subscription is kept
        // in compositeDisposable from the base class.
        RxPermissions rxPermissions = new RxPermissions(this);
        compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                //已授权
                startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
            } else {
                ToastUtil.showToast("未授权");
            }
        }));
    }

    @Override
    public void intentPaymentResultActivity(PaymentBean paymentBean) {
        Intent intent = new Intent();
        // Type "15710" with an empty response code opens PaymentCodeActivity; any other type, or
        // that type with a response code, opens PaymentResultActivity. Both receive the bean under
        // its class name.
        if (paymentBean.getPaymentType().equals("15710") && TextUtils.isEmpty(paymentBean.getRespCode())) {
            //收银台跳转
            intent.setClass(this, PaymentCodeActivity.class);
        } else {
            intent.setClass(this, PaymentResultActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PaymentBean.class.getName(), paymentBean);
        intent.putExtras(bundle);
        startActivity(intent);
        // The shared progress dialog is closed and this screen finished, so back from the next
        // screen does not return to this order.
        DialogUtil.dismissDialog();
        finishThis();
    }

    @Override
    public void setEnable(boolean state) {
        mPayBtn.setEnabled(state);
    }

    @Override
    public void showUpDateDialog(MobileVersion mobileVersion) {
        String url = mobileVersion.getApkUrl();
        // An apk URL holding "{IP}" gets Config.baseIp in its place; any other URL is taken as a
        // path and prefixed, so "{IP}/a.apk" and "/a.apk" both become baseIp followed by "/a.apk".
        if (url.contains("{IP}")) {
            String ip = Config.baseIp;
            url = url.replace("{IP}", ip);
        } else {
            url = Config.baseIp + url;
        }
        UploadApkUtil.upLoadAPK(this, url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the scan started in scanAuthCode is handled; the code stored
        // under "SCAN_RESULT_DATA" is sent to the presenter to add the payment, and a cancelled
        // scan does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String authcode = bundle.getString("SCAN_RESULT_DATA");
                mPresenter.addPayment(authcode);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        String phoneModel = MobileUtil.getMobileModel();
        // The service is started only on the "N5" model; onDestroy checks the same model, so each
        // start is paired with a destroy.
        if (phoneModel.equals("N5")) {
            AidlService.getInstance().startService(this);
        }
    }

    @Override
    protected void onDestroy() {
        String phoneModel = MobileUtil.getMobileModel();
        if (phoneModel.equals("N5")) {
            // The service is torn down before super.onDestroy runs.
            AidlService.getInstance().destroyService(this);
        }
        super.onDestroy();
    }


}
