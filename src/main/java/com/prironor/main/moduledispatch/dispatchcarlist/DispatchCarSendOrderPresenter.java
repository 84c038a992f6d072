/*
 * Runs the two network calls of the send-order list for its view. selectDeliveryHdr takes the
 * view's paged parameter, adds the current-date window and the module name, sends it as a field
 * map and returns rows and total through showDeliveryHdrData. outDelivery sends a single delivery
 * id and tells the view when it succeeds.
 */
package com.prironor.main.moduledispatch.dispatchcarlist;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;
import java.util.Map;

public class DispatchCarSendOrderPresenter extends BasePresenter<DispatchCarSendOrderContract.View>
        implements DispatchCarSendOrderContract.Presenter {

    /**
     * Set in the constructor and used by both response callbacks to reach the view.
     */
    private DispatchCarSendOrderContract.View mView;

    public DispatchCarSendOrderPresenter(DispatchCarSendOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectDeliveryHdr() {
        DispatchCarHistoryParam deliveryHdrParam = mView.getDispatchCarHistoryParam();
        // The window spans the whole current day: the same date string gets 00:00:00:000 for the
        // start and 23:59:59:999 for the end before DateUtil parses it.
        deliveryHdrParam.setDeliveryTimeBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 00:00:00:000"));
        deliveryHdrParam.setDeliveryTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 23:59:59:999"));
        Map<String, String> stringObjectMap = null;
        try {
            deliveryHdrParam.setModule("deliveryBatch");
            // If the conversion throws, a toast is shown and the map stays null, and the request
            // below is still sent with that map.
            stringObjectMap = ConvertMapUtils.objectToMap(deliveryHdrParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        DispatchService dispatchService = RetrofitUtil.init().create(DispatchService.class);
        // The subscription is registered through addSubscribe from BasePresenter, and only onNext
        // is handled here, passing the response rows and total straight to the view.
        addSubscribe(dispatchService.selectDeliveryHdrList(stringObjectMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<DispatchCarHistoryBean>> listBaseResponse) {
                        DispatchCarSendOrderPresenter.this.mView.showDeliveryHdrData(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }
                })
        );
    }

    @Override
    public void outDelivery(String deliveryId) {
        // The endpoint takes an array, so the single id is wrapped in a one-element array.
        String[] deliveryIds = new String[]{deliveryId};
        DispatchService dispatchService = RetrofitUtil.init().create(DispatchService.class);
        addSubscribe(dispatchService.outDelivery(deliveryIds)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DispatchCarSendOrderPresenter.this.mView.afterOutDeliveryOption();
                    }
                })
        );
    }
}
