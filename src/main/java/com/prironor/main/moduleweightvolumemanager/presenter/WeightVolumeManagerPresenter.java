/*
 * Drives the two network calls of the screen. selectOrderInfo reads the order number from the
 * View, fetches the order and hands it back for display. add reads the form as a param object,
 * converts it to a string map and posts it, then asks the View to toast and clear. Each
 * subscription goes through addSubscribe and a BaseObserver that receives the View.
 */
package com.prironor.main.moduleweightvolumemanager.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleweightvolumemanager.api.WeightVolumeManagerService;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeManagerContract;
import com.prironor.main.moduleweightvolumemanager.entity.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.WeightVolumeManagerParam;

import java.util.Map;

public class WeightVolumeManagerPresenter extends BasePresenter<WeightVolumeManagerContract.View> implements WeightVolumeManagerContract.Presenter {

    /**
     * Own reference to the View from the constructor; the observers below call back through this
     * field.
     */
    private WeightVolumeManagerContract.View mView;

    public WeightVolumeManagerPresenter(WeightVolumeManagerContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectOrderInfo() {
        addSubscribe(RetrofitUtil.init().create(WeightVolumeManagerService.class)
                .selectOrderHdrByOrderNo(mView.getOrderNo()).compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<OrderBean> stringBaseResponse) {
                        // getRows() goes straight to the View, whose showOrderInfo calls getters
                        // on it without a null check.
                        mView.showOrderInfo(stringBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void add() {
        WeightVolumeManagerParam param = mView.getParam();
        Log.e("para:", new Gson().toJson(param));

        Map<String, String> stringMap = null;
        // If the param cannot be converted to a map, no request is sent; a toast is shown and the
        // method returns.
        try {
            stringMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(WeightVolumeManagerService.class)
                .addWeightVolumeCheck(stringMap).compose(RxObservableUtil.rxHttp()).subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // Once a response reaches onNext, the success toast comes first, then the
                        // form and photo lists are reset for the next check.
                        mView.toastSuccess();
                        mView.clearContent();
                    }
                }));
    }


}
