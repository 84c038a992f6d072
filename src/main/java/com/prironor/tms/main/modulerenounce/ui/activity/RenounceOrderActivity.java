/*
 * Shows one abandoned-goods order and, depending on its status, offers cancel, reject and audit
 * actions. initView reads the status and the order ID from the launching intent's extras. The
 * status picks the toolbar title, whether the reject-reason field is editable and which buttons
 * appear, and in the applied status each button is further gated on a permission code. The ID is
 * stored in mRenounceIdIntent and handed to the presenter to load the order, which is then
 * rendered through setViewRenounceOrder; the same ID is passed to every button action.
 */
package com.prironor.tms.main.modulerenounce.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.contract.RenounceOrderContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.presenter.RenounceOrderPresenter;

/**
 * 弃货订单明细
 */
public class RenounceOrderActivity extends BaseActivity<RenounceOrderPresenter> implements RenounceOrderContract.View {

    private TextView mRenounceNoTv;
    private TextView mOrderNoTv;
    private TextView mRenounceStatusTv;
    private TextView mShipperTv;
    private TextView mShipperMobileTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeMobileTv;
    private TextView mItemDescTv;
    private TextView mItemPkgTv;
    private TextView mItemKgAndCbmTv;
    private TextView mAmountCodTv;
    private TextView mTotalFreightTv;
    private TextView mApplyUserTv;
    private TextView mApplyDeptNameTv;
    private TextView mApplyTimeTv;
    private TextView mApplyReasonTv;
    private EditText mRejectReasonEt;
    private Button mCancelBtn;
    private Button mRejectBtn;
    private Button mAuditBtn;

