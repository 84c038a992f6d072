/*
 * Pairs the receive-confirm presenter and view: the presenter loads the list and submits a
 * confirmation, and it pulls the request body from the view at submit time.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;

import java.util.List;

public interface RecvConfirmContract {

    interface Presenter extends IBasePresenter<View>{
        /**
         * The list screen passes the logged-in user's employee id here.
         */
        void selectReceiveHdrByDeliveryId(String employeeId);

        void receivrSuccess();
    }

    interface View extends IBaseView{

        ReceiveConfirmParam getReceiveConfirmParam();

        void setReceiveHdrData(List<RecvTaskDetailBean.ReceiveDtlsBean> list);

    }
}
