/*
 * Loads the confirmed pre-order list for the view and prints the orders the user selected.
 * getConfirmedPreOrderList flattens the view's query object into a string map, requests the list
 * and hands the rows and total back to the view. The subscription is registered with the base
 * presenter. print reads the selection from the view and sends either one PrintBean for a single
 * order, with a label range, or one combined PrintBean that carries every selected id to
 * printOrders.
 */
package com.prironor.main.modulepreorder.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderConfirmedContract;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreOrderConfirmedPresenter extends BasePresenter<PreOrderConfirmedContract.View>
        implements PreOrderConfirmedContract.Presenter {

    /**
     * The view is stored here and also handed to each BaseObserver, which reports request progress
     * and errors to it.
     */
    private PreOrderConfirmedContract.View mView;
    private Context mContext;

    public PreOrderConfirmedPresenter(PreOrderConfirmedContract.View view) {
        this.mView = view;
        // The context is read once, so the view must already return a usable context when this
        // presenter is built.
        mContext = mView.getContext();
    }

    @Override
    public void getConfirmedPreOrderList() {
        QueryPreOrderParam param = mView.getQueryConfirmedPreOrderParam();
        Map<String, String> paramMap;
        try {
            // If the conversion fails, the user gets a toast, the exception goes to Bugly and no
            // request is sent.
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // The two RxObservableUtil transformers are applied before subscribing, and BaseObserver
        // receives the view for its own handling.
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .getPreOrderList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PreOrderBean>> response) {
                        // The rows and the total are passed together so the view can page through
                        // the results.
                        PreOrderConfirmedPresenter.this.mView.showConfirmedPreOrderList(response.getRows(), response.getTotal());
                    }

                });
        // Registering the disposable lets the base presenter cancel the request later.
        addSubscribe(disposable);
    }

    @Override
    public void print(boolean printCustomer, boolean printLabel) {
        List<PreOrderBean> orderList = mView.getSelectPreOrderList();
        PrintSpooler printSpooler = new PrintSpooler();
        // When both flags are false nothing is printed, but the dismiss at the end still runs.
        if (printCustomer || printLabel) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印...");
            // With one selected order, the labels run from 1 to that order's item quantity, so 3
            // items print labels 1 to 3.
            if (orderList.size() == 1) {
                for (PreOrderBean orderBean : orderList) {
                    PrintBean printBean = new PrintBean();
                    printBean.setOrderId(orderBean.getOrderId());
                    printBean.setPrintCustomer(printCustomer);
                    printBean.setPrintLabel(printLabel);
                    printBean.setStartLabel(1);
                    printBean.setEndLabel(orderBean.getItemQty());
                    printSpooler.print(printBean);
                }
            } else {
                // Two or more orders, or an empty selection, take this branch. The ids are joined
                // by CommonUtil.list2String into one PrintBean without a label range.
                List<String> orderIds = new ArrayList<>();
                PrintBean printBean = new PrintBean();
                for (PreOrderBean orderBean : orderList) {
                    orderIds.add(orderBean.getOrderId());
                }
                printBean.setOrderId(CommonUtil.list2String(orderIds));
                printBean.setPrintCustomer(printCustomer);
                printBean.setPrintLabel(printLabel);
                printSpooler.printOrders(printBean);
            }
        }
        // The dialog closes as soon as the spooler calls return, whichever branch ran.
        DialogUtil.dismissDialog();
    }
}
