/*
 * Pairs a view and presenter for the transfer arrival list: getTransferReceiptArriveList takes no
 * arguments, so its filter comes from the view's selectReceiptHdrParam, and the rows plus a total
 * count go back through showReceiptList.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

import java.util.List;

/**
 * 中转,到达列表 契约
 */
public interface ReceiptAcceptListContract {
    interface View extends IBaseView {

        void showReceiptList(List<TransferReceiptBean> orderReceiptBeans, int total);

        void endRefreshing();

        SelectTransferReceiptHdrParam selectReceiptHdrParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransferReceiptArriveList();

    }
}
