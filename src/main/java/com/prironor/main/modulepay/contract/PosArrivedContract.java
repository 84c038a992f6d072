/*
 * Declares the POS arrived-orders presenter and its view. It has the same shape as the
 * delivery-receipt contract, except that its adapter is a PosArrivedAdapter and its list call is
 * getSignedOrderList. The view hands out its order list, adapter and two parameter objects. It
 * takes back list data, a total with a checked count, permitted payment types and the created
 * payment order.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.adapter.PosArrivedAdapter;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;

import java.util.List;

public interface PosArrivedContract {

    interface Presenter extends IBasePresenter<View> {
        void getSignedOrderList();

        void checkChange(boolean isAllSelected);

        void queryPaymentTypePermission(String orderNo, double paymentAmount);

        void insertPaymentOrder();
    }

    interface View extends IBaseView{
        void settleEnable(boolean isEnable);

        List<Order> getList();

        QuerySignOrderParam getSignOrderParam();

        PosArrivedAdapter getAdapter();

        void setListData(List<Order> orderList);

        void setContent(double totalAmount, int checkNum);

        void showCashierDialog(List<SystemPermission> payTypeList);

        PaymentOrderParam getPaymentOrderParam();

        void jumpPayment(PaymentOrderBean paymentOrderBean);
        void showLoading();

        void cancelLoading();
    }
}
