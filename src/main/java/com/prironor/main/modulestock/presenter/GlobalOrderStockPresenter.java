/*
 * Loads the overall delivery stock report and returns it to the screen that asked for it. The
 * constructor keeps the view and reads its Context once. getGlobalStockDate takes a
 * GlobalStockQueryParam from the view, converts it to a string map, opens a progress dialog and
 * calls StockService.distDeliverStockReport through the shared scheduler and response-result
 * transformers. When a response arrives, the dialog is closed and showGlobalStockDate receives the
 * rows together with the totals info.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.GlobalOrderStockContract;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;
import com.prironor.main.modulestock.entity.param.GlobalStockQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class GlobalOrderStockPresenter extends BasePresenter<GlobalOrderStockContract.View>
        implements GlobalOrderStockContract.Presenter {
    private GlobalOrderStockContract.View mView;
    private Context mContext;

    public GlobalOrderStockPresenter(GlobalOrderStockContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void getGlobalStockDate() {
        GlobalStockQueryParam param = mView.getGlobalStockQueryParam();
        Map<String, String> params = null;
        // A conversion failure only prints the trace; params then remains null and is passed to
        // the service call unchanged.
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .distDeliverStockReport(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<GlobalStockReportBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GlobalStockReportBean>> listBaseResponse) {
                        // Closing happens only in onNext, so the dialog is dismissed here only
                        // when a result is delivered to this observer.
                        DialogUtil.dismissDialog();
                        // This is qualified with the presenter class so it uses the presenter's
                        // view field, not a same-named member visible inside the anonymous
                        // observer.
                        GlobalOrderStockPresenter.this.mView.showGlobalStockDate(listBaseResponse.getRows(),listBaseResponse.getTotalInfo());
                    }
                });
        addSubscribe(subscribe);
    }
}
