/*
 * Fetches the label records of one loading item: the item's order number and voyage id are sent
 * through TransportService, and the returned rows go to the view for display. The subscription is
 * registered with addSubscribe, and failures are left to BaseObserver because only onNext is
 * overridden.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportLoadOrderBarNoContract;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

import java.util.List;

public class TransportLoadOrderBarNoPresenter extends BaseScanPresenter<TransportLoadOrderBarNoContract.View>
                                                 implements TransportLoadOrderBarNoContract.Presenter {
    private TransportLoadOrderBarNoContract.View mView;

    public TransportLoadOrderBarNoPresenter(TransportLoadOrderBarNoContract.View view, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
    }

    @Override
    public void geLoadOrderBarNoList(TransportLoadingItem loadingItem) {
        // Unlike the list screen, no progress dialog is opened or dismissed around this request.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .getLoadOrderBarNo(loadingItem.getOrderNo(), loadingItem.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportLoadOrderBarNoBean>> listBaseResponse) {
                        // Only the rows reach the view, and the response's total count is not
                        // passed on.
                        mView.showLoadOrderBarNoList(listBaseResponse.getRows());
                    }
                }));
    }
}
