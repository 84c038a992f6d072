/*
 * Prints the receipt for the payment result screen. It fetches the order's PaymentAssistantBean by
 * code from PayService and passes it to NexgoPrintUtils along with the printer taken in the
 * constructor. That printer is obtained only on the N5 model and is null on any other.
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
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.common.NexgoPrintUtils;
import com.prironor.main.modulepay.contract.PaymentResultContract;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;

/**
 * 支付结果实现类
 *
 */
public class PaymentResultPresenter extends BasePresenter<PaymentResultContract.View> implements PaymentResultContract.Presenter {
    private PaymentResultContract.View mView;
    private Context mContext;
    private Printer printer;

    public PaymentResultPresenter(PaymentResultContract.View mView) {
        this.mView = mView;
        this.mContext = this.mView.getContext();
        // An exact, case-sensitive comparison of the model name; every other device leaves printer
        // null.
        if (MobileUtil.getMobileModel().equals("N5")) {
            printer = APIProxy.getDeviceEngine().getPrinter();
        }
    }

    @Override
    public void printOnlineOrderList(String s) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "打印中...");
        // Only the code is sent, and the single bean in the reply is what gets printed.
        addSubscribe(RetrofitUtil.init().create(PayService.class).printOnlineOrderList(s)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<PaymentAssistantBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentAssistantBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentAssistantBean> res) {
                        NexgoPrintUtils.printCustomer(printer, mContext, res.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is closed, after BaseObserver's own error
                        // handling.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
