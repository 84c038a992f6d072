/*
 * Declares a payment-details presenter and its view. The presenter's two query methods take no
 * arguments, and the view supplies a date string and takes a list of Payment rows.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.entity.Payment;

import java.util.List;

public interface PaymentDetailsContract {
    interface Presenter extends IBasePresenter<View> {
        void selectProcessPayment();
        void selectPaymentDetailsByTrxId();
    }

    interface View extends IBaseView {
        void setAdapter(List<Payment> payments);

        String getIntentDate();

        void cancelLoading();
    }
}
