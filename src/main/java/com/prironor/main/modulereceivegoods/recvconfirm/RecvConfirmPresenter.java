/*
 * Drives the receive-confirm screen with two RxJava requests through RetrofitUtil.
 * selectReceiveHdrByDeliveryId loads the rows and hands them to the view. receivrSuccess turns the
 * view's current param into a map, posts it, and on success shows the server message and reloads
 * the list with the id from the last load. Both subscriptions go through addSubscribe and
 * BaseObserver with the view.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereceivegoods.apis.RecvGoodsService;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class RecvConfirmPresenter extends RxPresenter<RecvConfirmContract.View> implements RecvConfirmContract.Presenter {

    RecvConfirmContract.View mView;
    /**
     * Stored on each load so that a successful confirm can reload the same list; it is null until
     * the first load.
     */
    private String mDeliveryId;

    public RecvConfirmPresenter(RecvConfirmContract.View view) {
        mView = view;
    }

    @Override
    public void selectReceiveHdrByDeliveryId(String deliveryId) {
        mDeliveryId = deliveryId;
        addSubscribe(RetrofitUtil.init()
                .create(RecvGoodsService.class)
                .selectReceiveHdrByDeliveryId(deliveryId)
                //切换线程 在IO中处理
                .compose(RxObservableUtil.rxSchedulerHelper())
                //数据返回错误判断，获取服务端返回的数据实体
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RecvTaskDetailBean.ReceiveDtlsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RecvTaskDetailBean.ReceiveDtlsBean>> listBaseResponse) {
                        // Only the rows of the response reach the adapter.
                        mView.setReceiveHdrData(listBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void receivrSuccess() {
        ReceiveConfirmParam receiveConfirmParam = mView.getReceiveConfirmParam();
        Map<String, String> taskListParams;
        try {
            // 将对象转换成map
            taskListParams = ConvertMapUtils.objectToMap(receiveConfirmParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            //捕获到异常后主动上报，将现场保存
            CrashReport.postCatchedException(e);
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(RecvGoodsService.class)
                .receivrSuccess(taskListParams)
                //切换线程 在IO中处理
                .compose(RxObservableUtil.rxSchedulerHelper())
                //数据返回错误判断，获取服务端返回的数据实体
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> listBaseResponse) {
                        ToastUtil.showToast(listBaseResponse.getMsg());

                        // Reloading after success removes or refreshes the row just confirmed,
                        // without the view having to ask.
                        selectReceiveHdrByDeliveryId(mDeliveryId);
                    }
                }));
    }
}
