/*
 * Pairs the detail screen with its presenter. The presenter takes a receive ID and loads the
 * detail, and the view receives the whole detail bean once it arrives.
 */
package com.prironor.main.modulereceivegoods.recvtask.detail;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

public interface RecvTaskDetailListContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询接货详情 - 发货单详情列表
         */
        void selectReceiveByReceiveId(String recvId);
    }

    interface View extends IBaseView {

        void setReceiveDetailData(RecvTaskDetailBean recvTaskDetailBean);
    }
}
