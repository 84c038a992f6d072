/*
 * Pairs a presenter and a view for the prepayment management screen in a model-view-presenter
 * split. The presenter loads the account and the withdrawal list, pulls its query parameters from
 * the view through getPrePayWithdrawInfoParam, and pushes the results back through the show
 * methods.
 */
package com.prironor.main.moduleprepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleprepay.entity.bean.PrePayAccount;
import com.prironor.main.moduleprepay.entity.bean.WithdrawInfo;
import com.prironor.main.moduleprepay.entity.param.PrePayWithdrawInfoParam;

import java.util.List;

public interface PrePayManageContract {

    interface Presenter extends IBasePresenter<View> {

        void getPrePayAccount();

        void getPrePayWithdrawInfo();
    }

    interface View extends IBaseView {

        void showPrePayAccountInfo(PrePayAccount prePayAccount);

        void showWithdrawInfoList(List<WithdrawInfo> withdrawInfoList, int size);

        PrePayWithdrawInfoParam getPrePayWithdrawInfoParam();

        void endRefreshing();

    }
}
