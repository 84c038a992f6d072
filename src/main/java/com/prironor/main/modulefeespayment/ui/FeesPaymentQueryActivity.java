/*
 * Builds a search form for daily fee entries and opens the list screen with the resulting filter.
 * initView fills the four account-level spinners and the paid-type spinner through AccessUtil, and
 * it presets both date fields while blocking keyboard input. On query, getFeesPaymentQueryParam
 * turns each shown name back into its code, maps the audit label to a status value and converts
 * the two dates into a full-day time range. The param then travels as a Serializable extra keyed
 * by its class name. The toolbar option opens the add screen directly and is shown only when the
 * permission check allows it.
 */
package com.prironor.main.modulefeespayment.ui;

import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulefeespayment.R;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentQueryParam;

import org.angmarch.views.NiceSpinner;

/**
 * 日常费用挂账查询界面
 */
@Route(path = "/feesPayment/FeesPaymentQueryActivity")
public class FeesPaymentQueryActivity extends BaseActivity<BasePresenter<IBaseView>> {

    /**
     * Spinners for account levels 1 to 4, paid type and audit status; the selected display text of
     * each is read back when the query is built.
     */
    private NiceSpinner mAccountCode1sSp, mAccountCode2sSp, mAccountCode3sSp, mAccountCode4sSp, mPaidTypesSp, mAuditStatusSp;
    /**
     * Department names are looked up while typing in the first field; the audit user text is sent
     * as typed, trimmed.
     */
    private AutoEditTextView mOwnerDeptNameAet, mAuditUserEt;

    /**
     * Date text fields, changed through the picker icons next to them and combined with fixed
     * times when the query is built.
     */
    private EditText mChargeDateBgnEt, mChargeDateEndEt;
    private ImageView mChargeDateBgnSelectIv, mChargeDateEndSelectIv;
    private Button mQuery;

    @Override
    protected int initLayout() {
        return R.layout.activity_fees_payment_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("日常费用挂账");
        // The toolbar option becomes an add action, wired in initEvent to open the add screen.
        mToolbarOptionTv.setText("新增");

        //初始化控件
        mAccountCode1sSp = findViewById(R.id.fees_payment_account_code1_spn);
        mAccountCode2sSp = findViewById(R.id.fees_payment_account_code2_spn);
        mAccountCode3sSp = findViewById(R.id.fees_payment_account_code3_spn);
        mAccountCode4sSp = findViewById(R.id.fees_payment_account_code4_spn);

        mOwnerDeptNameAet = findViewById(R.id.fees_payment_owner_dept_name_aet);
        mPaidTypesSp = findViewById(R.id.fees_payment_paid_type_spn);
        mAuditUserEt = findViewById(R.id.fees_payment_audit_user_aet);
        mAuditStatusSp = findViewById(R.id.fees_payment_audit_status_spn);

        mChargeDateBgnEt = findViewById(R.id.fees_payment_charge_date_bgn_et);
        mChargeDateBgnSelectIv  = findViewById(R.id.fees_payment_charge_date_bgn_iv);
        mChargeDateEndEt = findViewById(R.id.fees_payment_charge_date_end_et);
        mChargeDateEndSelectIv = findViewById(R.id.fees_payment_charge_date_end_iv);

        mQuery = findViewById(R.id.fees_payment_query_btn);

        //默认加载数据
        AccessUtil.selectAccountNameByTypeLevelQuery(this, "1", mAccountCode1sSp);
        AccessUtil.selectAccountNameByTypeLevelQuery(this, "2", mAccountCode2sSp);
        AccessUtil.selectAccountNameByTypeLevelQuery(this, "3", mAccountCode3sSp);
        AccessUtil.selectAccountNameByTypeLevelQuery(this, "4", mAccountCode4sSp);

        // PaidType is the dictionary type; the same key converts the chosen name back to a code in
        // getFeesPaymentQueryParam.
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "PaidType", mPaidTypesSp);

        mChargeDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL stops the soft keyboard from editing the text, which leaves the date dialog as
        // the way to change it.
        mChargeDateBgnEt.setInputType(InputType.TYPE_NULL);

