/*
 * Presenter for unconfirmed pre-orders. It loads the filtered list for the view and converts
 * pre-orders into orders. The batch and single conversions both send an array of pre-order ids to
 * the same service call. On success each one toasts, reloads the unconfirmed list and passes the
 * returned order numbers to printOrder, which queues a print job. Every request goes through the
 * shared scheduler and response transformers, and its Disposable is registered with addSubscribe;
 * unlike the management list, no progress dialog is shown.
 */
package com.prironor.main.modulepreorder.presenter;

import android.content.Context;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderUnconfirmContract;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PreOrderUnconfirmPresenter extends BasePresenter<PreOrderUnconfirmContract.View>
        implements PreOrderUnconfirmContract.Presenter {

    private PreOrderUnconfirmContract.View mView;
    private Context mContext;

    public PreOrderUnconfirmPresenter(PreOrderUnconfirmContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void getUnconfirmPreOrderList() {
        // If converting the query to a map throws, the error is toasted and sent to the crash
        // reporter, and the method returns without a request.
        QueryPreOrderParam param = mView.getQueryUnconfirmPreOrderParam();
        Map<String, String> param2Map;
        try {
            param2Map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .getPreOrderList(param2Map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PreOrderBean>> preOrderBeanList) {
                        mView.showUnconfirmPreOrderList(preOrderBeanList.getRows(), preOrderBeanList.getTotal());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void preOrderTransformOrder() {
        final List<PreOrderBean> selectPOHdrList = mView.getSelectPreOrderList();
        // The selected order numbers are logged before the size check, so an empty selection logs
        // nothing.
        for (PreOrderBean bean : selectPOHdrList) {
            LogUtils.i("---订单No：" + bean.getPreOrderNo());
        }
        // An empty selection only shows a toast, and nothing is sent.
        if (selectPOHdrList.size() == 0) {
            ToastUtil.showToast("请至少选择一条");
            return;
        }
        // The ids are copied in selection order into an array of the same length as the list.
        String[] preOrderIds = new String[selectPOHdrList.size()];
        for (int i = 0; i < selectPOHdrList.size(); i++) {
            preOrderIds[i] = selectPOHdrList.get(i).getPreOrderId();
        }
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .preOrderTransformOrder(preOrderIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> stringBaseResponse) {
                        ToastUtil.showToast("转换成功");
                        // Reloading drops the converted pre-orders from the list, and printing
                        // uses the order numbers in the response rows, not the pre-order ids that
                        // were sent.
                        getUnconfirmPreOrderList();
                        printOrder(stringBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void preOrderTransformOrderSign(String preOrderId) {
        // Converts one pre-order by wrapping its id in a one-element array, so it shares the batch
        // endpoint and the same success handling.
        String[] preOrderIds = new String[1];
        preOrderIds[0] = preOrderId;
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .preOrderTransformOrder(preOrderIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> stringBaseResponse) {
                        ToastUtil.showToast("转换成功");
                        getUnconfirmPreOrderList();
                        printOrder(stringBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    private void printOrder(List<String> ordNoList) {
        // A null or empty result prints nothing. Otherwise the order numbers are joined into one
        // string by CommonUtil.list2String and queued with label printing on.
        if (ordNoList != null && ordNoList.size() != 0) {
            PrintBean bean = new PrintBean();
            bean.setOrderId(CommonUtil.list2String(ordNoList));
            bean.setPrintCustomer(true);
            bean.setPrintCustomer(Config.printStub);
            bean.setPrintLabel(true);
            new PrintSpooler().printOrders(bean);
        }

    }
}
