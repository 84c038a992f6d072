/*
 * Lists orders awaiting pickup and lets the user select some of them and settle. The presenter
 * loads the list on each resume and on pull to refresh and hands it to setListData, while
 * selection lives in the adapter's check map and totals come back through onSelectChangeListener
 * or setContent. Settling asks the presenter for payment permissions; showCashierDialog takes the
 * permitted types, preselects the first, and lets the user change type and edit the amount. Its
 * pay button calls the presenter's insertPaymentOrder, and getPaymentOrderParam supplies the
 * checked order ids, type and amounts. jumpPayment opens CashierActivity with the resulting order
 * bean and closes this screen.
 */
package com.prironor.main.modulepay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.DeliveryReceiptAdapter;
import com.prironor.main.modulepay.adapter.PayTypeDialogAdapter;
import com.prironor.main.modulepay.common.Constant;
import com.prironor.main.modulepay.contract.DeliveryReceiptContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.prironor.main.modulepay.presenter.DeliveryReceiptPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryReceiptActivity extends BaseActivity<DeliveryReceiptContract.Presenter>
        implements DeliveryReceiptContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener, DeliveryReceiptAdapter.SelectChangeListener, PayTypeDialogAdapter.PayOnItemClickListener {

    private RecyclerView mRecyclerView;
    private DeliveryReceiptAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private CheckBox mAllCbx;
    private TextView mTotalAmountTv, mPaymentTypeTv, mPaymentRemarkTv;
    private Button mSettleBtn;
    /**
     * Handed to the adapter and to the presenter through getList; it is refilled in place, so
     * positions in the adapter's check map index into it.
     */
    private List<Order> mList = new ArrayList<>();
    /**
     * Payment type code, 1 until setPaymentTypeLL applies a permission's sort code.
     */
    private int mPaymentType = 1;
    private BaseDialog mCashierDialog = null;
    /**
     * Assigned only when the cashier dialog is shown; until then getPaymentOrderParam leaves the
     * transaction amount unset.
     */
    private EditText mTransactionAmount;
    private BaseDialog mPayTypeDialog = null;
    private PayTypeDialogAdapter adapter = null;
    /**
     * mIconIv, mPaymentTypeTv and mPaymentRemarkTv point into the cashier dialog's view, so
     * setPaymentTypeLL needs showCashierDialog to have assigned them first.
     */
    private ImageView mIconIv;
    @Override
    protected void initPresenter() {
        mPresenter = new DeliveryReceiptPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_delivery_receipt;
    }

    @Override
    public void initView() {
        setToolbarTitle("待提货运单");
        mAllCbx = findViewById(R.id.deliveryReceipt_allCbx);
        mTotalAmountTv = findViewById(R.id.deliveryReceipt_totalAmountTv);
        mSettleBtn = findViewById(R.id.deliveryReceipt_settleBtn);
        mRefreshLayout = findViewById(R.id.include_refreshLayout);
        mRecyclerView = findViewById(R.id.include_recyclerView);
        mRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9),
                ContextCompat.getColor(getContext(), R.color.pay_color_FF4081),
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9)
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mSettleBtn.setOnClickListener(this);
        mAllCbx.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.deliveryReceipt_settleBtn) {
            //计算当前合计
            String totalAmount = mTotalAmountTv.getText().toString();
            // An empty total is sent as 0; the text is the sum last written by setContent or
            // onSelectChangeListener.
            if (TextUtils.isEmpty(totalAmount)) {
                totalAmount = "0";
            }
            // The permission query uses a fixed business code and the current total, so a shown
            // total of "25.0" sends 25.0.
            mPresenter.queryPaymentTypePermission("26302", Double.parseDouble(totalAmount));
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getSignOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, and setListData then clears any earlier selection.
        mPresenter.getSignOrderList();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setListData(List<Order> list) {
        // Totals are zeroed and select-all unchecked before the new data is shown; unchecking
        // fires onCheckedChanged when the box was checked, so the presenter also gets
        // checkChange(false).
        setContent(0, 0);
        mAllCbx.setChecked(false);
        mList.clear();
        mList.addAll(list);
        // The adapter is created once, on the first load, and bound to mList; later loads only
        // notify it of the change.
        if (mAdapter == null) {
            mAdapter = new DeliveryReceiptAdapter(getContext(), mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnSelectChangeListener(this);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void cancelLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void jumpPayment(PaymentOrderBean paymentOrderBean) {
        Intent intent = new Intent(this, CashierActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PaymentOrderBean.class.getName(), paymentOrderBean);
        intent.putExtras(bundle);
        startActivity(intent);
        // Both the cashier dialog and this screen are closed once the cashier screen is started.
        if (mCashierDialog != null) {
            mCashierDialog.dismiss();
        }
        finishThis();
    }

    @Override
    public void settleEnable(boolean state) {
        mSettleBtn.setEnabled(state);
    }

    /**
     * Select-all changes, whether from the user or from setListData, are passed to the presenter,
     * which applies them.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //全选
        mPresenter.checkChange(isChecked);
    }

    @Override
    public void onSelectChangeListener(double totalAmount, int num) {
        // Shows the sum and count of selected orders; two selected orders of 10.0 and 5.5 show
        // 15.5 and "结算(2)".
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mSettleBtn.setText("结算(" + num + ")");
    }

    @Override
    public DeliveryReceiptAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public List<Order> getList() {
        return mList;
    }

    @Override
    public void setContent(double totalAmount, int num) {
        // Same display as onSelectChangeListener; setListData calls it with zeros to reset the
        // totals.
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mSettleBtn.setText("结算(" + num + ")");
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // Returns the query the launching screen passed under the class name of
        // QuerySignOrderParam, or null when the intent has no extras.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                return (QuerySignOrderParam) bundle.getSerializable(QuerySignOrderParam.class.getName());
            }
        }
        return null;
    }

    @Override
    public PaymentOrderParam getPaymentOrderParam() {
        // Gathers the checked order ids, the delivery receipt business type, the chosen type as a
        // string, and both amounts.
        PaymentOrderParam param = new PaymentOrderParam();
        param.setList(getCheckOrderList());
        param.setBusinessType(Constant.DELIVERY_RECEIPT);
        param.setPayType(String.valueOf(mPaymentType));
        // The transaction amount comes from the dialog field; empty text becomes 0 and text that
        // is not a number, such as ".", becomes 0.00.
        if (mTransactionAmount != null) {
            String transactionAmount = mTransactionAmount.getText().toString();
            if (TextUtils.isEmpty(transactionAmount)) {
                transactionAmount = "0";
            }
            try {
                param.setTransactionAmount(Double.parseDouble(transactionAmount));
            } catch (NumberFormatException e) {
                param.setTransactionAmount(0.00);
            }
        }
        // The list total is sent apart from the possibly edited transaction amount; an empty label
        // gives 0.00.
        if (mTotalAmountTv != null && !TextUtils.isEmpty(mTotalAmountTv.getText().toString())) {
            param.setTotalAmount((Double.parseDouble(mTotalAmountTv.getText().toString())));
        } else {
            param.setTotalAmount(0.00);
        }
        return param;
    }

    @Override
    public void showCashierDialog(List<SystemPermission>systemPermissionList) {
        // A new cashier dialog is built on each call and replaces mCashierDialog along with the
        // fields bound to its views.
        View view = View.inflate(this, R.layout.dialog_cashier, null);

        mCashierDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0, 0)
                .setFillWidth(true)
                .setGravity(Gravity.CENTER)
                .setContentView(view)
                .create();
        if (mCashierDialog != null) {
            mCashierDialog.show();
        }
        // These views must be assigned before setPaymentTypeLL below, which writes into them.
        mTransactionAmount = view.findViewById(R.id.dialogCashier_transactionAmountEdtTxt);
        mIconIv = view.findViewById(R.id.dialogCashier_paymentIconIv);
        mPaymentTypeTv = view.findViewById(R.id.dialogCashier_paymentTypeTv);
        mPaymentRemarkTv = view.findViewById(R.id.dialogCashier_paymentRemarkTv);
        // The amount field starts at the current total and can be edited before paying.
        mTransactionAmount.setText(mTotalAmountTv.getText().toString());
        // The first permitted type is preselected, so the list must hold at least one entry.
        SystemPermission systemPermission=systemPermissionList.get(0);
        setPaymentTypeLL(systemPermission.getSortCode(),systemPermission.getPermissionUrl(),systemPermission.getPermissionName(),systemPermission.getPermissionDesc());
        //支付方式布局
        View paymentTypeTv = view.findViewById(R.id.dialogCashier_paymentTypeLl);
        paymentTypeTv.setOnClickListener(v -> {
            showPaymentTypeDialog(systemPermissionList);
        });
        //取消
        view.findViewById(R.id.dialogCashier_cancelBtn).setOnClickListener(v -> {
            mCashierDialog.dismiss();
        });
        //支付
        view.findViewById(R.id.dialogCashier_searchBtn).setOnClickListener(v -> {
            // The dialog stays open here; jumpPayment dismisses it once the order is ready.
            mPresenter.insertPaymentOrder();
        });
    }

    /**
     * 展示支付方式
     */
    private void showPaymentTypeDialog(List<SystemPermission>systemPermissionList ) {
        View view = View.inflate(this, R.layout.pay_type_dialog, null);
        // A bottom sheet listing the same permissions; each call builds a new dialog in
        // mPayTypeDialog, and this activity is the item listener.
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
        adapter = new PayTypeDialogAdapter(getContext(), systemPermissionList);
        recyclerView.setAdapter(adapter);
        adapter.setPayOnItemClickListener(this);
        view.findViewById(R.id.cashierDialog_backIv).setOnClickListener(v -> { dialogDismiss();});
    }

    /**
     * 获取待结算订单里面已选择的订单
     */
    private List<String> getCheckOrderList() {
        // Returns the ids of orders whose position is checked, in list order, or an empty list
        // when there is no adapter or no map. For checks {0: true, 1: false, 2: true} over three
        // orders, the ids of orders 0 and 2 are returned.
        List<String> list = new ArrayList<>();
        if (mAdapter != null) {
            HashMap<Integer, Boolean> checkMap = mAdapter.getIsCheck();
            if (checkMap == null) {
                return list;
            }
            // Each index below mList's size is looked up, so the map needs an entry for every
            // position.
            int mListSize = mList.size();

            for (int i = 0; i < mListSize; i++) {
                if (checkMap.get(i)) {
                    list.add(mList.get(i).getOrderId());
                }
            }
        }
        return list;
    }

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
        //关闭支付方式弹框
        dialogDismiss();
    }

    /**
     * Only the payment type sheet is closed; the cashier dialog stays open for paying.
     */
    private void dialogDismiss() {
        if (mPayTypeDialog != null) {
            mPayTypeDialog.dismiss();
        }
    }
}
