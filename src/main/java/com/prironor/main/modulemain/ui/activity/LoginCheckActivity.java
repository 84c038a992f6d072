/*
 * Screen for requesting login approval on this device: it shows the stored user's login code and
 * collects an applicant name, phone and reason. The user is read from SharedPreferencesUser, and a
 * location from LocationUtil, once in initView. The submit button hands control to
 * LoginCheckPresenter, which calls back into getLoginCheckParam to build the request from the
 * form, the device and the location. Because the location is captured only when the view is built,
 * later location changes do not reach the request.
 */
package com.prironor.main.modulemain.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.LoginCheckContract;
import com.prironor.main.modulemain.entity.param.LoginCheckParam;
import com.prironor.main.modulemain.presenter.LoginCheckPresenter;

@Route(path = "/main/LoginCheckActivity")
public class LoginCheckActivity extends BaseActivity<LoginCheckPresenter> implements LoginCheckContract.View{

    private EditText mLoginCheckApplyNameEdit;
    private EditText mLoginCheckApplyMobileEdit;
    private  EditText mLoginCheckApplyReasonEdit;
    private  Button mLoginCheckSubmitBtn;

    private UserBean mUserBean;
    private BdLocation mBdLocation;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginCheckPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_login_check;
    }

    @Override
    protected void initView() {
        // Must be non-null: both the login name below and getLoginCheckParam call getLoginCode on
        // it.
        mUserBean = SharedPreferencesUser.getInstance().getUser(this);
        setToolbarTitle(getString(R.string.main_login_check_apply));
        TextView mLoginCheckLoginNameTv = findViewById(R.id.main_login_check_login_name_tv);
        mLoginCheckApplyNameEdit = findViewById(R.id.main_login_check_apply_name_et);
        mLoginCheckApplyMobileEdit = findViewById(R.id.main_login_check_apply_phone_et);
        mLoginCheckApplyReasonEdit = findViewById(R.id.main_login_check_apply_reason_et);
        mLoginCheckSubmitBtn = findViewById(R.id.main_login_check_submit_btn);

        mLoginCheckLoginNameTv.setText(mUserBean.getLoginCode());
        // May be null; getLoginCheckParam then leaves longitude, latitude and city unset.
        mBdLocation = LocationUtil.ismLocation();


    }

    @Override
    protected void initEvent() {
        mLoginCheckSubmitBtn.setOnClickListener( view -> {
          mPresenter.loginCkeck();
        });
    }

    @Override
    public LoginCheckParam getLoginCheckParam(){



        LoginCheckParam mLoginCheckParam = new LoginCheckParam();
        mLoginCheckParam.setLoginCode(mUserBean.getLoginCode());
        mLoginCheckParam.setUsername(mUserBean.getLoginCode());
        mLoginCheckParam.setMachineType("18302");
        mLoginCheckParam.setMachineName(MobileUtil.getMobileModel());
        mLoginCheckParam.setMachineCode(MobileUtil.getIemiNo(this));
        mLoginCheckParam.setApplyPic(mLoginCheckApplyNameEdit.getText().toString());
        mLoginCheckParam.setApplyMobile(mLoginCheckApplyMobileEdit.getText().toString());
        mLoginCheckParam.setApplyResason(mLoginCheckApplyReasonEdit.getText().toString());
        // The application time is the current Unix time from DateUtil, sent as a decimal string.
        mLoginCheckParam.setApplyTime(String.valueOf(DateUtil.getCurrentTimeUnix()));
        mLoginCheckParam.setTerminal("Android");
        if(mBdLocation != null){
            mLoginCheckParam.setXLong(mBdLocation.getLongitude());
            mLoginCheckParam.setYLati(mBdLocation.getLatitude());
            mLoginCheckParam.setCity(mBdLocation.getCity());
        }

        return mLoginCheckParam;
    }

}
