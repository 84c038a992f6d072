/*
 * Finds pre-orders by the shipper's mobile number for the extract list. When one is picked, its
 * data is fetched as JSON and the order input web page opens with it. Both requests are registered
 * with the base presenter, and their results go to the view or to an ARouter route.
 */
package com.prironor.main.modulepreorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderExtractListContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PreOrderExtractListPresenter extends BasePresenter<PreOrderExtractListContract.View>
        implements PreOrderExtractListContract.Presenter{
    private PreOrderExtractListContract.View mView;
    private Context mContext;

    public PreOrderExtractListPresenter(PreOrderExtractListContract.View view) {
        this.mView = view;
        // The context is captured here and later used to start the order input page.
        mContext = mView.getContext();
    }

    @Override
    public void selectPreOrderByShipperMobile() {
        String shipperMobile = mView.getShipperMobile();
        // Empty input is ignored without a message. Input shorter than 6 characters gets a toast,
        // so "12345" is rejected and "123456" is sent.
        if (TextUtils.isEmpty(shipperMobile)) return;
        if (shipperMobile.length() < 6) {
            ToastUtil.showToast("请至少输入6位手机号");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .selectPreOrderByShipperMobile(shipperMobile)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PreOrderBean>> response) {
                        // The matches and their total go to the view's unconfirmed list.
                        PreOrderExtractListPresenter.this.mView.showUnconfirmPreOrderList(response.getRows(), response.getTotal());
                    }

                });
        addSubscribe(disposable);
    }

    @Override
    public void selectPreOrder(String preOrderiId) {
        // The JSON endpoint is read as an untyped Object, so the rows are passed along without
        // being mapped to a bean.
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .selectPreOrderHdrByPreOrderIdJson(preOrderiId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The rows are re-serialised with Gson and handed to the order input page
                        // as the PreOrderJson string extra.
                        ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                                .withString("PreOrderJson", GsonUtil.GsonString(response.getRows()))
                                .navigation(PreOrderExtractListPresenter.this.mContext);
                    }

                });
        // Registered so the base presenter can dispose of the lookup.
        addSubscribe(disposable);
    }
}
