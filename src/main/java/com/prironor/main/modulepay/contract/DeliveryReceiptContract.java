/*
 * Declares the delivery-receipt presenter and its view. The view hands out its order list, its
 * adapter, a QuerySignOrderParam and a PaymentOrderParam. In return it takes list data, a selected
 * amount with a checked count, the permitted payment types for the cashier dialog and the created
 * PaymentOrderBean. Its loading calls take no arguments, so any progress state stays with the
 * view.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.adapter.DeliveryReceiptAdapter;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;

import java.util.List;

public interface DeliveryReceiptContract {

    interface Presenter extends IBasePresenter<View> {

        void getSignOrderList();

        void checkChange(boolean isAllSelected);

        void queryPaymentTypePermission(String orderNo, double paymentAmount);

        void insertPaymentOrder();
    }

    interface View extends IBaseView{
        void settleEnable(boolean isEnable);

        List<Order> getList();

        QuerySignOrderParam getSignOrderParam();

        DeliveryReceiptAdapter getAdapter();

        void setListData(List<Order> list);

        /**
         * Takes the summed payment amount and the number of checked orders as two separate values,
         * with nothing tying them together in the signature.
         */
        void setContent(double paymentAmount, int checkNum);

        void showCashierDialog(List<SystemPermission> systemPermissionList);

        PaymentOrderParam getPaymentOrderParam();

        void jumpPayment(PaymentOrderBean paymentOrderBean);

        void showLoading();

        void cancelLoading();
    }
}
