/*
 * Validates the view's login-check form and, only when every required field is filled, posts it as
 * a map to the login-check endpoint. On success it shows the server message and closes the view.
 * Validation stops at the first empty field and shows a single toast. Each request is registered
 * through addSubscribe.
 */
package com.prironor.main.modulemain.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.LoginCheckContract;
import com.prironor.main.modulemain.entity.param.LoginCheckParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class LoginCheckPresenter extends BasePresenter<LoginCheckContract.View> implements LoginCheckContract.Presenter{

    private LoginCheckContract.View mView;

    public LoginCheckPresenter(LoginCheckContract.View view){
        this.mView = view;
    }

    @Override
    public void loginCkeck() {
        // getLoginCheckParam() is called again below to build the map, so it must return the same
        // data both times for the values checked here to be the ones sent.
        if (!checkParam(mView.getLoginCheckParam())) {
            return;
        }
        Map params;
        try {
            params = ConvertMapUtils.objectToMap(mView.getLoginCheckParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(MainService.class)
                .loginCheck(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UserBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<UserBean>> response) {
                        // The returned user list is not read; only the message is shown before the
                        // view finishes.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                }));
    }

    private boolean checkParam(LoginCheckParam param){
        // Fields are checked in the order account, applicant, mobile, reason; a form missing both
        // mobile and reason shows only the mobile prompt.
        if (TextUtils.isEmpty(param.getLoginCode())) {
            ToastUtil.showToast("登录账号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyPic())) {
            ToastUtil.showToast("请输入申请人");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyMobile())) {
            ToastUtil.showToast("请输入申请手机号");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyResason())) {
            ToastUtil.showToast("请输入申请原因");
            return false;
        }
        return true;
    }
}
