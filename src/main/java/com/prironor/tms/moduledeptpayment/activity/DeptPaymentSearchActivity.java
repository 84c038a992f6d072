/*
 * Collects search criteria for department payments and opens DeptPaymentListActivity with them.
 * The criteria are paid department, finance department, audit status and a date range. On search,
 * selectPaymentDeptHdrListParam() turns the form into a SelectPaymentDeptHdrListParam, which is
 * stored in the extras under its class name, the key the list screen reads. No presenter is
 * created. The toolbar option opens the add screen when the user holds the add permission, and
 * each department field hands itself to AccessUtil.getDeptNameByQry on every text change.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import org.angmarch.views.NiceSpinner;

/**
 * 回款单查询
 */
@Route(path = "/deptPayment/DeptPaymentSearchActivity")
public class DeptPaymentSearchActivity extends BaseActivity<BasePresenter<IBaseView>>{

    private AutoEditTextView mPaidDeptNameEt;
    private AutoEditTextView mFinanceDeptNameEt;
    private NiceSpinner mAuditStatusSpn;
    private EditText mAuditDateBgnEt;
    private ImageView mAuditDateBgnSelectIv;
    private EditText mAuditDateEndEt;
    private ImageView mAuditDateEndSelectIv;
    private Button mSearchBtn;

    /**
     * Left empty because this screen builds its request locally.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_search;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回款单查询");
        // The toolbar option text becomes the entry point to the add screen.
        mToolbarOptionTv.setText("新增");
        mPaidDeptNameEt = findViewById(R.id.deptPaymentSearch_paidDeptName_et);
        mFinanceDeptNameEt = findViewById(R.id.deptPaymentSearch_financeDeptName_et);
        mAuditStatusSpn = findViewById(R.id.deptPaymentSearch_auditStatus_spn);
        mAuditDateBgnEt = findViewById(R.id.deptPaymentSearch_auditDateBgn_et);
        mAuditDateBgnSelectIv = findViewById(R.id.deptPaymentSearch_auditDateBgnSelect_et);
        mAuditDateEndEt = findViewById(R.id.deptPaymentSearch_auditDateEnd_et);
        mAuditDateEndSelectIv = findViewById(R.id.deptPaymentSearch_auditDateEndSelect_et);
        mSearchBtn = findViewById(R.id.deptPaymentSearch_search_btn);

        // Both dates default to today, so an untouched form searches only the current day.
        mAuditDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mAuditDateEndEt.setText(DateUtil.getCurrentDateStr());

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // Uses the same permission code that governs the list screen's add button.
        mToolbarOptionTv.setVisibility(permissionAccess.hasPermissionByCode("Z.05.06.04") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionTv.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()) return;
            Intent intent = new Intent(DeptPaymentSearchActivity.this, DeptPaymentAddActivity.class);
            // Started without a request code, so nothing is refreshed here when the add screen
            // returns.
            startActivity(intent);
        });

        mPaidDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and passes the field itself rather than the typed text.
                AccessUtil.getDeptNameByQry(getBaseContext(), mPaidDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        mFinanceDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mFinanceDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The date dialog writes the picked date into the paired text field.
        mAuditDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(this, mAuditDateBgnEt));

        mAuditDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(this, mAuditDateEndEt));

        mSearchBtn.setOnClickListener(view -> {
            // Each search starts a new list screen with a freshly built filter.
            Intent intent = new Intent(getBaseContext(), DeptPaymentListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(SelectPaymentDeptHdrListParam.class.getName(), selectPaymentDeptHdrListParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }


    private SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam() {
        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam = new SelectPaymentDeptHdrListParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(getBaseContext());

        // Department ids are looked up by the exact text in each field through DepartmentAccess.
        selectPaymentDeptHdrListParam.setPaidDeptId(departmentAccess.queryByDeptName(mPaidDeptNameEt.getText().toString()).getDeptId());
        selectPaymentDeptHdrListParam.setFinanceDeptId(departmentAccess.queryByDeptName(mFinanceDeptNameEt.getText().toString()).getDeptId());
        // Only the finance department name is sent; for the paid department, only the id is set.
        selectPaymentDeptHdrListParam.setFinanceDeptName(mFinanceDeptNameEt.getText().toString());
        // The spinner text "已审核" maps to "1" and any other selection maps to "0".
        selectPaymentDeptHdrListParam.setIsAudit(String.valueOf(mAuditStatusSpn.getSelectedItem()).equals("已审核") ? "1" : "0");
        // A day suffix is appended to each date before DateUtil.formatDateUnixFromString converts
        // it: the start date gets 00:00:00:000 and the end date 23:59:59:999. The same date in
        // both fields therefore covers that whole day.
        selectPaymentDeptHdrListParam.setBalanceTimeBegin(DateUtil.formatDateUnixFromString(mAuditDateBgnEt.getText().toString() + " 00:00:00:000"));
        selectPaymentDeptHdrListParam.setBalanceTimeEnd(DateUtil.formatDateUnixFromString(mAuditDateEndEt.getText().toString() + " 23:59:59:999"));

        return selectPaymentDeptHdrListParam;
    }

}
