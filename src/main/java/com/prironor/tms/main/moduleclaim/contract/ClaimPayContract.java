/*
 * Contract for claim payment: saveClaimPay reads the SaveAllOrderClaimParam from the view, and
 * finishClaim ends a claim by its id.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduleclaim.entity.param.SaveAllOrderClaimParam;

public interface ClaimPayContract {
    interface View extends IBaseView{
        SaveAllOrderClaimParam getClaimPayParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void saveClaimPay();

        void finishClaim(String claimId);
    }
}
