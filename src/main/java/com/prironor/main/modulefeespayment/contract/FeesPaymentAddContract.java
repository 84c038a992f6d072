/*
 * Contract between the screen and presenter for adding a fees payment: the presenter pulls form
 * data from the view through getFeesPaymentAddParam and pushes the four-level account lookup
 * result back through setAccountCodeSelect.
 */
package com.prironor.main.modulefeespayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulefeespayment.entity.bean.AccountCodeSelect;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentAddParam;

public interface FeesPaymentAddContract {
    interface View extends IBaseView {
        FeesPaymentAddParam getFeesPaymentAddParam();
        void setAccountCodeSelect(AccountCodeSelect accountCodeSelect);
    }

    interface Presenter extends IBasePresenter<View> {
        void addFeesPayment();
        void selectParentAccountBookAllByAccountCode(String accountCode);
    }
}
