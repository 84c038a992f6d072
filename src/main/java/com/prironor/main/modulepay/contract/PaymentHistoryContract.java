/*
 * Declares a payment-history presenter and its view. The view supplies a PaymentAssistantParam as
 * query input, receives a list of PaymentOrderBean rows and can be told to cancel loading.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.entity.PaymentAssistantParam;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.List;

public interface PaymentHistoryContract {
    interface Presenter extends IBasePresenter<View> {
        void selectHistoryPayment();
    }

    interface View extends IBaseView {
        void setAdapter(List<PaymentOrderBean> paymentHistoryBean);

        PaymentAssistantParam getPaymentAssistantParam();

        void cancelLoading();
    }
}
