/*
 * View/presenter contract for showing and unloading an order's bar-number details. The presenter
 * fetches the details by order number and voyage id and pushes them to showLoadOrderDetails. After
 * unloading one package or bar number, it signals the view through unLoadSuccess.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;

import java.util.List;

public interface UnLoadOrderBarNoContract {

    interface View extends IBaseView {

        void showLoadOrderDetails(List<LoadOrderBarNoBean> loadOrderBarNoList);

        void unLoadSuccess();
    }

    interface Presenter extends IBasePresenter<UnLoadOrderBarNoContract.View> {

        void getLoadOrderDetails(String orderNo, String voyageId);

        void unloadOrderFromVoyage(String packageNo, String barNo);
    }
}
