/*
 * MVP contract for the login check screen: the view supplies a LoginCheckParam and the presenter
 * exposes the loginCkeck request.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.param.LoginCheckParam;

public interface LoginCheckContract {
    interface View extends IBaseView {
        LoginCheckParam getLoginCheckParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void loginCkeck();
    }
}
