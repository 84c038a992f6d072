/*
 * Sends a new order-error record to the server. The parameter object is read from the view,
 * flattened into a string map and posted through the Retrofit service. Two transformers from
 * RxObservableUtil are applied to the call before it is subscribed. On a delivered response the
 * server message is shown as a toast and the view is told to close.
 */
package com.prironor.tms.moduleordererror.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduleordererror.apis.OrderErrorService;
import com.prironor.tms.moduleordererror.contract.OrderErrorAddContract;
import com.prironor.tms.moduleordererror.entity.param.AddOrderErrorParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderErrorAddPresenter extends BasePresenter<OrderErrorAddContract.View> implements OrderErrorAddContract.Presenter {



    /**
     * Set once in the constructor; used both to read the form parameter and to close the screen
     * after success.
     */
    private OrderErrorAddContract.View mView;
    //构造方法
    public OrderErrorAddPresenter(OrderErrorAddContract.View view) {
        this.mView = view;
    }


    @Override
    public void addOrderError() {
        AddOrderErrorParam param = mView.getAddOrderErrorParam();
        Map<String, String> map = null;
        try {
            // Turns the parameter's fields into string key/value pairs for the request; any
            // exception is only printed.
            map = ConvertMapUtils.objectToMap(param);
        }catch (Exception e){
            e.printStackTrace();
        }

        // subscribeWith returns the BaseObserver, which is cast to Disposable so addSubscribe from
        // BasePresenter can register the request.
        addSubscribe((Disposable) RetrofitUtil.init().create(OrderErrorService.class)
                .addOrderError(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        // Runs for each value that comes through both transformers: shows the
                        // server's message, then closes the view.
                        ToastUtil.showToast(value.getMsg());
                        OrderErrorAddPresenter.this.mView.finishThis();
                    }
                }));
    }
}
