/*
 * Contract for the withdrawal application screen: the presenter fetches the bank dictionary for
 * setBankInfo and, on commit, reads the form from getPrePayWithdrawApplyParam, with finishActivity
 * taking a success flag.
 */
package com.prironor.main.moduleprepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduleprepay.entity.param.PrePayWithdrawApplyParam;

import java.util.List;

public interface PrePayWithdrawApplyContract {

    interface Presenter extends IBasePresenter<View> {
        void getBankInfo();

        void withdrawApplyCommit();
    }

    interface View extends IBaseView {
        PrePayWithdrawApplyParam getPrePayWithdrawApplyParam();

        void setBankInfo(List<DictionaryBean> bankInfo);

        void finishActivity(boolean isSuccess);


    }

}