    /**
     * 弃货ID
     */
    private String mRenounceIdIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.renounce_activity_renounce_order;
    }

    @Override
    protected void initView() {
        mRenounceNoTv = findViewById(R.id.renounceOrder_renounceNo_tv);//弃货单号
        mOrderNoTv = findViewById(R.id.renounceOrder_orderNo_tv);//运单号
        mRenounceStatusTv = findViewById(R.id.renounceOrder_renounceStatus_tv);//弃货单状态
        mShipperTv = findViewById(R.id.renounceOrder_shipper_tv);//发货人
        mShipperMobileTv = findViewById(R.id.renounceOrder_shipperMobile_tv);//发货人电话
        mConsigneeTv = findViewById(R.id.renounceOrder_consignee_tv);//收货人
        mConsigneeMobileTv = findViewById(R.id.renounceOrder_consigneeMobile_tv);//收货人电话
        mItemDescTv = findViewById(R.id.renounceOrder_itemDesc_tv);//货物描述
        mItemPkgTv = findViewById(R.id.renounceOrder_itemPkg_tv);//货物包装
        mItemKgAndCbmTv = findViewById(R.id.renounceOrder_itemKgAndCbm_tv);//货物重量和体积
        mAmountCodTv = findViewById(R.id.renounceOrder_amountCod_tv);//货款
        mTotalFreightTv = findViewById(R.id.renounceOrder_totalFreight_tv);//运费
        mApplyUserTv = findViewById(R.id.renounceOrder_applyUser_tv);//申请人
        mApplyDeptNameTv = findViewById(R.id.renounceOrder_applyDeptName_tv);//申请部门
        mApplyTimeTv = findViewById(R.id.renounceOrder_applyTime_tv);//申请时间
        mApplyReasonTv = findViewById(R.id.renounceOrder_applyReason_tv);//申请原因
        mRejectReasonEt = findViewById(R.id.renounceOrder_rejectReason_et);//驳回原因
        mCancelBtn = findViewById(R.id.renounceOrder_cancel_btn);//取消按钮
        mRejectBtn = findViewById(R.id.renounceOrder_reject_btn);//驳回按钮
        mAuditBtn = findViewById(R.id.renounceOrder_audit_btn);//审核按钮

        //获取弃货订单状态
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is configured or loaded, so the buttons keep their layout
        // visibility and the display fields stay empty.
        if (null != bundle) {
            // Extras are keyed by the class names of RenounceStatus and RenounceOrderBean, so the
            // launching code must use the same keys. The status must be a non-null string, because
            // a switch on a null String throws NullPointerException.
            String renounceStatus = bundle.getString(RenounceStatus.class.getName());
            // Built from the base context and queried once per button; only the applied-status
            // branch uses it.
            PermissionAccess permissionAccess = new PermissionAccess(getBaseContext());
            switch (renounceStatus) {
                // Only this status leaves the reject reason editable and decides each button
                // separately, so a user holding only some of the permission codes sees just the
                // matching buttons.
                case "18701"://已申请
                    setToolbarTitle("已申请详情");
                    mRejectReasonEt.setEnabled(true);
                    //是否显示取消按钮
                    if (permissionAccess.hasPermissionByCode("Z.01.16.02")) {
                        mCancelBtn.setVisibility(View.VISIBLE);
                    } else {
                        mCancelBtn.setVisibility(View.GONE);
                    }
                    //是否显示审核按钮
                    if (permissionAccess.hasPermissionByCode("Z.01.16.03")) {
                        mAuditBtn.setVisibility(View.VISIBLE);
                    } else {
                        mAuditBtn.setVisibility(View.GONE);
                    }
                    //是否显示驳回按钮
                    if (permissionAccess.hasPermissionByCode("Z.01.16.04")) {
                        mRejectBtn.setVisibility(View.VISIBLE);
                    } else {
                        mRejectBtn.setVisibility(View.GONE);
                    }
                    break;
                // The audited, rejected and cancelled branches are identical: the reason becomes
                // read-only and all three actions are hidden.
                case "18704"://已审核
                    setToolbarTitle("已审核详情");
                    mRejectReasonEt.setEnabled(false);
                    //隐藏所有按钮
                    mCancelBtn.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mRejectBtn.setVisibility(View.GONE);
                    break;
                case "18703"://已驳回
                    setToolbarTitle("已驳回详情");
                    mRejectReasonEt.setEnabled(false);
                    //隐藏所有按钮
                    mCancelBtn.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mRejectBtn.setVisibility(View.GONE);
                    break;
                case "18702"://已取消
                    setToolbarTitle("已取消详情");
                    mRejectReasonEt.setEnabled(false);
                    //隐藏所有按钮
                    mCancelBtn.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mRejectBtn.setVisibility(View.GONE);
                    break;
                // Any other status leaves the title, the reason field and the buttons as the
                // layout defines them, but the order is still loaded below.
                default:
                    break;
            }
            //获取弃货ID
            mRenounceIdIntent = bundle.getString(RenounceOrderBean.class.getName());
            // The load starts after the buttons are configured; the display fields are filled only
            // when the presenter calls setViewRenounceOrder.
            mPresenter.getRenounceOrder(mRenounceIdIntent);
        }
    }

    @Override
    protected void initEvent() {
        //取消按钮
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            // Handlers are attached even to buttons that initView hid, but a GONE button cannot be
            // clicked. Cancel and audit send only the stored order ID.
            @Override
            public void onClick(View view) {
                mPresenter.cancelApply(mRenounceIdIntent);
            }
        });
        //驳回按钮
        mRejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reject reason is read at click time, so whatever is in the field is sent,
                // including the loaded reason if untouched; an empty field sends an empty string.
                mPresenter.rejectRenounceOrder(mRenounceIdIntent, mRejectReasonEt.getText().toString());
            }
        });
        //审核按钮
        mAuditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.auditRenounceOrder(mRenounceIdIntent);
            }
        });
    }

    @Override
    public void setViewRenounceOrder(RenounceOrderBean renounceOrderBean) {
        mRenounceNoTv.setText(renounceOrderBean.getRenounceNo());//弃货单号
        mRenounceStatusTv.setText(RenounceStatus.statusValue(renounceOrderBean.getRenounceStatus()));//弃货单状态
        mOrderNoTv.setText(renounceOrderBean.getOrderNo());//运单号
        mShipperTv.setText(renounceOrderBean.getShipper());//发货人
        mShipperMobileTv.setText(renounceOrderBean.getShipperMobile());//发货人电话
        mConsigneeTv.setText(renounceOrderBean.getConsignee());//收货人
        mConsigneeMobileTv.setText(renounceOrderBean.getConsigneeMobile());//收货人电话
        mItemDescTv.setText(renounceOrderBean.getItemDesc());//货物描述
        mItemPkgTv.setText(renounceOrderBean.getItemPkgValue());//货物包装
        // Weight and volume share one view, separated by four spaces; e.g. 12.5 and 0.3 render as
        // 12.5Kg    0.3m³.
        mItemKgAndCbmTv.setText(String.format("%s%s    %s%s", renounceOrderBean.getItemKgs(), "Kg", renounceOrderBean.getItemCbm(), "m³"));//货物重量和体积
        // The currency sign is appended after the amount, e.g. 200 renders as 200¥; the freight
        // line below follows the same pattern.
        mAmountCodTv.setText(String.format("%s%s", renounceOrderBean.getAmountCod(), "¥"));//货款
        mTotalFreightTv.setText(String.format("%s%s", renounceOrderBean.getAmountFreight(), "¥"));//运费
        mApplyUserTv.setText(renounceOrderBean.getApplyUser());//申请人
        mApplyDeptNameTv.setText(renounceOrderBean.getApplyDeptName());//申请部门
        mApplyTimeTv.setText(DateUtil.formatUnixToString(renounceOrderBean.getApplyTime()));//申请时间
        mApplyReasonTv.setText(CommonUtil.judgmentTxtValue(renounceOrderBean.getApplyReason()));//申请原因
        mRejectReasonEt.setText(CommonUtil.judgmentTxtValue(renounceOrderBean.getRejectReason()));//驳回原因
    }

    @Override
    public void finishThis() {
        // The result code is set before super finishes the activity so the caller receives it.
        setResult(Constants.FINISH);
        super.finishThis();
    }
}
