/*
 * Pairs the waybill tab's view with its presenter: the presenter looks up one waybill by number or
 * loads an existing slip by id, and pushes each result back through addOrderInfoToList or
 * setCodPaymentHdr.
 */
package com.example.moudleaddpayment.paymentadd.orderinfo;

import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface PaymentAddOrderContract {

    interface View extends IBaseView {

        void addOrderInfoToList(AmountCodAudit amountCodAudit);

        void setCodPaymentHdr(CodPaymentHdrMgr codPaymentHdr);
    }

    interface Presenter extends IBasePresenter<View> {

        void searchOrderInfo(String orderNo);

        void selectCodPaymentHdr(String paymentId);
    }
}
