/*
 * Loads the fees records for the list screen and deletes single records from it.
 * selectFeesPaymentList turns the view's query object into a Map and calls selectChargePending.
 * The rows and the total count go to showListView, and on an error the view's refresh state is
 * ended. deleteFeesPaymentByChargeId wraps one id in an array for deleteChargePending and, on a
 * response, removes the item at the given position.
 */
package com.prironor.main.modulefeespayment.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulefeespayment.api.FeesPaymentService;
import com.prironor.main.modulefeespayment.contract.FeesPaymentListContract;
import com.prironor.main.modulefeespayment.entity.bean.FeesPaymentBean;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 类描述： 日常费用信息列表
 */
public class FeesPaymentListPresenter extends BasePresenter<FeesPaymentListContract.View> implements FeesPaymentListContract.Presenter {
    private FeesPaymentListContract.View mView;
    private Context mContext;

    public FeesPaymentListPresenter(FeesPaymentListContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectFeesPaymentList() {
        FeesPaymentQueryParam etFeesPaymentQueryParam = mView.getFeesPaymentQueryParam();
        Map queryParam;
        try {
            queryParam = ConvertMapUtils.objectToMap(etFeesPaymentQueryParam);
        } catch (Exception e) {
            // If the conversion fails, the error is printed, reported to Bugly and shown as a
            // toast, and the query is not sent.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(FeesPaymentService.class)
                .selectChargePending(queryParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<FeesPaymentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<FeesPaymentBean>> response) {
                        // The view receives both the rows of this response and the total count
                        // reported by the server.
                        mView.showListView(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so BaseObserver's own error handling still
                        // applies. endRefreshing then ends the refresh state, which otherwise only
                        // showListView would follow up on.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void deleteFeesPaymentByChargeId(String chargeId, int position) {
        // The service takes an array of ids, so one id becomes a one-element array; for example
        // "A1" is sent as ["A1"].
        String[] chargeIds = new String[]{chargeId};
        addSubscribe(RetrofitUtil.init().create(FeesPaymentService.class)
                .deleteChargePending(chargeIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // The row is removed by the position given when the delete started, so
                        // only that item leaves the list and nothing is reloaded.
                        mView.removeItem(position);
                    }
                }));
    }

}
