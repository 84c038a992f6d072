/*
 * Contract for assigning duty on a claim: the presenter loads duty type and pic type dictionaries
 * and employee matches for the view to show, then reads the view's ClaimDutyParam to save duty for
 * a claim id.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimDutyParam;

import java.util.List;

public interface ClaimAddFixDutyContract {
    interface View extends IBaseView{
        ClaimDutyParam getClaimDutyParam();
        void showDutyTypeTag(List<DictionaryBean> values);
        void showDutPicTypeTag(List<DictionaryBean> values);
        void setViewEmployee(List<String> values);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDutyType();

        void selectDutyPicType();

        /**
         * Takes raw search input, and the matches are handed to the view as plain strings through
         * setViewEmployee.
         */
        void selectEmployeeByQry(String input);

        void addClaimDuty(String claimId);
    }
}
