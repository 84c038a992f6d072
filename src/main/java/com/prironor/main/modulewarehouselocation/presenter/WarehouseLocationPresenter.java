/*
 * Runs the location screen's two network calls: looking up an order by the typed or scanned
 * number, and saving the location text against the order id kept from that lookup. Each call
 * creates the service from RetrofitUtil, applies RxObservableUtil's two transformers, and
 * registers the subscription with addSubscribe. Results return only through the view interface.
 * Scanning support comes from the BaseScanPresenter superclass, which is built from the view's
 * context.
 */
package com.prironor.main.modulewarehouselocation.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulewarehouselocation.api.WarehouseLocationService;
import com.prironor.main.modulewarehouselocation.contract.WarehouseLocationContract;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WarehouseLocationPresenter extends BaseScanPresenter<WarehouseLocationContract.View> implements WarehouseLocationContract.Presenter {

    /**
     * Held so that request callbacks can call the view's contract methods.
     */
    private WarehouseLocationContract.View mView;

    public WarehouseLocationPresenter(WarehouseLocationContract.View mView, ScanManager scanManager, BroadcastReceiver receiver) {
        super(mView.getContext(), scanManager, receiver);
        this.mView = mView;
    }

    @Override
    public void selectOrderHdr() {
        addSubscribe(RetrofitUtil.init()
                .create(WarehouseLocationService.class)
                .selectOrderHdrByOrderNo(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
        .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {
            @Override
            public void onNext(BaseResponse<OrderBean> response) {
                // Passes the response's row object straight to the view, which fills the screen
                // and keeps the order id for a later save.
                mView.setOrderContent(response.getRows());
            }
        }));

    }

    @Override
    public void editOrderHdr4LocNo() {
        // Either no lookup has filled an order id yet or clearContent has reset it, so nothing is
        // sent.
        if (mView.getOrderId() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mView.getOrderId());
        map.put("locNo", mView.getRemark());
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(WarehouseLocationService.class)
                .editOrderHdr4LocNo(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // After a successful save the screen is wiped, which also nulls the order
                        // id, so another save needs a new lookup first.
                        mView.showSuccess();
                        mView.clearContent();
                    }
                }));
    }
}
