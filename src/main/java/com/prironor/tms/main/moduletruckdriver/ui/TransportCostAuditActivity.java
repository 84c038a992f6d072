/*
 * Displays one transport cost record and lets it be audited. The record arrives as a serializable
 * intent extra keyed by the TransportCostBean class name. initPresenter reads the record, and
 * initView binds the views and shows the audit button only while the status is "0". initView then
 * calls showTransportCost, which copies each field into its view. showTransportCost also turns the
 * comma-separated image path list into a four-column photo grid. Tapping the button passes the
 * record's cost id to the presenter.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.contract.TransportCostAuditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;
import com.prironor.tms.main.moduletruckdriver.presenter.TransportCodeAuditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 运输成本详情审核页面
 * <p>
 */

public class TransportCostAuditActivity extends BaseActivity<TransportCodeAuditPresenter> implements TransportCostAuditContract.View {
    private TextView mTruckCodeTv, mAuditStatusTv, mLineTv, mTotalAmountTv, mTotalKilometerTv, mAmountOts1Tv, mAmountOts2Tv,
            mAmountOts3Tv, mAmountOts4Tv, mDeptTv, mBgnKilometerTv, mEndKilometerTv, mRemarkTv,mApplyTimeTv, mAuditTimeTv;
    private RecyclerView mPhotoRcv;
    private Button mAuditBtn ;
    private TransportCostBean mTransportCost;

    @Override
    protected void initPresenter() {
        mPresenter = new TransportCodeAuditPresenter(this);
        // initView dereferences mTransportCost without a null check, so the caller must put the
        // record under this key.
        mTransportCost = (TransportCostBean) getIntent().getSerializableExtra(TransportCostBean.class.getName());
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_transport_cost_audit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运输成本详情");
        mTruckCodeTv = findViewById(R.id.transport_cost_audit_truck_tv);
        mAuditStatusTv = findViewById(R.id.transport_cost_audit_audit_status_tv);
        mLineTv = findViewById(R.id.transport_cost_audit_line_tv);
        mTotalAmountTv = findViewById(R.id.transport_cost_audit_total_amount_tv);
        mTotalKilometerTv = findViewById(R.id.transport_cost_audit_total_kilometer_tv);
        mAmountOts1Tv = findViewById(R.id.transport_cost_audit_amount_ots1_tv);
        mAmountOts2Tv = findViewById(R.id.transport_cost_audit_amount_ots2_tv);
        mAmountOts3Tv = findViewById(R.id.transport_cost_audit_amount_ots3_tv);
        mAmountOts4Tv = findViewById(R.id.transport_cost_audit_amount_ots4_tv);
        mDeptTv = findViewById(R.id.transport_cost_audit_dept_name_tv);
        mBgnKilometerTv = findViewById(R.id.transport_cost_audit_bgn_kilometer_tv);
        mEndKilometerTv = findViewById(R.id.transport_cost_audit_end_kilometer_tv);
        mRemarkTv = findViewById(R.id.transport_cost_audit_remark_tv);
        mApplyTimeTv = findViewById(R.id.transport_cost_audit_apply_time_tv);
        mAuditTimeTv = findViewById(R.id.transport_cost_audit_time_tv);
        mAuditBtn = findViewById(R.id.transport_cost_audit_audit_btn);
        mPhotoRcv = findViewById(R.id.transport_cost_audit_apply_photo_rcv);

        // The button is visible only for status "0". Any other status, including null, hides it.
        // showTransportCost labels the status with the same test.
        mAuditBtn.setVisibility("0".equals(mTransportCost.getAuditStatus()) ? View.VISIBLE : View.GONE);
        showTransportCost();
    }

    @Override
    protected void initEvent() {
        // 运输成本审核
        mAuditBtn.setOnClickListener(v -> mPresenter.auditTransportCost(mTransportCost.getCostId()));
    }

    /**
     * 显示运输成本详情
     *
     */
    public void showTransportCost() {
        mTruckCodeTv.setText(CommonUtil.judgmentTxtValue(mTransportCost.getTruckCode()));
        // Status "0" shows the applied label; every other value shows the audited label.
        mAuditStatusTv.setText("0".equals(mTransportCost.getAuditStatus()) ? "已申请" : "已审核");
        // The route is built as the bill place and the disc place joined by an arrow.
        mLineTv.setText(CommonUtil.judgmentTxtValue(mTransportCost.getBillPlace()) + "→" + CommonUtil.judgmentTxtValue(mTransportCost.getDiscPlace()));
        mTotalAmountTv.setText(String.valueOf(mTransportCost.getTotalAmount()));
        mTotalKilometerTv.setText(String.valueOf(mTransportCost.getTotalKilometer()));
        mAmountOts1Tv.setText(String.valueOf(mTransportCost.getAmountOts1()));
        mAmountOts2Tv.setText(String.valueOf(mTransportCost.getAmountOts2()));
        mAmountOts3Tv.setText(String.valueOf(mTransportCost.getAmountOts3()));
        mAmountOts4Tv.setText(String.valueOf(mTransportCost.getAmountOts4()));
        mDeptTv.setText(CommonUtil.judgmentTxtValue(mTransportCost.getDeptName()));
        mBgnKilometerTv.setText(String.valueOf(mTransportCost.getBeginKilometer()));
        mEndKilometerTv.setText(String.valueOf(mTransportCost.getEndKilometer()));
        mRemarkTv.setText(CommonUtil.judgmentTxtValue(mTransportCost.getRemark()));
        // The apply time and the audit time are both stored as unix values and formatted through
        // DateUtil.
        mApplyTimeTv.setText(DateUtil.formatUnixToString(mTransportCost.getInsTime()));
        mAuditTimeTv.setText(DateUtil.formatUnixToString(mTransportCost.getAuditTime()));

        // The grid is set up only when an image path string exists. Otherwise the RecyclerView is
        // left with no layout manager and no adapter.
        if (!StringUtils.isEmpty(mTransportCost.getImgUrl())) {
            mPhotoRcv.setLayoutManager(new GridLayoutManager(this, 4));
            ImageAdapter imageAdapter = new ImageAdapter(this);
            // Each comma-separated path is prefixed with Config.baseIp. For example, "a.jpg,b.jpg"
            // becomes two models, baseIp+"a.jpg" and baseIp+"b.jpg". Java's split drops trailing
            // empty pieces, so "a.jpg," yields one model.
            String[] imgUrl = mTransportCost.getImgUrl().split(",");
            List<ImageModel> imageModelList = new ArrayList<>();
            for (String str : imgUrl) {
                imageModelList.add(new ImageModel(1003, Config.baseIp + str));
            }
            // The adapter is attached first and then given the full list, which replaces any data
            // it held.
            mPhotoRcv.setAdapter(imageAdapter);
            imageAdapter.setNewData(imageModelList);
        }
    }
}
