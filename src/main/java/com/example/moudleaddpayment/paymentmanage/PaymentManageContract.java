/*
 * Defines the two sides of the payment header list screen: the view supplies the filter, shows
 * rows or reloads, and the presenter loads a page or deletes headers.
 */
package com.example.moudleaddpayment.paymentmanage;

import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface PaymentManageContract {

    interface View extends IBaseView {
        SelectCodPaymentHdrListParam getSelectCodPaymentHdrListParam();

        /**
         * total is the row count for the whole query, not the size of this page's list.
         */
        void showCodPaymentHdrListData(List<CodPaymentHdr> list,int total);

        void refreshData();
    }

    interface Presenter extends IBasePresenter<View> {
        void getPaymentHdrListData(SelectCodPaymentHdrListParam param);


        void deleteCodPaymentHdr(String[] params, String paymentType);
    }
}
