/*
 * Loads pages of credit records for the credit management screen. It reads the view's filter
 * object, sets its module to "prepayCredit" and converts it to a string map. It then calls
 * PrePayService.selectPrepayCredit through the shared scheduler and response transformers. Rows
 * and total go to showCreditRecordList. Errors close the dialog and end the view's refresh state.
 * A conversion failure is reported to Bugly, shows a toast and sends nothing.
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
import com.prironor.main.moduleprepay.contract.PrepayCreditManageContract;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;
import com.prironor.main.moduleprepay.entity.param.PrepayCreditParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class PrepayCreditManagePresenter extends RxPresenter<PrepayCreditManageContract.View> implements PrepayCreditManageContract.Presenter {
    /**
     * Every callback reports to this stored view; it is assigned only in the constructor.
     */
    PrepayCreditManageContract.View mView;

    public PrepayCreditManagePresenter(PrepayCreditManageContract.View view) {
        mView = view;
    }


    /**
     * Opens no progress dialog itself, yet both callbacks dismiss one through DialogUtil.
     */
    @Override
    public void selectCreditRecord() {
        PrepayCreditParam param = mView.getPrepayCreditParam();
        Map<String, String> map;
        try {
            // Set inside the try so that a conversion failure returns early. The module always
            // overrides the value the view supplied.
            param.setModule("prepayCredit");
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(PrePayService.class).selectPrepayCredit(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrepayCredit>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PrepayCredit>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Rows and total are passed together so the view can page; the total count
                        // comes from the response, not from the row list size.
                        mView.showCreditRecordList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After base error handling, the dialog is closed and the view's refresh
                        // state is ended, so a failed load does not leave the list stuck
                        // refreshing.
                        super.onError(t);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }
}
