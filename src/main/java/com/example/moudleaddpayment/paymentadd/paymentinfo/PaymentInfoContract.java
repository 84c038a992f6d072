/*
 * Defines the pair of interfaces for the payment entry page: the presenter creates or edits a
 * payment record and then notifies the view.
 */
package com.example.moudleaddpayment.paymentadd.paymentinfo;

import com.example.moudleaddpayment.entity.param.PaymentAddParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * @description 打/回款单信息录入
 */
public interface PaymentInfoContract {

    interface View extends IBaseView {
        void afterAddPaymentInfo();
    }

    interface Presenter extends IBasePresenter<View> {
        void addPaymentInfo(PaymentAddParam paymentAddParam);
        /**
         * Takes the same parameter type as addPaymentInfo and reports success through the same
         * afterAddPaymentInfo callback.
         */
        void editCodPaymentHdr(PaymentAddParam paymentAddParam);
    }
}
