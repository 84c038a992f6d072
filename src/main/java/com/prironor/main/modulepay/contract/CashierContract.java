/*
 * Pairs a cashier presenter with its view. The presenter takes a build code, a payment type name,
 * or an int pay type with an amount. The view supplies a PaymentParam and takes back an update
 * prompt, a payment result, a service fee and an enable flag.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.entity.MobileVersion;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.PaymentParam;

public interface CashierContract {

    interface Presenter extends IBasePresenter<View> {
        void selectAppVersion(String buildCode);

        void selectPaymentType();

        void addPayment(String paymentType);

        /**
         * payType is an int here, which matches the int payType held in PaymentParam.
         */
        void getServiceFee(int payType, double amount);
    }

    interface View extends IBaseView{

        void showUpDateDialog(MobileVersion mobileBean);

        void intentPaymentResultActivity(PaymentBean payment);

        void scanAuthCode();

        PaymentParam getPaymentParam();

        void setEnable(boolean enable);

        void setServiceFee(double serviceFee);
    }
}