        mChargeDateEndEt.setText(DateUtil.getCurrentDateStr());
        mChargeDateEndEt.setInputType(InputType.TYPE_NULL);

        // Uses the same permission code as the list screen's add button.
        mToolbarOptionTv.setVisibility(AccessUtil.getViewByPermission("Z.05.07.01"));
    }

    @Override
    protected void initEvent() {
        //监听输入的所属部门
        mOwnerDeptNameAet.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change triggers a department lookup for the field; getDeptIdByName
                // later resolves the final text to an id.
                AccessUtil.getDeptNameByQry(getContext(), mOwnerDeptNameAet);
            }
        });

        //监听选择日期的按钮
        mChargeDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mChargeDateBgnEt));
        mChargeDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mChargeDateEndEt));

        //监听新增按钮
        mToolbarOptionTv.setOnClickListener(v ->startActivity(new Intent(this, FeesPaymentAddActivity.class)));

        mQuery.setOnClickListener(v -> {
            Intent intent = new Intent(this, FeesPaymentListActivity.class);
            // The key is the class name, which the list screen reads back with getSerializable.
            intent.putExtra(FeesPaymentQueryParam.class.getName(), getFeesPaymentQueryParam());
            startActivity(intent);
        });
    }

    /**
     * 获取查询参数
     */
    private FeesPaymentQueryParam getFeesPaymentQueryParam(){
        FeesPaymentQueryParam feesPaymentQueryParam = new FeesPaymentQueryParam();

        //第一级
        String accountCode1 = mAccountCode1sSp.getSelectedItem().toString();
        // The spinner shows names, so the name is turned back into the code for the same level
        // before it is stored in the param.
        feesPaymentQueryParam.setAccountCode1(AccessUtil.getAccountCodeByName("1", accountCode1));

        //第二级
        String accountCode2 = mAccountCode2sSp.getSelectedItem().toString();
        feesPaymentQueryParam.setAccountCode2(AccessUtil.getAccountCodeByName("2", accountCode2));

        //第三级
        String accountCode3 = mAccountCode3sSp.getSelectedItem().toString();
        feesPaymentQueryParam.setAccountCode3(AccessUtil.getAccountCodeByName("3", accountCode3));

        //第四级
        String accountCode4 = mAccountCode4sSp.getSelectedItem().toString();
        feesPaymentQueryParam.setAccountCode4(AccessUtil.getAccountCodeByName("4", accountCode4));

        // The department id is resolved from whatever text the field holds at query time.
        feesPaymentQueryParam.setOwnerDeptId(AccessUtil.getDeptIdByName(mOwnerDeptNameAet));

        //获取付款类型
        String source = mPaidTypesSp.getSelectedItem().toString();
        feesPaymentQueryParam.setPaidType(AccessUtil.getDictionaryCodeByName(this, source, "PaidType"));

        //审核人
        feesPaymentQueryParam.setAuditUser(mAuditUserEt.getText().toString().trim());

        //审核状态
        String auditStatusStr = mAuditStatusSp.getSelectedItem().toString();
        // Label mapping: 全部 gives the empty string, 未审核 gives 0 and 已审核 gives 1. Any other label
        // keeps the empty string.
        String auditStatus = "";
        if ("全部".equals(auditStatusStr)){
            auditStatus = "";
        }else if ("未审核".equals(auditStatusStr)){
            auditStatus = "0";
        } else if ("已审核".equals(auditStatusStr)){
            auditStatus = "1";
        }
        feesPaymentQueryParam.setAuditStatus(auditStatus);

        //开始日期和结束日期
        feesPaymentQueryParam.setChargeDateBegin(DateUtil.formatDateUnixFromString(mChargeDateBgnEt.getText().toString() + " 00:00:00:000"));
        feesPaymentQueryParam.setChargeDateEnd(DateUtil.formatDateUnixFromString(mChargeDateEndEt.getText().toString() + " 23:59:59:999"));

        return feesPaymentQueryParam;
    }

    @Override
    protected void initPresenter() {
    }
}
