/*
 * Fetches the bar-code list for one order within a stock check. It reads the query object from the
 * view, checks that it has both a stock ID and an order ID, and turns it into a string map for the
 * request. The returned rows and total go back to the view.
 */
package com.prironor.main.modulestock.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockOrderBarNoContract;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.param.StockOrderBarNoParam;

import java.util.List;
import java.util.Map;

public class StockOrderBarNoPresenter extends BasePresenter<StockOrderBarNoContract.View> implements StockOrderBarNoContract.Presenter {

    private StockOrderBarNoContract.View mView;

    public StockOrderBarNoPresenter(StockOrderBarNoContract.View view) {
        mView = view;
    }

    @Override
    public void getStockOrderBarNoList() {
        StockOrderBarNoParam stockOrderBarNoParam = mView.getStockOrderBarNoParam();
        // Validation shows its own toast, so a failed check just returns without sending a
        // request.
        if (!checkStockOrderBarNoParam(stockOrderBarNoParam)) {
            return;
        }
        Map<String, String> param = null;
        // If the query object cannot be turned into a map, the stack trace is printed, a toast is
        // shown, and no request is sent.
        try {
            param = ConvertMapUtils.objectToMap(stockOrderBarNoParam);
        } catch (Exception e) {
            e.printStackTrace();

            ToastUtil.showToast("查询参数异常");

            return;
        }
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .selectStockOrderBarNoList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockOrderBarNoBean>> listBaseResponse) {
                        mView.showStockOrderBarNoList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }
                }));
    }

    /**
     * Returns false at the first empty field, stock ID before order ID, so only one toast appears
     * per attempt.
     */
    private boolean checkStockOrderBarNoParam(StockOrderBarNoParam stockOrderBarNoParam) {
        if (TextUtils.isEmpty(stockOrderBarNoParam.getStockId())) {
            ToastUtil.showToast("盘点ID为空");
            return false;
        }
        if (TextUtils.isEmpty(stockOrderBarNoParam.getOrderId())) {
            ToastUtil.showToast("运单ID为空");
            return false;
        }
        return true;
    }
}
