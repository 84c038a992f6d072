/*
 * Runs the claim screen's two network calls: it submits a claim application and looks up an order
 * number. Inputs are read from the view at call time. The claim parameter object is flattened into
 * a string map, while the order number is passed as is. Each request goes through the same Rx
 * transformers and is registered with addSubscribe on the base presenter. Results come back
 * through showClaimApply and showCheckOrder.
 */
package com.prironor.main.modulenomastergoods.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulenomastergoods.apis.NoMasterGoodsService;
import com.prironor.main.modulenomastergoods.contract.ClaimApplyContract;
import com.prironor.main.modulenomastergoods.entity.CheckOrderBean;
import com.prironor.main.modulenomastergoods.entity.param.ClaimApplyParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * 认领发布接口 Presenter
 *
 */
public class ClaimApplyPresenter extends BasePresenter<ClaimApplyContract.View> implements ClaimApplyContract.Presenter {

    /**
     * Typed reference to the view, used for reading inputs and delivering results.
     */
    private ClaimApplyContract.View mView;
    /**
     * Context taken from the view at construction, kept for creating the progress dialog in
     * checkOrderNo.
     */
    private Context mContext;

    public ClaimApplyPresenter(ClaimApplyContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void submitClaimApply() {
        ClaimApplyParam param  = mView.getClaimApplyParam();
        Map<String, String> paramMap;
        // If conversion throws, the exception is reported to Bugly as a caught exception and a
        // toast is shown. The method then returns, so no request is sent.
        try {
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }

        // Switches threads with rxSchedulerHelper, then applies handleResponseResult to the
        // response. The disposable is handed to addSubscribe.
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class).applyClaim(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The response body is ignored; reaching onNext is the only signal the
                        // view gets.
                        mView.showClaimApply();
                    }
                }));
    }

    @Override
    public void checkOrderNo() {
        // The dialog is shown before the request starts, so it covers the whole lookup.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class)
                .checkOrderNo(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CheckOrderBean> response) {
                        // The dialog is closed before the rows are passed on, so the view gets the
                        // result with no dialog left on top.
                        DialogUtil.dismissDialog();
                        mView.showCheckOrder(response.getRows());
                    }
                }));
    }
}
