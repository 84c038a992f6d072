/*
 * Contract for listing the duty entries of one claim: the view gets pages with their index and a
 * call to end refreshing.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDutyBean;

import java.util.List;

public interface ClaimFixDutyContract {
    interface View extends IBaseView{

        void showListView(List<ClaimDutyBean> models,int pageIndex);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectClaimDuty(String claimId);
    }
}
