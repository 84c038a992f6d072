/*
 * The screen's flow runs through the presenter: query() asks for page 1 of up to 100 waybills
 * matching the typed number, and showDispatchTaskOrderData replaces the adapter's rows. Tapping a
 * row opens its details, and each row's buttons start signing, navigation or reprinting. Signing
 * stores the row in mSigning, waits for the signature screen's result, then calls confirmSignin,
 * whose afterConfirmSigninOption callback searches again to refresh the list.
 */
package com.prironor.main.moduledispatch.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.DispatchOrderListContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.presenter.DispatchOrderListPresenter;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import java.util.List;

/**
 * 派送签收: the waybills of the delivery tasks, found by waybill number; a waybill is signed with
 * the consignee's signature (SignatureAndUpActivity uploads it), navigated to, its dispatch slip
 * printed again, or opened (DispatchOrderActivity).
 */
@Route(path = "/dispatch/DispatchConfirmActivity")
public class DispatchConfirmActivity extends BaseActivity<DispatchOrderListPresenter> implements DispatchOrderListContract.View {
    /**
     * Request code shared by the startActivityForResult call and the check in onActivityResult;
     * changing one without the other drops every signature result.
     */
    private static final int SIGNATURE = 403;

    private EditText mOrderNoEt;
    private BGARecyclerViewAdapter<DeliveryDtlListBean> mAdapter;
    /**
     * The waybill whose signature is being drawn.
     */
    private DeliveryDtlListBean mSigning;

    @Override
    protected void initPresenter() {
        mPresenter = new DispatchOrderListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_confirm;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送签收");
        mOrderNoEt = findViewById(R.id.dispatch_confirm_orderNo_et);
        RecyclerView recyclerView = findViewById(R.id.dispatch_confirm_recycler);
        mAdapter = new BGARecyclerViewAdapter<DeliveryDtlListBean>(recyclerView, R.layout.dispatch_item_dispatch_confirm) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                // Only child views registered here reach the child-click listener set in
                // initEvent, so a new button needs both a line here and a branch there.
                helper.setItemChildClickListener(R.id.item_dispatch_confirm_sign_btn);
                helper.setItemChildClickListener(R.id.item_dispatch_confirm_navigation_btn);
                helper.setItemChildClickListener(R.id.item_dispatch_confirm_print_btn);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, DeliveryDtlListBean model) {
                // Consignee and mobile, and goods description and total quantity, are each joined
                // with one space into a single text view.
                helper.setText(R.id.item_dispatch_confirm_orderNo_tv, model.getOrderNo())
                        .setText(R.id.item_dispatch_confirm_status_tv, model.getSigninStatusValue())
                        .setText(R.id.item_dispatch_confirm_consignee_tv, model.getConsignee() + " " + model.getConsigneeMobile())
                        .setText(R.id.item_dispatch_confirm_address_tv, model.getConsigneeAddr())
                        .setText(R.id.item_dispatch_confirm_itemDesc_tv, model.getItemDesc() + " " + model.getTotalQty());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        Button searchBtn = findViewById(R.id.dispatch_confirm_search_btn);
        searchBtn.setOnClickListener(v -> query());
        // a waybill opens its details, where photos of the delivery are uploaded
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The details screen receives a new DispatchOrderBean carrying only the delivery and
            // order IDs, stored under the bean's class name as the extra key.
            DispatchOrderBean order = new DispatchOrderBean();
            order.setDeliveryId(mAdapter.getItem(position).getDeliveryId());
            order.setOrderId(mAdapter.getItem(position).getOrderId());
            startActivity(new Intent(this, DispatchOrderActivity.class).putExtra(DispatchOrderBean.class.getName(), order));
        });
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            DeliveryDtlListBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.item_dispatch_confirm_sign_btn) {
                // The row is kept because the signature result carries no row data; it stays set
                // after use, so a later result still refers to the last row whose sign button was
                // pressed.
                mSigning = bean;
                startActivityForResult(new Intent(this, SignatureAndUpActivity.class), SIGNATURE);
            } else if (view.getId() == R.id.item_dispatch_confirm_navigation_btn) {
                mPresenter.navigation(bean);
            } else if (view.getId() == R.id.item_dispatch_confirm_print_btn) {
                mPresenter.printDiscpath(bean.getOrderId(), true);
            }
        });
    }

    private void query() {
        // The typed number is trimmed, so surrounding spaces do not change the search; the page
        // number and page size are fixed at 1 and 100.
        mPresenter.queryDispatchTaskOrderData(mOrderNoEt.getText().toString().trim(), 1, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the uploaded signature's URL comes back under SignatureBitmapUtil's class name
        if (requestCode == SIGNATURE && resultCode == RESULT_OK && data != null && mSigning != null) {
            // A cancelled signature, a missing result or no remembered row skips this call; the
            // two trailing arguments are passed as empty strings.
            mPresenter.confirmSignin(mSigning.getOrderId(), mSigning.getOrderNo(), mSigning.getDeliveryId(),
                    data.getStringExtra(SignatureBitmapUtil.class.getName()), "", "");
        }
    }

    @Override
    public void showDispatchTaskOrderData(List<DeliveryDtlListBean> list) {
        // Each result replaces the whole list rather than adding to it.
        mAdapter.setData(list);
    }

    @Override
    public void afterConfirmSigninOption(String orderId) {
        // Refreshes with whatever is in the number field now, which may differ from the text of
        // the search that showed the signed row.
        query();
    }
}
