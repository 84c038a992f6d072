/*
 * Contract for a claim's handling records: the presenter loads the records for the view to list,
 * and it saves a remark against a claim id.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDealBean;

import java.util.List;

public interface ClaimDealRecordContract {
    interface View extends IBaseView{

        void showListView(List<ClaimDealBean> models);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectClaimOrder(String input);

        void saveAllOrderClaim(String claimId, String remark);
    }
}
