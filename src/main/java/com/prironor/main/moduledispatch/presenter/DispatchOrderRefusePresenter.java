/*
 * Records a refused delivery. getRefuseDictionary loads the refusal types for the view to show,
 * and refuseDispatch posts the chosen type and reason together with the current location.
 * refuseDispatch uses the same deliveryConfirm endpoint as sign-in but with code 16603, and sends
 * a one-element JSON list of DeliveryConfirm. The constructor refreshes the location so that a fix
 * may exist by the time a refusal is sent.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderRefuseContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryConfirm;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderRefusePresenter extends BasePresenter<DispatchOrderRefuseContract.View>
        implements DispatchOrderRefuseContract.Presenter {

    DispatchOrderRefuseContract.View mView;

    public DispatchOrderRefusePresenter(DispatchOrderRefuseContract.View view) {
        this.mView = view;
        LocationUtil.refreshLocation();
    }

    @Override
    public void getRefuseDictionary() {
        // Dictionary type code whose entries are shown to the user as refusal types.
        String typeCode = "DeliveryReturnType";
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByTypeCode(typeCode)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> baseResponse) {
                        mView.showRefuseTypeData(baseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void refuseDispatch(String orderId, String orderNo, String token,
                               String refuseCode, String refuseReason) {
        // Without a fix, the coordinates are 0 and the city is a placeholder, so the request still
        // carries location fields.
        BdLocation bdLocation;
        if (LocationUtil.isGetLocation()) {
            bdLocation = LocationUtil.ismLocation();
        } else {
            bdLocation = new BdLocation();
            bdLocation.setLatitude(0);
            bdLocation.setLongitude(0);
            bdLocation.setCity("无");
        }
        List<DeliveryConfirm>
                deliveryConfirmList = new ArrayList<>();

        DeliveryConfirm deliveryConfirm = new DeliveryConfirm();
        deliveryConfirm.setOrderId(orderId);
        deliveryConfirm.setOrderNo(orderNo);
        deliveryConfirm.setReturnReason(refuseReason);
        deliveryConfirm.setReturnType(refuseCode);
        deliveryConfirm.setConfirmXLong(String.valueOf(bdLocation.getLongitude()));
        deliveryConfirm.setConfirmYLati(String.valueOf(bdLocation.getLatitude()));
        deliveryConfirm.setConfirmCity(bdLocation.getCity());

        deliveryConfirmList.add(deliveryConfirm);

        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .deliveryConfirm(token, "16603", GsonUtil.GsonString(deliveryConfirmList))
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // There is no onError override, so failures get only the base observer's
                    // handling, and afterRefuseOption runs only on success.
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast(baseResponse.getMsg());
                        mView.afterRefuseOption();
                    }
                })
        );
    }
}
