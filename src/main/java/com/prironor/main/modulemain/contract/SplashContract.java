/*
 * MVP contract for the splash screen: the view declares no methods of its own, and the presenter
 * exposes a network type check.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface SplashContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {
        void checkNetworkType();
    }
}
