/*
 * Contract for the claim application screen: the view displays a loaded claim or a looked-up order
 * and supplies the ClaimApplyParam that claimApply reads when it submits.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimApplyParam;

public interface ClaimApplyContract {

    interface View extends IBaseView {
        void setViewClaimOrder(ClaimOrderBean orderBean);
        void setViewOrderBean(OrderPrintBean orderBean);
        ClaimApplyParam claimApplyParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectClaimOrder(String claimId);

        /**
         * Takes free-form input to look up an order, with the result passed to setViewOrderBean.
         */
        void selectOrder(String input);

        void claimApply();
    }
}
