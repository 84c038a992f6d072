/*
 * Contract for one claim's detail screen: the view shows the claim and its order, and the
 * presenter runs audit, cancel and reject actions by claim id.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;

public interface ClaimOrderContract {
    interface View extends IBaseView {
        void setViewClaimOrder(ClaimOrderBean orderBean);
        void setViewOrderBean(OrderPrintBean orderBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectClaimOrder(String claimId);
        void selectOrder(String input);
        /**
         * Takes only the claim id, while cancel and reject below also pass a reason text.
         */
        void auditClaim(String claimId);
        void cancelClaim(String claimId, String cancelReason);
        void rejectClaim(String claimId, String rejectReason);
    }
}
