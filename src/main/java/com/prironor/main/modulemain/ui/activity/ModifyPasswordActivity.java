/*
 * Password change form: fields for the old password, the new password and the repeated new
 * password are read only when the presenter asks for them. Submitting calls
 * ModifyPasswordPresenter.toModifyPassword, which gets the values back through
 * getModifyPasswordBeanParam. This class compares nothing itself.
 */
package com.prironor.main.modulemain.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.ModifyPasswordContract;
import com.prironor.main.modulemain.entity.param.ModifyPasswordBean;
import com.prironor.main.modulemain.presenter.ModifyPasswordPresenter;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View {


    private EditText  mModifyPasswordNewEdt ;
    private EditText mModifyPasswprdOldEdt ;
    private EditText mModifyPasswordAgainEdt ;
    private Button mSubmitBtn ;

    @Override
    protected void initPresenter() {
        mPresenter = new ModifyPasswordPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_modify_password;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.main_modify_password));

        mModifyPasswordNewEdt  = findViewById(R.id.main_modify_password_new_password_edt);
        mModifyPasswprdOldEdt= findViewById(R.id.main_modify_password_old_password_edt);
        mModifyPasswordAgainEdt= findViewById(R.id.main_modify_password_new_password_again_edt);
        mSubmitBtn = findViewById(R.id.main_modify_password_submit_btn);
    }

    @Override
    protected void initEvent() {
        mSubmitBtn.setOnClickListener(view -> {

            mPresenter.toModifyPassword();
        });

    }

    @Override
    public ModifyPasswordBean getModifyPasswordBeanParam() {

        ModifyPasswordBean mModifyPasswordBean = new ModifyPasswordBean();
        mModifyPasswordBean.setNowPassword(mModifyPasswordNewEdt.getText().toString());
        mModifyPasswordBean.setLoginPassword(mModifyPasswprdOldEdt.getText().toString());
        mModifyPasswordBean.setConfirmPassword(mModifyPasswordAgainEdt.getText().toString());

        return mModifyPasswordBean;
    }
}
