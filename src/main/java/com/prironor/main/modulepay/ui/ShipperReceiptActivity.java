/*
 * Lists the shipper's waybills so the user can select some, pay for them through a cashier dialog,
 * and move on to the cashier screen. The presenter reloads the list on every resume, on
 * pull-to-refresh and from the search dialog, and delivers it to setListData. setListData fills
 * mList, the same list the adapter shows. Checking rows makes the adapter report the total and
 * count, and the settle button sends that total to the presenter's permission query.
 * showCashierDialog then collects the payment type and amount, and jumpPayment opens
 * CashierActivity and closes this screen.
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
import com.prironor.guide.GuideUtil;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PayTypeDialogAdapter;
import com.prironor.main.modulepay.adapter.ShipperReceiptAdapter;
import com.prironor.main.modulepay.common.Constant;
import com.prironor.main.modulepay.contract.ShipperReceiptContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.prironor.main.modulepay.presenter.ShipperReceiptPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/pay/shipperReceiptActivity")
public class ShipperReceiptActivity extends BaseActivity<ShipperReceiptContract.Presenter>
        implements ShipperReceiptContract.View
        , View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener
        , CompoundButton.OnCheckedChangeListener,
        ShipperReceiptAdapter.SelectChangeListener, PayTypeDialogAdapter.PayOnItemClickListener{
    private CheckBox mAllCbx;
    private Button mSettleBtn;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ShipperReceiptAdapter mAdapter;
    /**
     * One list instance for the activity's whole life: the adapter receives this reference, and
     * setListData refills it in place, so the adapter and getCheckOrderList always read the same
     * rows by position.
     */
    private List<Order> mList = new ArrayList<>();
    private TextView mTotalAmountTv;
    private BaseDialog dialog;
    private View searchView;
    private Button mSearchBtn;
    /**
     * The three search fields stay null until the search dialog is first shown, which is why
     * getSignOrderParam and clearSearchConditions check for it.
     */
    private EditText mOrderNoEt;
    private EditText mShipperEt;
    private EditText mShipperMobileEt;
    /**
     * Kept in a field so jumpPayment can close the cashier dialog before leaving the screen.
     */
    private BaseDialog mCashierDialog = null;
    private EditText mTransactionAmount;
    private ImageView mIconIv;
    private TextView mPaymentTypeTv;
    private TextView mPaymentRemarkTv;
    private BaseDialog mPayTypeDialog = null;
    /**
     * Holds the sort code of the chosen permission; getPaymentOrderParam sends it as a string pay
     * type.
     */
    private int mPaymentType;
    private PayTypeDialogAdapter adapter = null;

    @Override
    protected void initPresenter() {
        mPresenter = new ShipperReceiptPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_delivery_receipt;
    }

    @Override
    protected void initView() {
        setToolbarTitle("发货运单");
        mAllCbx = findViewById(R.id.deliveryReceipt_allCbx);
        mTotalAmountTv = findViewById(R.id.deliveryReceipt_totalAmountTv);
        mSettleBtn = findViewById(R.id.deliveryReceipt_settleBtn);
        mRefreshLayout = findViewById(R.id.include_refreshLayout);
        mRecyclerView = findViewById(R.id.include_recyclerView);

        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9),
                ContextCompat.getColor(getContext(), R.color.pay_color_FF4081),
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The toolbar option icon is the only way into the search dialog, so it is made visible
        // here.
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        // The guide is keyed by this class name.
        GuideUtil.showGuideView(mToolbarOptionIv, ShipperReceiptActivity.class.getName(), "点击查询筛选查询", this);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);

        mSettleBtn.setOnClickListener(this);

        mAllCbx.setOnCheckedChangeListener(this);

        mToolbarOptionIv.setOnClickListener(view -> showSearchDialog());
    }

    @Override
    public void onClick(View view) {
        // The total shown is produced by String.valueOf(double), for example "12.5", so it parses
        // back directly; an empty field becomes 0. The code "26301" is passed through unchanged.
        if (view.getId() == R.id.deliveryReceipt_settleBtn) {//结算
            String totalAmount = mTotalAmountTv.getText().toString();
            totalAmount = TextUtils.isEmpty(totalAmount) ? "0" : totalAmount;
            mPresenter.queryPaymentTypePermission("26301", Double.parseDouble(totalAmount));
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getShipperOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getShipperOrderList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setListData(List<Order> list) {
        // Resets the total and counter to 0 before new rows arrive. Unchecking select-all fires
        // onCheckedChanged only if it was checked, which sends checkChange(false) to the
        // presenter.
        setContent(0, 0);
        mAllCbx.setChecked(false);
        mList.clear();
        mList.addAll(list);
        // The adapter is created once, on the first delivery; later deliveries only notify it,
        // because mList was refilled in place.
        if (mAdapter == null) {
            mAdapter = new ShipperReceiptAdapter(getContext(), mList);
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
    public void jumpPayment(PaymentOrderBean orderBean) {
        Intent intent = new Intent(this, CashierActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PaymentOrderBean.class.getName(), orderBean);
        intent.putExtras(bundle);
        startActivity(intent);
        if (mCashierDialog != null) {
            mCashierDialog.dismiss();
        }

        // Finishing this screen means returning from the cashier starts a fresh instance, not this
        // list.
        finishThis();
    }

    @Override
    public void settleEnable(boolean isEnable) {
        mSettleBtn.setEnabled(isEnable);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        mPresenter.checkChange(isChecked);
    }

    @Override
    public void onSelectChangeListener(double totalAmount, int checkNum) {
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mSettleBtn.setText("结算(" + checkNum + ")");
    }

    @Override
    public ShipperReceiptAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public List<Order> getList() {
        return mList;
    }

    @Override
    public void setContent(double totalAmount, int checkNum) {
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mSettleBtn.setText("结算(" + checkNum + ")");
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        QuerySignOrderParam orderParam = new QuerySignOrderParam();
        if (mOrderNoEt != null) {
            orderParam.setOrderNo(mOrderNoEt.getText().toString());
        }
        if (mShipperEt != null) {
            orderParam.setShipper(mShipperEt.getText().toString());
        }
        if (mShipperMobileEt != null) {
            orderParam.setShipperMobile(mShipperMobileEt.getText().toString());
        }
        return orderParam;
    }

    @Override
    public PaymentOrderParam getPaymentOrderParam() {
        PaymentOrderParam orderParam = new PaymentOrderParam();
        orderParam.setList(getCheckOrderList());
        orderParam.setBusinessType(Constant.SHIP_RECEIPT);
        orderParam.setPayType(String.valueOf(mPaymentType));
        if (mTransactionAmount != null) {
            String transactionAmount = mTransactionAmount.getText().toString();
            try {
                orderParam.setTransactionAmount(Double.parseDouble(TextUtils.isEmpty(transactionAmount) ? "0" : transactionAmount));
            } catch (NumberFormatException e) {
                orderParam.setTransactionAmount(0);
            }
        }
        if (mTotalAmountTv != null && !TextUtils.isEmpty(mTotalAmountTv.getText().toString())) {
            orderParam.setTotalAmount(Double.parseDouble(mTotalAmountTv.getText().toString()));
        } else {
            orderParam.setTotalAmount(0);
        }
        return orderParam;
    }

    /**
     * Walks mList by index and looks up each position in the adapter's check map, collecting the
     * order id of each checked row. It gives an empty list when there is no adapter or map.
     */
    private List<String> getCheckOrderList() {
        List<String> checkList = new ArrayList<>();
        if (mAdapter != null) {
            HashMap<Integer, Boolean> isCheck = mAdapter.getIsCheck();
            if (isCheck == null) {
                return checkList;
            }
            int size = mList.size();
            for (int i = 0; i < size; ++i) {
                if (isCheck.get(i)) {
                    checkList.add(mList.get(i).getOrderId());
                }
            }
        }
        return checkList;
    }

    private void showSearchDialog() {
        // The view and dialog are built once and reused, so entered filters stay when the dialog
        // is reopened.
        if (searchView == null) {
            searchView = View.inflate(getContext(), R.layout.dialog_shipper_receipt, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(getContext())
                    .setWy(DensityUtils.dp2px(getContext(),45f))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(searchView)
                    .create();
            mOrderNoEt = searchView.findViewById(R.id.shipperReceipt_orderNoEdtTxt);
            mShipperEt = searchView.findViewById(R.id.shipperReceipt_shipperEdtTxt);
            mShipperMobileEt = searchView.findViewById(R.id.shipperReceipt_shipperMobileEdtTxt);
            mSearchBtn = searchView.findViewById(R.id.shipperReceipt_searchBtn);
            // Reloads with the current field values, then closes the dialog.
            mSearchBtn.setOnClickListener(view -> {
                mPresenter.getShipperOrderList();
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    @Override
    public void clearSearchConditions() {
        // Clears the fields only if the dialog was built, since until then the field references
        // are null.
        if (dialog != null) {
            dialog.dismiss();
            mOrderNoEt.setText("");
            mShipperEt.setText("");
            mShipperMobileEt.setText("");
        }
    }

    @Override
    public void showCashierDialog(List<SystemPermission> permissionList) {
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
        mTransactionAmount = view.findViewById(R.id.dialogCashier_transactionAmountEdtTxt);
        mIconIv = view.findViewById(R.id.dialogCashier_paymentIconIv);
        mPaymentTypeTv = view.findViewById(R.id.dialogCashier_paymentTypeTv);
        mPaymentRemarkTv = view.findViewById(R.id.dialogCashier_paymentRemarkTv);
        // Prefills the amount with the selected total; the user may edit it before confirming.
        mTransactionAmount.setText(mTotalAmountTv.getText().toString());
        SystemPermission systemPermission = permissionList.get(0);
        setPaymentTypeLL(systemPermission.getSortCode(), systemPermission.getPermissionUrl(), systemPermission.getPermissionName(), systemPermission.getPermissionDesc());
        view.findViewById(R.id.dialogCashier_paymentTypeLl).setOnClickListener(v -> showPaymentTypeDialog(permissionList));

        view.findViewById(R.id.dialogCashier_cancelBtn).setOnClickListener(view1 -> mCashierDialog.dismiss());

        view.findViewById(R.id.dialogCashier_searchBtn).setOnClickListener(view12 -> {
            // Confirming sends the payment order request to the presenter, which reads
            // getPaymentOrderParam.
            mPresenter.insertPaymentOrder();
        });
    }

    /**
     * Builds a new bottom sheet on each call, listing the same permissions. This activity is
     * registered as the item click listener.
     */
    private void showPaymentTypeDialog(List<SystemPermission> permissionList) {
        View payTypeDialogView = View.inflate(this, R.layout.pay_type_dialog, null);
        mPayTypeDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0, 0)
                .setFillWidth(true)
                .setGravity(Gravity.BOTTOM)
                .setContentView(payTypeDialogView)
                .create();
        Window window = mPayTypeDialog.getWindow();
        if (window != null) {
            // Gravity is also applied to the window directly, in addition to the builder setting.
            window.setGravity(Gravity.BOTTOM);
        }
        if (mPayTypeDialog != null) {
            mPayTypeDialog.show();//显示对话框
        }
        RecyclerView payTypeRecyclerview = payTypeDialogView.findViewById(R.id.payTypeDialog_recyclerView);
        payTypeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTypeDialogAdapter(getContext(), permissionList);
        payTypeRecyclerview.setAdapter(adapter);
        adapter.setPayOnItemClickListener(this);
        payTypeDialogView.findViewById(R.id.cashierDialog_backIv).setOnClickListener(view -> dialogDismiss());
    }


    @Override
    public void setPaymentTypeLL(int payType, String url, String name, String remark) {
        mPaymentType = payType;
        ImgLoader.bindImg(getContext(), Config.baseIp + url, mIconIv);
        mPaymentTypeTv.setText(name);
        mPaymentRemarkTv.setText(remark);
        dialogDismiss();
    }

    private void dialogDismiss() {
        if (mPayTypeDialog != null) {
            mPayTypeDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return ShipperReceiptActivity.this;
    }
}
