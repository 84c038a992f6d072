/*
 * Runs the child-order picker's three network calls: fetching an order's child rows, adding rows
 * to a package, and unloading rows from it. Each call builds its service through RetrofitUtil,
 * applies the shared rxHttp transformer and hands the subscription to addSubscribe; only onNext
 * touches the view. The two package calls show the server's message and then notify the view
 * through the matching after-method.
 */
package com.prironor.main.modulecontainertransfer.querychildorder;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;

import java.util.List;

public class TransferQueryChildOrderPresenter extends BasePresenter<TransferQueryChildOrderContract.View> implements TransferQueryChildOrderContract.Presenter {

    /**
     * Set in the constructor; every observer calls back through it.
     */
    TransferQueryChildOrderContract.View mView;

    public TransferQueryChildOrderPresenter(TransferQueryChildOrderContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectOrderDtlByOrderNo(String orderNo) {
        // orderNo is forwarded even when it is null.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseChildOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<BaseChildOrderBean>> listBaseResponse) {
                        // The rows from getRows() replace the view's list.
                        mView.showChildOrderData(listBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void addPackageInfo(String packageId, String orderIds) {
        // packageId and orderIds are forwarded unchanged; orderIds is the string built from the
        // selected rows' bar numbers.
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class)
                .addPackageInfo(packageId, orderIds)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.afterAddPackageInfoOption();
                    }
                })
        );
    }

    @Override
    public void unLoadedPackageInfo(String packageId, String orderIds) {
        // Mirrors addPackageInfo, but calls the unload endpoint and the unload after-method.
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class)
                .unLoadedPackageInfo(packageId, orderIds)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.afterUnLoadedPackageInfoOption();
                    }
                })
        );
    }
}
