/*
 * Declares a payment-assistant presenter and its view. The presenter's query calls take no
 * arguments, and its print call takes an order number. The view supplies a PaymentAssistantParam
 * and receives a list of PaymentAssistantBean rows together with an int total.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;
import com.prironor.main.modulepay.entity.PaymentAssistantParam;

import java.util.List;

public interface PaymentAssistantContract {
    interface Presenter extends IBasePresenter<View> {
        void selectPaymentAssistant();

        void selectOrderNoByPaymentAssistant();

        void printOnlineOrderList(String orderNo);
    }

    interface View extends IBaseView {

        void setAdapter(List<PaymentAssistantBean> paymentAssistantBean, int total);

        PaymentAssistantParam getPaymentAssistantParam();
    }
}
