/*
 * Contract for the receive task list. On every query the presenter pulls the paging and status
 * filters from the view through getRecvTaskListParam. It returns one page of rows and the server
 * total through setRecvTaskListData. The driver's accept action is the second presenter call.
 */
package com.prironor.main.modulereceivegoods.recvtask.list;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;
import com.prironor.main.modulereceivegoods.entity.param.GetRecvTaskListParam;

import java.util.List;

public interface RecvTaskContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询待接货任务列表
         */
        void selectReceiveConditions();

        /**
         * 接货任务 -> 司机接受确认
         */
        void driverConfirmReceive(String recvId);
    }

    interface View extends IBaseView {

        GetRecvTaskListParam getRecvTaskListParam();

        /**
         * 提货任务列表数据
         *
         * @param recvTaskListBeanList 任务列表
         * @param total                列表总数
         */
        void setRecvTaskListData(List<RecvTaskListBean> recvTaskListBeanList, int total);
    }
}
