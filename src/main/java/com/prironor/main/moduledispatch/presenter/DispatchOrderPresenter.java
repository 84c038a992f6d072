/*
 * Loads one dispatch order's detail by order id and delivery id into the view. It also registers
 * an uploaded image's URL against the order and closes the screen when that succeeds. Both
 * requests go through addSubscribe with the rxHttp transformer and leave errors to the base
 * observer.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;

public class DispatchOrderPresenter extends BasePresenter<DispatchOrderContract.View>
        implements DispatchOrderContract.Presenter {

    private DispatchOrderContract.View mView;

    public DispatchOrderPresenter(DispatchOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectDispatchOrder(String orderId, String deliveryId) {
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryDtlInfoByOrderIdAndDeliveryId(orderId, deliveryId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DispatchOrderBean> baseResponse) {
                        mView.setViewDispatchOrder(baseResponse.getRows());
                    }
                })
        );
    }

    /**
     * The parameters arrive as delivery id, order id, then URL, but the service is called with the
     * order id first. Callers must follow this method's order.
     */
    @Override
    public void uploadImage(String deliveryId, String orderId, String fileUrl) {
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .uploadImage(orderId, deliveryId, fileUrl)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast("上传成功!");
                        // The screen is finished only after the server accepts the upload.
                        mView.finishThis();
                    }
                })
        );
    }
}
