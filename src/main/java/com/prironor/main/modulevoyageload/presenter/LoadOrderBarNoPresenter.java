/*
 * Fetches the waybill detail rows for one order loaded on a voyage and hands them to the view. The
 * presenter sits on the scan-aware base presenter, so the constructor passes the view's context,
 * scan manager and receiver up, then keeps the view for the callback.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.LoadOrderBarNoContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import java.util.List;

/**
 * 描述：车次
 */

public class LoadOrderBarNoPresenter extends BaseScanPresenter<LoadOrderBarNoContract.View> implements LoadOrderBarNoContract.Presenter {

    private LoadOrderBarNoContract.View mView;

    public LoadOrderBarNoPresenter(LoadOrderBarNoContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
    }

    /**
     * 车次ID、运单条形码获取运单明细信息
     */
    @Override
    public void geLoadOrderBarNoList(VoyageLoadingItemBean loadingItemBean) {
        // The service takes the order number before the voyage id. The subscription is handed to
        // addSubscribe, and rows reach the view only in onNext, after handleResponseResult has let
        // the response through.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).getLoadOrderBarNo(loadingItemBean.getOrderNo(), loadingItemBean.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        mView.showLoadOrderBarNoList(response.getRows());
                    }
                }));
    }
}
