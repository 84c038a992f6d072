/*
 * Shows the detail of one report and lets the user withdraw it. getRevokeReportData loads the
 * record for the view's unowner id and passes its detail to showReportData. cancleReport withdraws
 * by the detail id, then shows the server message and finishes the view. Both calls use rxHttp and
 * are registered through addSubscribe.
 */
package com.prironor.main.modulenomastergoods.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulenomastergoods.apis.NoMasterGoodsService;
import com.prironor.main.modulenomastergoods.contract.NoMasterRevokeReportContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterRevokeReportBean;

public class NoMasterRevokeReportPresenter extends BasePresenter<NoMasterRevokeReportContract.View> implements NoMasterRevokeReportContract.Presenter {

    private NoMasterRevokeReportContract.View mView;


    public NoMasterRevokeReportPresenter(NoMasterRevokeReportContract.View view) {
        this.mView = view;
    }

    @Override
    public void getRevokeReportData() {
        // Looks up by the unowner id, not by the detail id that cancleReport later uses.
        addSubscribe(RetrofitUtil
                .init()
                .create(NoMasterGoodsService.class)
                .getNoMasterRevokeReport(mView.getUnownerId())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<NoMasterRevokeReportBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<NoMasterRevokeReportBean> response) {
                        // Unwraps the rows object to its single detail; a null rows value would
                        // throw inside onNext.
                        mView.showReportData(response.getRows().getOrderUnownerDtl());
                    }
                }));
    }

    @Override
    public void cancleReport() {
        // The cancel request is keyed by getUnownerDtlId, the id of the report detail being
        // withdrawn.
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class).cancleReport(mView.getUnownerDtlId())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The server's message is shown as given, and the screen is then closed.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                }));
    }
}
