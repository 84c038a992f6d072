/*
 * Backs the report form for unowned goods. It loads the package-type options from the dictionary
 * service and submits the filled-in report. The options list goes to showPackList; a successful
 * submit calls showSuccessDate. Both requests use the rxHttp transformer and are registered
 * through addSubscribe.
 */
package com.prironor.main.modulenomastergoods.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulenomastergoods.apis.NoMasterGoodsService;
import com.prironor.main.modulenomastergoods.contract.NoMasterReportContract;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterReportParam;

import java.util.List;
import java.util.Map;

public class NoMasterReportPresenter extends BasePresenter<NoMasterReportContract.View> implements NoMasterReportContract.Presenter {

    private NoMasterReportContract.View mView;

    public NoMasterReportPresenter(NoMasterReportContract.View view) {
        this.mView = view;
    }

    @Override
    public void getPackDateList() {
        // The dictionary type code is fixed to "PackageType", so the form only ever gets
        // package-type entries.
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class)
                .selectDictionaryAllByTypeCode("PackageType")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        // The dictionary entries are passed to the view unchanged, with no
                        // filtering or sorting.
                        mView.showPackList(response.getRows());
                    }
                }));
    }

    @Override
    public void submitReport() {
        NoMasterReportParam reportParam = mView.getNoMasterReportParam();
        Map<String, String> param ;
        try {
            // Flattens the report parameter object into form fields. If this throws, a toast is
            // shown and the method returns before any request.
            param = ConvertMapUtils.objectToMap(reportParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }

        // Sends the flattened fields to addReportNoMawter; the disposable is tracked by the base
        // presenter.
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class).addReportNoMawter(param)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The response body is not read; success alone triggers the view's success
                        // display.
                        mView.showSuccessDate();
                    }
                }));
    }
}
