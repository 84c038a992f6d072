/*
 * Declares a POS assistant presenter with four argument-free void calls, paired with a view that
 * adds nothing to the base view.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface PosAssistantContract {
    interface Presenter extends IBasePresenter<View> {

        void selectProcessPayment();

        void getPosSettle();

        void getQueryBalance();

        void getLastPrint();
    }

    interface View extends IBaseView {

    }
}
