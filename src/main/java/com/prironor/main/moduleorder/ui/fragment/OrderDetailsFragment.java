/*
 * Shows the details of a single order on one screen. initView reads the order number from the
 * arguments, looks up every text view and then asks the presenter for the details. The presenter
 * answers through showOrderDetails, which stores the bean and writes each field into its view.
 * Once the bean is stored, tapping the shipper or consignee line opens the dialer with that
 * party's mobile number. getInstance hands out one shared instance, and onDestroy clears it again.
 */
package com.prironor.main.moduleorder.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDetailsContract;
import com.prironor.main.moduleorder.entity.bean.ItemType;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.presenter.OrderDetailsPresenter;

import java.util.List;

/**
 * 订单-单号 - 概况
 */
public class OrderDetailsFragment extends BaseFragment<OrderDetailsPresenter> implements OrderDetailsContract.View {

    /**
     * Each text view below is looked up once in initView and written only in showOrderDetails, so
     * each one shows one field of the order.
     */
    private TextView mOrderTypeTv;
    private TextView mOrderDepartmentTv;
    private TextView mProductTypeTv;
    private TextView mEndDepartmentTv;
    private TextView mServiceTypeTv;
    private TextView mDestinationTv;
    private TextView mShipperTv;
    private TextView mShipperCompanyTv;
    private TextView mShipperAddressTv;
    private TextView mSonsigneeTv;
    private TextView mSonsigneeCompanyTv;
    private TextView mSonsigneeAddressTv;
    private TextView mDescNameTv;
    private TextView mDescType;
    private TextView mTotalKgs;
    private TextView mQtyTv;
    private TextView mTotalCbmTv;
    private TextView mItemPriceTv;
    private TextView mVipNoTv;
    private TextView mAmountFreightTv;
    private TextView mAmountCodTv;
    private TextView mDeliveryAmountTv;
    private TextView mAmountCodFreightTv;
    private TextView mAmountFeeTv;
    private TextView mProceduresFreeTv;
    private TextView mCommissionTv;
    private TextView mCollectionTv;
    private TextView mFeceiptTv;
    private TextView mPayeeTv;
    private TextView mDischargeTv;
    private TextView mBankNameTv;
    private TextView mAmountBzfTv;
    private TextView mBankNoTv;
    private TextView mAmountDffTv;
    private TextView mOrderRefNoTv;

    /**
     * These three views show the overall total and its two split totals, each converted from a
     * number with String.valueOf.
     */
    private TextView mTotalTv;
    private TextView mCashTotalTv;
    private TextView mRaiseTotalTv;

    /**
     * These views show the customer's remark and the order remark as plain text.
     */
    private TextView mCustomerRemarksTv;
    private TextView mCompanyRemarksTv;

    /**
     * These views show the three allocation amounts, each after a fixed label.
     */
    private TextView mAmountAlloc1Tv;
    private TextView mAmountAlloc2Tv;
    private TextView mAmountAlloc3Tv;

    /**
     * This is read from the arguments under the key OrderBean.class.getName(). It stays null when
     * there are no arguments or the key is absent, and getOrderNo returns it as it is.
     */
    private String mOrderNo;

