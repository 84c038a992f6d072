/*
 * Serves the payment assistant screen: two queries fill its list, and a third call fetches one
 * order to print on the device printer. Both queries read the same PaymentAssistantParam from the
 * view, convert it to a string map and differ only in the PayService endpoint they call. Each
 * query result goes to setAdapter with its rows and total. The printer handle is taken once in the
 * constructor and shared by every print call.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;

import com.nexgo.oaf.apiv3.APIProxy;
import com.nexgo.oaf.apiv3.device.printer.Printer;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.common.NexgoPrintUtils;
import com.prironor.main.modulepay.contract.PaymentAssistantContract;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;
import com.prironor.main.modulepay.entity.PaymentAssistantParam;

import java.util.List;
import java.util.Map;

/**
 * 支付助手实现类
 *
 */
public class PaymentAssistantPresenter extends BasePresenter<PaymentAssistantContract.View> implements PaymentAssistantContract.Presenter {
    private PaymentAssistantContract.View mView;
    private Context mContext;
    /**
     * Stays null unless the device model is N5; print calls pass it on either way.
     */
    private Printer printer;

    public PaymentAssistantPresenter(PaymentAssistantContract.View mView) {
        this.mView = mView;
        this.mContext = this.mView.getContext();
        // The model string is compared exactly, so any other model, or N5 written in a different
        // case, leaves printer null.
        if (MobileUtil.getMobileModel().equals("N5")) {
            printer = APIProxy.getDeviceEngine().getPrinter();
        }
    }

    /**
     * 查询支付助手的订单信息
     */
    @Override
    public void selectPaymentAssistant() {
        PaymentAssistantParam param = mView.getPaymentAssistantParam();
        Map<String, String> map;
        // If the param cannot be converted to a map, the query ends with a toast before any dialog
        // opens or request is sent.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询数据请求异常!");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).selectPaymentAssistant(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<PaymentAssistantBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentAssistantBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentAssistantBean>> response) {
                        DialogUtil.dismissDialog();
                        // Rows and total go to the view together. This presenter cancels no
                        // loading indicator, only the dialog.
                        mView.setAdapter(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * 根据订单排号查询支付助手的订单信息
     */
    @Override
    public void selectOrderNoByPaymentAssistant() {
        // Reads the same param object as selectPaymentAssistant; only the endpoint called below
        // differs.
        PaymentAssistantParam param = mView.getPaymentAssistantParam();
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询数据请求异常!");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class).selectOrderNoByPaymentAssistant(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<PaymentAssistantBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentAssistantBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentAssistantBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setAdapter(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * 打印
     * @param orderCode
     */
    @Override
    public void printOnlineOrderList(String orderCode) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "打印中...");
        // Only the order code is sent, and the single PaymentAssistantBean that comes back is what
        // gets printed.
        addSubscribe(RetrofitUtil.init().create(PayService.class).printOnlineOrderList(orderCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<PaymentAssistantBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentAssistantBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentAssistantBean> res) {
                        // Printing uses the constructor's printer, which is null on models other
                        // than N5, along with the context and the returned bean.
                        NexgoPrintUtils.printCustomer(printer, mContext, res.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the print dialog is closed after BaseObserver's own error
                        // handling.
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
