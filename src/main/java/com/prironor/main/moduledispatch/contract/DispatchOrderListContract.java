package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DeliveryDtlListBean;

import java.util.List;

/**
 * 控制层，派送任务确认清单
 *
 */
public interface DispatchOrderListContract {
    /**
     * afterConfirmSigninOption receives the task's deliveryId once a signing has gone through.
     */
    interface View extends IBaseView {
        /**
         * 设置订单明细列表
         *
         * @param list
         */
        void showDispatchTaskOrderData(List<DeliveryDtlListBean> list);

        /**
         * 确认签收后操作
         *
         * @param deliveryId
         */
        void afterConfirmSigninOption(String deliveryId);

    }
    /**
     * The order detail query is paged by pageNum and pageSize, like the paged DispatchService
     * calls. For printDiscpath, resend true means a reprint.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询订单明细
         *
         * @param deliveryId 配载单号
         */
        void queryDispatchTaskOrderData(String deliveryId, int pageNum, int pageSize);

        /**
         * 派送签收
         * @param no ID
         * @param barNo 运单号
         * @param sno
         */
        void confirmSignin(String no, String barNo, String signatureImgUrl, String signinStatus, String returnType, String sno);

        /**
         * 派送签收
         *
         * @param orderId
         * @param deliveryId
         * @param signImgUrl
         */
        void confirmSigninAndSignatureUrl(String orderId, String deliveryId, String signImgUrl);
        /**
         * 打印配载单
         * @param deliveryId        任务单ID
         * @param resend            是否重发 true:重发 false:不重发
         */
        void printDiscpath(String deliveryId, boolean resend);

        /**
         * Takes the whole row, not just an id.
         */
        void navigation(DeliveryDtlListBean deliveryDtlListBean);
    }

}
