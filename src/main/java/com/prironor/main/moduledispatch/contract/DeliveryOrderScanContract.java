/*
 * Pairs a delivery sign-off scan screen with its presenter. The presenter takes a scanned waybill
 * number and a scan type. The view plays a success or an error sound and shows the resulting
 * delivery orders.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DeliveryOrderBean;

import java.util.List;

/**
 * 送货签收扫描
 *
 */
public interface DeliveryOrderScanContract {
    /**
     * Exposes the order list the view holds for reading, a way to display a new list, and the two
     * sound cues.
     */
    interface View extends IBaseView {

        /**
         * 播放成功声音
         */
        void playSuccess();

        /**
         * 播放失败声音
         */
        void playErrorSound();

        /**
         * 获取订单列表
         *
         * @return
         */
        List<DeliveryOrderBean> getOrderMoveList();

        /**
         * 显示配送订单
         *
         * @param list
         */
        void showOrderMoveList(List<DeliveryOrderBean> list);
    }

    /**
     * The scan type is passed as a plain string alongside the number.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据运单号扫描运输订单  派送签收
         *
         * @param no
         * @param type
         */
        void orderMoveScanByOrderBarNo(String no, String type);
    }
}
