/*
 * Contract for auditing an order delete application. The view supplies an
 * OrderDeleteApplyAuditParam and shows an OrderDetailsBean, and the presenter looks up an order
 * header by number and submits the audit.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyAuditParam;

public interface OrderDeleteApplyAuditContract {

    interface View extends IBaseView {
        OrderDeleteApplyAuditParam getOrderDeleteApplyAuditParam();
        void showOrderInfo(OrderDetailsBean order);
    }

    interface Presenter extends IBasePresenter<View> {

        void auditOrderDeleteApply(String auditId, String orderNo, String auditResult);
        /**
         * The no-argument overload has no explicit inputs; View.getOrderDeleteApplyAuditParam is
         * the view-side source of audit data.
         */
        void auditOrderDeleteApply();
        void selectOrderHdrByOrderNo(String orderNo);

    }
}
