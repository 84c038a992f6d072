/*
 * Declares the shipper-receipt presenter and its view. The view hands out its order list, its
 * adapter, a QuerySignOrderParam and a PaymentOrderParam. It takes back list data, a payment
 * amount with a checked count, the permitted payment types for the cashier dialog and the created
 * PaymentOrderBean, which together mirror the other two receipt contracts.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.adapter.ShipperReceiptAdapter;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;

import java.util.List;

public interface ShipperReceiptContract {

    interface Presenter extends IBasePresenter<View> {

        void getShipperOrderList();

        void checkChange(boolean isAllSelected);

        void queryPaymentTypePermission(String orderNo, double paymentAmount);

        void insertPaymentOrder();
    }

    interface View extends IBaseView{
        void settleEnable(boolean isEnable);

        List<Order> getList();

        QuerySignOrderParam getSignOrderParam();

        ShipperReceiptAdapter getAdapter();

        void setListData(List<Order> mList);

        void setContent(double paymentAmount, int checkNum);

        void showCashierDialog(List<SystemPermission> systemPermissionList);

        PaymentOrderParam getPaymentOrderParam();

        void jumpPayment(PaymentOrderBean paymentOrderBean);

        /**
         * Among the three order-list receipt contracts here, only this view exposes
         * clearSearchConditions.
         */
        void clearSearchConditions();

        void showLoading();

        void cancelLoading();
    }
}
