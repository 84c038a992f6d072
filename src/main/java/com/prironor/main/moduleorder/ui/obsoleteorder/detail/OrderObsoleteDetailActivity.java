/*
 * Shows the details of one order fetched by order number, under the toolbar title 作废运单详情. The
 * screen reads the order number from the launching Intent, binds its TextViews, then asks
 * OrderObsoleteDetailPresenter to fetch the record. The presenter reads the number back through
 * getOrderNo and, on success, calls showObsoleteOrderDetails with an OrderDetailsBean. That
 * callback formats the bean values with CommonUtil helpers, units and Html colour spans and writes
 * them into the bound views. Views must be bound and the order number set before the fetch starts,
 * since both are used during the round trip.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder.detail;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.ItemType;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

import java.util.List;

/**
 * MVP view for the screen: the overridden init methods come from BaseActivity, and this class
 * implements the contract's two view callbacks.
 */
public class OrderObsoleteDetailActivity extends BaseActivity<OrderObsoleteDetailPresenter>
        implements OrderObsoleteDetailContract.View {
    /**
     * Filled from the Intent extra "orderNo"; stays null when the Intent or the extra is missing,
     * and that null is then what getOrderNo hands to the presenter.
     */
    private String mOrderNo;
    private TextView mOrderTypeTv;//订单类型
    private TextView mOrderDepartmentTv;//订单部门
    private TextView mProductTypeTv;//产品类型
    private TextView mEndDepartmentTv;//终结部门
    private TextView mServiceTypeTv;//服务类型
    private TextView mDestinationTv;//目的站
    private TextView mShipperTv;//发货人
    private TextView mShipperCompanyTv;//发货公司
    private TextView mShipperAddressTv;//发货地址
    private TextView mSonsigneeTv;//收货人
    private TextView mSonsigneeCompanyTv;//收货公司
    private TextView mSonsigneeAddressTv;//收货地址
    private TextView mDescNameTv;//货名
    private TextView mDescType;//包装
    private TextView mTotalKgs;//件重
    private TextView mQtyTv;//件数
    private TextView mTotalCbmTv;//体积
    private TextView mVipNoTv;//vip账号

    /**
     * Fee fields; several of them are drawn with an orange Html span in showObsoleteOrderDetails.
     */
    private TextView mAmountFreightTv;//运费金额
    private TextView mAmountCodTv;//代收货款
    private TextView mDeliveryAmountTv;//送货费
    private TextView mAmountCodFreightTv;//代收运费
    private TextView mAmountFeeTv;//接货费
    private TextView mProceduresFreeTv;//手续费
    private TextView mCommissionTv;//佣金

    private TextView mCollectionTv;//收款方式
    private TextView mFeceiptTv;//回单费
    private TextView mPayeeTv;//收款方
    private TextView mDischargeTv;//可提现
    private TextView mBankNameTv;//开户银行
    private TextView mOtherFeesTv;//其他费用
    private TextView mBankNoTv;//银行账号
    private TextView mTotalTv;//合计
    private TextView mCashTotalTv;//现付合计
    private TextView mRaiseTotalTv;//提付合计
    private TextView mCustomerRemarksTv;//客户备注
    private TextView mCompanyRemarksTv;//公司备注

    @Override
    protected void initPresenter() {
        // Passes this activity as the contract View so the presenter can read getOrderNo and call
        // back showObsoleteOrderDetails.
        mPresenter = new OrderObsoleteDetailPresenter(this);
    }

    @Override
    protected int initLayout() {
        // Every id looked up in initView must exist in this layout; a missing one leaves its field
        // null, and the later setText would throw a NullPointerException.
        return R.layout.order_activity_order_obsolete_detail;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // With no extra, getStringExtra returns null, so mOrderNo stays null.
        if (null != intent) {
            mOrderNo = intent.getStringExtra("orderNo");
        }

        setToolbarTitle("作废运单详情");

        // The lookups must run before the fetch below, because the response callback writes
        // straight into these fields.
        mOrderTypeTv = findViewById(R.id.order_order_details_orderType_tv);//订单类型
        mOrderDepartmentTv = findViewById(R.id.order_order_details_department_tv);//订单部门
        mProductTypeTv = findViewById(R.id.order_order_details_productType_tv);//产品类型
        mEndDepartmentTv = findViewById(R.id.order_order_details_endDepartment_tv);//终结部门
        mServiceTypeTv = findViewById(R.id.order_order_details_serviceType_tv);//服务类型
        mDestinationTv = findViewById(R.id.order_order_details_destination_tv);//目的站
        mShipperTv = findViewById(R.id.order_order_details_shipper_tv);//发货人
        mShipperCompanyTv = findViewById(R.id.order_order_details_shipperCompany_tv);//发货公司
        mShipperAddressTv = findViewById(R.id.order_order_details_shipperAddress_tv);//发货地址
        mSonsigneeTv = findViewById(R.id.order_order_details_sonsignee_tv);//收货人
        mSonsigneeCompanyTv = findViewById(R.id.order_order_details_sonsigneeCompany_tv);//收货公司
        mSonsigneeAddressTv = findViewById(R.id.order_order_details_sonsigneeAddress_tv);//收货地址
        mDescNameTv = findViewById(R.id.order_order_details_descName_tv);//货名
        mDescType = findViewById(R.id.order_order_details_descType_tv);//包装
        mTotalKgs = findViewById(R.id.order_order_details_kgs_tv);//件重
        mQtyTv = findViewById(R.id.order_order_details_qty_tv);//件数
        mTotalCbmTv = findViewById(R.id.order_order_details_cbm_tv);//体积
        mVipNoTv = findViewById(R.id.order_order_details_vip_no_tv);//vip账号

        mAmountFreightTv = findViewById(R.id.order_order_details_amount_freight_tv);//运费金额
        mAmountCodTv = findViewById(R.id.order_order_details_amount_cod_tv);//代收货款
        mDeliveryAmountTv = findViewById(R.id.order_order_details_delivery_amount_tv);//送货费
        mAmountCodFreightTv = findViewById(R.id.order_order_details_amount_cod_freight_tv);//代收运费
        mAmountFeeTv = findViewById(R.id.order_order_details_fee_tv);//接货费
        mProceduresFreeTv = findViewById(R.id.order_order_details_procedures_tv);//手续费
        mCommissionTv = findViewById(R.id.order_order_details_commission_tv);//佣金

        mCollectionTv = findViewById(R.id.order_order_details_collection_tv);//收款方式
        mFeceiptTv = findViewById(R.id.order_order_details_receipt_tv);//回单费
        mPayeeTv = findViewById(R.id.order_order_details_payee_tv);//收款方
        mDischargeTv = findViewById(R.id.order_order_details_discharge_tv);//可提现
        mBankNameTv = findViewById(R.id.order_order_details_bank_name_tv);//开户银行
        mOtherFeesTv = findViewById(R.id.order_order_details_other_fees_tv);//其他费用
        mBankNoTv = findViewById(R.id.order_order_details_bank_num_tv);//银行账号
        mTotalTv = findViewById(R.id.order_order_details_total_tv);//合计
        mCashTotalTv = findViewById(R.id.order_order_details_cash_total_tv);//现付合计
        mRaiseTotalTv = findViewById(R.id.order_order_details_raise_total_tv);//提付合计
        mCustomerRemarksTv = findViewById(R.id.order_order_details_customer_remarks_tv);//客户备注
        mCompanyRemarksTv = findViewById(R.id.order_order_details_company_remarks_tv);//公司备注

        // Started last, once mOrderNo and all views are in place; it uses mPresenter, so the
        // presenter must already have been created through initPresenter.
        mPresenter.getObsoleteOrderDetails();
    }

    @Override
    public void showObsoleteOrderDetails(OrderDetailsBean orderDetailsBean) {
        mOrderTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getOrderTypeValue()));//订单类型
        mOrderDepartmentTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getCreateDeptName()));//订单部门
        mProductTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getServiceProductValue()));//产品类型
        mEndDepartmentTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getDiscDeptName()));//终结部门
        mServiceTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getServiceTypeValue()));//服务类型
        mDestinationTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getDestDeptName()));//目的站
        // Name and mobile are joined into one Html string, so the mobile appears in blue directly
        // after the name with no separator.
        mShipperTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(orderDetailsBean.getShipper()) + "<font color='#41acff'>" +
                CommonUtil.judgmentTxtNumber(orderDetailsBean.getShipperMobile()) + "</font>"));//发货人
        mShipperCompanyTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getBillDeptName()));//发货公司
        mShipperAddressTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getShipperAddr()));//发货地址
        mSonsigneeTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(orderDetailsBean.getConsignee()) + "<font color='#41acff'>" +
                CommonUtil.judgmentTxtNumber(orderDetailsBean.getConsigneeMobile()) + "</font>"));//收货人
        // Receiving company shows the destination department name, the same value used for the
        // destination station above.
        mSonsigneeCompanyTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getDestDeptName()));//收货公司
        mSonsigneeAddressTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getConsigneeAddr()));//收货地址
        mDescNameTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getItemDesc()));//货名
        // Packaging text comes from getItemType, which may unpack a JSON list instead of showing
        // the raw field.
        mDescType.setText(getItemType(orderDetailsBean.getItemType()));//包装
        // The number is turned into a string first and the unit is appended directly; if the
        // helper returns 12, the view shows 12Kg.
        mTotalKgs.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getItemKgs())) + "Kg");//件重
        // Quantity and packaging-unit text are concatenated with no space between them.
        mQtyTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getItemQty())) +
                CommonUtil.judgmentTxtNumber(orderDetailsBean.getItemPkgValue()));//件数
        mTotalCbmTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getItemCbm())) + "m³");//体积
        mVipNoTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getContractNo()));//vip账号

        // The freight amount sits in an orange span and is followed by its payment-type text,
        // which goes through judgmentTxtValue rather than judgmentTxtNumber.
        mAmountFreightTv.setText(Html.fromHtml("<font color='#ff9000'>" +
                CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountFreight())) + "</font>" +
                CommonUtil.judgmentTxtValue(orderDetailsBean.getAmountFreightPtValue())));//运费金额
        // A leading space is prepended to the collected-goods amount.
        mAmountCodTv.setText(" " + CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountCod())));//代收货款
        mDeliveryAmountTv.setText(Html.fromHtml("<font color='#ff9000'>" +
                CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountShf()))));//送货费
        mAmountCodFreightTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountCodFreight())));//代收运费
        // Same pattern as the quantity: amount followed directly by its payment-type text; the
        // other-fees line below is built the same way.
        mAmountFeeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountJhf())) +
                CommonUtil.judgmentTxtNumber(orderDetailsBean.getAmountJhfPtValue()));//接货费
        mProceduresFreeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountCodStuff())));//手续费
        mCommissionTv.setText(Html.fromHtml("<font color='#ff9000'>" +
                CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountYj()))));//佣金

        mCollectionTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getDeliveryTypeValue()));//收款方式
        mFeceiptTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountHdf())));//回单费
        mPayeeTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getContractName()));//收款方
        mDischargeTv.setText(" ");//可提现
        mBankNameTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getBankName()));//开户银行
        mOtherFeesTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getAmountOts1())) +
                CommonUtil.judgmentTxtNumber(orderDetailsBean.getAmountOts1PtValue()));//其他费用
        mBankNoTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getBankAccount()));//银行账号
        mTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getTotalAmount())));//合计
        mCashTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getTotalAmountXf())));//现付合计
        mRaiseTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetailsBean.getTotalAmountTf())));//提付合计
        mCustomerRemarksTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getCustomerRemark()));//客户备注
        mCompanyRemarksTv.setText(CommonUtil.judgmentTxtNumber(orderDetailsBean.getOrderRemark()));//公司备注
    }

    /**
     * Turns the raw item-type field into display text: empty input gives an empty string, plain
     * text is returned unchanged, and bracketed text is parsed as a JSON list.
     */
    private String getItemType(String itemType) {
        String itTyp = "";
        if (TextUtils.isEmpty(itemType)) {
            return itTyp;
        }
        // The literal [{}] counts as empty and yields an empty string instead of being parsed.
        if ("[{}]".equals(itemType)) {
            return itTyp;
        }
        // Default result is the raw field, kept when it contains no [ or when the parsed list has
        // no elements.
        itTyp = itemType;
        if (itemType.contains("[")) {
            // Only the first element's item type is shown; with a two-element array the second one
            // is ignored.
            List<ItemType> itTpList = FastJsonUtils.parseToList(itemType, ItemType.class);
            if (itTpList.size() > 0) {
                itTyp = itTpList.get(0).getItemType();
            }
        }
        return itTyp;
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }
}
