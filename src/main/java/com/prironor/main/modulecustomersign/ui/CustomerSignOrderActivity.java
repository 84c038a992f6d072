/*
 * Lists the sign-orders for a query passed in the intent, loaded 20 per page with pull-to-refresh
 * and load-more. The user selects rows to see a count and the sum of their prepay amounts, then
 * signs them, unsigns, prints or reprints, one row or in a batch. The presenter pulls the query
 * from getSignOrderParam, pushes each page into showSignOrderList, and reads the current choice
 * through selectSignOrderList or getSelectSignOrder. The paging fields are shared between the
 * refresh, load-more and showSignOrderList callbacks. Coming back from
 * CustomerSignOrderBarActivity reloads from page 1 and clears the selection.
 */
package com.prironor.main.modulecustomersign.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.adapter.CustomerSignOrderAdapter;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignOrderPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 客户签收Activity
 */

public class CustomerSignOrderActivity extends BaseActivity<CustomerSignOrderPresenter> implements CustomerSignOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mCustomerSignOrderItemRefreshLayout;
    /**
     * Each button is shown only for one order status and a matching permission code; see initView.
     */
    private Button mPreprintBtn, mReprintBtn, mSignBtn;
    /**
     * The count of loaded rows, the count of selected rows and the prepay total of the selected
     * rows.
     */
    private TextView mQueryCountTv, mSelectCountTv, mTotalAmountYingShouTv;
    private CheckBox mSelectAllCbx;
    private EditText mOrderBarNoEt;//运单号码
    private CustomerSignOrderAdapter mAdapter;
    /**
     * The query from the intent; getSignOrderParam overwrites its page fields before each request.
     */
    private QuerySignOrderParam mQuerySignOrderParamIntent;

    /**
     * The row chosen for a single print or reprint; it must be set before presenter.print runs,
     * since the presenter reads it through getSelectSignOrder.
     */
    private SignOrderBean mSelectSignOrderBean;
    private String mOrderStatus;
    /**
     * Page 1 replaces the adapter data; any higher page appends to it.
     */
    private int mPageNum = 1;
    /**
     * The total row count reported by the most recent response.
     */
    private int mTotal;
    /**
     * The row count of the most recent page; load-more adds it to mTotalSize.
     */
    private int mDataSize;
    /**
     * This counts the rows already loaded before the page being requested. Every reload of page 1
     * resets it.
     */
    private int mTotalSize;
    /**
     * A shared list that selectSignOrderList clears and refills on each call, so its contents
     * change whenever that method runs again.
     */
    private List<SignOrderBean> mSignInBeanList;

    @Override
    protected void initPresenter() {
        mSignInBeanList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mQuerySignOrderParamIntent = (QuerySignOrderParam) bundle.getSerializable(QuerySignOrderParam.class.getName());
        }
        // A string compared against OrderStatus values through toString in initView.
        mOrderStatus = getIntent().getStringExtra(OrderStatus.class.getName());
        mPresenter = new CustomerSignOrderPresenter(this);
        // The first page is requested as soon as the presenter exists.
        mPresenter.getSignOrderList();
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("客户签收");
        mSelectAllCbx = findViewById(R.id.customerSignOrder_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.customerSignOrder_queryCount_tv);
        mSelectCountTv = findViewById(R.id.customerSignOrder_selectCount_tv);
        mTotalAmountYingShouTv = findViewById(R.id.customerSignOrder_totalAmountYingShou_tv);
        mPreprintBtn = findViewById(R.id.customerSignOrder_preprint_btn);
        mReprintBtn = findViewById(R.id.customerSignOrder_reprint_btn);
        mSignBtn = findViewById(R.id.customerSignOrder_sign_btn);

        RecyclerView mCustomerSignOrderItemRv = findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        mCustomerSignOrderItemRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, 0));
        mCustomerSignOrderItemRefreshLayout = findViewById(R.id.customerSignOrder_customerSignOrderItem_refreshLayout);
        mCustomerSignOrderItemRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mCustomerSignOrderItemRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mCustomerSignOrderItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        PermissionAccess mAccess = new PermissionAccess(getContext());
        mAdapter = new CustomerSignOrderAdapter(mCustomerSignOrderItemRv);
        mCustomerSignOrderItemRv.setAdapter(mAdapter);

        // Sign and pre-print need the ARRIVE status plus their permission code; reprint needs the
        // CUSTOMER_SIGN status.
        if (mOrderStatus.equals(OrderStatus.ARRIVE.toString()) && mAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString())) {
            mSignBtn.setVisibility(View.VISIBLE);
        } else {
            mSignBtn.setVisibility(View.GONE);
        }
        if (mOrderStatus.equals(OrderStatus.ARRIVE.toString()) && mAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_PRE_PRINT.toString())) {
            mPreprintBtn.setVisibility(View.VISIBLE);
        } else {
            mPreprintBtn.setVisibility(View.GONE);
        }
        if (mOrderStatus.equals(OrderStatus.CUSTOMER_SIGN.toString()) && mAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_REPRINT.toString())) {
            mReprintBtn.setVisibility(View.VISIBLE);
        } else {
            mReprintBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Checking marks every loaded row and sums their prepay amounts; with rows of 10.0 and 5.5
        // the labels read 2 and 15.5. Unchecking clears all rows and shows 0 and 0.
        mSelectAllCbx.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            double totalAmount = 0;
            if (!isChecked) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean NewsSignInBean = mAdapter.getItem(i);
                    NewsSignInBean.setSelect(false);
                    mAdapter.notifyItemChanged(i);
                }
                mSelectCountTv.setText(String.valueOf(0));
                mTotalAmountYingShouTv.setText(String.valueOf(0));
            } else {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean NewItemSignIn = mAdapter.getItem(i);
                    NewItemSignIn.setSelect(true);
                    mAdapter.notifyItemChanged(i);
                    totalAmount += mAdapter.getData().get(i).getPrepayAmount();
                }
                mSelectCountTv.setText(String.valueOf(mAdapter.getData().size()));
                mTotalAmountYingShouTv.setText(String.valueOf(totalAmount));
            }
        });

        // A row checkbox updates that row, then recounts the count and total over all loaded rows;
        // the select-all box is left as it is.
        mAdapter.setOnItemChildCheckedChangeListener((ViewGroup parent, CompoundButton view, int position, boolean checked) -> {
            if (view.getId() == R.id.item_customer_sign_order_select_cbx) {
                mAdapter.getData().get(position).setSelect(checked);
                double totalAmount = 0;
                int selectSum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean NewsSignInBean = mAdapter.getItem(i);
                    if (NewsSignInBean.isSelect()) {
                        selectSum++;
                        totalAmount += NewsSignInBean.getPrepayAmount();
                    }
                }
                mSelectCountTv.setText(String.valueOf(selectSum));
                mTotalAmountYingShouTv.setText(String.valueOf(totalAmount));
            }
        });

        mSignBtn.setOnClickListener(v -> {
            // Signing needs at least one selected row.
            if (getSelectCount() <= 0) {
                ToastUtil.showToast("请选择要签收的运单");
            } else {
                List<SignOrderBean> signOrderList = selectSignOrderList();
                Iterator it = signOrderList.iterator();
                while (it.hasNext()) {
                    SignOrderBean signOrderBean = (SignOrderBean) it.next();
                    // If any selected row has this free-status code, the whole batch stops with a
                    // dialog naming the first such order, and nothing opens.
                    if ("19001".equals(signOrderBean.getFreeStatus())) {
                        DialogUtil.createMessageDialog(getContext(),
                                String.format("您好  该运单号为%s的运单还没有办理放货业务，不允许办理提货操作!", signOrderBean.getOrderNo()),
                                "OK",
                                null,
                                null);
                        return;
                    }
                }
                Intent intent = new Intent(getContext(), CustomerSignOrderBarActivity.class);
                // selectSignOrderList runs again here, refilling the shared ArrayList, which is
                // why the cast to ArrayList holds.
                intent.putParcelableArrayListExtra(SignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) selectSignOrderList());
                // Request code Constants.FINISH is matched in onActivityResult to reload the list.
                startActivityForResult(intent, Constants.FINISH);
            }
        });

        mAdapter.setOnItemChildClickListener((ViewGroup parent, View view, int position) -> {
            int id = view.getId();
            SignOrderBean SignOrder = mAdapter.getItem(position);
            // print(false) prints and print(true) reprints; both act on mSelectSignOrderBean,
            // which is assigned just before.
            if (id == R.id.item_customer_sign_order_print_btn) {
                mSelectSignOrderBean = SignOrder;
                mPresenter.print(false);
            } else if (id == R.id.item_customer_sign_order_sign_btn) {
                // This is the same free-status check as the batch sign, applied to one row.
                if ("19001".equals(SignOrder.getFreeStatus())) {
                    DialogUtil.createMessageDialog(getContext(),
                            String.format("您好  该运单号为%s的运单还没有办理放货业务，不允许办理提货操作!", SignOrder.getOrderNo()),
                            "OK",
                            null,
                            null);
                } else {
                    List<SignOrderBean> signInBeanList = new ArrayList<>();
                    signInBeanList.add(SignOrder);
                    Intent intent = new Intent(getContext(), CustomerSignOrderBarActivity.class);
                    intent.putParcelableArrayListExtra(SignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) signInBeanList);
                    startActivityForResult(intent, Constants.FINISH);
                }

            } else if (id == R.id.item_customer_sign_order_unSign_btn) {
                // Unsigning sends this row's order id and sign-in id.
                mPresenter.unSign(SignOrder.getOrderId(), SignOrder.getSigninId());
            } else if (id == R.id.item_customer_sign_order_reprint_btn) {
                mSelectSignOrderBean = SignOrder;
                mPresenter.print(true);
            }
        });

        mPreprintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Batch pre-print uses false here, while batch reprint below uses true.
                mPresenter.printBatch(false);
            }
        });
        mReprintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.printBatch(true);
            }
        });
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // The page size is fixed at 20, and the page number comes from the paging state.
        mQuerySignOrderParamIntent.setPageNum(mPageNum);
        mQuerySignOrderParamIntent.setPageSize(20);
        return mQuerySignOrderParamIntent;
    }

    @Override
    public void showSignOrderList(List<SignOrderBean> orderBeanList, int total) {
        // The page size received is saved so the next load-more can advance mTotalSize.
        this.mDataSize = orderBeanList.size();
        mTotal = total;
        // A refresh ends the pull-down spinner; a later page ends the load-more footer instead.
        if (mPageNum == 1) {
            mAdapter.setData(orderBeanList);
            mCustomerSignOrderItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(orderBeanList);
            mCustomerSignOrderItemRefreshLayout.endLoadingMore();
        }
        // The count label shows the rows loaded so far, not mTotal.
        setResult(mAdapter.getData());
    }

    /**
     * 设置查询结果
     *
     * @param signInBeans 签收运单列表数据
     */
    private void setResult(List<SignOrderBean> signInBeans) {
        mQueryCountTv.setText(String.valueOf(signInBeans.size()));
    }

    /**
     * 获取选中的签收运单Count
     *
     * @return 选中数
     */
    private int getSelectCount() {
        int selectSum = 0;
        for (SignOrderBean NewsSignInBean : mAdapter.getData()) {
            if (NewsSignInBean.isSelect()) {
                selectSum++;
            }
        }
        return selectSum;
    }

    /**
     * @return SignOrderBean
     */
    @Override
    public SignOrderBean getSelectSignOrder() {
        return mSelectSignOrderBean;
    }

    /**
     * @return List<SignOrderBean>
     */
    @Override
    public List<SignOrderBean> selectSignOrderList() {
        mSignInBeanList.clear();
        for (SignOrderBean NewsSignInBean : mAdapter.getData()) {
            if (NewsSignInBean.isSelect()) {
                mSignInBeanList.add(NewsSignInBean);
            }
        }
        return mSignInBeanList;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts paging at page 1 with nothing counted as loaded; offline, it only
        // stops the spinner.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.getSignOrderList();
        } else {
            ToastUtil.showToast("网络不可用");
            mCustomerSignOrderItemRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // With 45 rows in total: after page 1 (20 rows) mTotalSize becomes 20 and page 2 is
            // requested; after page 2 it becomes 40 and page 3 is requested; after page 3 (5 rows)
            // it becomes 45, which is not below 45, so the "no more data" toast shows instead.
            mPageNum++;
            mTotalSize += mDataSize;
            if (mTotal > mTotalSize) {
                mPresenter.getSignOrderList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            ToastUtil.showToast("网络不可用");
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers the reload.
        if (requestCode == Constants.FINISH) {
            refuseSignOrderList();
        }
    }

    @Override
    public void refuseSignOrderList() {
        // Paging resets as in a refresh, then the selection state and the labels go back to zero;
        // unchecking select-all fires its listener only if it was checked.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
        mAdapter.clearSelectedState();
        mSelectAllCbx.setChecked(false);
        mSelectCountTv.setText(String.valueOf(0));
        mTotalAmountYingShouTv.setText(String.valueOf(0));
    }

    @Override
    public Context getContext() {
        return CustomerSignOrderActivity.this;
    }
}
