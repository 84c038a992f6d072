/*
 * Turns a SelectCodPaymentHdrListParam into a string map, requests the matching payment headers
 * through PaymentService, and deletes headers by id. Both calls pass through RxObservableUtil's
 * scheduler and result handling and are registered with addSubscribe. On success they call back
 * into the view, either showing rows with the total or asking it to reload.
 */
package com.example.moudleaddpayment.paymentmanage;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentManagePresenter extends RxPresenter<PaymentManageContract.View> implements PaymentManageContract.Presenter {
    @Override
    public void getPaymentHdrListData(SelectCodPaymentHdrListParam param) {

        Map<String, String> params = new HashMap<>();
        try {
            // If conversion throws, the trace is printed and the request goes out with the empty
            // map, without the module entry.
            params = ConvertMapUtils.objectToMap(param);
            // Sets the module entry regardless of what the param held.
            params.put("module","codPayment");
        } catch (Exception e) {
            e.printStackTrace();
        }

        addSubscribe(RetrofitUtil.init().create(PaymentService.class)
                .selectCodPaymentHdrList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CodPaymentHdr>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CodPaymentHdr>> baseResponse) {
                        // Passes this page's rows and the server's total for the whole query; the
                        // view chooses between replacing and appending by its own page number.
                        PaymentManagePresenter.this.mView.showCodPaymentHdrListData(baseResponse.getRows(),baseResponse.getTotal());
                    }
                }));
    }



    @Override
    public void deleteCodPaymentHdr(String[] params, String paymentType) {
        addSubscribe(RetrofitUtil.init().create(PaymentService.class)
                .deleteCodPaymentHdr(params,paymentType)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleObjectResult())
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onNext(Object object) {
                        // A successful delete makes the view reload from page 1; nothing is
                        // removed from the adapter directly.
                        PaymentManagePresenter.this.mView.refreshData();
                    }
                }));
    }
}
