/*
 * Drives the claim-audit screen: it loads the list of reporters for one unowned-goods record, then
 * submits the audit decision. Both calls read their input from the view and use the combined
 * rxHttp transformer. Each is registered through addSubscribe. A successful audit closes the
 * screen.
 */
package com.prironor.main.modulenomastergoods.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulenomastergoods.apis.NoMasterGoodsService;
import com.prironor.main.modulenomastergoods.contract.NoMasterAudtingContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterAdutingBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterAudtingParam;

import java.util.Map;

/**
 *
 * 审核认领 接口调用
 *
 */
public class NoMasterAudtingPresenter extends BasePresenter<NoMasterAudtingContract.View> implements NoMasterAudtingContract.Presenter {

    private NoMasterAudtingContract.View mView;

    public NoMasterAudtingPresenter(NoMasterAudtingContract.View view) {
        this.mView = view;
    }

    @Override
    public void getReportUserList() {
        // The record id comes from the view's getUnownerId at call time.
        addSubscribe(RetrofitUtil.init()
                .create(NoMasterGoodsService.class)
                .getNoMasterAudting(mView.getUnownerId())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<NoMasterAdutingBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<NoMasterAdutingBean> response) {
                        // Unwraps two levels: the response rows object, then its detail list. A
                        // null rows value would throw here inside onNext.
                        mView.showReportUserList(response.getRows().getOrderUnownerDtlList());
                    }
                }));
    }

    @Override
    public void audtingReport() {
        NoMasterAudtingParam param = mView.getNoMasterAudtingParam();
        Map<String, String> map;
        try {
            // Flattens the audit parameter object into form fields. On failure a toast is shown
            // and the method returns before any request is made.
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class).audtingReport(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Success is taken as the end of the audit, so the view is finished and
                        // the response content is not read.
                        mView.finishThis();
                    }
                }));


    }
}
