/*
 * Handles a withdrawal application screen. The screen submits the view's filled-in application and
 * loads the list of bank names to choose from. Both requests convert a param object to a string
 * map with ConvertMapUtils and call PrePayService through the shared scheduler and response
 * transformers. A failed conversion is reported to Bugly, shows a toast and skips the call. The
 * submit result is handed to the view as a boolean through finishActivity.
 */
package com.prironor.main.moduleprepay.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprepay.apis.PrePayService;
import com.prironor.main.moduleprepay.contract.PrePayWithdrawApplyContract;
import com.prironor.main.moduleprepay.entity.bean.Bank;
import com.prironor.main.moduleprepay.entity.param.BankInfoParam;
import com.prironor.main.moduleprepay.entity.param.PrePayWithdrawApplyParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class PrePayWithdrawApplyPresenter extends BasePresenter<PrePayWithdrawApplyContract.View> implements PrePayWithdrawApplyContract.Presenter {

    private PrePayWithdrawApplyContract.View mView;
    private Context mContext;

    /**
     * Captures the view's context at construction. The progress dialog for submission is created
     * with this context.
     */
    public PrePayWithdrawApplyPresenter(PrePayWithdrawApplyContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }


    /**
     * Reads the application from the view, tags it with the liquidation module and submits it
     * behind a progress dialog. The view then finishes with true on success or false on error.
     */
    @Override
    public void withdrawApplyCommit() {
        PrePayWithdrawApplyParam param = mView.getPrePayWithdrawApplyParam();
        Map<String, String> map;
        try {
            // The same module string as the withdrawal query in PrePayManagePresenter, which
            // overrides whatever the view set.
            param.setModule("prepayLiquidation");
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }

        // Created only after conversion succeeds, so the early return never leaves a dialog open.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        addSubscribe(RetrofitUtil.init().create(PrePayService.class).withdrawApplyCommit(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<String[]>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String[]> stringBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The response body is not used; success alone finishes the screen with
                        // true.
                        mView.finishActivity(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After base error handling, the dialog is closed and the screen still
                        // finishes, with false, so the caller can tell the outcome apart.
                        super.onError(t);
                        DialogUtil.dismissDialog();
                        mView.finishActivity(false);
                    }
                }));
    }

    /**
     * Requests the bank name list in the background without a dialog and hands it to the view when
     * it arrives.
     */
    @Override
    public void getBankInfo() {
        BankInfoParam param = new BankInfoParam();
        // The type code is the only field set; module is left null here, unlike the other requests
        // in this file.
        param.setTypeCodes("BankName");
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(PrePayService.class).getBankInfo(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Bank>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Bank> bankBaseResponse) {
                        // The response rows hold a single Bank object rather than a list, and only
                        // its bank name value is passed to the view.
                        mView.setBankInfo(bankBaseResponse.getRows().getBankName());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }


}
