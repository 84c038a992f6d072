/*
 * Lists orders loaded by the presenter's getSignedOrderList in a pull-to-refresh list, lets the
 * user tick some or all of them, and turns the ticked ones into a payment request. Each resume or
 * swipe reloads the list through setListData, which resets the selection; the adapter then reports
 * each selection change so the total and the settle button label follow it. Settling sends the
 * shown total to queryPaymentTypePermission, and showCashierDialog offers payment types and an
 * editable amount. Its confirm button calls insertPaymentOrder, getPaymentOrderParam gathers the
 * request from screen state, and jumpPayment opens the cashier screen and finishes this one.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PayTypeDialogAdapter;
import com.prironor.main.modulepay.adapter.PosArrivedAdapter;
import com.prironor.main.modulepay.common.Constant;
import com.prironor.main.modulepay.contract.PosArrivedContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.prironor.main.modulepay.presenter.PosArrivedPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered under this route path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/pay/posArrivedActivity")
public class PosArrivedActivity extends BaseActivity<PosArrivedContract.Presenter> implements PosArrivedContract.View,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        CompoundButton.OnCheckedChangeListener,
        PosArrivedAdapter.SelectChangeListener,
        PayTypeDialogAdapter.PayOnItemClickListener {
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; getCheckOrderList reads it by the same positions that key the adapter's check map.
     */
    private List<Order> mList = new ArrayList<>();
    private PosArrivedAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private CheckBox mAllCbx;
    private TextView mTotalAmountTv;
    private Button mSettleBtn;
    /**
     * Stays null until showCashierDialog inflates the dialog, which is why getPaymentOrderParam
     * checks it before reading an amount.
     */
    private EditText mTransactionAmount;
    private ImageView mIconIv;
    private TextView mPaymentTypeTv;
    private TextView mPaymentRemarkTv;
    /**
     * Pay type sent with the order; it starts at 1 and becomes the sort code of whichever
     * permission setPaymentTypeLL applies.
     */
    private int mPaymentType = 1;
    private BaseDialog mCashierDialog = null;
    private BaseDialog mPayTypeDialog = null;
    private PayTypeDialogAdapter adapter = null;

    @Override
    protected void initPresenter() {
        mPresenter = new PosArrivedPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_delivery_receipt;
    }

    @Override
    protected void initView() {
        setToolbarTitle("POS抵现运单");

        mAllCbx = findViewById(R.id.deliveryReceipt_allCbx);
        mTotalAmountTv = findViewById(R.id.deliveryReceipt_totalAmountTv);
        mSettleBtn = findViewById(R.id.deliveryReceipt_settleBtn);
        mRefreshLayout = findViewById(R.id.include_refreshLayout);
        mRecyclerView = findViewById(R.id.include_recyclerView);

        mRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9),
                ContextCompat.getColor(getContext(), R.color.pay_color_FF4081),
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mSettleBtn.setOnClickListener(this);
        mAllCbx.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.deliveryReceipt_settleBtn){
           // The label holds a number written by setContent or onSelectChangeListener; an empty
           // label is read as 0 so parseDouble always gets text.
           String totalAmount = mTotalAmountTv.getText().toString();
            if(TextUtils.isEmpty(totalAmount)){
                totalAmount = "0";
            }
           mPresenter.queryPaymentTypePermission("26303", Double.parseDouble(totalAmount));
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getSignedOrderList();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means coming back from another screen shows a fresh list and,
        // through setListData, drops any earlier selection.
        super.onResume();
        mPresenter.getSignedOrderList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setListData(List<Order> list) {
        // A new list makes the old selection meaningless, so the total and count go to zero first;
        // unticking select-all also fires onCheckedChanged, and so checkChange(false), when the
        // box was ticked.
        setContent(0, 0);
        mAllCbx.setChecked(false);
        mList.clear();
        mList.addAll(list);
        // The adapter is built once on the first load and bound to mList; later loads only notify
        // it, because mList stays the same object.
        if(mAdapter == null){
            mAdapter = new PosArrivedAdapter(getContext(), mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnSelectChangeListener(this);
        }else{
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
        // The order travels as a Serializable extra keyed by its class name, and the cashier
        // dialog is closed before this activity finishes.
        Intent intent = new Intent(getContext(), CashierActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PaymentOrderBean.class.getName(), paymentOrderBean);
        intent.putExtras(bundle);
        startActivity(intent);
        if(mCashierDialog != null){
            mCashierDialog.dismiss();
        }
        finishThis();
    }

    @Override
    public void settleEnable(boolean b) {
        mSettleBtn.setEnabled(b);
    }

    /**
     * 全选
     * */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Passes the new select-all state to the presenter; this also runs when setListData
        // unticks the box.
        mPresenter.checkChange(b);
    }

    @Override
    public void onSelectChangeListener(double totalAmount, int selectNum) {
        // Called by the adapter after each tick change with the summed amount and the number of
        // ticked rows.
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mSettleBtn.setText("结算("+selectNum+")");
    }


    @Override
    public PosArrivedAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public List<Order> getList() {
        return mList;
    }

    @Override
    public void setContent(double totalAmount, int selectNum) {
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mSettleBtn.setText("结算("+selectNum+")");
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // Reads the query parameters given by the starting intent under the class-name key;
        // returns null when there is no intent or no extras bundle.
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                return (QuerySignOrderParam)bundle.getSerializable(QuerySignOrderParam.class.getName());
            }
        }
        return null;
    }

    @Override
    public PaymentOrderParam getPaymentOrderParam() {
        // Built fresh on each call from the ticked order ids, the fixed business type, the chosen
        // pay type, the typed amount and the shown total.
        PaymentOrderParam paymentOrderParam = new PaymentOrderParam();
        paymentOrderParam.setList(getCheckOrderList());
        paymentOrderParam.setBusinessType(Constant.POS_ARRIVES);
        paymentOrderParam.setPayType(String.valueOf(mPaymentType));
        // Before the cashier dialog exists there is no amount field, so the transaction amount
        // stays unset; an empty field counts as 0, so an empty box gives 0.0 and "12.5" gives
        // 12.5.
        if(mTransactionAmount != null){
            String amount = mTransactionAmount.getText().toString();
            if(TextUtils.isEmpty(amount)){
                amount = "0";
            }
            try {
                paymentOrderParam.setTransactionAmount(Double.parseDouble(amount));
            } catch (NumberFormatException e) {
                // An amount that cannot be read is left unset.
            }
        }
        // The total falls back to 0.0 when the label is missing or empty.
        if(mTotalAmountTv != null && !TextUtils.isEmpty(mTotalAmountTv.getText().toString())){
            paymentOrderParam.setTotalAmount(Double.parseDouble(mTotalAmountTv.getText().toString()));
        }else{
            paymentOrderParam.setTotalAmount(0.0);
        }

        return paymentOrderParam;
    }

    /**
     * Walks mList by position and keeps the order id of each row the check map marks true, so map
     * keys must match list positions; with no adapter or no map the result is empty.
     */
    private List<String> getCheckOrderList(){
        List<String> orderIdList = new ArrayList<>();
        if(mAdapter != null){
            HashMap<Integer, Boolean> isCheck =  mAdapter.getIsCheck();
            if(isCheck == null){
                return orderIdList;
            }
            for(int i = 0, size = mList.size(); i < size; i++){
                if(isCheck.get(i)){
                    orderIdList.add(mList.get(i).getOrderId());
                }
            }
        }
        return orderIdList;
    }

    @Override
    public void showCashierDialog(List<SystemPermission> cashierList) {
        // Each call inflates a new dialog and repoints mCashierDialog and the field references at
        // it, so later reads always use the latest dialog.
        View view = View.inflate(this, R.layout.dialog_cashier, null);
        mCashierDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0,0)
                .setFillWidth(true)
                .setGravity(Gravity.CENTER)
                .setContentView(view).create();
        if(mCashierDialog != null){
            mCashierDialog.show();
        }
        mTransactionAmount = view.findViewById(R.id.dialogCashier_transactionAmountEdtTxt);
        mIconIv = view.findViewById(R.id.dialogCashier_paymentIconIv);
        mPaymentTypeTv = view.findViewById(R.id.dialogCashier_paymentTypeTv);
        mPaymentRemarkTv = view.findViewById(R.id.dialogCashier_paymentRemarkTv);
        // The amount starts as the shown total and can be edited before confirming.
        mTransactionAmount.setText(mTotalAmountTv.getText().toString());
        // The first permission is preselected, so the list needs at least one entry.
        SystemPermission mPaymentPerm = cashierList.get(0);
        setPaymentTypeLL(mPaymentPerm.getSortCode(), mPaymentPerm.getPermissionUrl(), mPaymentPerm.getPermissionName(), mPaymentPerm.getPermissionDesc());
        view.findViewById(R.id.dialogCashier_paymentTypeLl).setOnClickListener(view1 -> showPaymentTypeDialog(cashierList));
        view.findViewById(R.id.dialogCashier_cancelBtn).setOnClickListener(view1 -> mCashierDialog.dismiss());
        // The dialog stays open after confirming; jumpPayment or the cancel button closes it.
        view.findViewById(R.id.dialogCashier_searchBtn).setOnClickListener(view1 -> mPresenter.insertPaymentOrder());
    }
    /**
     * Lists the same permissions in a bottom sheet with this activity as the item listener;
     * setPaymentTypeLL closes the sheet once a type is applied.
     */
    private void showPaymentTypeDialog(List<SystemPermission> cashierList) {
        View view = View.inflate(this, R.layout.pay_type_dialog, null);
        mPayTypeDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0,0)
                .setFillWidth(true)
                .setGravity(Gravity.BOTTOM)
                .setContentView(view).create();
        Window window = mPayTypeDialog.getWindow();
        if (window != null){
            // Gravity is also set on the window directly when one is present.
            window.setGravity(Gravity.BOTTOM);
        }
        if(mPayTypeDialog != null){
            mPayTypeDialog.show();
        }
        RecyclerView recyclerView = view.findViewById(R.id.payTypeDialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTypeDialogAdapter(getContext(), cashierList);
        recyclerView.setAdapter(adapter);
        adapter.setPayOnItemClickListener(this);
        view.findViewById(R.id.cashierDialog_backIv).setOnClickListener(v -> dialogDismiss());
    }

    @Override
    public void setPaymentTypeLL(int paymentType, String paymentTypeIcon, String paymentTypeName, String paymentTypeRemark) {
        // The icon URL is Config.baseIp with the permission's path appended as is, so that path
        // must be relative to the base.
        mPaymentType = paymentType;
        ImgLoader.bindImg(getContext(), Config.baseIp + paymentTypeIcon, mIconIv);
        mPaymentTypeTv.setText(paymentTypeName);
        mPaymentRemarkTv.setText(paymentTypeRemark);
        dialogDismiss();
    }

    /**
     * Closes the pay-type sheet only if one was built; setPaymentTypeLL calls it even on the first
     * preselection, before any sheet exists.
     */
    private void dialogDismiss(){
        if(mPayTypeDialog != null){
            mPayTypeDialog.dismiss();
        }
    }



    @Override
    public Context getContext() {
        // Returns the activity itself, so adapters, dialogs and the image loader all get an
        // activity context.
        return PosArrivedActivity.this;
    }
}
