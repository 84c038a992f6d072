/*
 * Loads the list of orders waiting for delivery and the dispatchers of the current user's
 * department, and submits a delivery header built from the orders the view has loaded. Each call
 * goes through DispatchService and the shared scheduler and response-handling transformers, and is
 * registered with addSubscribe from BaseScanPresenter. Query and commit objects from the view are
 * flattened to string maps with ConvertMapUtils first. If that conversion fails, the error is
 * reported to Bugly and a toast is shown, and no request is made. The list query and the commit
 * open a progress dialog that their onNext closes.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.WaitDeliveryOrderListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.entity.param.DeliveryDtl;
import com.prironor.main.moduledispatch.entity.param.WaitOrderQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WaitDeliveryOrderListPresenter extends BaseScanPresenter<WaitDeliveryOrderListContract.View>
        implements WaitDeliveryOrderListContract.Presenter {

    /**
     * The view is kept here for the callbacks, while the base class gets only its context, scan
     * manager and receiver.
     */
    private WaitDeliveryOrderListContract.View mView;
    private Context mContext;

    public WaitDeliveryOrderListPresenter(WaitDeliveryOrderListContract.View view,
                                          ScanManager scanManager,
                                          BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void selectWaitDeliveryOrderList() {
        WaitOrderQueryParam queryParam = mView.getWaitOrderQueryParam();
        Map<String, String> param;
        try {
            // objectToMap turns the query object's fields into the flat string map the service
            // takes as request parameters.
            param = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        // Only onNext below dismisses this dialog; the onError override leaves any error handling
        // to BaseObserver and then ends the view's refreshing state.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(DispatchService.class)
                .selectWaitDeliveryOrderList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitOrderBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<WaitOrderBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The response's rows and total count are handed to the view together.
                        mView.showWaitOrderBeanList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void getDispatcherData() {
        // This call opens no progress dialog and has no custom error handling. It queries with a
        // null first argument and the department id of the cached user.
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryerGroupDtl(null, SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> listBaseResponse) {
                        mView.showDispatcherData(listBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void addDeliveryHdr(DeliveryCommitParam commitParam) {
        List<WaitOrderBean> waitOrderBeanList = mView.getLoadWaitOrderBean();
        // With no loaded orders the method returns quietly: no request and no toast.
        if (waitOrderBeanList.size() == 0) {
            return;
        }
        List<DeliveryDtl> deliveryDtlList = new ArrayList<>();

        // One detail is built per loaded order, holding its order number and its amount as a
        // string. For example, two loaded orders give a JSON array of two detail objects.
        for (WaitOrderBean waitOrderBean : waitOrderBeanList) {
            DeliveryDtl deliveryDtl = new DeliveryDtl();
            deliveryDtl.setOrderNo(waitOrderBean.getOrderNo());
            deliveryDtl.setAmountShf(String.valueOf(waitOrderBean.getAmountShf()));
            deliveryDtlList.add(deliveryDtl);
        }
        // The detail JSON must be set before the flattening below, because objectToMap reads every
        // field of commitParam, including this one.
        commitParam.setDeliveryDtlJson(GsonUtil.GsonString(deliveryDtlList));

        Map<String, String> param;
        try {
            param = ConvertMapUtils.objectToMap(commitParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(DispatchService.class)
                .addDeliveryHdr(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // After a successful commit the screen is closed.
                        mView.finishThis();
                    }
                }));
    }
}
