/*
 * Drives the reprint screen for one order. initView reads the OrderBean and a boolean flag from
 * the intent; the flag shows either the order-reprint section or the label-range section. HD
 * visibility rules are applied, and the presenter is asked for the order's barcode list. Users
 * pick barcodes and copy checkboxes, then confirm. The presenter receives only the order id and
 * reads everything else back through the View getters: selected barcodes, checkbox states, label
 * range and total count. It also filters the list as the order-number field changes.
 */
package com.prironor.main.moduleorder.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderBarNoListAdapter;
import com.prironor.main.moduleorder.contract.OrderReprintContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.presenter.OrderReprintPresenter;

import java.util.List;

@Route(path = "/order/OrderReprintActivity")
public class OrderReprintActivity extends BaseActivity<OrderReprintPresenter> implements OrderReprintContract.View {

    private LinearLayout mPePintOrderLa;
    private LinearLayout mPePintLabelLa;
    private Button mConfirmBtn;
    private CheckBox mSelectAllCbx;
    private EditText mOrderNoEt;
    private ImageView mSearchIv;
    private CheckBox mCustomerCbx;
    private LinearLayout mCustomerLa;
    private LinearLayout mStubLa;
    private LinearLayout mHdLabelLa;
    private CheckBox mStubCbx;
    private CheckBox mHdLabelCbx;
    private CheckBox mHdLabelReturnCbx;

    /**
     * True shows the order-reprint section and hides the label section; false does the reverse.
     */
    private boolean isPrintType;
    private OrderBarNoListAdapter mAdapter;
    /**
     * Both ids are set only when an OrderBean arrives. mOrderId goes to print, and mOrderNo goes
     * to getOrderDtlList and getOrderNo.
     */
    private String mOrderId;
    private String mOrderNo;
    private OrderBean mOrderBean;

    //标签区间
    private EditText mLableStartEt;
    /**
     * Read as the end of the label range by lableEndIndex; mLableStartEt above gives the start.
     */
    private EditText mLableEndEt;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderReprintPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_reprint;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单补打");

        mPePintOrderLa = findViewById(R.id.order_reprint_order_la);
        mPePintLabelLa = findViewById(R.id.order_reprint_label_la);
        mCustomerCbx = findViewById(R.id.order_reprint_customer_cbx);
        mCustomerLa = findViewById(R.id.order_reprint_customer_la);
        mStubCbx = findViewById(R.id.order_reprint_stub_cbx);
        mStubLa = findViewById(R.id.order_reprint_stub_la);
        mHdLabelCbx = findViewById(R.id.order_reprint_hd_label_cbx);
        mHdLabelReturnCbx = findViewById(R.id.order_reprint_hd_label_return_cbx);
        mHdLabelLa = findViewById(R.id.order_reprint_hd_label_la);
        mSearchIv = findViewById(R.id.order_reprint_search_iv);
        mOrderNoEt = findViewById(R.id.order_reprint_orderNo_et);
        mLableStartEt = findViewById(R.id.order_reprint_lable_start_et);
        mLableEndEt = findViewById(R.id.order_reprint_lable_end_et);
        mSelectAllCbx = findViewById(R.id.order_reprint_select_cbx);
        RecyclerView recyclerView = findViewById(R.id.order_reprint_orderBarNo_rcv);
        mConfirmBtn = findViewById(R.id.order_reprint_confirm_btn);

        // Customer and stub rows follow the global Config flags here, but HD-prefixed order
        // numbers hide them again below regardless.
        mCustomerLa.setVisibility(Config.printCustomer ? View.VISIBLE : View.GONE);
        mStubLa.setVisibility(Config.printStub ? View.VISIBLE : View.GONE);


