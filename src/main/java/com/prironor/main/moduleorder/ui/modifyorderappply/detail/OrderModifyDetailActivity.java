/*
 * Shows one order-modification application handed over from the list screen and lets the user
 * revoke, reject or pass it. initPresenter reads the row bean from the intent and creates the
 * presenter and one approve request. initView uses that bean to pick which buttons appear, then
 * asks the presenter for the full detail. showOrderModifyDetailData fills the views and seeds the
 * request with the loaded status and edit id. The reject and pass buttons add the order id and
 * their own status, and the presenter reads the request back, with the typed remark, through
 * getOrderModifyApplyApproveParam.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderModifyDetailBean;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.param.OrderModifyApplyApproveParam;

import java.text.MessageFormat;
import java.util.List;

public class OrderModifyDetailActivity extends BaseActivity<OrderModifyDetailPresenter> implements OrderModifyDetailContract.View {

    private TextView mOrderNoTv;
    private TextView mOrderTimeTv;
    private TextView mModifyOrderFeeTv;
    private TextView mModifyOrderReasonTv;
    private TextView mModifyOrderContentTv;
    private EditText mApproveRemarkEt;
    private Switch mLockOrderSwitch;
    private Button mRevertBtn;
    private Button mRejectBtn;
    private Button mPassBtn;
    private LinearLayout mBtnLayout;
    /**
     * Row bean read under its class name as key, the same key the list screen writes with
     * putExtra; initView and the click handlers read it.
     */
    OrderModifyListBean mOrderModifyListBean;
    /**
     * One request reused for every audit here: edit id from the loaded detail, order id and status
     * from the button pressed, remark from the text field.
     */
    OrderModifyApplyApproveParam mOrderModifyApplyApproveParam;

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderModifyListBean = intent.getParcelableExtra(OrderModifyListBean.class.getName());
        }
        mPresenter = new OrderModifyDetailPresenter(this);
        mOrderModifyApplyApproveParam = new OrderModifyApplyApproveParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_modify_detail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单详情");
        mOrderNoTv = findViewById(R.id.order_modify_detail_orderNo_tv);
        mOrderTimeTv = findViewById(R.id.order_modify_detail_time_tv);
        mModifyOrderFeeTv = findViewById(R.id.order_modify_detail_modifyFee_et);
        mModifyOrderReasonTv = findViewById(R.id.order_modify_detail_reason_et);
        mModifyOrderContentTv = findViewById(R.id.order_modify_detail_content_tv);
        mApproveRemarkEt = findViewById(R.id.order_modify_detail_approveRemark_et);
        mLockOrderSwitch = findViewById(R.id.order_modify_detail_lockOrder_switch);
        mRevertBtn = findViewById(R.id.order_modify_detail_revertApply_btn);
        mRejectBtn = findViewById(R.id.order_modify_detail_rejectApply_btn);
        mPassBtn = findViewById(R.id.order_modify_detail_passApply_btn);
        mBtnLayout = findViewById(R.id.btn_layout);
        mModifyOrderFeeTv.setEnabled(false);
        // The button row is shown only while the status equals ALREADY_APPROVE; the other three
        // codes hide it, and a status matching none of the four keeps the layout's own visibility.
        if (mOrderModifyListBean.getEditStatus().equals(OrderModifyDetailPresenter.ALREADY_APPROVE)) {
            mBtnLayout.setVisibility(View.VISIBLE);
        } else if (mOrderModifyListBean.getEditStatus().equals(OrderModifyDetailPresenter.REVERT_APPROVE)) {
            mBtnLayout.setVisibility(View.GONE);
        } else if (mOrderModifyListBean.getEditStatus().equals(OrderModifyDetailPresenter.PASS_APPROVE)) {
            mBtnLayout.setVisibility(View.GONE);
        } else if (mOrderModifyListBean.getEditStatus().equals(OrderModifyDetailPresenter.REJECT_APPROVE)) {
            mBtnLayout.setVisibility(View.GONE);
        }
        // Each button also has its own permission code: revert needs REVERT_ORDER_EDIT_APPLY,
        // while reject and pass both need AUDIT_ORDER_EDIT_APPLY.
        if (new PermissionAccess(this).hasPermissionByCode(MenuPressionStatus.REVERT_ORDER_EDIT_APPLY.toString())) {
            mRevertBtn.setVisibility(View.VISIBLE);
        } else {
            mRevertBtn.setVisibility(View.GONE);
        }
        if (new PermissionAccess(this).hasPermissionByCode(MenuPressionStatus.AUDIT_ORDER_EDIT_APPLY.toString())) {
            mRejectBtn.setVisibility(View.VISIBLE);
            mPassBtn.setVisibility(View.VISIBLE);
        } else {
            mRejectBtn.setVisibility(View.GONE);
            mPassBtn.setVisibility(View.GONE);
        }
        mPresenter.getOrderModifyDetail(mOrderModifyListBean.getEditId());

    }

    @Override
    protected void initEvent() {
        // Revoking sends only the row bean's edit id and leaves the shared request untouched.
        mRevertBtn.setOnClickListener(view -> {
            mPresenter.revertApply(mOrderModifyListBean.getEditId());
        });
        mRejectBtn.setOnClickListener(view -> {
            // Setting the status here overwrites the one copied from the loaded detail, so the
            // request carries the decision, not the current state.
            mOrderModifyApplyApproveParam.setOrderId(mOrderModifyListBean.getOrderId());
            mOrderModifyApplyApproveParam.setOrderEditStatus(OrderModifyDetailPresenter.REJECT_APPROVE);
            mPresenter.auditOrderEditApply();
        });
        mPassBtn.setOnClickListener(view -> {
            mOrderModifyApplyApproveParam.setOrderId(mOrderModifyListBean.getOrderId());
            mOrderModifyApplyApproveParam.setOrderEditStatus(OrderModifyDetailPresenter.PASS_APPROVE);
            mPresenter.auditOrderEditApply();
        });
    }

    @Override
    public void showOrderModifyDetailData(OrderModifyDetailBean bean) {
        mOrderNoTv.setText(bean.getOrderNo());
        mOrderTimeTv.setText(DateUtil.formatLongDate(bean.getApplyTime()));
        // MessageFormat formats a numeric amount with locale number formatting, such as grouping
        // separators.
        mModifyOrderFeeTv.setText(MessageFormat.format("{0}", bean.getAmountGpf()));
        // A null or empty reason is replaced with a fixed placeholder.
        mModifyOrderReasonTv.setText(TextUtils.isEmpty(bean.getApplyReason()) ? "无" : bean.getApplyReason());
        List<OrderModifyDetailBean.OrderEditDtlsBean> orderEditDtls = bean.getOrderEditDtls();
        StringBuilder sb = new StringBuilder();
        // Each detail's content goes on its own line, leaving a trailing newline; an empty list
        // gives empty text.
        for (OrderModifyDetailBean.OrderEditDtlsBean orderEditDtlsBean : orderEditDtls) {
            sb.append(orderEditDtlsBean.getEditContent());
            sb.append("\n");
        }
        mModifyOrderContentTv.setText(sb.toString());
        // The switch is checked only when isLocked is exactly "1".
        mLockOrderSwitch.setChecked(bean.getIsLocked().equals("1"));
        // Seeds the shared request so a later audit carries this application's edit id.
        mOrderModifyApplyApproveParam.setOrderEditStatus(bean.getEditStatus());
        mOrderModifyApplyApproveParam.setEditId(bean.getEditId());
    }

    @Override
    public OrderModifyApplyApproveParam getOrderModifyApplyApproveParam() {
        // The remark is read when the presenter asks, so text typed after loading is included.
        mOrderModifyApplyApproveParam.setEditRemark(mApproveRemarkEt.getText().toString());
        return mOrderModifyApplyApproveParam;
    }
}
