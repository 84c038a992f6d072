/*
 * Declares an empty presenter and view pair that adds nothing to the base interfaces.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface PaymentCodeContract {

    interface Presenter extends IBasePresenter<View> {

    }

    interface View extends IBaseView{

    }
}
