/*
 * MVP contract for adding or editing a transport cost; both presenter calls take no arguments, and
 * the view hands over the form data as a TransportCostBean.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;

public interface TransportCostEditContract {
    interface View extends IBaseView {
        TransportCostBean getTransportCostBean();
    }

    interface Presenter extends IBasePresenter<View> {
        void editTransportCost();

        void addTransportCost();
    }
}
