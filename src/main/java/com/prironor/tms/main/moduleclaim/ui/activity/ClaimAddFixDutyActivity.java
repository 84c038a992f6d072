/*
 * Form for adding a duty assignment to one claim, whose ClaimOrderBean is read from the launching
 * intent in initPresenter. initView binds the views and asks the presenter for two dictionary
 * lists, which come back through showDutyTypeTag and showDutPicTypeTag as single-choice tag
 * groups. Choosing tags and picking an employee from the autocomplete suggestions store codes in
 * fields. getClaimDutyParam packs those codes and the typed text into a ClaimDutyParam. The submit
 * button calls the presenter with the claim id, and finishThis returns RESULT_OK to the caller.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.contract.ClaimAddFixDutyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimDutyParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimAddFixDutyPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ClaimAddFixDutyActivity extends BaseActivity<ClaimAddFixDutyPresenter> implements ClaimAddFixDutyContract.View {
    /**
     * These two tag groups hold the duty type and the duty person type; each is filled from
     * dictionary data supplied by the presenter.
     */
    private TagFlowLayout mDutyTypeTag, mDutyPicTypeTag;
    private EditText mPunishAmountEt;
    private AutoCompleteTextView mDutyPicCodeAuTv;
    private TextView mDutyPicNameTv;
    private TextView mDutyPicMobileTv;
    private TextView mDutyDeptNameTv;
    private EditText mRemarkEt;
    private Button mAddClaimDutyBtn;

    /**
     * The chosen dictionary codes and the chosen employee code. Each stays null until a tag or an
     * employee is picked. The two type codes are cleared again when their tag is deselected, but
     * the employee code is never cleared.
     */
    private String mDutyTypeCode, mDutyPicTypeCode, mDutyPicCode;
    /**
     * This is the claim the new duty belongs to; its claim id is sent when the form is submitted.
     */
    private ClaimOrderBean mClaimOrderBeanIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new ClaimAddFixDutyPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The bean is stored under its class name, the same key the claim screens use when
            // passing it along.
            mClaimOrderBeanIntent = (ClaimOrderBean) bundle.getSerializable(ClaimOrderBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.claim_activity_claim_add_fix_duty;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增理赔定责");
        mDutyTypeTag = findViewById(R.id.claimAddFixDuty_dutyType_tag);
        mDutyPicTypeTag = findViewById(R.id.claimAddFixDuty_dutyDeptType_tag);
        mPunishAmountEt = findViewById(R.id.claimAddFixDuty_punishAmount_et);
        mDutyPicCodeAuTv = findViewById(R.id.claimAddFixDuty_dutyPicCode_et);
        mDutyPicNameTv = findViewById(R.id.claimAddFixDuty_dutyPicName_tv);
        mDutyPicMobileTv = findViewById(R.id.claimAddFixDuty_dutyPicMobile_tv);
        mDutyDeptNameTv = findViewById(R.id.claimAddFixDuty_dutyDeptName_tv);
        mRemarkEt = findViewById(R.id.claimAddFixDuty_remark_et);
        mAddClaimDutyBtn = findViewById(R.id.claimAddFixDuty_addClaimDuty_btn);
        // A threshold of 1 lets the suggestion dropdown open after a single typed character.
        mDutyPicCodeAuTv.setThreshold(1);
        // These load asynchronously through the presenter. Until the results arrive, the tag
        // groups are empty and both type codes stay null.
        mPresenter.selectDutyType();
        mPresenter.selectDutyPicType();
    }

    @Override
    protected void initEvent() {
        mDutyPicCodeAuTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including when picking a suggestion replaces the text.
                // Each call queries employees with the trimmed text, and the results arrive in
                // setViewEmployee.
                mPresenter.selectEmployeeByQry(s.toString().trim());
            }
        });

        // Only the claim id is passed here. The form values are gathered separately through
        // getClaimDutyParam.
        mAddClaimDutyBtn.setOnClickListener(view ->
                mPresenter.addClaimDuty(mClaimOrderBeanIntent.getClaimId()));
    }

    @Override
    public void showDutyTypeTag(List<DictionaryBean> dutyTypeList) {
        TagAdapter adapter = new TagAdapter<DictionaryBean>(dutyTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                // Each tag is a TextView inflated from core_tv with the tag group as its parent
                // for layout params, but it is not attached to it.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.core_tv, mDutyTypeTag, false);
                String dictionaryName = dictionaryBean.getDictionaryName();
                tv.setText(dictionaryName);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
                // A selected tag turns white, and its dictionary code becomes the duty type that
                // will be submitted.
                mDutyTypeCode = dutyTypeList.get(position).getDictionaryCode();
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_character_color_lightGray));
                // The code is cleared only when the deselected tag owns the current code. For
                // example, if tag "A" is deselected after "B" was chosen, mDutyTypeCode stays "B".
                if (dutyTypeList.get(position).getDictionaryCode().equals(mDutyTypeCode)) {
                    mDutyTypeCode = null;
                }
                super.unSelected(position, view);
            }
        };
        mDutyTypeTag.setAdapter(adapter);
        // The code follows the tags' selection: onSelected sets it and unSelected clears it.
        mDutyTypeTag.setOnTagClickListener((view, position, parent) -> true);
    }

    @Override
    public void showDutPicTypeTag(List<DictionaryBean> dutyPicTypeList) {
        // This adapter mirrors the duty-type one but tracks mDutyPicTypeCode instead.
        TagAdapter adapter = new TagAdapter<DictionaryBean>(dutyPicTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.core_tv, mDutyPicTypeTag, false);
                String dictionaryName = dictionaryBean.getDictionaryName();
                tv.setText(dictionaryName);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
                mDutyPicTypeCode = dutyPicTypeList.get(position).getDictionaryCode();
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_character_color_lightGray));
                // The same owner check applies here, so deselecting a different tag does not wipe
                // a newer person-type choice.
                if (dutyPicTypeList.get(position).getDictionaryCode().equals(mDutyPicTypeCode)) {
                    mDutyPicTypeCode = null;
                }
                super.unSelected(position, view);
            }
        };
        mDutyPicTypeTag.setAdapter(adapter);
        mDutyPicTypeTag.setOnTagClickListener((view, position, parent) -> true);
    }

    @Override
    public ClaimDutyParam getClaimDutyParam() {
        ClaimDutyParam dutyParam = new ClaimDutyParam();
        dutyParam.setClaimDutyId("");
        // Codes that were never chosen are passed as null.
        dutyParam.setDutyType(mDutyTypeCode);
        // This is set only when a suggestion was picked and its name matched a cached user in
        // setViewEmployee.
        dutyParam.setDutyPicCode(mDutyPicCode);
        dutyParam.setDutyPicType(mDutyPicTypeCode);
        dutyParam.setPunishAmount(CommonUtil.judgmentCostValue(mPunishAmountEt.getText().toString()));
        dutyParam.setDutyRemark(mRemarkEt.getText().toString());
        return dutyParam;
    }

    @Override
    public void setViewEmployee(List<String> employeeList) {
        // The adapter is replaced with each query result, so the suggestions always reflect the
        // latest text.
        mDutyPicCodeAuTv.setAdapter(new FilterAdapter(this, android.R.layout.simple_list_item_1, employeeList));
        mDutyPicCodeAuTv.setOnItemClickListener((parent, view, position, id) -> {
            // The picked name is looked up in the local UserAccess store. If no user matches, the
            // code and the three info labels keep their previous values.
            UserBean userBean = new UserAccess(getBaseContext()).queryByEmpName(mDutyPicCodeAuTv.getText().toString());
            if (userBean != null) {
                mDutyPicCode = userBean.getEmpCode();
                mDutyPicNameTv.setText(userBean.getEmpName());
                mDutyPicMobileTv.setText(userBean.getEmpMobile());
                mDutyDeptNameTv.setText(userBean.getDeptName());
            }
        });

    }

    @Override
    public void finishThis() {
        super.finishThis();
        // setResult is called before finish() so that the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        // The adapters above use this to inflate tag views and resolve colors.
        return this;
    }
}
