/*
 * Contract for adding a prepayment credit record: the presenter receives the filled PrepayCredit
 * directly, and the view exposes finish for it to call.
 */
package com.prironor.main.moduleprepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;

public interface PrepayAddCreditContract {
    interface Presenter extends IBasePresenter<View> {
        void addCredit(PrepayCredit prepayCredit);
    }

    interface View extends IBaseView {
        void finish();

    }
}