    /**
     * Holds the single instance handed out by getInstance(); it is reset when that instance is destroyed.
     */
    private static OrderDetailsFragment mInstance;
    /**
     * This is null until showOrderDetails runs and again after onDestroy, which is why both click
     * listeners check it before dialing.
     */
    private OrderDetailsBean mOrderDetails;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards. The
     * second null check inside the lock stops two threads that both saw null from each creating an
     * instance. No arguments are set here, so without them mOrderNo stays null.
     */
    public static OrderDetailsFragment getInstance() {
        if (mInstance == null) {
            synchronized (OrderDetailsFragment.class) {
                if (mInstance == null) {
                    mInstance = new OrderDetailsFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.order_fragment_order_details, container, false);
    }

    @Override
    protected void initPresenter() {
        // initView calls mPresenter directly, so this must have run before initView.
        mPresenter = new OrderDetailsPresenter(this);
    }

    @Override
    protected boolean initView(View view) {


        // Arguments are optional. Without them the order number stays null, but the details
        // request below is still made.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mOrderNo = bundle.getString(OrderBean.class.getName());
        }

        // All lookups finish before the presenter call at the end, because showOrderDetails writes
        // into these fields and would need them set.
        mOrderTypeTv = view.findViewById(R.id.order_order_details_orderType_tv);
        mOrderDepartmentTv = view.findViewById(R.id.order_order_details_department_tv);
        mProductTypeTv = view.findViewById(R.id.order_order_details_productType_tv);
        mEndDepartmentTv = view.findViewById(R.id.order_order_details_endDepartment_tv);
        mServiceTypeTv = view.findViewById(R.id.order_order_details_serviceType_tv);
        mDestinationTv = view.findViewById(R.id.order_order_details_destination_tv);
        mShipperTv = view.findViewById(R.id.order_order_details_shipper_tv);
        mShipperCompanyTv = view.findViewById(R.id.order_order_details_shipperCompany_tv);
        mShipperAddressTv = view.findViewById(R.id.order_order_details_shipperAddress_tv);
        mSonsigneeTv = view.findViewById(R.id.order_order_details_sonsignee_tv);
        mSonsigneeCompanyTv = view.findViewById(R.id.order_order_details_sonsigneeCompany_tv);
        mSonsigneeAddressTv = view.findViewById(R.id.order_order_details_sonsigneeAddress_tv);
        mDescNameTv = view.findViewById(R.id.order_order_details_descName_tv);
        mDescType = view.findViewById(R.id.order_order_details_descType_tv);
        mTotalKgs = view.findViewById(R.id.order_order_details_kgs_tv);
        mQtyTv = view.findViewById(R.id.order_order_details_qty_tv);
        mTotalCbmTv = view.findViewById(R.id.order_order_details_cbm_tv);
        mItemPriceTv = view.findViewById(R.id.order_order_details_item_price_tv);
        mVipNoTv = view.findViewById(R.id.order_order_details_vip_no_tv);
        mAmountFreightTv = view.findViewById(R.id.order_order_details_amount_freight_tv);
        mAmountCodTv = view.findViewById(R.id.order_order_details_amount_cod_tv);
        mDeliveryAmountTv = view.findViewById(R.id.order_order_details_delivery_amount_tv);
        mAmountCodFreightTv = view.findViewById(R.id.order_order_details_amount_cod_freight_tv);
        mAmountFeeTv = view.findViewById(R.id.order_order_details_fee_tv);
        mProceduresFreeTv = view.findViewById(R.id.order_order_details_procedures_tv);
        mCommissionTv = view.findViewById(R.id.order_order_details_commission_tv);
        mCollectionTv = view.findViewById(R.id.order_order_details_collection_tv);
        mFeceiptTv = view.findViewById(R.id.order_order_details_receipt_tv);
        mPayeeTv = view.findViewById(R.id.order_order_details_payee_tv);
        mDischargeTv = view.findViewById(R.id.order_order_details_discharge_tv);
        mBankNameTv = view.findViewById(R.id.order_order_details_bank_name_tv);
        mAmountBzfTv = view.findViewById(R.id.order_order_details_amountBzf_tv);
        mBankNoTv = view.findViewById(R.id.order_order_details_bank_num_tv);
        mAmountDffTv = view.findViewById(R.id.order_order_details_amountDff_tv);
        mOrderRefNoTv = view.findViewById(R.id.order_order_details_order_ref_no_tv);

        mTotalTv = view.findViewById(R.id.order_order_details_total_tv);
        mCashTotalTv = view.findViewById(R.id.order_order_details_cash_total_tv);
        mRaiseTotalTv = view.findViewById(R.id.order_order_details_raise_total_tv);

        mCustomerRemarksTv = view.findViewById(R.id.order_order_details_customer_remarks_tv);
        mCompanyRemarksTv = view.findViewById(R.id.order_order_details_company_remarks_tv);

        mAmountAlloc1Tv = view.findViewById(R.id.order_order_details_amount_alloc1_tv);
        mAmountAlloc2Tv = view.findViewById(R.id.order_order_details_amount_alloc2_tv);
        mAmountAlloc3Tv = view.findViewById(R.id.order_order_details_amount_alloc3_tv);
        // The result comes back through showOrderDetails rather than as a return value.
        mPresenter.getOrderDetails();
        return true;
    }


    @Override
    protected void initEventAndData() {

        // A tap before the details have arrived, or after onDestroy, does nothing.
        mShipperTv.setOnClickListener(v -> {
            if (null == mOrderDetails) {
                return;
            }
            callPhone(mOrderDetails.getShipperMobile());
        });

        mSonsigneeTv.setOnClickListener(v -> {
            if (null == mOrderDetails) {
                return;
            }
            callPhone(mOrderDetails.getConsigneeMobile());
        });
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. The
     * number is joined to the "tel:" scheme as it is.
     */
    private void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Intentionally empty; everything is loaded from initView instead.
     */
    @Override
    protected void loadFragment() {
    }

    @Override
    public void showOrderDetails(OrderDetailsBean data) {
        // The bean is stored before any text is set, so the click listeners can reach the mobile
        // numbers.
        mOrderDetails = data;
        mOrderTypeTv.setText(CommonUtil.judgmentTxtNumber(data.getOrderTypeValue()));
        mOrderDepartmentTv.setText(CommonUtil.judgmentTxtNumber(data.getCreateDeptName()));
        mProductTypeTv.setText(CommonUtil.judgmentTxtNumber(data.getServiceProductValue()));
        mEndDepartmentTv.setText(CommonUtil.judgmentTxtNumber(data.getDiscDeptName()));
        mServiceTypeTv.setText(CommonUtil.judgmentTxtNumber(data.getServiceTypeValue()));
        mDestinationTv.setText(CommonUtil.judgmentTxtNumber(data.getDestDeptName()));
        // The name and the mobile are joined into one HTML string, with the mobile inside a
        // colored font span. For example, name "A" and mobile "123" display as "A123", with only
        // "123" colored.
        mShipperTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(data.getShipper()) + "<font color='#41acff'>" + CommonUtil.judgmentTxtNumber(data.getShipperMobile()) + "</font>"));
        mShipperCompanyTv.setText(CommonUtil.judgmentTxtNumber(data.getShipperName()));
        mShipperAddressTv.setText(CommonUtil.judgmentTxtNumber(data.getShipperAddr()));
        mSonsigneeTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(data.getConsignee()) + "<font color='#41acff'>" + CommonUtil.judgmentTxtNumber(data.getConsigneeMobile()) + "</font>"));
        mSonsigneeCompanyTv.setText(CommonUtil.judgmentTxtNumber(data.getConsigneeName()));
        mSonsigneeAddressTv.setText(CommonUtil.judgmentTxtNumber(data.getConsigneeAddr()));
        mDescNameTv.setText(CommonUtil.judgmentTxtNumber(data.getItemDesc()));
        // The item type can arrive as plain text or as a JSON array, so getItemType turns it into
        // one display string.
        mDescType.setText(getItemType(data.getItemType()));
        // The numeric value is converted with String.valueOf before the check. The "Kg" unit is
        // added after the check, so it is always shown.
        mTotalKgs.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getItemKgs())) + "Kg");
        // The package unit value follows the quantity with no separator, so a quantity of 3 is
        // shown as "3" directly followed by the unit text.
        mQtyTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getItemQty())) + CommonUtil.judgmentTxtNumber(data.getItemPkgValue()));
        mTotalCbmTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getItemCbm())) + "m³");
        // The price is formatted with formartNum rather than passed through judgmentTxtNumber, the
        // same as the allocation amounts further down.
        mItemPriceTv.setText(CommonUtil.formartNum(data.getItemPrice()));
        mVipNoTv.setText(CommonUtil.judgmentTxtNumber(data.getContractNo()));
        // The amount sits in a colored span and the payment type value follows uncolored. The
        // payment type goes through judgmentTxtValue, not judgmentTxtNumber.
        mAmountFreightTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountFreight())) + "</font>" + CommonUtil.judgmentTxtValue(data.getAmountFreightPtValue())));
        // A single leading space is placed before the amount.
        mAmountCodTv.setText(" " + CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountCod())));
        mDeliveryAmountTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountShf()))));
        mAmountCodFreightTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountCodFreight())));
        mAmountFeeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountJhf())) + CommonUtil.judgmentTxtNumber(data.getAmountJhfPtValue()));
        mProceduresFreeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountCodStuff())));
        mCommissionTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountYj()))));
        mCollectionTv.setText(CommonUtil.judgmentTxtNumber(data.getAmountCodServiceValue()));
        mFeceiptTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountHdf())));
        mPayeeTv.setText(CommonUtil.judgmentTxtNumber(data.getContractName()));
        // No bean field is read here; the view always shows a single space.
        mDischargeTv.setText(" ");
        mBankNameTv.setText(CommonUtil.judgmentTxtNumber(data.getBankNameValue()));
        mAmountBzfTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountBzf())) + CommonUtil.judgmentTxtNumber(data.getAmountBzfPtValue()));
        mBankNoTv.setText(CommonUtil.judgmentTxtNumber(data.getBankAccount()));
        mOrderRefNoTv.setText(CommonUtil.judgmentTxtNumber(data.getOrderRefNo()));
        mTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getTotalAmount())));
        mCashTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getTotalAmountXf())));
        mRaiseTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(data.getTotalAmountTf())));
        mCustomerRemarksTv.setText(CommonUtil.judgmentTxtNumber(data.getCustomerRemark()));
        mCompanyRemarksTv.setText(CommonUtil.judgmentTxtNumber(data.getOrderRemark()));
        // Like the other amounts, both parts go through the CommonUtil check before being joined
        // into the HTML.
        mAmountDffTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentTxtNumber(String.valueOf(data.getAmountDff())) + "</font>" + CommonUtil.judgmentTxtNumber(data.getAmountDffPtValue())));
        // Each allocation line is a fixed label, two spaces, then the amount formatted by
        // formartNum.
        mAmountAlloc1Tv.setText("一段  " + CommonUtil.formartNum(data.getAmountAlloc1()));
        mAmountAlloc2Tv.setText("二段  " + CommonUtil.formartNum(data.getAmountAlloc2()));
        mAmountAlloc3Tv.setText("分拨  " + CommonUtil.formartNum(data.getAmountAlloc3()));
    }


    /**
     * Returns "" for null or empty input and for the exact text "[{}]". Input containing "[" is
     * parsed as a list of ItemType, and the first element's item type is used. If the list is
     * empty, the raw string is returned unchanged, and input without "[" is returned as given. For
     * example, an array whose first entry has item type "X" yields "X", while "Box" stays "Box".
     */
    private String getItemType(String itemType) {
        if (TextUtils.isEmpty(itemType)) {
            return "";
        }
        // This exact text is matched before any parsing is tried and gives an empty result.
        if ("[{}]".equals(itemType)) {
            return "";
        }
        if (itemType.contains("[")) {
            List<ItemType> itemTypeList = FastJsonUtils.parseToList(itemType, ItemType.class);
            // With an empty list, itemType keeps its raw JSON text, and that text is what gets
            // shown.
            if (itemTypeList.size() > 0) {
                itemType = itemTypeList.get(0).getItemType();
            }
        }

        return itemType;
    }


    /**
     * Returns the number read from the arguments in initView, or null if there were none.
     */
    @Override
    public String getOrderNo() {
        return mOrderNo;
    }


    @Override
    public void onDestroy() {
        // Clearing the bean makes both click listeners return early after destruction. The static
        // field is cleared only when it points to this object, so destroying some other instance
        // leaves the shared one in place.
        super.onDestroy();
        mOrderDetails = null;
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
