/*
 * Declares a presenter that uploads a list of photo paths for one transport id; its view adds
 * nothing to IBaseView.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface TransportUpContractContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

        void upContract(String transportId, List<String> photoPathList);
    }
}
