/*
 * Runs the two network calls of the list screen. selectReceiveConditions reads the view's current
 * query parameters, converts them to a string map and fetches a page of tasks.
 * driverConfirmReceive sends the acceptance for one receive ID and then calls
 * selectReceiveConditions again so the list reflects the change.
 */
package com.prironor.main.modulereceivegoods.recvtask.list;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereceivegoods.apis.RecvGoodsService;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;
import com.prironor.main.modulereceivegoods.entity.param.GetRecvTaskListParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class RecvTaskPresenter extends RxPresenter<RecvTaskContract.View> implements RecvTaskContract.Presenter {

    RecvTaskContract.View mView;

    public RecvTaskPresenter(RecvTaskContract.View view) {
        mView = view;
    }

    /**
     * 查询待接货任务列表
     */
    @Override
    public void selectReceiveConditions() {
        // Parameters are read from the view on every call, so the page number the activity holds
        // at that moment decides which page is fetched.
        GetRecvTaskListParam recvTaskListParam = mView.getRecvTaskListParam();

        Map<String, String> paramsMap;
        try {
            paramsMap = ConvertMapUtils.objectToMap(recvTaskListParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(RetrofitUtil
                .init()
                .create(RecvGoodsService.class)
                .selectReceiveConditions(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<RecvTaskListBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RecvTaskListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RecvTaskListBean>> response) {
                        // Rows and the server total go to the view together, and the view uses the
                        // total for its paging check.
                        mView.setRecvTaskListData(response.getRows(), response.getTotal());
                    }
                })
        );
    }

    @Override
    public void driverConfirmReceive(String recvId) {
        addSubscribe(RetrofitUtil
                .init()
                .create(RecvGoodsService.class)
                .driverConfirmReceive(recvId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The server's message is shown unchanged, then the list is queried again
                        // with the view's current parameters.
                        ToastUtil.showToast(response.getMsg());
                        // 刷新数据
                        selectReceiveConditions();
                    }
                }));
    }
}
