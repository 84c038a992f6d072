/*
 * Declares a pending-payment presenter and its view. The presenter lists pending orders, asks for
 * a fee from an order number, an int pay type and an amount, and cancels an order by id. The view
 * receives the order list and a single order for the cashier dialog or cashier navigation.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.List;

public interface PendingPaymentContract {

    interface Presenter extends IBasePresenter<View> {
        void selectPendingPaymentOrder();

        void queryFee(String orderNo, int payType, double paymentAmount);

        void cancelPaymentOrder(String id);
    }

    interface View extends IBaseView{
        void setAdapter(List<PaymentOrderBean> paymentOrderList);

        void showCashierDialog(PaymentOrderBean paymentOrderBean);

        void intentCashier(PaymentOrderBean paymentOrderBean);

        void cancelLoading();
    }
}
