package com.prironor.tms.main.modulerenounce.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

public interface RenounceOrderContract {

    /**
     * Actions on a single renounce order, all keyed by renounceId. Only rejection also sends a
     * reason, which goes out as rejectReason.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取退货单信息
         * @param renounceId 退货编码
         */
        void getRenounceOrder(String renounceId);

        /**
         * 取消退货申请
         * @param renounceId 退货编码
         */
        void cancelApply(String renounceId);

        /**
         * 审核退货申请
         * @param renounceId 退货编码
         */
        void auditRenounceOrder(String renounceId);

        /**
         * 退单驳回接口
         * @param renounceId 退货编码
         * @param rejectReason 驳回原因
         */
        void rejectRenounceOrder(String renounceId, String rejectReason);
    }

    interface View extends IBaseView {

        /**
         * Receives the order loaded by getRenounceOrder so the view can fill its fields.
         */
        void setViewRenounceOrder(RenounceOrderBean renounceOrderBean);
    }
}
