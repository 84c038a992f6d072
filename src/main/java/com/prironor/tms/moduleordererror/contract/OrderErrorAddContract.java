/*
 * Defines the two sides of the add-exception screen: the view supplies a filled AddOrderErrorParam
 * on request, and the presenter exposes addOrderError, which the activity triggers on confirm.
 */
package com.prironor.tms.moduleordererror.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleordererror.entity.param.AddOrderErrorParam;

public interface OrderErrorAddContract {
    interface View extends IBaseView {

        AddOrderErrorParam getAddOrderErrorParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void addOrderError();
    }
}
