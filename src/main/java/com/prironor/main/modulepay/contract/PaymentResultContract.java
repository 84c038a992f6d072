/*
 * Declares a payment-result presenter with one print call keyed by business order number, paired
 * with an empty view.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface PaymentResultContract {
    interface Presenter extends IBasePresenter<View> {
        void printOnlineOrderList(String businessOrderNumber);
    }

    interface View extends IBaseView {
    }
}
