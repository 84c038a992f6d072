/*
 * Pairs a view and presenter for scanning in received transfers. getTransferDtlList and
 * receiveTransfer take no arguments, so they read the transfer ID and held lines from the view;
 * fetched lines return through showTransferDtlList, and the view can be told to clear its order
 * bar number field.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.param.OrderReceiptForAuthParam;

import java.util.List;

public interface ReceiptAcceptScanContract {
    interface View extends IBaseView {
        void showTransferDtlList(List<TransferDtlBean> dtlBeans);

        void endRefreshing();

        String getTransferId();

        List<TransferDtlBean> getTransferDtlBean();

        void clearOrderBarNoEt();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransferDtlList();

        void receiveTransfer();

        void sendBackOrderReceipt(OrderReceiptForAuthParam param);

        void receiveTransferByOrderNo(String orderNo);
    }
}
