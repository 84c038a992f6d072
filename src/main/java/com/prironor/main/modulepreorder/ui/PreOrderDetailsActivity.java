/*
 * Shows one pre-order read-only. initView binds fifteen text views and asks the presenter to load
 * the order named by the string extra keyed with PreOrderBean's class name. The presenter answers
 * through showPreOrder, which keeps the bean and fills every view. Clicking the shipper address
 * hands that kept bean to the presenter's navigation. initPresenter must run before initView and
 * initEvent, since both call into mPresenter.
 */
package com.prironor.main.modulepreorder.ui;

import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.contract.PreOrderDetailsContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.PreOrderDetailsPresenter;

/**
 * Implements the details View contract, so the presenter created in initPresenter can call
 * showPreOrder back once selectPreOrder has data.
 */
public class PreOrderDetailsActivity extends BaseActivity<PreOrderDetailsPresenter> implements PreOrderDetailsContract.View {

    /**
     * Set only in showPreOrder and null until the presenter delivers an order; the shipper-address
     * click handler checks for that null.
     */
    private PreOrderBean mPreOrderBean;


    private TextView mPreOrderNoTv;
    private TextView mBillDeptNameTv;
    private TextView mDiscDeptNameTv;
    private TextView mShipperTv;
    private TextView mShipperIdCardTv;
    private TextView mShipperAddressTv;
    private TextView mShipperDetailsAddressTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeAddressTv;
    private TextView mConsigneeDetailsAddressTv;
    private TextView mItemDescTv;
    private TextView mItemQtyTv;
    private TextView mAmountCodTv;
    private TextView mHdModeTv;
    private TextView mRemarkTv;


    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderDetailsPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单详情");

        mPreOrderNoTv = findViewById(R.id.pre_order_details_pre_order_no_tv);
        mBillDeptNameTv = findViewById(R.id.pre_order_details_bill_dept_name_tv);
        mDiscDeptNameTv = findViewById(R.id.pre_order_details_disc_dept_name_tv);
        mShipperTv = findViewById(R.id.pre_order_details_shipper_tv);
        mShipperIdCardTv = findViewById(R.id.pre_order_details_shipperIdCard_tv);
        mShipperAddressTv = findViewById(R.id.pre_order_details_shipperAddress_tv);
        mShipperDetailsAddressTv = findViewById(R.id.pre_order_details_shipper_details_address_tv);
        mConsigneeTv = findViewById(R.id.pre_order_details_consignee_tv);
        mConsigneeAddressTv = findViewById(R.id.pre_order_details_consigneeAddress_tv);
        mConsigneeDetailsAddressTv = findViewById(R.id.pre_order_details_consignee_details_address_tv);
        mItemDescTv = findViewById(R.id.pre_order_details_item_desc_tv);
        mItemQtyTv = findViewById(R.id.pre_order_details_item_qty_tv);
        mAmountCodTv = findViewById(R.id.pre_order_details_amount_cod_tv);
        mHdModeTv = findViewById(R.id.pre_order_details_hd_mod_tv);
        mRemarkTv = findViewById(R.id.pre_order_details_customer_remark_tv);

        // The extra is read as a string, not as a bean, under PreOrderBean's class name. A missing
        // extra passes null to selectPreOrder.
        mPresenter.selectPreOrder(getIntent().getStringExtra(PreOrderBean.class.getName()));

    }

    @Override
    protected void initEvent() {
        mShipperAddressTv.setOnClickListener(view -> {
            // Ignores clicks made before showPreOrder has run, so navigation never receives a null
            // bean.
            if(mPreOrderBean == null){
                return;
            }
            // Hands over the same bean object the views were filled from, not a fresh query.
            mPresenter.navigation(mPreOrderBean);
        });
    }

    @Override
    public void showPreOrder(PreOrderBean bean) {
        // Stored first so the shipper-address click can reuse the exact bean being displayed.
        mPreOrderBean = bean;
        // Every text field goes through CommonUtil.judgmentTxtValue instead of being set raw, so
        // all fields get the same treatment of their values.
        mPreOrderNoTv.setText(CommonUtil.judgmentTxtValue(bean.getPreOrderNo()));
        mBillDeptNameTv.setText(CommonUtil.judgmentTxtValue(bean.getBillDeptName()));
        mDiscDeptNameTv.setText(CommonUtil.judgmentTxtValue(bean.getDiscDeptName()));
        mShipperTv.setText(CommonUtil.judgmentTxtValue(bean.getShipper()));
        mShipperIdCardTv.setText(CommonUtil.judgmentTxtValue(bean.getShipperIdcard()));
        mShipperAddressTv.setText(CommonUtil.judgmentTxtValue(bean.getShipperAddr()));
        mShipperDetailsAddressTv.setText(CommonUtil.judgmentTxtValue(bean.getShipperDetailedAddr()));
        mConsigneeTv.setText(CommonUtil.judgmentTxtValue(bean.getConsignee()));
        mConsigneeAddressTv.setText(CommonUtil.judgmentTxtValue(bean.getConsigneeAddr()));
        mConsigneeDetailsAddressTv.setText(CommonUtil.judgmentTxtValue(bean.getConsigneeDetailedAddr()));
        mItemDescTv.setText(CommonUtil.judgmentTxtValue(bean.getItemDesc()));
        // Quantity and package value are formatted separately with judgmentTxtNumber and joined
        // with no separator, so the two results appear back to back in one view. The quantity is
        // turned into text with String.valueOf first.
        mItemQtyTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getItemQty())) + CommonUtil.judgmentTxtNumber(bean.getItemPkgValue()));
        // The COD amount is also turned into text with String.valueOf before judgmentTxtNumber
        // formats it, in the same way as the quantity.
        mAmountCodTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountCod())));
        mHdModeTv.setText(CommonUtil.judgmentTxtValue(bean.getHdModeValue()));
        mRemarkTv.setText(CommonUtil.judgmentTxtValue(bean.getCustomerRemark()));
    }




}
