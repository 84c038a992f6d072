/*
 * Contract for reprinting an order. The view reports which print options are selected, a label
 * index range, a total quantity, the order number and the selected bar numbers, and the presenter
 * loads, sorts and prints them.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface OrderReprintContract {

    interface View extends IBaseView {

        void showOrderBarNoList(List<String> orderBarNoList);
        boolean isSelectStub();

        boolean isSelectCustomer();

        boolean isSelectHdLabel();

        boolean isSelectHdReturnLabel();

        /**
         * The label start and end positions and the total quantity come from the view as plain
         * ints.
         */
        int lableStartIndex();

        int lableEndIndex();
        int getTotalQty();

        String getOrderNo();
        List<String> getSelectOrderBarNoList();
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderDtlList(String orderNo);

        void sortOrderBarNoList(String orderNo, List<String> tempList);

        /**
         * Interface methods are public by default, so this modifier gives the same visibility as
         * its neighbours.
         */
        public void print(String printType);
    }
}
