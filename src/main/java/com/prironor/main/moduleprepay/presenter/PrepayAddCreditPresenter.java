/*
 * Submits a new prepay credit entry. The credit object is converted to a string map and sent
 * through PrePayService.addPrepayCredit with the shared scheduler and response transformers. On
 * success the server's message is shown and the view is told to finish. A conversion failure is
 * reported to Bugly, shows a toast and sends nothing.
 */
package com.prironor.main.moduleprepay.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprepay.apis.PrePayService;
import com.prironor.main.moduleprepay.contract.PrepayAddCreditContract;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class PrepayAddCreditPresenter extends RxPresenter<PrepayAddCreditContract.View> implements PrepayAddCreditContract.Presenter {
    /**
     * The view is stored separately from the RxPresenter base and is the target of finishThis.
     */
    PrepayAddCreditContract.View mView;

    public PrepayAddCreditPresenter(PrepayAddCreditContract.View view) {
        mView = view;
    }


    /**
     * The credit is converted as given, with no module or extra field added here, so the caller
     * must fill in everything the server expects.
     */
    @Override
    public void addCredit(PrepayCredit credit) {
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(credit);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(PrePayService.class).addPrepayCredit(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The server's message is shown before the dialog is closed and the view
                        // finishes, so the user sees the result even as the screen goes away.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        DialogUtil.dismissDialog();
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error the dialog is closed but the view is not finished, so the form
                        // stays open for another try.
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
