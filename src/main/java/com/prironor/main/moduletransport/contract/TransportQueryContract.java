/*
 * Declares a query-form pair: the view returns a TransportListQueryParam, and the presenter's
 * argument-free queryTransportListParam has only the view as its declared source of that filter.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;

public interface TransportQueryContract {

    interface View extends IBaseView {
        TransportListQueryParam getTransportListParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void queryTransportListParam();
    }

}
