/*
 * Fetches a claim by id and gives its duty list, together with the response total, to the view's
 * showListView. The only request is made here; its observer is bound to the view and its
 * disposable is handed to the base presenter's addSubscribe.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimFixDutyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimBean;

import io.reactivex.disposables.Disposable;

public class ClaimFixDutyPresenter extends BasePresenter<ClaimFixDutyContract.View>
                                    implements ClaimFixDutyContract.Presenter{
    
    private ClaimFixDutyContract.View    mView;

    public ClaimFixDutyPresenter(ClaimFixDutyContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectClaimDuty(String id) {
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .selectOrderClaim(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ClaimBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ClaimBean> responseModel) {
                        // Uses the same selectOrderClaim endpoint as the deal record screen but
                        // reads getOrderClaimDutyList, and the total comes from the response
                        // wrapper rather than from counting the list.
                        ClaimFixDutyPresenter.this.mView.showListView(responseModel.getRows().getOrderClaimDutyList(), responseModel.getTotal());
                    }
                });
        addSubscribe(disposable);
    }
}
