/*
 * MVP contract for auditing a transport cost: the view adds nothing beyond IBaseView, and the
 * presenter exposes one audit call keyed by cost id.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface TransportCostAuditContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 审核方法
         * @param costId 运费ID
         */
        void auditTransportCost(String costId);
    }
}
