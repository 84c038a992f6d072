/*
 * Saves claim payment data and marks a claim finished. saveClaimPay takes a ready-made
 * SaveAllOrderClaimParam from the view, flattens it into a string map and posts it to the same
 * saveAllOrderClaim endpoint that the deal record screen uses. finishClaim sends only the claim
 * id. Both close the screen through finishThis once the request succeeds, and leave failures to
 * BaseObserver's default handling.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimPayContract;
import com.prironor.tms.main.moduleclaim.entity.param.SaveAllOrderClaimParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ClaimPayPresenter extends BasePresenter<ClaimPayContract.View>
                                implements ClaimPayContract.Presenter{

    private Context                 mContext;
    private ClaimPayContract.View   mView;

    public ClaimPayPresenter(ClaimPayContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void saveClaimPay() {
        // The view supplies the whole param; nothing is added or validated here, unlike
        // ClaimDealRecordPresenter, which builds its param from the cached user.
        SaveAllOrderClaimParam claimPayParam = mView.getClaimPayParam();
        Map<String, String> query;
        try {
            // If conversion throws, the stack trace is printed and the method returns without a
            // request, so the screen stays open.
            query = ConvertMapUtils.objectToMap(claimPayParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .saveAllOrderClaim(query)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ClaimPayPresenter.this.mView.finishThis();
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void finishClaim(String claimId) {
        // claimId is not checked before sending, and any failure goes to BaseObserver because no
        // onError is overridden here.
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .finishClaim(claimId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseModel) {
                        ClaimPayPresenter.this.mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }
}