        int dividerHeight = 5;
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), dividerHeight, getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderBarNoListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        mOrderBean = (OrderBean) getIntent().getSerializableExtra(OrderBean.class.getName());
        // The key is the simple name of MenuPressionStatus.RePrint; a missing extra gives false,
        // which shows the label section.
        isPrintType = getIntent().getBooleanExtra(MenuPressionStatus.RePrint.class.getSimpleName(), false);
        mPePintOrderLa.setVisibility(isPrintType ? View.VISIBLE : View.GONE);
        mPePintLabelLa.setVisibility(isPrintType ? View.GONE : View.VISIBLE);

        // Without an OrderBean nothing is loaded, and print later receives a null order id.
        if (mOrderBean != null) {
            mOrderId = mOrderBean.getOrderId();
            mOrderNo = mOrderBean.getOrderNo();

            // forHd equal to "1" shows the HD label row; the return-label checkbox also needs the
            // order status to equal CUSTOMER_SIGN.
            boolean isForHd = "1".equals(mOrderBean.getForHd());
            mHdLabelLa.setVisibility(isForHd ? View.VISIBLE : View.GONE);
            mHdLabelReturnCbx.setVisibility(isForHd && OrderStatus.CUSTOMER_SIGN.toString().equals(mOrderBean.getOrderStatus()) ? View.VISIBLE : View.GONE);

            // Applied after the forHd rules, so an HD-prefixed number hides the customer and stub
            // rows, the barcode list, select-all and the HD label checkbox, and shows the
            // return-label checkbox whatever the status.
            if (mOrderNo.startsWith("HD")) {
                mCustomerLa.setVisibility(View.GONE);
                mStubLa.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                mSelectAllCbx.setVisibility(View.GONE);
                mHdLabelCbx.setVisibility(View.GONE);

                mHdLabelLa.setVisibility(View.VISIBLE);
                mHdLabelReturnCbx.setVisibility(View.VISIBLE);
            }

            // The adapter is filled through showOrderBarNoList, which is the View method that sets
            // its data.
            mPresenter.getOrderDtlList(mOrderNo);
        }
    }

    @Override
    protected void initEvent() {
        mSelectAllCbx.setOnClickListener(v -> {
            // The listener runs after the click has toggled the box, so isChecked is already the
            // new state.
            if (mSelectAllCbx.isChecked()) {
                mAdapter.selectAllItems();
            } else {
                mAdapter.clearSelectedState();
            }
        });

        mConfirmBtn.setOnClickListener(v -> {
            // Only the order id is passed; the presenter pulls selections, checkbox states and the
            // label range from the View getters.
            mPresenter.print(mOrderId);
        });

        // Unchecking any item clears select-all, but checking every item one by one does not set
        // it again.
        mAdapter.setOnItemChildCheckedChangeListener((group, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_order_reprint_select_cbx) {
                mAdapter.switchSelectedState(position);
                if (!isChecked) {
                    mSelectAllCbx.setChecked(false);
                }
            }
        });

        //运单号查询
        mSearchIv.setOnClickListener(v -> {
            // The icon and every text change make the same call with the current text and the
            // adapter's current data.
            mPresenter.sortOrderBarNoList(mOrderNoEt.getText().toString(), mAdapter.getData());
        });

        mOrderNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.sortOrderBarNoList(mOrderNoEt.getText().toString(), mAdapter.getData());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void showOrderBarNoList(List<String> list) {
        mAdapter.setData(list);
    }

    @Override
    public List<String> getSelectOrderBarNoList() {
        return mAdapter.getSelectedItemList();
    }

    @Override
    public boolean isSelectCustomer() {
        return mCustomerCbx.isChecked();
    }

    @Override
    public boolean isSelectStub() {
        return mStubCbx.isChecked();
    }

    @Override
    public boolean isSelectHdLabel() {
        return mHdLabelCbx.isChecked();
    }

    @Override
    public boolean isSelectHdReturnLabel() {
        return mHdLabelReturnCbx.isChecked();
    }

    @Override
    public int lableStartIndex() {
        // The trimmed text goes through CommonUtil.judgmentCostValue, then Integer.valueOf, which
        // throws NumberFormatException if that string is not a plain integer, such as a decimal.
        return Integer.valueOf(CommonUtil.judgmentCostValue(mLableStartEt.getText().toString().trim()));
    }

    @Override
    public int lableEndIndex() {
        return Integer.valueOf(CommonUtil.judgmentCostValue(mLableEndEt.getText().toString().trim()));
    }

    @Override
    public int getTotalQty() {
        // The count of every barcode in the adapter, not of the selected ones.
        return mAdapter.getData().size();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
