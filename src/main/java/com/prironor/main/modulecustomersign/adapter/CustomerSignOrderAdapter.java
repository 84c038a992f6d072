/*
 * Binds each SignOrderBean to one row of the customer sign list, which is a selectable
 * RecyclerView list. The constructor reads four permission flags once. fillData then combines
 * those flags with the order's status string to show or hide the print, reprint, sign and
 * cancel-sign buttons, and fills the row's text views from the bean. setItemChildListener
 * registers those four buttons and the select checkbox, so their events go through the adapter's
 * item-child listeners, where the host can tell them apart by view id.
 */
package com.prironor.main.modulecustomersign.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;

/**
 * 用户签收-签收单适配器
 */
public class CustomerSignOrderAdapter extends BaseSelectRecyclerAdapter<SignOrderBean> {

    /**
     * There is one permission flag per row button. Each flag is fixed for the adapter's lifetime,
     * so a permission change only shows in an adapter built afterwards.
     */
    private boolean mPrePrint;
    private boolean mReprint;
    private boolean mUnsign;
    private boolean mIsSign;

    public CustomerSignOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.customer_sign_item_customer_sign_order);

        // Each flag asks PermissionAccess about a menu code from MenuPressionStatus. The answers
        // are read once here and reused for every row, so no permission lookup runs while the list
        // scrolls.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        mReprint = permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_REPRINT.toString());
        mIsSign = permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString());
        mPrePrint = permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_PRE_PRINT.toString());
        mUnsign = permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_UNSIGN.toString());
    }

    /**
     * Only views registered here report item-child events. A new button added to the row layout
     * needs its own registration line, or its taps go unreported.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_print_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_reprint_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_sign_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_unSign_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_customer_sign_order_select_cbx);
    }

    /**
     * This runs on every bind, including when a recycled row is reused, so each button's
     * visibility is set in both branches. Without the else, a button shown for an earlier order
     * could stay on an order that should hide it. GONE, rather than INVISIBLE, means a hidden
     * button takes no space in the row.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignOrderBean model) {

        // Print and sign need status ARRIVE, while reprint and cancel-sign need CUSTOMER_SIGN,
        // each together with its own permission. For example, an ARRIVE order with mPrePrint true
        // and mIsSign false shows print only. Because equals is called on the constant, a null
        // status simply hides the button.
        if (OrderStatus.ARRIVE.toString().equals(model.getOrderStatus()) && mPrePrint) {
            helper.setVisibility(R.id.item_customer_sign_order_print_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_customer_sign_order_print_btn, View.GONE);
        }

        if (OrderStatus.CUSTOMER_SIGN.toString().equals(model.getOrderStatus()) && mReprint) {
            helper.setVisibility(R.id.item_customer_sign_order_reprint_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_customer_sign_order_reprint_btn, View.GONE);
        }

        if (mIsSign && OrderStatus.ARRIVE.toString().equals(model.getOrderStatus())) {
            helper.setVisibility(R.id.item_customer_sign_order_sign_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_customer_sign_order_sign_btn, View.GONE);
        }

        if (OrderStatus.CUSTOMER_SIGN.toString().equals(model.getOrderStatus()) && mUnsign) {
            helper.setVisibility(R.id.item_customer_sign_order_unSign_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_customer_sign_order_unSign_btn, View.GONE);
        }

        // The checkbox mirrors the bean's select flag, so a row's checked state survives recycling
        // because it lives on the model rather than on the view.
        helper.setChecked(R.id.item_customer_sign_order_select_cbx, model.isSelect());
        helper.setText(R.id.item_customer_sign_order_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_customer_sign_order_orderStatus_tv, model.getOrderStatusValue());
        // Numbers become text by concatenation or String.valueOf. For example, itemQty 3 gives "3"
        // and an amount of 100 gives "100.0".
        helper.setText(R.id.item_customer_sign_order_itemQty_tv, model.getItemQty() + "");
        helper.setText(R.id.item_customer_sign_order_amountYingShou_tv, String.valueOf(model.getPrepayAmount()));
        helper.setText(R.id.item_customer_sign_order_amountFreight_tv, String.valueOf(model.getAmountCodFreight()));
        helper.setText(R.id.item_customer_sign_order_consignee_tv, model.getConsignee());
        helper.setText(R.id.item_customer_sign_order_consigneeMobile_tv, model.getConsigneeMobile());
        // Shows the route as bill dept then disc dept, for example "A→B". A null name appears as
        // the text "null" because of string concatenation.
        helper.setText(R.id.item_customer_sign_order_line_tv, model.getBillDeptName() + "→" + model.getDiscDeptName());
        helper.setText(R.id.item_customer_sign_order_shipper_tv, model.getShipper());
        helper.setText(R.id.item_customer_sign_order_shipperMobile_tv, model.getShipperMobile());
        helper.setText(R.id.item_customer_sign_order_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_customer_sign_order_totalAmountTf_tv, String.valueOf(model.getTotalAmountTf()));
        // Weight and volume get unit suffixes: 12.5 becomes "12.5Kg" and 0.3 becomes "0.3M³".
        helper.setText(R.id.item_customer_sign_order_totalKgs_tv, model.getItemKgs() + "Kg");
        helper.setText(R.id.item_customer_sign_order_amountCod_tv, String.valueOf(model.getAmountCod()));
        helper.setText(R.id.item_customer_sign_order_totalCbm_tv, model.getItemCbm() + "M³");
        helper.setText(R.id.item_customer_sign_order_amountTotal_tv, String.valueOf(model.getPrepayAmount()));
        helper.setText(R.id.item_customer_sign_order_hd_sign_type_tv, model.getHdTypeValue());
    }
}
