/*
 * Validates the password-change form supplied by the view, converts it to a string map and sends
 * it through MainService. On success it shows the server's message and closes the view.
 * toModifyPassword runs the whole flow: checkParam must pass before conversion, and a conversion
 * failure shows a toast and sends nothing. The request's subscription is registered with the base
 * presenter through addSubscribe.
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
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.ModifyPasswordContract;
import com.prironor.main.modulemain.entity.param.ModifyPasswordBean;

import java.util.Map;

/**
 * 修改密码
 */

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.View>
        implements ModifyPasswordContract.Presenter {

    private ModifyPasswordContract.View mView;

    public ModifyPasswordPresenter(ModifyPasswordContract.View view) {
        this.mView = view;
    }

    @Override
    public void toModifyPassword() {
        // getModifyPasswordBeanParam is read twice, once here to validate and again below to build
        // the map, so the map comes from a second read of the view.
        if (!checkParam(mView.getModifyPasswordBeanParam())) {
            return;
        }
        Map<String, String> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(mView.getModifyPasswordBeanParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .modifyPassword(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // This presenter calls finishThis only from onNext, so a failed request
                        // leaves the screen open.
                        ModifyPasswordPresenter.this.mView.finishThis();
                    }
                })
        );
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears. All three
     * fields must be non-empty; TextUtils.isEmpty treats null and "" alike. Then the new password
     * and its confirmation must match exactly through equals, which is case-sensitive. The login
     * password is never compared with the new one.
     */
    private boolean checkParam(ModifyPasswordBean bean) {
        if (TextUtils.isEmpty(bean.getLoginPassword())) {
            ToastUtil.showToast("请输入登录密码");
            return false;
        }
        if (TextUtils.isEmpty(bean.getNowPassword())) {
            ToastUtil.showToast("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(bean.getConfirmPassword())) {
            ToastUtil.showToast("请输入再次输入新密码");
            return false;
        }
        if (!bean.getNowPassword().equals(bean.getConfirmPassword())) {
            ToastUtil.showToast("两次输入的新密码不一致");
            return false;
        }
        return true;
    }
}
