/*
 * Shows a waybill delete request for review and lets the reviewer approve or reject it. All
 * request data arrives as intent string extras read in initPresenter, which also prebuilds
 * mOrderDeleteAuditParam. initView fills the disabled number and reason fields and builds a photo
 * grid from the image paths. It then asks the presenter for the order details, which return
 * through showOrderInfo. Approving calls the presenter with no arguments, and
 * getOrderDeleteApplyAuditParam completes the prebuilt param with the trimmed remark and status
 * "41903"; rejecting passes the apply id, remark and "41904" directly.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.dicts.OrderDeleteStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyAuditContract;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyAuditParam;
import com.prironor.main.moduleorder.presenter.DeleteOrderApplyAuditPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderDeleteApplyAuditActivity extends BaseActivity<DeleteOrderApplyAuditPresenter> implements OrderDeleteApplyAuditContract.View {

    private EditText mOrderNoEt, mApplyReasonTv, mAuditRemarkTv;
    private ImageView mScanIv;
    private RecyclerView mPhotoRcv;
    private Button mAuditBt, mRejectBt;
    private TextView mOrderDateTv, mBillDeptNameTv, mShipperInfoTv, mItemDescInfoTv, mAmountCodTv;

    /**
     * Filled from intent extras; any extra the launcher did not send leaves its field null.
     */
    private String mApplyId, mOrderNo, mImageUrl, mApplyReason, mBusinessAttributes, mOrderId, mApplyStatus, mAuditRemark;

    private OrderDeleteApplyAuditParam mOrderDeleteAuditParam;

    @Override
    protected void initPresenter() {
        // The apply id and order number are keyed by the DeleteOrderBean and OrderDeleteStatus
        // class names, so the launching screen must use those same keys.
        mApplyId = getIntent().getStringExtra(DeleteOrderBean.class.getName());
        mOrderNo = getIntent().getStringExtra(OrderDeleteStatus.class.getName());
        mImageUrl = getIntent().getStringExtra("orderDeleteApply");
        mApplyReason = getIntent().getStringExtra("applyReason");
        mBusinessAttributes = getIntent().getStringExtra("businessAttributes");
        mOrderId = getIntent().getStringExtra("orderId");
        mApplyStatus = getIntent().getStringExtra("applyStatus");
        mAuditRemark = getIntent().getStringExtra("auditRemark");
        // Built once and reused, so every getOrderDeleteApplyAuditParam call returns this same
        // object with only remark and status overwritten.
        mOrderDeleteAuditParam = new OrderDeleteApplyAuditParam();
        mOrderDeleteAuditParam.setApplyId(mApplyId);
        mOrderDeleteAuditParam.setOrderId(mOrderId);
        mOrderDeleteAuditParam.setOrderNo(mOrderNo);
        mOrderDeleteAuditParam.setApplyReason(mApplyReason);
        mOrderDeleteAuditParam.setBusinessAttributes(mBusinessAttributes);
        mOrderDeleteAuditParam.setModule("orderDeleteApply");
        mPresenter = new DeleteOrderApplyAuditPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply_audit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单删除审批");
        mOrderNoEt = findViewById(R.id.order_delete_apply_orderNo_et);
        // Number and reason are filled from the extras and disabled, so the reviewer cannot change
        // what is being audited.
        mOrderNoEt.setEnabled(false);
        mScanIv = findViewById(R.id.order_delete_apply_scan_iv);
        mOrderDateTv = findViewById(R.id.order_delete_apply_order_date_tv);
        mBillDeptNameTv = findViewById(R.id.order_delete_apply_bill_dept_name_tv);
        mShipperInfoTv = findViewById(R.id.order_delete_shipper_info_tv);
        mItemDescInfoTv = findViewById(R.id.order_delete_order_info_tv);
        mAmountCodTv = findViewById(R.id.order_delete_amount_cod_tv);
        mApplyReasonTv = findViewById(R.id.order_delete_apply_applyReason_et);
        mAuditRemarkTv = findViewById(R.id.order_delete_apply_audit_remark_et);
        mPhotoRcv = findViewById(R.id.order_delete_apply_photo_rcv);
        mAuditBt = findViewById(R.id.order_delete_apply_audit_audit_btn);
        mRejectBt = findViewById(R.id.order_delete_apply_audit_reject_btn);
        mApplyReasonTv.setText(mApplyReason);
        mApplyReasonTv.setEnabled(false);
        mOrderNoEt.setText(mOrderNo);
        // Photos appear only when the extra is non-empty; "a.jpg,b.jpg" gives two images,
        // Config.baseIp + "a.jpg" and Config.baseIp + "b.jpg", and without the extra the grid gets
        // no adapter.
        if (!StringUtils.isEmpty(mImageUrl)) {
            mPhotoRcv.setLayoutManager(new GridLayoutManager(this, 4));
            ImageAdapter imageAdapter = new ImageAdapter(this);
            // image paths are comma separated
            String[] imageUrlArray = mImageUrl.split(",");
            List<ImageModel> imageModelList = new ArrayList<>();
            for (String url : imageUrlArray) {
                imageModelList.add(new ImageModel(1003, Config.baseIp + url));
            }
            mPhotoRcv.setAdapter(imageAdapter);
            imageAdapter.setNewData(imageModelList);
        }
        // Needs mPresenter and mOrderNo already set by initPresenter; the details arrive later
        // through showOrderInfo.
        mPresenter.selectOrderHdrByOrderNo(mOrderNo);
    }

    @Override
    protected void initEvent() {
        // Both buttons drop rapid repeat taps via ViewUtil.isFastClick before calling the
        // presenter.
        mAuditBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.auditOrderDeleteApply();
        });
        mRejectBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Reject sends the remark as typed, without the trim that approval applies in
            // getOrderDeleteApplyAuditParam.
            mPresenter.auditOrderDeleteApply(mApplyId, mAuditRemarkTv.getText().toString(), "41904");
        });
    }

    @Override
    public void showOrderInfo(OrderDetailsBean orderHeader) {
        // Unlike the apply screen, the order is only displayed here, not stored.
        mOrderDateTv.setText(DateUtil.formatUnixToString(orderHeader.getOrderDate()));
        mBillDeptNameTv.setText(orderHeader.getBillDeptName());
        mShipperInfoTv.setText(String.format("%s   %s", orderHeader.getShipper(), orderHeader.getShipperMobile()));
        mItemDescInfoTv.setText(String.format("%s   %s%s", orderHeader.getItemDesc(), orderHeader.getItemQty(), orderHeader.getItemPkgValue()));
        mAmountCodTv.setText(orderHeader.getAmountCod() + "");
    }

    @Override
    public OrderDeleteApplyAuditParam getOrderDeleteApplyAuditParam() {
        // Overwrites remark and status on the shared param each call, leaving the intent-derived
        // fields as set in initPresenter.
        mOrderDeleteAuditParam.setAuditRemark(mAuditRemarkTv.getText().toString().trim());
        mOrderDeleteAuditParam.setApplyStatus("41903");
        return mOrderDeleteAuditParam;
    }
}
