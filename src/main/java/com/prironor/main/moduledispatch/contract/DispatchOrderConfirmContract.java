package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * 控制层，订单明细确认
 *
 */
public interface DispatchOrderConfirmContract {
    interface View extends IBaseView {
        /**
         * 确认签收成功
         */
        void confirmSignSuccess();
    }

    /**
     * The parameters follow DispatchService.confirmSignin up to returnReason. The coordinate
     * fields of that call are not part of this signature.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 派送签收
         *
         * @param orderIds          订单ID
         * @param deliveryId        任务单ID
         * @param signatureImgUrl
         * @param returnReason      拒收原因
         * @param confirmSignatures
         */
        void confirm(String orderIds, String deliveryId, String signatureImgUrl, String returnType, String returnReason, String confirmSignatures);
    }
}
