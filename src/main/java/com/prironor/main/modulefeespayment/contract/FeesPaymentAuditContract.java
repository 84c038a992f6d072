/*
 * Pairs a view and presenter for auditing one fees payment by its charge id; the view exposes only
 * a success callback.
 */
package com.prironor.main.modulefeespayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface FeesPaymentAuditContract {
    interface View extends IBaseView {
        void auditFeesPaymentSuccess();
    }
    interface Presenter extends IBasePresenter<View> {
        void auditFeesPayment(String chargeId);
    }
}
