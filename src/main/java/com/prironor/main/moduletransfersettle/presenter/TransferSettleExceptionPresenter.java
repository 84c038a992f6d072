/*
 * Loads the list of exception types from the shared dictionary service, using the type code
 * "ErrorType", and hands the rows to the view.
 */
package com.prironor.main.moduletransfersettle.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduletransfersettle.contract.TransferSettleExceptionContract;

import java.util.List;

public class TransferSettleExceptionPresenter extends BasePresenter<TransferSettleExceptionContract.View> implements TransferSettleExceptionContract.Presenter {
    TransferSettleExceptionContract.View mView;

    public TransferSettleExceptionPresenter(TransferSettleExceptionContract.View view) {
        mView = view;
    }

    @Override
    public void getExceptionTypeData() {
        // The subscription is registered through addSubscribe on BasePresenter. The request
        // pipeline is wrapped by RxObservableUtil.rxHttp.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByTypeCode("ErrorType")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> data) {
                        // Only the success path is handled here. Errors go to BaseObserver, which
                        // is given the view.
                        mView.showExceptionTypeData(data.getRows());
                    }
                }));
    }
}
