/*
 * Drives the transfer sign-off list: querying the signed-order list, printing a delivery slip,
 * signing an order and cancelling a sign-off. Every network call builds TransferSettleService,
 * applies rxSchedulerHelper followed by handleResponseResult, and registers the subscription with
 * addSubscribe. Results go back through callbacks on the view. The presenter takes its Context
 * from the view once, in the constructor, and reuses it for the print dialog.
 */
package com.prironor.main.moduletransfersettle.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.moduletransfersettle.entity.param.QuerySignOrderParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 中转签收
 */
public class TransferSettleOrderPresenter extends BasePresenter<TransferSettleOrderContract.View> implements TransferSettleOrderContract.Presenter {

    private TransferSettleOrderContract.View mView;
    private Context mContext;

    public TransferSettleOrderPresenter(TransferSettleOrderContract.View mView) {
        this.mView = mView;
        // The view must already be able to supply its Context at construction time, because the
        // value is cached here and not read again.
        this.mContext = mView.getContext();
    }

    @Override
    public void getSignOrderList() {
        QuerySignOrderParam param = mView.getSignOrderParam();
        Map params;
        try {
            // Changes the parameter object the view handed over, so the view's own copy keeps
            // module set to "orderTransfered" after the call.
            param.setModule("orderTransfered");
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);//错误上报bugly
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(TransferSettleService.class)
                .getSignList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferSignOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferSignOrderBean>> data) {
                        // Passes both the rows and the total to the view, which lets it handle
                        // paging.
                        mView.showSignOrderList(data.getRows(), data.getTotal());
                    }
                }));
    }

    @Override
    public void print() {
        // Printing uses whatever order the view currently has selected. Only its orderId is copied
        // into the PrintBean.
        TransferSignOrderBean selectOrder = mView.getSelectSignOrder();
        PrintBean printBean = new PrintBean();
        printBean.setPrintDelivery(true);
        printBean.setOrderId(selectOrder.getOrderId());
        // The progress dialog is opened before PrintManager.print and dismissed right after it
        // returns, on the calling thread.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        PrintManager printManager = new PrintManager();
        printManager.print(printBean);
        DialogUtil.dismissDialog();
    }

    @Override
    public void sign() throws Exception {
        // Unlike getSignOrderList, this method lets a conversion failure propagate to the caller.
        Map params = ConvertMapUtils.objectToMap(mView.getAddSignOrderParam());
        addSubscribe((Disposable) RetrofitUtil.init().create(TransferSettleService.class)
                .addSign(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        mView.afterSignOption();

                    }
                }));
    }

    @Override
    public void unSign(String orderId, String orderNo) {
        addSubscribe(RetrofitUtil.init().create(TransferSettleService.class)
                .cancelSign(orderId, orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        mView.afterCancelSignOption();

                    }
                }));
    }
}
