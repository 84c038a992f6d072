/*
 * Loads one receive task's detail over HTTP and pushes the result to the view held in mView.
 */
package com.prironor.main.modulereceivegoods.recvtask.detail;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.modulereceivegoods.apis.RecvGoodsService;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

public class RecvTaskDetailListPresenter extends RxPresenter<RecvTaskDetailListContract.View> implements RecvTaskDetailListContract.Presenter {

    RecvTaskDetailListContract.View mView;

    public RecvTaskDetailListPresenter(RecvTaskDetailListContract.View view) {
        // The view is kept in its own field so the observer callback below can reach it.
        mView = view;
    }

    /**
     * 查询接货详情 - 发货单详情列表
     */
    @Override
    public void selectReceiveByReceiveId(String recvId) {

        // Builds the service call and applies the shared scheduler and response-handling
        // transforms. The subscription is registered through addSubscribe, and the view is also
        // handed to BaseObserver.
        addSubscribe(RetrofitUtil
                .init()
                .create(RecvGoodsService.class)
                .selectReceiveByReceiveId(recvId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<RecvTaskDetailBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<RecvTaskDetailBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<RecvTaskDetailBean> response) {
                        // For this call the rows field carries a single detail bean, not a list,
                        // and it goes straight to the view.
                        mView.setReceiveDetailData(response.getRows());
                    }
                }));
    }
}
