/*
 * Links the screen to its presenter: the presenter calls into the View to read the order number
 * and form values, then sends the fetched order, the success toast and the clearing back to it.
 */
package com.prironor.main.moduleweightvolumemanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleweightvolumemanager.entity.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.WeightVolumeManagerParam;

public interface WeightVolumeManagerContract {
    interface Presenter extends IBasePresenter<View> {

        void add();

        void selectOrderInfo();
    }

    interface View extends IBaseView {

        String getOrderNo();

        WeightVolumeManagerParam getParam();

        void showOrderInfo(OrderBean orderBean);

        void toastSuccess();

        void clearContent();
    }


}
