/*
 * Contract for the credit record list: the presenter takes its query from getPrepayCreditParam and
 * returns rows with a page number through showCreditRecordList, and the view also exposes
 * endRefreshing.
 */
package com.prironor.main.moduleprepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;
import com.prironor.main.moduleprepay.entity.param.PrepayCreditParam;

import java.util.List;

public interface PrepayCreditManageContract {

    interface Presenter extends IBasePresenter<View> {
        void selectCreditRecord();
    }

    interface View extends IBaseView {
        PrepayCreditParam getPrepayCreditParam();

        void showCreditRecordList(List<PrepayCredit> creditRecordList, int page);

        void endRefreshing();
    }

}
