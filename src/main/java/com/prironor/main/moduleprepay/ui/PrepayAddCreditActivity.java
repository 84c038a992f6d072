/*
 * Adds an offline top-up credit to a department's prepayment account. The department field
 * auto-completes over every locally stored department. On submit the typed name is resolved to a
 * DepartmentBean, which is copied with the amount and remark into mPrepayCredit. That object then
 * goes to the presenter's addCredit.
 */
package com.prironor.main.moduleprepay.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.autocomplete.SearchPupItenAdapter;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.contract.PrepayAddCreditContract;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;
import com.prironor.main.moduleprepay.presenter.PrepayAddCreditPresenter;

import java.util.List;

/**
 * 预付款账户添加线下充值额度
 */
public class PrepayAddCreditActivity extends BaseActivity<PrepayAddCreditPresenter> implements PrepayAddCreditContract.View {

    private Button mSubmitBtn;
    private AutoCompleteTextView mDeptNameEt;
    private EditText mCreditAmountEt, mCreditRemarkEt;

    /**
     * A single instance, created in initPresenter and reused across submissions; each submit
     * overwrites its fields.
     */
    private PrepayCredit mPrepayCredit;
    @Override
    protected void initPresenter() {
        mPrepayCredit = new PrepayCredit();
        mPresenter = new PrepayAddCreditPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.pre_pay_activity_prepay_add_credit;
    }

    @Override
    protected void initView() {
        // Sets the title on the base class's toolbar view directly rather than through
        // setToolbarTitle.
        mToolbarTitle.setText("线下充值");

        mDeptNameEt = findViewById(R.id.creditAdd_money_deptName_et);
        mCreditAmountEt = findViewById(R.id.creditAdd_money_amount_et);
        mCreditRemarkEt = findViewById(R.id.creditAdd_money_remark_et);

        mSubmitBtn = findViewById(R.id.creditAdd_money_commit_bt);
    }

    @Override
    protected void initEvent() {
        //------Init deptName List---------------------------------------------------
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        // Suggestions come from queryAllDept; the item listener below casts them to
        // DepartmentBean.
        SearchPupItenAdapter autoCompleteAdapter = new SearchPupItenAdapter<>(this, android.R.layout.simple_dropdown_item_1line, departmentAccess.queryAllDept());
        mDeptNameEt.setAdapter(autoCompleteAdapter);
        // Suggestions appear after one typed character.
        mDeptNameEt.setThreshold(1);
        mDeptNameEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long idx) {
                Object obj = adapterView.getItemAtPosition(position);
                // The department id and name come from a picked suggestion. On submit, the typed
                // name is resolved again so the sent department matches the field.
                if (null != obj) {
                    DepartmentBean departmentBean = (DepartmentBean) obj;
                    mPrepayCredit.setDeptId(departmentBean.getDeptId());
                    mPrepayCredit.setDeptName(departmentBean.getDeptName());
                }
            }
        });
        //------End-----------------------------------------------------------------
        mSubmitBtn.setOnClickListener(view -> {
            // The trimmed field text is resolved through queryByDeptName, so text typed without
            // picking a suggestion is also resolved.
            DepartmentBean deptBean = getDeptBeanByName(mDeptNameEt.getText().toString().trim());
            // An empty department id puts an error on the field and sends nothing.
            if (TextUtils.isEmpty(deptBean.getDeptId())) {
                mDeptNameEt.setError("请选择部门");
                return;
            }
            mPrepayCredit.setDeptId(deptBean.getDeptId());
            mPrepayCredit.setDeptName(deptBean.getDeptName());
            // The amount is normalised by judgmentCostValue and then parsed to a double.
            mPrepayCredit.setCreditAmount(Double.parseDouble(CommonUtil.judgmentCostValue(mCreditAmountEt.getText().toString().trim())));
            // The remark is sent untrimmed, unlike the amount and the department name.
            mPrepayCredit.setCreditRemark(mCreditRemarkEt.getText().toString());
            mPresenter.addCredit(mPrepayCredit);
        });
    }

    /**
     * 通过用户输入的关键字获取部门名称
     *
     * @param autoCompleteTextView 文本框组件
     */
    private void getDeptNameByQry(AutoCompleteTextView autoCompleteTextView) {
        // An empty query returns early. When no names match, the field keeps its current adapter.
        String qryDeptName = autoCompleteTextView.getText().toString().trim();
        if (TextUtils.isEmpty(qryDeptName)) {
            return;
        }
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        // Matching names become a plain string adapter, replacing the field's current suggestions.
        List<String> deptNameList = departmentAccess.queryDeptNameByQry(qryDeptName);
        if (null != deptNameList && deptNameList.size() > 0) {
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, deptNameList);
            autoCompleteTextView.setAdapter(arrayAdapter);
            autoCompleteTextView.setThreshold(1);
        }
    }

    /**
     * 根据部门名称获取部门信息
     *
     * @param deptName 部门名称
     * @return 部门信息
     */
    private DepartmentBean getDeptBeanByName(String deptName) {
        // A new DepartmentAccess on the application context is built for each lookup.
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        DepartmentBean departmentBean = departmentAccess.queryByDeptName(deptName);
        return departmentBean;
    }
}
