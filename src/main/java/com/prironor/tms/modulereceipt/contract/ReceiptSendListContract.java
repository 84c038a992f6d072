/*
 * Pairs a view and presenter for the sent transfer list. The presenter reads filters from
 * selectReceiptHdrParam and returns rows with a total; removeItemByTransferId lets the view drop a
 * single row by its ID, so a deletion need not reload the whole list.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

import java.util.List;

public interface ReceiptSendListContract {
    interface View extends IBaseView {
        void showReceiptList(List<TransferReceiptBean> receiptBeans, int total);

        void endRefreshing();

        SelectTransferReceiptHdrParam selectReceiptHdrParam();

        void removeItemByTransferId(String selId);
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransferReceiptList();

        void deleteTransferReceipt(String transferIds);
    }
}
