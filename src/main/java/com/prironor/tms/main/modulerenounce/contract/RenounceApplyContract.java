/*
 * Pairs a presenter whose renounceApply submits a return application with a view that supplies a
 * RenounceApplyParam.
 */
package com.prironor.tms.main.modulerenounce.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulerenounce.entity.param.RenounceApplyParam;

public interface RenounceApplyContract {

    interface Presenter extends IBasePresenter<View> {

        void renounceApply();
    }

    interface View extends IBaseView {

        RenounceApplyParam getRenounceApplyParam();
    }
}
