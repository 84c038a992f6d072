/*
 * Shows the signed-in user's profile page and routes its rows to password, update, print-setting
 * and login screens. initView binds the views, initEventAndData wires the click handling, and
 * loadFragment fills the name, department with address, and mobile number from the user stored in
 * SharedPreferencesUser. That user is read once and cached in mUserBean. One onClick handles the
 * fixed rows by view id. The scan-login row instead requests camera permission and then starts
 * ScanActivity.
 */
package com.prironor.main.modulemain.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.modulemain.ui.activity.SystemUpdataActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mUserPicImg;
    private TextView mUserNameTv;
    private TextView mUserDeptmentTv;
    private TextView mUserMoblieTv;
    private LinearLayout mUserModifyPwdLin;
    private LinearLayout mUserUpdateLin;
    private LinearLayout mUserSuggestLin;
    private LinearLayout mScanLoginLayout;
    private LinearLayout mUserSettingLin;
    private Button mUserExitBtn;
    private TextView mVersionNumTv;

    /**
     * Filled on the first loadFragment and reused afterwards, so later changes to the stored user
     * are not shown until a new fragment instance is created.
     */
    private UserBean mUserBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_main_user, container, false);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected boolean initView(View view) {
        mUserPicImg = view.findViewById(R.id.fragment_user_pic_img);
        mUserNameTv = view.findViewById(R.id.fragment_user_name_tv);
        mUserDeptmentTv = view.findViewById(R.id.fragment_user_deptment_tv);
        mUserMoblieTv = view.findViewById(R.id.fragment_user_mobile_tv);
        mUserModifyPwdLin = view.findViewById(R.id.fragment_user_modify_pwd_lin);
        mUserUpdateLin = view.findViewById(R.id.fragment_user_update_lin);
        mScanLoginLayout = view.findViewById(R.id.fragment_user_scanLogin_layout);
        mUserSuggestLin = view.findViewById(R.id.fragment_user_suggest_lin);
        mUserSettingLin = view.findViewById(R.id.fragment_user_setting_lin);
        mUserExitBtn = view.findViewById(R.id.fragment_user_exit_btn);
        mVersionNumTv = view.findViewById(R.id.fragment_user_version_tv);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // One RxPermissions is created with the hosting activity and captured by the lambda below,
        // so every scan-login tap reuses it.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        mUserModifyPwdLin.setOnClickListener(this);
        mUserUpdateLin.setOnClickListener(this);
        mUserSuggestLin.setOnClickListener(this);
        mUserSettingLin.setOnClickListener(this);
        mUserExitBtn.setOnClickListener(this);
        // This row has its own listener instead of onClick. When permission is refused nothing
        // happens; when granted, ScanActivity starts with request code 1001.
        mScanLoginLayout.setOnClickListener(v ->{
            compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted){
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                })
            );
        });
    }

    @Override
    protected void loadFragment() {
        // The stored user is fetched only when no cached bean exists yet; every later call skips
        // the read.
        if (mUserBean == null){
            mUserBean = SharedPreferencesUser.getInstance().getUser(getContext());
        }
        mUserNameTv.setText(mUserBean.getEmpName());
        // Department and address are joined with one space; for example, "Sales" and "North" give
        // "Sales North", and a null part prints as "null" through %s.
        mUserDeptmentTv.setText(String.format("%s %s", mUserBean.getDeptName(), mUserBean.getAddress()));
        mUserMoblieTv.setText(mUserBean.getEmpMobile());
    }

    @Override
    public void onClick(View v) {
        // Only the five rows registered with this listener in initEventAndData reach this
        // dispatch. The suggestion row shows a toast rather than opening a screen.
        int id = v.getId();
        if (id == R.id.fragment_user_modify_pwd_lin) {//修改密码
            startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
        } else if (id == R.id.fragment_user_update_lin) {//系统更新
            startActivity(new Intent(getActivity(), SystemUpdataActivity.class));
        } else if (id == R.id.fragment_user_suggest_lin) {
            ToastUtil.showToast("投诉建议");
        } else if (id == R.id.fragment_user_setting_lin) {
            startActivity(new Intent(getActivity(), PrintSettingActivity.class));
        } else if (id == R.id.fragment_user_exit_btn) {//退出系统
            // The stored user is cleared before login opens. The current screen is then finished,
            // so it does not stay below LoginActivity on the back stack.
            SharedPreferencesUser.getInstance().clearUser(getContext());
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }
}
