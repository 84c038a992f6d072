/*
 * Declares a view and presenter pair for exception types: getExceptionTypeData returns nothing, so
 * within this contract the resulting list reaches the screen only through the view's
 * showExceptionTypeData.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

public interface TransferSettleExceptionContract {

    interface View extends IBaseView {

        void showExceptionTypeData(List<DictionaryBean> dictionaryBeans);

    }

    interface Presenter extends IBasePresenter<View> {

        void getExceptionTypeData();

    }
}
