/*
 * Drives the dispatch-plan loading screen by turning view requests into DispatchService calls and
 * handing the results back to the view. Each method follows one shape: it builds the request
 * arguments, either from a param object flattened to a string map or from plain strings, then runs
 * the observable through RxObservableUtil transformers, subscribes with a BaseObserver bound to
 * the view, and passes the resulting Disposable to addSubscribe. Two query paths, the filtered
 * wait list and the per-delivery header list, both feed showWaitDispatchListData, so the view
 * shows either result through one display path. Creating a task and loading a delivery both end by
 * toasting the server's message.
 */
package com.prironor.main.moduledispatch.dispatchplan.dispatchplanload;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DispatchPlanLoadPresenter extends BaseScanPresenter<DispatchPlanLoadContract.View> implements DispatchPlanLoadContract.Presenter {

  /**
   * Typed reference used for all screen-specific callbacks. It is assigned once in the
   * constructor, after the base class has received the view's context and the scan components.
   */
  DispatchPlanLoadContract.View mView;

  public DispatchPlanLoadPresenter(DispatchPlanLoadContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
    super(view.getContext(), scanManager, scanBroadcastReceiver);
    mView = view;
  }

  @Override
  public void getWaitDispatchListData() {
    Map<String, String> map;
    try {
      // If flattening the param object throws, the stack trace is printed and no request is sent,
      // so the view gets no list callback at all for this call.
      map = ConvertMapUtils.objectToMap(mView.getWaitDispatchListParam());
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    Disposable disposable = RetrofitUtil.init()
        .create(DispatchService.class)
        .selectDeliveryOrderHdr(map)
        .compose(RxObservableUtil.rxSchedulerHelper())
        .compose(RxObservableUtil.handleResponseResult())
        .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(mView) {
          @Override
          public void onNext(BaseResponse<List<WaitDispatchListBean>> response) {
            // Rows and total are both handed over, so the view can show the page contents
            // alongside the overall count.
            mView.showWaitDispatchListData(response.getRows(), response.getTotal());
          }
        });
    // Registers the subscription with the base presenter through addSubscribe; every request
    // method here ends the same way.
    addSubscribe(disposable);
  }

  @Override
  public void cerateDeliveryerTask(CreateDeliveryerTaskParam param) {
    Map<String, String> map;
    try {
      map = ConvertMapUtils.objectToMap(param);
    } catch (Exception e) {
      e.printStackTrace();
      // Same early exit as the wait-list query: a conversion failure means the task is never
      // submitted and the screen stays open.
      return;
    }

    Disposable disposable = RetrofitUtil.init()
        .create(DispatchService.class)
        .createDeliveryerTaskMobile(map)
        .compose(RxObservableUtil.rxSchedulerHelper())
        .compose(RxObservableUtil.handleResponseResult())
        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
          @Override
          public void onNext(BaseResponse<Object> response) {
            ToastUtil.showToast(response.getMsg());
            // On success the server message is shown first, and then the view is asked to close
            // itself.
            mView.finishThis();
          }
        });
    addSubscribe(disposable);
  }

  @Override
  public void loadDeliveryMobile(String deliveryId, String mobile) {
    Disposable disposable = RetrofitUtil.init()
        .create(DispatchService.class)
        .loadDeliveryMobile(deliveryId, mobile)
        .compose(RxObservableUtil.rxHttp())
        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
          @Override
          public void onNext(BaseResponse<Object> baseResponse) {
            ToastUtil.showToast(baseResponse.getMsg());
            mView.afterLoadDeliveryMobile();
          }
        });
    addSubscribe(disposable);
  }

  @Override
  public void DeliveryHdrByDeliverid(String hdrId) {
    Disposable disposable = RetrofitUtil.init()
        .create(DispatchService.class)
        .selectDeliveryHdrByDeliverid(hdrId)
        .compose(RxObservableUtil.rxHttp())
        .subscribeWith(new BaseObserver<BaseResponse<DispatchConfirmListBean>>(mView) {
          @Override
          public void onNext(BaseResponse<DispatchConfirmListBean> response) {
            // Rows and total from the header lookup go to the confirm-list display rather than the
            // wait list.
            mView.showDispatchConfirmListData(response.getRows(), response.getTotal());
          }
        });
    addSubscribe(disposable);
  }

  @Override
  public void selectDeliveryHdrList(String deliveryId) {
    Disposable disposable = RetrofitUtil.init()
        .create(DispatchService.class)
        .selectDeliveryHdrList(deliveryId, "deliveryHdrAdd")
        .compose(RxObservableUtil.rxHttp())
        .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(mView) {
          @Override
          public void onNext(BaseResponse<List<WaitDispatchListBean>> response) {
            mView.showWaitDispatchListData(response.getRows(), response.getTotal());
          }
        });
    addSubscribe(disposable);
  }
}
