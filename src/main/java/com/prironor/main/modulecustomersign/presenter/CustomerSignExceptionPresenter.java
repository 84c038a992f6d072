/*
 * Loads the exception-type dictionary for the customer sign-in screens and hands the rows to the
 * view. getExceptionTypeData issues one request with the fixed type code ErrorType and registers
 * it through BasePresenter's addSubscribe.
 */
package com.prironor.main.modulecustomersign.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomersign.contract.CustomerSignExceptionContract;

import java.util.List;

public class CustomerSignExceptionPresenter extends BasePresenter<CustomerSignExceptionContract.View> implements CustomerSignExceptionContract.Presenter {

    /**
     * The presenter's own reference to the view, set once in the constructor and used by the
     * observer callback.
     */
    CustomerSignExceptionContract.View mView;

    public CustomerSignExceptionPresenter(CustomerSignExceptionContract.View view) {
        this.mView = view;
    }

    @Override
    public void getExceptionTypeData() {
        final String dictType = "ErrorType";
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectDictionaryAllByTypeCode(dictType)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> listBaseResponse) {
                        // Passes getRows() straight to the view; no empty-list or null handling is
                        // done here.
                        mView.showExceptionTypeData(listBaseResponse.getRows());
                    }
                })
        );
    }
}
