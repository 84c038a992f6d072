/*
 * Shows one claim and its linked waybill, and lets a user with the right permission cancel, reject
 * or approve that claim. initView binds the views, uses the intent's menu status and the user's
 * permission codes to decide which reason fields and buttons to show, then asks the presenter to
 * load the claim by id and the waybill. The presenter's results arrive through setViewClaimOrder
 * and setViewOrderBean, which fill the text views and the photo grid. initEvent needs the views
 * bound in initView: it wires each button to a presenter call using the claim id kept from the
 * intent, and each phone number to a CALL_PHONE request before dialing.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.contract.ClaimOrderContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.presenter.ClaimOrderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ClaimOrderActivity extends BaseActivity<ClaimOrderPresenter> implements ClaimOrderContract.View {

    private TextView mOrderNoTv;
    private TextView mClaimStatusTv;
    private TextView mClaimTypeTv;
    private TextView mClaimLevelTv;
    private TextView mClaimServiceTv;
    private TextView mErrorQtyTv;
    private TextView mLockOrderTv;

    private TextView mApplyAmountTv;
    private TextView mApplyPicTv;
    private TextView mApplyMobileTv;
    private TextView mApplyIdCardTv;
    private TextView mApplyReasonTv;
    private RecyclerView mPhotoRcv;
    private TextView mApplyTimeTv;
    private TextView mCancelTimeTv;

    private EditText mCancelReasonEt;
    private EditText mRejectReasonEt;
    private Button mCancelBtn;
    private Button mRejectBtn;
    private Button mAuditBtn;

    // 检货运单
    private TextView mShipperTv;
    private TextView mItemDescTv;
    private TextView mShipperMobileTv;
    private TextView mItemPkgTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeMobileTv;
    private TextView mAmountBxfTv;

    /**
     * Claim id read from the extras under the ClaimOrderBean class-name key. It stays null when
     * the intent has no extras, and any action button would then pass null to the presenter.
     */
    private String mClaimIdIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.claim_activity_claim_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("理赔详情");
        mOrderNoTv = findViewById(R.id.claimOrder_orderNo_tv);
        mClaimStatusTv = findViewById(R.id.claimOrder_claimStatus_tv);
        mShipperTv = findViewById(R.id.claimOrder_shipper_tv);
        mItemDescTv = findViewById(R.id.claimOrder_itemDesc_tv);
        mShipperMobileTv = findViewById(R.id.claimOrder_shipperMobile_tv);
        mItemPkgTv = findViewById(R.id.claimOrder_itemPkg_tv);
        mConsigneeTv = findViewById(R.id.claimOrder_consignee_tv);
        mConsigneeMobileTv = findViewById(R.id.claimOrder_consigneeMobile_tv);
        mAmountBxfTv = findViewById(R.id.claimOrder_amountBxf_tv);

        mClaimTypeTv = findViewById(R.id.claimOrder_claimType_tv);
        mClaimLevelTv = findViewById(R.id.claimOrder_claimLevel_tv);
        mClaimServiceTv = findViewById(R.id.claimOrder_claimService_tv);
        mErrorQtyTv = findViewById(R.id.claimOrder_errorQty_tv);
        mLockOrderTv = findViewById(R.id.claimOrder_lockOrder_tv);

        mApplyAmountTv = findViewById(R.id.claimOrder_applyAmount_tv);
        mApplyPicTv = findViewById(R.id.claimOrder_applyPic_tv);
        mApplyMobileTv = findViewById(R.id.claimOrder_applyMobile_tv);
        mApplyIdCardTv = findViewById(R.id.claimOrder_applyIdCard_tv);
        mApplyReasonTv = findViewById(R.id.claimOrder_applyReason_tv);
        mPhotoRcv = findViewById(R.id.claimOrder_photo_rcv);
        mApplyTimeTv = findViewById(R.id.claimOrder_applyTime_tv);
        mCancelTimeTv = findViewById(R.id.claimOrder_cancelTime_tv);

        mCancelReasonEt = findViewById(R.id.claimOrder_cancelReason_et);
        mRejectReasonEt = findViewById(R.id.claimOrder_rejectReason_et);
        mCancelBtn = findViewById(R.id.claimOrder_cancel_btn);
        mRejectBtn = findViewById(R.id.claimOrder_reject_btn);
        mAuditBtn = findViewById(R.id.claimOrder_audit_btn);

        // Permission codes are read once per screen. A cancel, approve or reject button appears
        // only when the menu status selects its mode and the user also holds the matching code.
        PermissionAccess permissionAccess = new PermissionAccess(this);
        boolean claimCancelPermission = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_CANCEL.toString());
        boolean claimRejectPermission = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_REJECT.toString());
        boolean claimAuditPermission = permissionAccess.hasPermissionByCode(MenuPressionStatus.CLAIM_AUDIT.toString());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras are keyed by the fully qualified class names of the enums, not by plain
            // string constants.
            String menuStatus = extras.getString(MenuPressionStatus.class.getName());
            String orderStatus = extras.getString(OrderStatus.class.getName());
            // If menuStatus is missing or matches neither mode, no visibility is changed here, so
            // the layout's defaults stay in effect.
            if (menuStatus != null) {
                boolean claimCanceled = menuStatus.equals(MenuPressionStatus.CLAIM_CANCEL.toString());
                boolean claimAudit = menuStatus.equals(MenuPressionStatus.CLAIM_AUDIT.toString());
                if (claimCanceled) { // 撤销理赔
                    mCancelReasonEt.setVisibility(View.VISIBLE);
                    mCancelBtn.setVisibility(claimCancelPermission ? View.VISIBLE : View.GONE);
                } else if (claimAudit) {  // 审核
                    // In audit mode the reject reason field is always shown. The approve and
                    // reject buttons each depend on their own permission code.
                    mAuditBtn.setVisibility(claimAuditPermission ? View.VISIBLE : View.GONE);
                    mRejectReasonEt.setVisibility(View.VISIBLE);
                    mRejectBtn.setVisibility(claimRejectPermission ? View.VISIBLE : View.GONE);
                }
            }
            // The two loads below fill disjoint sets of views, so their results can be applied in
            // either order. selectOrder gets the string stored under the OrderStatus class-name
            // key.
            mClaimIdIntent = extras.getString(ClaimOrderBean.class.getName());
            mPresenter.selectClaimOrder(mClaimIdIntent);
            mPresenter.selectOrder(orderStatus);
        }
    }

    @Override
    protected void initEvent() {
        // One RxPermissions instance serves both phone listeners. Each request's subscription is
        // added to the inherited compositeDisposable.
        RxPermissions rxPermissions = new RxPermissions(this);
        // The reason text is read at click time and passed as is, even when it is empty.
        mCancelBtn.setOnClickListener(view -> mPresenter.cancelClaim(mClaimIdIntent, mCancelReasonEt.getText().toString()));
        mRejectBtn.setOnClickListener(view -> mPresenter.rejectClaim(mClaimIdIntent, mRejectReasonEt.getText().toString()));
        // Approval sends only the claim id. Unlike cancel and reject, it sends no reason.
        mAuditBtn.setOnClickListener(view -> mPresenter.auditClaim(mClaimIdIntent));
        mShipperMobileTv.setOnClickListener(view -> {
            // The request emits true only if CALL_PHONE is granted. The number dialed is whatever
            // setViewOrderBean last wrote into the text view, which is empty if the waybill has
            // not loaded yet.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                if (aBoolean) {
                    CommonUtil.callPhoneNumber(ClaimOrderActivity.this, mShipperMobileTv.getText().toString());
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });
        // Same flow as the shipper number, but it dials the consignee's number.
        mConsigneeMobileTv.setOnClickListener(view -> {
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                if (aBoolean) {
                    CommonUtil.callPhoneNumber(ClaimOrderActivity.this, mConsigneeMobileTv.getText().toString());
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });
    }

    @Override
    public void setViewClaimOrder(ClaimOrderBean bean) {
        mOrderNoTv.setText(bean.getOrderNo());
        mClaimStatusTv.setText(bean.getClaimStatusValue());
        mClaimTypeTv.setText(bean.getClaimTypeValue());
        mClaimLevelTv.setText(bean.getClaimLevelValue());
        mClaimServiceTv.setText(bean.getClaimServiceValue());
        mErrorQtyTv.setText(bean.getAbnormalQty());
        // Only the exact string "1" shows 是 (yes); any other value shows 否 (no).
        mLockOrderTv.setText(bean.getIsLocked().equals("1") ? "是" : "否");
        // The amount is converted with String.valueOf, so it shows in Java's default number format
        // rather than as currency.
        mApplyAmountTv.setText(String.valueOf(bean.getApplyAmount()));
        mApplyPicTv.setText(bean.getApplyPic());
        mApplyMobileTv.setText(bean.getApplyMobile());
        mApplyIdCardTv.setText(bean.getApplyIdcard());
        mApplyReasonTv.setText(bean.getClaimReason());
        // Both timestamps are unix values that DateUtil turns into display text.
        mApplyTimeTv.setText(DateUtil.formatUnixToString(bean.getApplyTime()));
        mCancelTimeTv.setText(DateUtil.formatUnixToString(bean.getRevokeTime()));

        // 查看图片
        if (!StringUtils.isEmpty(bean.getApplyImgAddr())) {
            // Photos show in a four-column grid. If the image address is empty, the list gets no
            // layout manager or adapter at all.
            mPhotoRcv.setLayoutManager(new GridLayoutManager(this, 4));
            ImageAdapter mImageAdapter = new ImageAdapter(this);

            String applyUrl = bean.getApplyImgAddr();
            // The addresses are comma-separated relative paths, each prefixed with Config.baseIp.
            // For example, "a.jpg,b.jpg" gives two models, baseIp + "a.jpg" and baseIp + "b.jpg".
            String[] strArray = applyUrl.split(",");
            List<ImageModel> imageModels = new ArrayList<>();
            for (String string : strArray) {
                imageModels.add(new ImageModel(1003, Config.baseIp + string));
            }

            // A new adapter is created on every call and replaces any previous one on the list.
            mPhotoRcv.setAdapter(mImageAdapter);
            mImageAdapter.setNewData(imageModels);
        }
    }

    @Override
    public void setViewOrderBean(OrderPrintBean bean) {
        mShipperTv.setText(bean.getShipper());
        mItemDescTv.setText(bean.getItemDesc());
        mShipperMobileTv.setText(bean.getShipperMobile());
        mItemPkgTv.setText(bean.getItemPkgValue());
        mConsigneeTv.setText(bean.getConsignee());
        mConsigneeMobileTv.setText(bean.getConsigneeMobile());
        mAmountBxfTv.setText(String.valueOf(bean.getAmountBxf()));
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // The result is set before finish() so the caller receives RESULT_OK when the activity
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
