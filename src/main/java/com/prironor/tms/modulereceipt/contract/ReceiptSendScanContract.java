/*
 * Pairs a view and presenter for loading receipts onto a transfer. getTransferDtl fetches lines
 * for a transfer ID, loadReceiptDtl and unLoadReceiptDtl add or remove a line by bar number or
 * order ID, and sendTransfer takes no arguments, so its transfer comes from the view through
 * getTransferReceipt or getLocalDate.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.List;

public interface ReceiptSendScanContract {
    interface View extends IBaseView {
        void showTransferDtlList(List<TransferDtlBean> dtlBeans);

        void endRefreshing();

        List<TransferDtlBean> getLocalDate();

        TransferReceiptBean getTransferReceipt();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransferDtl(String transferId);

        void sendTransfer();

        void unLoadReceiptDtl(String transferId, String receiptOrderId);

        void loadReceiptDtl(String orderBarNo);
    }
}
