/*
 * Lists unpaid orders with pull-to-refresh and lets the user cancel one, view its details, or
 * start paying it. Paying opens a cashier dialog prefilled with the unpaid amount and the order's
 * first permitted payment method. Tapping the method row opens a bottom sheet of all methods, and
 * a pick there comes back through setPaymentTypeLL. The search button asks the presenter for a fee
 * using the order's trxId, the chosen method and the entered amount. intentCashier, part of the
 * view contract, closes the dialog and opens CashierActivity with a given order.
 */
package com.prironor.main.modulepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PayTypeDialogAdapter;
import com.prironor.main.modulepay.adapter.PendingPaymentAdapter;
import com.prironor.main.modulepay.contract.PendingPaymentContract;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PendingPaymentParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.prironor.main.modulepay.presenter.PendingPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <b> 功能说明：待支付订单</b><br>
 */
@Route(path = "/pay/PendingPaymentActivity")
public class PendingPaymentActivity extends BaseActivity<PendingPaymentContract.Presenter> implements
        PendingPaymentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, PayTypeDialogAdapter.PayOnItemClickListener {

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PendingPaymentAdapter mAdapter;
    /**
     * Click positions index into this list; setAdapter refills it from each query result.
     */
    private List<PaymentOrderBean> mList = new ArrayList<>();
    /**
     * Paging state for the load-more callback; refresh resets mTotalLocal to 0 and mPageNum to 1.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;
    /**
     * Handles kept so intentCashier can close the cashier dialog and setPaymentTypeLL the method
     * sheet; each show replaces the stored handle.
     */
    private BaseDialog mCashierDialog = null;
    private BaseDialog mPayTypeDialog = null;
    /**
     * Views inside the current cashier dialog, reassigned each time it opens; setPaymentTypeLL
     * writes to them, so it needs them to have been looked up in showCashierDialog first.
     */
    private EditText mTransactionAmount;
    private ImageView mIconIv;
    private TextView mPaymentTypeTv;
    private TextView mPaymentRemarkTv;
    private PayTypeDialogAdapter adapter = null;
    /**
     * Sort code of the chosen method, sent to queryFee as the payment type; set first from the
     * order's first permission, then by each pick in the sheet.
     */
    private int mPaymentType;

    @Override
    protected void initPresenter() {
        mPresenter = new PendingPaymentPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pending_payment;
    }

    @Override
    protected void initView() {
        setToolbarTitle("待支付订单");
        mRecyclerView = findViewById(R.id.pendingPayment_recyclerView);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout = findViewById(R.id.pendingPayment_refreshLayout);
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new PendingPaymentAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 事件
     */
    @Override
    protected void initEvent() {
        // position indexes mList; cancel goes to the presenter by trxId, details opens
        // PaymentDetailsActivity with "trxId", and pay opens the cashier dialog for that order.
        mAdapter.setOnItemChildClickListener(((parent, childView, position) -> {
            int id = childView.getId();
            PaymentOrderBean paymentOrderBean = mList.get(position);
            if(id == R.id.itemWaitPay_cancelBtn){
                mPresenter.cancelPaymentOrder(paymentOrderBean.getTrxId());
            } else if(id == R.id.itemWaitPay_paymentDetailBtn){
                Intent intent = new Intent(this, PaymentDetailsActivity.class);
                intent.putExtra("trxId", paymentOrderBean.getTrxId());
                startActivity(intent);
            } else if(id == R.id.itemWaitPay_paymentBtn){
                // 弹出Dialog
                showCashierDialog(paymentOrderBean);
            }
        }));
    }

    /***
     * 查询参数
     */
    private PendingPaymentParam getPendingPaymentParam(){
        // Requests page mPageNum with a fixed page size of 20.
        PendingPaymentParam param = new PendingPaymentParam();
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum=1;
        // Restarts at page 1 and asks the presenter for the first page.
        mPresenter.selectPendingPaymentOrder();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the page only while mTotalLocal is below mTotal, else a toast says there is
        // nothing more; false keeps BGARefreshLayout out of its loading-more state.
        if(mTotalLocal<mTotal){
            mPageNum++;
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void setAdapter(List<PaymentOrderBean> list) {
        // mList gets its own copy of the entries for click lookups, while the adapter is given the
        // list that was passed in.
        mList.clear();
        mList.addAll(list);
        mAdapter.setData(list);
    }

    @Override
    public void cancelLoading() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries each time the screen comes back, e.g. after returning from CashierActivity.
        mPresenter.selectPendingPaymentOrder();
    }

    @Override
    public void showCashierDialog(PaymentOrderBean paymentOrderBean) {
        // A new view and dialog are built on every tap, so nothing typed in an earlier opening is
        // kept.
        View dialogView = View.inflate(this, R.layout.dialog_cashier,  null);
        mCashierDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0, 0)
                .setFillWidth(true)
                .setGravity(Gravity.CENTER)
                .setContentView(dialogView)
                .create();
        if (mCashierDialog != null)
            mCashierDialog.show();
        mTransactionAmount = dialogView.findViewById(R.id.dialogCashier_transactionAmountEdtTxt);
        mIconIv = dialogView.findViewById(R.id.dialogCashier_paymentIconIv);
        mPaymentTypeTv = dialogView.findViewById(R.id.dialogCashier_paymentTypeTv);
        mPaymentRemarkTv = dialogView.findViewById(R.id.dialogCashier_paymentRemarkTv);
        mTransactionAmount.setText(String.valueOf(paymentOrderBean.getUnpaidAmount()));
        List<SystemPermission> systemPermissionList = paymentOrderBean.getSystemPermissionList();
        // The first permission is the default method, so the order's permission list has to be
        // non-empty; get(0) on an empty list throws IndexOutOfBoundsException.
        SystemPermission systemPermission = systemPermissionList.get(0);
        // setPaymentTypeLL also calls dialogDismiss, which does nothing here while mPayTypeDialog
        // is still null.
        setPaymentTypeLL(systemPermission.getSortCode(), systemPermission.getPermissionUrl(), systemPermission.getPermissionName(),
                systemPermission.getPermissionDesc());

        dialogView.findViewById(R.id.dialogCashier_paymentTypeLl).setOnClickListener(view -> {
            // 显示支付方式弹窗
            showPaymentTypeDialog(systemPermissionList);
        });
        dialogView.findViewById(R.id.dialogCashier_cancelBtn).setOnClickListener(view -> mCashierDialog.dismiss());
        // The fee query uses this dialog's order trxId and whatever mPaymentType holds at click
        // time; e.g. text "12.5" is sent as 12.5.
        dialogView.findViewById(R.id.dialogCashier_searchBtn).setOnClickListener(view -> {
            // 金额
            double transactionAmount = 0;
            // An empty amount is sent as 0. Non-numeric text shows a toast and nothing is
            // sent.
            if(mTransactionAmount!=null&&!TextUtils.isEmpty(mTransactionAmount.getText().toString())) {
                try {
                    transactionAmount= Double.parseDouble(mTransactionAmount.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的金额");
                    return;
                }
            }
            mPresenter.queryFee(paymentOrderBean.getTrxId(), mPaymentType, transactionAmount);
        });
    }

    /**
     * Bottom sheet listing the methods; the adapter reports a tap to this activity as its
     * PayOnItemClickListener, and the back icon closes the sheet without changing the choice.
     */
    private void showPaymentTypeDialog(List<SystemPermission> payTypeList){
        View dialogView = View.inflate(this, R.layout.pay_type_dialog,  null);
        mPayTypeDialog = new BaseDialog.Builder(this)
                .setMargin(0, 0, 0, 0)
                .setFillWidth(true)
                .setGravity(Gravity.BOTTOM)
                .setContentView(dialogView)
                .create();
        Window window = mPayTypeDialog.getWindow();
        if (window != null) {
            // Pins the sheet's window to the bottom, in addition to the builder's gravity.
            window.setGravity(Gravity.BOTTOM);
        }
        if (mPayTypeDialog != null)
            mPayTypeDialog.show();
        RecyclerView recyclerView = dialogView.findViewById(R.id.payTypeDialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTypeDialogAdapter(getContext(), payTypeList);
        recyclerView.setAdapter(adapter);
        adapter.setPayOnItemClickListener(PendingPaymentActivity.this);
        dialogView.findViewById(R.id.cashierDialog_backIv).setOnClickListener(view -> dialogDismiss());
    }

    @Override
    public void setPaymentTypeLL(int paymentType, String permissionUrl, String permissionName, String permissionDesc) {
        // The icon URL is Config.baseIp followed by permissionUrl, so permissionUrl is a path
        // under that base; closing the sheet afterwards returns the user to the cashier dialog.
        mPaymentType = paymentType;
        ImgLoader.bindImg(getContext(), Config.baseIp + permissionUrl, mIconIv);
        mPaymentTypeTv.setText(permissionName);
        mPaymentRemarkTv.setText(permissionDesc);
        dialogDismiss();
    }

    private void dialogDismiss(){
        if (mPayTypeDialog != null)
            mPayTypeDialog.dismiss();
    }

    @Override
    public void intentCashier(PaymentOrderBean paymentOrderBean2) {
        // Closes the cashier dialog before leaving; the order goes in the bundle as Serializable,
        // keyed by its class name.
        if (mCashierDialog != null)
            mCashierDialog.dismiss();
        Intent intent = new Intent(this, CashierActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PaymentOrderBean.class.getName(), paymentOrderBean2);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
