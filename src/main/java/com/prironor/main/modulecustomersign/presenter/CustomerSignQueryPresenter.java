/*
 * Serves the sign-order query screen. It passes the scan manager and the scan receiver to
 * BaseScanPresenter and loads a dictionary list for the screen's transfer selector. getForTransfer
 * fetches the entries for a given type code and hands them to the view with a leading catch-all
 * entry.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomersign.contract.CustomerSignQueryContract;

import java.util.List;

public class CustomerSignQueryPresenter extends BaseScanPresenter<CustomerSignQueryContract.View> implements CustomerSignQueryContract.Presenter {

    /**
     * Set right after super has received the view's context, scan manager and receiver.
     */
    private CustomerSignQueryContract.View mView;

    public CustomerSignQueryPresenter(CustomerSignQueryContract.View view, ScanManager scanAble, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanAble, scanReceiver);
        this.mView = view;
    }

    @Override
    public void getForTransfer(String dictType) {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectDictionaryAllByTypeCode(dictType)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> listBaseResponse) {
                        List<DictionaryBean> raw = listBaseResponse.getRows();
                        // Inserts an entry built from an empty string and the label 全部 (all) at
                        // index 0, so it appears ahead of the server entries. The list returned by
                        // getRows() is changed in place.
                        raw.add(0, new DictionaryBean("", "全部"));
                        mView.setSignTransferSpn(raw);
                    }
                })
        );
    }

}
