/*
 * Pairs the send-order list screen with its presenter: the view supplies the paged query parameter
 * and receives rows with the overall total, and the presenter runs the list query and the
 * out-delivery request.
 */
package com.prironor.main.moduledispatch.dispatchcarlist;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

public interface DispatchCarSendOrderContract {

    interface View extends IBaseView {
        void showDeliveryHdrData(List<DispatchCarHistoryBean> dispatchOrderBeans, int total);
        DispatchCarHistoryParam getDispatchCarHistoryParam();
        void afterOutDeliveryOption();
    }

    interface  Presenter extends IBasePresenter<View> {
        void selectDeliveryHdr();
        void outDelivery(String deliveryId);
    }
}
