/*
 * MVP contract for the vehicle-loading screen. The view supplies the waiting-list query param and
 * receives list rows, the confirmed-dispatch data, the load-finished callback and the request to
 * clear the input. The presenter offers list queries, the confirmed-dispatch lookup, task creation
 * and loading. The activity calls loadDeliveryMobile and then reloads its list when
 * afterLoadDeliveryMobile is called.
 */
package com.prironor.main.moduledispatch.dispatchplan.dispatchplanload;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;

import java.util.List;

public interface DispatchPlanLoadContract {
    /**
     * Implemented by DispatchPlanLoadActivity, which puts the module into the param every time it
     * is read.
     */
    interface View extends IBaseView {

        /**
         * 获取待安排派送列表的查询参数
         *
         * @return
         */
        WaitDispatchListParam getWaitDispatchListParam();

        /**
         * 显示待安排派送列表的数据
         *
         * @param data
         * @param total
         */
        void showWaitDispatchListData(List<WaitDispatchListBean> data, int total);

        /**
         * 显示已确认派送单列表的数据
         *
         * @param data
         * @param total
         */
        void showDispatchConfirmListData(DispatchConfirmListBean data, int total);

        /**
         * 装车完成后的回调
         *
         */
        void afterLoadDeliveryMobile();

        /**
         * 清除运单号输入框的数据
         */
        void clearOrderBarNoEt();
    }

    /**
     * In loadDeliveryMobile, orderBarNos is one string: either a single scanned code or the
     * selected bar numbers joined by CommonUtil.list2String.
     */
    interface Presenter extends IBasePresenter<DispatchPlanLoadContract.View> {
        /**
         * 获取待安排派送运单列表
         */
        void getWaitDispatchListData();

        /**
         * 获取待安排派送运单列表
         */
        void selectDeliveryHdrList(String deliverid);

        /**
         * 查询派送单页面已确认派送单数据
         */
        void DeliveryHdrByDeliverid(String keyword);

        /**
         * 生成派送单
         */
        void cerateDeliveryerTask(CreateDeliveryerTaskParam param);

        /**
         * 装车
         */
        void loadDeliveryMobile(String deliverid, String orderBarNos);
    }
}
