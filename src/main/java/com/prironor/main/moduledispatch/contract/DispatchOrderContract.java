/*
 * Links a single-order detail screen to its presenter. The presenter loads one order of a delivery
 * task and records a sign-off image URL for that order.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;

/**
 * 控制层，派送任务的单个订单
 *
 */
public interface DispatchOrderContract {

    /**
     * Receives the loaded order as one DispatchOrderBean.
     */
    interface View extends IBaseView {
        /**
         * 设置单个配载订单明细
         *
         * @param dispatchOrderBean
         */
        void setViewDispatchOrder(DispatchOrderBean dispatchOrderBean);
    }

    /**
     * Both calls need the delivery task id together with the order id to identify an order,
     * because neither id is enough on its own.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据ID获取配载订单信息
         *
         * @param deliveryId
         * @param orderId
         */
        void selectDispatchOrder(String deliveryId, String orderId);

        /**
         * 派送签收
         *
         * @param orderId
         * @param deliveryId
         * @param signImgUrl
         */
        void uploadImage(String orderId, String deliveryId, String signImgUrl);
    }
}
